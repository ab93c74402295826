/*
 * Robolectric tests of the dashboard buttons, the privacy policy screen and the inference screen.
 * Started screens are read back with next, which takes an intent the app started from the
 * Robolectric application. Each check therefore reads the intent left by the action just before
 * it.
 */
package com.fensano.weatherindia;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.fensano.weatherindia.CityWeatherTest.rows;
import static com.fensano.weatherindia.Screens.drawer;
import static com.fensano.weatherindia.Screens.follow;
import static com.fensano.weatherindia.Screens.menu;
import static com.fensano.weatherindia.Screens.next;
import static com.fensano.weatherindia.Screens.pick;
import static com.fensano.weatherindia.Screens.start;
import static com.fensano.weatherindia.Screens.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void eachDashboardButtonOpensItsScreen() {
        // The test keeps its own copy of the button-to-screen pairing instead of reading
        // MainActivity's arrays, so a reordering there fails here.
        int[] buttons = {R.id.buttonSatellite, R.id.buttonRadar, R.id.buttonCloudAnimation, R.id.buttonCityWeather,
                R.id.buttonRainfall, R.id.buttonNwpRainfall, R.id.buttonPressure, R.id.buttonInference};
        Class<?>[] screens = {SatelliteActivity.class, RadarActivity.class, CloudAnimation.class, Weather.class,
                RainfallActivity.class, NWPRinfallActivity.class, PressureForecast.class, InferenceActivity.class};
        MainActivity dashboard = start(MainActivity.class);
        for (int i = 0; i < buttons.length; i++) {
            // The dashboard finishes after each click, but Robolectric keeps the same object and
            // its views, so the loop can click again.
            dashboard.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void privacyPolicyOpensFromTheDrawerAndShowsItsText() {
        drawer(start(Weather.class), R.id.nav_privacy);
        PrivecyPolicy policy = follow(PrivecyPolicy.class);

        List<String> texts = new ArrayList<>();
        // Every TextView in the window is collected, so the check passes wherever in the layout
        // the policy string is shown.
        for (TextView view : Screens.find(policy.getWindow().getDecorView(), TextView.class, new ArrayList<TextView>())) {
            texts.add(view.getText().toString());
        }
        assertTrue(texts.toString(), texts.contains(policy.getString(R.string.privacy_policy)));
    }

    @Test
    public void inferenceShowsTheAboutPageAndItsMenuReachesTheProductList() {
        // Weather is started only to seed the stored rows that the inference screen and its list
        // read.
        start(Weather.class);
        InferenceActivity inference = start(InferenceActivity.class);
        assertEquals("file:///android_asset/aboutApp.html", url(inference.webViewAbout));

        menu(inference, R.id.action_changeInference);
        pick(follow(ListViewInferenceActivity.class), R.id.listViewInference, 2);
        inference = follow(InferenceActivity.class);
        DatabaseHelper db = new DatabaseHelper(inference);
        assertEquals("1:2,ALL INDIA WEATHER WARNINGS", rows(db.showDataInference()));
        db.close();

        menu(inference, R.id.action_refresh);
        // Refresh must start InferenceActivity again; follow asserts the class of the started
        // screen.
        follow(InferenceActivity.class);
    }
}
