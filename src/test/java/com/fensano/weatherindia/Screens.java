/*
 * Test helpers that drive screens as a user would and read back the result. start builds an
 * activity through its whole lifecycle. Actions such as menu, drawer and pick make the app start
 * another screen. next takes that intent from the Robolectric application, and follow builds the
 * new screen from the same intent, so extras set by the app reach it. webView, url, find and
 * tabUrls inspect the view tree.
 */
package com.fensano.weatherindia;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the app's screens, for the tests. */
final class Screens {

    private Screens() {
    }

    /**
     * The activity is built without extras, as a plain launch would give it.
     */
    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Builds the activity the app started last, after checking that it is the expected screen. */
    static <T extends Activity> T follow(Class<T> screen) {
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent next() {
        // The intent returned is removed from Robolectric's record, so each started screen can be
        // read only once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return intent;
    }

    static void menu(Activity activity, int item) {
        shadowOf(activity).clickMenuItem(item);
    }

    static void drawer(Activity activity, int item) {
        NavigationView navigationView = (NavigationView) activity.findViewById(R.id.nav_view);
        // performIdentifierAction goes through the menu callback that NavigationView installs, so
        // the activity's onNavigationItemSelected runs as it would on a tap.
        navigationView.getMenu().performIdentifierAction(item, 0);
    }

    /** Taps the row at position of the activity's list. */
    static void pick(Activity activity, int listId, int position) {
        ListView list = (ListView) activity.findViewById(listId);
        // The row is built from the adapter directly, because a list that has not been laid out
        // has no child views. performItemClick then calls the list's item click listener.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
    }

    /** What a pull-down on the layout triggers. */
    static void swipe(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout keeps its listener in the private field mListener, which has no
        // getter, so it is read by reflection and called as a pull-down would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    static WebView webView(View view) {
        List<WebView> found = find(view, WebView.class, new ArrayList<WebView>());
        // Exactly one WebView must lie under the view; none or several fail the test rather than
        // one being picked.
        assertEquals(1, found.size());
        return found.get(0);
    }

    static String url(View view) {
        return shadowOf(webView(view)).getLastLoadedUrl();
    }

    /**
     * Taps each tab in turn and returns the URL its page loaded. Each page also builds its two
     * banners.
     */
    static List<String> tabUrls(AppCompatActivity activity, int tabsId, int pagerId) {
        TabLayout tabs = (TabLayout) activity.findViewById(tabsId);
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            // Idling the main looper lets the pager attach the selected page, so its fragment and
            // view exist.
            shadowOf(Looper.getMainLooper()).idle();
            // FragmentPagerAdapter tags each page "android:switcher:" plus the pager id and the
            // position, so tab i is found by that tag.
            Fragment page = activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + pagerId + ":" + i);
            assertEquals(2, find(page.getView(), AdView.class, new ArrayList<AdView>()).size());
            urls.add(url(page.getView()));
        }
        return urls;
    }

    static <V> List<V> find(View view, Class<V> type, List<V> found) {
        // Once a view matches, the search stops there, so views nested inside a matching view are
        // not collected.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }
}
