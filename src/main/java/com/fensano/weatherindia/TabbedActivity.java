package com.fensano.weatherindia;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Base of the tabbed image screens, in the shape of NWPRinfallActivity: one tab a fragment, kept
 * in step with a ViewPager both ways, the navigation drawer, and an options menu with refresh,
 * quit and, where the screen has a list picker, change. The fragments build their own banners.
 */
public abstract class TabbedActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * These are fixed per subclass by its constructor. titles and pages must have the same length
     * and order.
     */
    private final int optionsMenu;
    private final Class<?> picker;
    private final String[] titles;
    private final Class<?>[] pages;

    /**
     * @param optionsMenu options menu of the screen
     * @param picker      list that action_change opens, or null where the menu has no such item
     * @param titles      tab titles, in the order of pages
     * @param pages       the Fragment class of each tab
     */
    protected TabbedActivity(int optionsMenu, Class<?> picker, String[] titles, Class<?>... pages) {
        // The arrays are kept as passed, not copied. Subclasses pass fresh literals, so nothing
        // else holds them.
        this.optionsMenu = optionsMenu;
        this.picker = picker;
        this.titles = titles;
        this.pages = pages;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabbed);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final TabLayout tabLayout = findViewById(R.id.tablayout);
        // One tab is made per title, and getCount below reads the tab count. So titles decide the
        // number of pages, and pages needs at least as many entries.
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        ViewPager viewPager = findViewById(R.id.viewpager);
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>" and reuses
        // it once made. Screens.tabUrls finds pages by that tag.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page class needs a public no-argument constructor. Fragment.instantiate
                // uses it, as does restoring fragments after the process is recreated.
                return Fragment.instantiate(TabbedActivity.this, pages[position].getName());
            }

            @Override
            public int getCount() {
                return tabLayout.getTabCount();
            }
        });
        // Swiping moves the tab indicator, and tapping a tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState runs after the listener is added, so the toolbar icon matches the drawer's
        // current state.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back closes an open drawer first. Only when the drawer is shut does Back leave the
        // screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each optionsMenu should hold only ids handled below. A null picker requires a menu
        // without action_change.
        getMenuInflater().inflate(optionsMenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_change) {
            open(picker);
        } else if (id == R.id.action_refresh) {
            // Refresh restarts this same class in a fresh task, which rebuilds every page and
            // reloads its image.
            open(getClass());
        } else if (id == R.id.action_quit) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Drawer items map to the same screens as MainActivity's buttons, plus the dashboard and
        // the privacy policy.
        switch (item.getItemId()) {
            case R.id.nav_dashboard: open(MainActivity.class); break;
            case R.id.nav_Satellite: open(SatelliteActivity.class); break;
            case R.id.nav_Radar: open(RadarActivity.class); break;
            case R.id.nav_CloudAnimation: open(CloudAnimation.class); break;
            case R.id.nav_citywx: open(Weather.class); break;
            case R.id.nav_Rain: open(RainfallActivity.class); break;
            case R.id.nav_RainNwp: open(NWPRinfallActivity.class); break;
            case R.id.nav_Pressurefc: open(PressureForecast.class); break;
            case R.id.nav_Inference: open(InferenceActivity.class); break;
            case R.id.nav_privacy: open(PrivecyPolicy.class); break;
            case R.id.nav_share:
                // The shared text embeds the store link built from this app's package name, so
                // renaming the package changes it.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Use this best new weather app http://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(sharingIntent, "Share Via"));
                break;
            case R.id.nav_send:
                // A market: link needs a store app. With none installed, startActivity throws, and
                // the web store page opens instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
        }
        // Every item, share and rate included, closes the drawer. Returning true shows the item as
        // selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /** Starts the screen as the only one of a fresh task and finishes this one, as the drawers do. */
    void open(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK. The old
        // screens of the task are dropped before the new one shows.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
