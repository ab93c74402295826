package com.fensano.weatherindia;

/**
 * Images of the satellite stored in satellite row 1, one tab a channel.
 */
public class SatelliteActivity extends TabbedActivity {

    public SatelliteActivity() {
        // A pick in ListViewSatActivity reopens this screen with another satellite's images.
        super(R.menu.satellite, ListViewSatActivity.class,
                new String[]{"IR-1", "IR-2", "VISIBLE", "WATER VAPOUR"},
                SatIR1.class, SatIR2.class, SatVisible.class, SatWV.class);
    }
}
