/*
 * Robolectric tests of the tabbed image screens, of the NWP clock thread, and of the tab, back and
 * refresh behaviour of TabbedActivity. Most tests start Weather first to seed the stored rows,
 * then open a screen. Screens.tabUrls selects each tab in turn, and the tests compare the image
 * file names the pages loaded. The picker tests then change the stored row and compare the
 * reopened screen's images.
 */
package com.fensano.weatherindia;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import static com.fensano.weatherindia.Screens.follow;
import static com.fensano.weatherindia.Screens.menu;
import static com.fensano.weatherindia.Screens.pick;
import static com.fensano.weatherindia.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TabbedScreensTest {

    /** The file names of the images that the tabs load, in tab order. */
    private static List<String> images(AppCompatActivity screen, int tabs, int pager) {
        List<String> images = new ArrayList<>();
        for (String url : Screens.tabUrls(screen, tabs, pager)) {
            // Keeps the text after the last slash, so a URL ending in /caz_agt.gif gives
            // caz_agt.gif.
            images.add(url.substring(url.lastIndexOf('/') + 1));
        }
        return images;
    }

    private static List<String> images(TabbedActivity screen) {
        // These are the ids of the shared TabbedActivity layout; NWP passes its own ids to the
        // other overload.
        return images(screen, R.id.tablayout, R.id.viewpager);
    }

    /** Picks the row at position in the screen's list and returns the reopened screen. */
    @SuppressWarnings("unchecked")
    private static <T extends TabbedActivity> T change(T screen, Class<? extends Activity> list, int listId, int position) {
        // action_change opens the screen's picker, the picked row is stored, and the picker starts
        // the screen again, which follow builds.
        menu(screen, R.id.action_change);
        pick(follow(list), listId, position);
        // follow asserts that the started class is the screen's own runtime class, so the
        // unchecked cast to T holds.
        return (T) follow(screen.getClass());
    }

    @Test
    public void radarShowsTheStoredStationAndItsPickerChangesIt() {
        start(Weather.class);
        RadarActivity radar = start(RadarActivity.class);
        assertEquals(Arrays.asList("caz_agt.gif", "ppi_agt.gif", "ppz_agt.gif", "ppv_agt.gif", "sri_agt.gif", "pac_agt.gif"),
                images(radar));

        // Row 5 of the radar list changes the station suffix in every file name, while each
        // product's prefix stays the same.
        radar = change(radar, ListViewRadarActivity.class, R.id.listViewRadar, 5);
        assertEquals(Arrays.asList("caz_dli.gif", "ppi_dli.gif", "ppz_dli.gif", "ppv_dli.gif", "sri_dli.gif", "pac_dli.gif"),
                images(radar));
    }

    @Test
    public void satelliteShowsTheStoredSatelliteAndItsPickerChangesIt() {
        start(Weather.class);
        SatelliteActivity satellite = start(SatelliteActivity.class);
        assertEquals(Arrays.asList("3Dasiasec_ir1.jpg", "asiasec_ir2.jpg", "3Dasiasec_vis.jpg", "3Dasiasec_wv.jpg"),
                images(satellite));

        satellite = change(satellite, ListViewSatActivity.class, R.id.listViewSat, 1);
        assertEquals(Arrays.asList("3Dglobe_ir1.jpg", "globe_ir2.jpg", "3Dglobe_vis.jpg", "3Dglobe_wv.jpg"),
                images(satellite));
        assertEquals("Source: India Meteorological Department",
                ((TextView) satellite.findViewById(R.id.textViewSourceSatWV)).getText().toString());
    }

    /** Himawari images are named after the last ten-minute slot half an hour before now, in UTC. */
    @Test
    public void himawariLoadsTheTenMinuteSlotHalfAnHourBack() {
        start(Weather.class);
        SimpleDateFormat slot = new SimpleDateFormat("HHmm");
        slot.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The slot is read before and after the screen loads, so the test passes even if a
        // ten-minute boundary falls in between. substring(0, 3) plus "0" rounds HHmm down to ten
        // minutes, so 0347 gives 0340.
        String before = slot.format(new Date(System.currentTimeMillis() - 30 * 60000));

        SatelliteActivity satellite = change(start(SatelliteActivity.class), ListViewSatActivity.class, R.id.listViewSat, 3);
        String image = images(satellite).get(0);

        String after = slot.format(new Date(System.currentTimeMillis() - 30 * 60000));
        assertTrue(image, image.equals("se4_b13_" + before.substring(0, 3) + "0.jpg")
                || image.equals("se4_b13_" + after.substring(0, 3) + "0.jpg"));
    }

    @Test
    public void rainfallShowsTheStoredMapAndItsPickerChangesIt() {
        start(Weather.class);
        RainfallActivity rainfall = start(RainfallActivity.class);
        assertEquals(Arrays.asList("STATE_RAINFALL_MAP_COUNTRY_INDIA_d.JPG", "SUBDIVISION_RAINFALL_MAP_COUNTRY_INDIA_d.JPG",
                "DISTRICT_RAINFALL_MAP_COUNTRY_INDIA_d.JPG"), images(rainfall));

        rainfall = change(rainfall, ListViewRainActivity.class, R.id.listViewRain, 1);
        assertEquals(Arrays.asList("STATE_RAINFALL_MAP_COUNTRY_INDIA_w.JPG", "SUBDIVISION_RAINFALL_MAP_COUNTRY_INDIA_w.JPG",
                "DISTRICT_RAINFALL_MAP_COUNTRY_INDIA_w.JPG"), images(rainfall));
    }

    /** Before the launcher has stored any row, each page falls back to its layout's "0". */
    @Test
    public void pagesOpenOnTheFirstChoiceBeforeAnyRowIsStored() {
        // Weather is not started here, so the tables are empty and each page uses its fallback.
        // One tab per screen is checked, though tabUrls still visits every tab.
        assertEquals("caz_agt.gif", images(start(RadarActivity.class)).get(0));
        assertEquals("3Dasiasec_ir1.jpg", images(start(SatelliteActivity.class)).get(0));
        assertEquals("DISTRICT_RAINFALL_MAP_COUNTRY_INDIA_d.JPG", images(start(RainfallActivity.class)).get(2));
    }

    @Test
    public void forecastsLoadEachTabsImageInOrder() {
        // NWP uses its own tab and pager ids. Both lists step 24 hours per tab: 00 to 96 for NWP
        // and 00 to 144 for pressure.
        assertEquals(Arrays.asList("india4.00hr.png", "india4.24hr.png", "india4.48hr.png", "india4.72hr.png", "india4.96hr.png"),
                images(start(NWPRinfallActivity.class), R.id.tablayoutNwp, R.id.viewpagerNwp));
        assertEquals(Arrays.asList("india2.00hr.png", "india2.24hr.png", "india2.48hr.png", "india2.72hr.png",
                "india2.96hr.png", "india2.120hr.png", "india2.144hr.png"), images(start(PressureForecast.class)));
    }

    @Test
    public void nwpClockShowsUtcTimeAndDateAndStopsWithTheScreen() throws Exception {
        // Threads alive before the build are recorded, so the clock can be told apart as a new
        // thread whose class is nested in NWPRinfallActivity.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<NWPRinfallActivity> screen = Robolectric.buildActivity(NWPRinfallActivity.class).setup();
        NWPRinfallActivity nwp = screen.get();
        // The clock needs real time to tick; idling the main looper then runs the text updates it
        // posted.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();

        SimpleDateFormat date = new SimpleDateFormat("'Date: 'dd.MM.yyyy'.'");
        date.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Both texts are in UTC, and the time pattern accepts any valid 24-hour time.
        assertEquals(date.format(new Date()), ((TextView) nwp.findViewById(R.id.wind)).getText().toString());
        String time = ((TextView) nwp.findViewById(R.id.textViewWindTime)).getText().toString();
        assertTrue(time, time.matches("Time: ([01]\\d|2[0-3]):[0-5]\\d:[0-5]\\d UTC"));

        List<Thread> clocks = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getClass().getEnclosingClass() == NWPRinfallActivity.class) {
                clocks.add(thread);
            }
        }
        assertEquals(1, clocks.size());
        // Destroying the screen must end the clock thread; join waits up to three seconds before
        // the liveness check.
        screen.destroy();
        clocks.get(0).join(3000);
        assertFalse(clocks.get(0).isAlive());
    }

    @Test
    public void tabsFollowSwipesBackClosesTheDrawerAndRefreshReopens() {
        PressureForecast pressure = start(PressureForecast.class);
        ((ViewPager) pressure.findViewById(R.id.viewpager)).setCurrentItem(3);
        // Moving the pager must move the selected tab through the page change listener that
        // TabbedActivity installs.
        assertEquals(3, ((TabLayout) pressure.findViewById(R.id.tablayout)).getSelectedTabPosition());

        DrawerLayout drawer = (DrawerLayout) pressure.findViewById(R.id.drawer_layout);
        // The drawer opens without animation, so it is open at once. Back closes it with an
        // animation, which the loop drives in 50 ms steps of looper time plus computeScroll.
        drawer.openDrawer(GravityCompat.START, false);
        pressure.onBackPressed();
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Back with the drawer open only closes the drawer; the screen must not finish.
        assertFalse(pressure.isFinishing());

        menu(pressure, R.id.action_refresh);
        follow(PressureForecast.class);
        // Refresh starts the screen again and finishes the old one.
        assertTrue(pressure.isFinishing());
    }
}
