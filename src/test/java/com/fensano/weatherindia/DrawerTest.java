/*
 * Robolectric tests of the navigation drawer of five screens: the target screen of each item, the
 * share intent, and the rate link with its web fallback. Weather is started first to seed the
 * stored rows. Each screen is then built, its drawer items are fired in the order of ITEMS, and
 * each started intent is read back with next.
 */
package com.fensano.weatherindia;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static com.fensano.weatherindia.Screens.drawer;
import static com.fensano.weatherindia.Screens.next;
import static com.fensano.weatherindia.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * ITEMS and SCREENS pair by index, so both must keep the same order and length.
     */
    private static final int[] ITEMS = {R.id.nav_dashboard, R.id.nav_Satellite, R.id.nav_Radar,
            R.id.nav_CloudAnimation, R.id.nav_citywx, R.id.nav_Rain, R.id.nav_RainNwp,
            R.id.nav_Pressurefc, R.id.nav_Inference, R.id.nav_privacy};
    private static final Class<?>[] SCREENS = {MainActivity.class, SatelliteActivity.class,
            RadarActivity.class, CloudAnimation.class, Weather.class, RainfallActivity.class,
            NWPRinfallActivity.class, PressureForecast.class, InferenceActivity.class, PrivecyPolicy.class};
    /**
     * Both the share text and the rate link end in this suffix, which is built from the app's
     * package name.
     */
    private static final String STORE = "details?id=com.fensano.weatherindia";

    /**
     * Every drawer of the app opens every screen, shares the store link and opens the store page.
     * Each of these screens builds its banners, and no ad holds a screen change up.
     */
    @Test
    public void everyDrawerOpensEveryScreenSharesAndRates() {
        start(Weather.class);
        for (Class<? extends Activity> screen : new Class[]{Weather.class, CloudAnimation.class,
                InferenceActivity.class, NWPRinfallActivity.class, RadarActivity.class}) {
            Activity activity = start(screen);
            // Finding at least one AdView anywhere in the decor view shows that the screen built
            // its banners.
            assertFalse(Screens.find(activity.getWindow().getDecorView(), AdView.class,
                    new ArrayList<AdView>()).isEmpty());
            for (int i = 0; i < ITEMS.length; i++) {
                drawer(activity, ITEMS[i]);
                assertEquals(screen + " drawer", SCREENS[i].getName(), next().getComponent().getClassName());
            }

            drawer(activity, R.id.nav_share);
            Intent chooser = next();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser carries the share intent in its EXTRA_INTENT extra.
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("text/plain", share.getType());
            assertEquals("Use this best new weather app http://play.google.com/store/apps/" + STORE,
                    share.getStringExtra(Intent.EXTRA_TEXT));

            // Robolectric does not check activities here, so starting the market link does not
            // throw and the try branch's URL is the one started.
            drawer(activity, R.id.nav_send);
            assertEquals("market://" + STORE, next().getDataString());
        }
    }

    @Test
    public void rateOpensTheWebStorePageWhereNoStoreAppIsInstalled() {
        Activity weather = start(Weather.class);
        // With activity checks on, startActivity throws ActivityNotFoundException where nothing
        // matches, so the market link fails and the catch branch runs.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        // The added browser answers only http ACTION_VIEW links in the default category, so the
        // fallback has a target while the market link still has none.
        shadowOf(weather.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(weather.getPackageManager()).addIntentFilterForActivity(browser, web);

        drawer(weather, R.id.nav_send);
        assertEquals("http://play.google.com/store/apps/" + STORE, next().getDataString());
    }
}
