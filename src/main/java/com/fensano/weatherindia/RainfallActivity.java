package com.fensano.weatherindia;

/**
 * Rainfall maps of the period stored in rain row 1, one tab a level.
 */
public class RainfallActivity extends TabbedActivity {

    public RainfallActivity() {
        // The change item opens ListViewRainActivity, and the pick made there decides the period
        // shown.
        super(R.menu.rainfall, ListViewRainActivity.class,
                new String[]{"STATE", "SUB-DIVISION", "DISTRICT"},
                StateRain.class, SubDivisionRain.class, DistrictRain.class);
    }
}
