package com.fensano.weatherindia;

/**
 * Pressure forecast charts, one tab a day: today, then days 1 to 6 (the 00 to 144 hour images).
 * It has no picker, so its menu is NWPRinfallActivity's: refresh and quit.
 */
public class PressureForecast extends TabbedActivity {

    public PressureForecast() {
        // The picker is null because this menu has no change item. Titles and pages are listed in
        // the same order.
        super(R.menu.nwprinfall, null,
                new String[]{"Today", "Day1", "Day2", "Day3", "Day4", "Day5", "Day6"},
                PressToday.class, PressDay1.class, PressDay2.class, PressDay3.class,
                PressDay4.class, PressDay5.class, PressDay6.class);
    }
}
