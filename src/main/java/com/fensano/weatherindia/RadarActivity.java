package com.fensano.weatherindia;

/**
 * Radar images of the station stored in radar row 1, one tab a product.
 */
public class RadarActivity extends TabbedActivity {

    public RadarActivity() {
        // Each title labels the fragment class at the same position, so reorder both lists
        // together.
        super(R.menu.radar, ListViewRadarActivity.class,
                new String[]{"MAX Z", "PPI 150", "PPI 500", "PPV", "SRI", "VVP"},
                Maxz.class, Ppi150.class, Ppi500.class, Ppv.class, Sri.class, Vvp.class);
    }
}
