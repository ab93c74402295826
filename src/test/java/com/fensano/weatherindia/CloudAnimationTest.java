/*
 * Robolectric tests of the cloud animation screen and of the error page its WebView shares with a
 * radar tab. Each test starts Weather first so that the picker rows exist. The tests then read
 * labels, last loaded URLs and stored rows, and call WebView client callbacks directly.
 */
package com.fensano.weatherindia;

import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.TextView;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import static com.fensano.weatherindia.CityWeatherTest.rows;
import static com.fensano.weatherindia.Screens.follow;
import static com.fensano.weatherindia.Screens.menu;
import static com.fensano.weatherindia.Screens.pick;
import static com.fensano.weatherindia.Screens.start;
import static com.fensano.weatherindia.Screens.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CloudAnimationTest {

    private static final String ERROR_PAGE = "file:///android_asset/error.html";

    private static String type(CloudAnimation animation) {
        return ((TextView) animation.findViewById(R.id.textViewAnimationUp)).getText().toString();
    }

    @Test
    public void showsTheStoredAnimationAndItsPickerChangesIt() {
        start(Weather.class);
        CloudAnimation animation = start(CloudAnimation.class);
        assertEquals("INFRA RED-1", type(animation));
        assertEquals("https://mausam.imd.gov.in/Satellite/Converted/IR1.gif", url(animation.webViewAnimation));

        menu(animation, R.id.action_changeAnim);
        // Row 1 of the animation list is stored as choice 1, and the picker reopens the screen,
        // which then loads the water vapour image.
        pick(follow(ListviewCloudAnimation.class), R.id.listViewAnimation, 1);
        animation = follow(CloudAnimation.class);
        assertEquals("WATER VAPOUR", type(animation));
        assertEquals("https://mausam.imd.gov.in/Satellite/Converted/WV.gif", url(animation.webViewAnimation));

        // The animation keeps to satellite row 2, and the satellite choice in row 1 stays.
        DatabaseHelper db = new DatabaseHelper(animation);
        assertEquals("1:1,WATER VAPOUR", rows(db.showDataAnimation()));
        assertEquals("1:0,INSAT 3D", rows(db.showDataSatellite()));
        db.close();
    }

    @Test
    public void failedLoadShowsTheBundledErrorPage() throws Exception {
        start(Weather.class);
        WebView animation = start(CloudAnimation.class).webViewAnimation;
        // The radar pager's first fragment is its first tab, and its view must hold exactly one
        // WebView, which Screens.webView asserts.
        Fragment radar = start(RadarActivity.class).getSupportFragmentManager().getFragments().get(0);
        for (WebView webView : new WebView[]{animation, Screens.webView(radar.getView())}) {
            // Calling onReceivedError on the client the screen installed stands in for a failed
            // host lookup on the current URL. The client must answer by loading the bundled error
            // page.
            shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", url(webView));
            assertEquals(ERROR_PAGE, url(webView));
        }

        // The page is read from the app's own assets, and the test pins only the two phrases it
        // checks.
        String page = IOUtils.toString(RuntimeEnvironment.getApplication().getAssets().open("error.html"),
                StandardCharsets.UTF_8);
        assertTrue(page, page.contains("could not be loaded") && page.contains("swipe down"));
    }
}
