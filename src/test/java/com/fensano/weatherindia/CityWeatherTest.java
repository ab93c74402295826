/*
 * Robolectric tests of the city weather screen and of the picker rows it stores. Each test drives
 * Weather through the Screens helpers and reads the city label and the URL its WebView loaded
 * last. Stored rows are checked with the rows helper, which other test classes also import.
 */
package com.fensano.weatherindia;

import android.database.Cursor;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.fensano.weatherindia.Screens.follow;
import static com.fensano.weatherindia.Screens.menu;
import static com.fensano.weatherindia.Screens.pick;
import static com.fensano.weatherindia.Screens.start;
import static com.fensano.weatherindia.Screens.swipe;
import static com.fensano.weatherindia.Screens.url;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CityWeatherTest {

    private static final String PAGE = "http://city.imd.gov.in/citywx/citywxnew.php?id=";

    /** Row count, then the stored number and name of the last row. */
    static String rows(Cursor cursor) {
        cursor.moveToLast();
        // Columns 1 and 2 are read as the number and the name, so one stored row with choice 0
        // named AGARTALA gives "1:0,AGARTALA". The cursor is closed here, so callers pass a fresh
        // one.
        String rows = cursor.getCount() + ":" + cursor.getString(1) + "," + cursor.getString(2);
        cursor.close();
        return rows;
    }

    private static String city(Weather weather) {
        return ((TextView) weather.findViewById(R.id.textViewCityWX)).getText().toString();
    }

    @Test
    public void launcherSeedsEveryPickerRowAndShowsTheDefaultCity() {
        Weather weather = start(Weather.class);

        assertEquals("AGARTALA", city(weather));
        assertEquals(PAGE + "42724", url(weather.webViewCityWX));
        DatabaseHelper db = new DatabaseHelper(weather);
        assertEquals("1:0,AGARTALA", rows(db.showDataWeather()));
        assertEquals("1:0,Agartala", rows(db.showDataRadar()));
        assertEquals("1:0,All India Weather Inference", rows(db.showDataInference()));
        assertEquals("1:0,Daily", rows(db.showDataRain()));
        assertEquals("1:0,INSAT 3D", rows(db.showDataSatellite()));
        assertEquals("1:0,INFRA RED-1", rows(db.showDataAnimation()));
        db.close();
    }

    @Test
    public void pickedCityIsStoredAndReopenedWeatherLoadsItsPage() {
        menu(start(Weather.class), R.id.action_changeWeather);
        // The picker stores position 2 of the city list as choice 2 and starts Weather again,
        // which follow then builds.
        pick(follow(ListViewWeatherActivity.class), R.id.listViewWx, 2);

        Weather weather = follow(Weather.class);
        assertEquals("AGRA (IAF)", city(weather));
        assertEquals(PAGE + "42260", url(weather.webViewCityWX));
        DatabaseHelper db = new DatabaseHelper(weather);
        assertEquals("1:2,AGRA (IAF)", rows(db.showDataWeather()));
        db.close();
    }

    @Test
    public void swipeReloadsTheCityAndRefreshReopensWeather() throws Exception {
        Weather weather = start(Weather.class);
        // The WebView is blanked first, so the URL checked after the swipe can only come from the
        // refresh listener reloading the stored city.
        weather.webViewCityWX.loadUrl("about:blank");

        swipe(weather.swipeCityWX);
        assertEquals(PAGE + "42724", url(weather.webViewCityWX));

        menu(weather, R.id.action_refresh);
        assertEquals(PAGE + "42724", url(follow(Weather.class).webViewCityWX));
    }
}
