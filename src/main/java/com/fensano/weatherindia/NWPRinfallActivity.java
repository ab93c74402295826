/*
 * Builds a forecast screen with five day tabs tied to a ViewPager through PagerAdapterNWP, a
 * navigation drawer, a bottom banner ad and a clock that shows UTC time and date. The clock runs
 * on a background thread that onCreate starts and onDestroy interrupts, and each tick posts its
 * view updates to the UI thread. onCreate also creates and loads the seven interstitial ads. The
 * options menu and the drawer then read those ad fields when they move to another screen. Most
 * moves start the target in a fresh task, finish this activity and, for some targets, show the
 * matching interstitial if it has loaded.
 */
package com.fensano.weatherindia;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Implements the drawer item listener so that onNavigationItemSelected receives drawer clicks once
 * onCreate registers this activity on the NavigationView.
 */
public class NWPRinfallActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private AdView mAdView;
    /**
     * Each interstitial is created and loaded once, in onCreate, by its own prepare method. It is
     * read only in the menu or drawer branch that leads to its screen.
     */
    private InterstitialAd interstitialAdNWPRainRefreshLoad,interstitialAdNWPRainWxLoad,
            interstitialAdNWPRainSatLoad, interstitialAdNWPRainRadarLoad,
            interstitialAdNWPRainRainfallLoad, interstitialAdNWPRainNWPRainfallLoad,
            interstitialAdNWPRainInferenceLoad;
    /**
     * Kept as a field so that onDestroy can interrupt the same thread that onCreate started.
     */
    private Thread clockThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nwprinfall);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final TabLayout tabLayout = findViewById(R.id.tablayoutNwp);
        // The five tabs set the pager size, because tabLayout.getTabCount() is passed to
        // PagerAdapterNWP below. Adding a tab here means the adapter must also handle the new
        // position.
        tabLayout.addTab(tabLayout.newTab().setText("Today Forecast"));
        tabLayout.addTab(tabLayout.newTab().setText("Day1 Forecast"));
        tabLayout.addTab(tabLayout.newTab().setText("Day2 Forecast"));
        tabLayout.addTab(tabLayout.newTab().setText("Day3 Forecast"));
        tabLayout.addTab(tabLayout.newTab().setText("Day4 Forecast"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        //clock wind - time

        clockThread = new Thread() {
            @Override
            public void run() {
                // The interrupt from onDestroy usually lands in Thread.sleep and throws
                // InterruptedException, which ends run. The empty catch treats that as the normal
                // stop signal.
                try {
                    // The loop ends only when the thread is interrupted, which onDestroy does, so
                    // it posts updates once per second for as long as this screen lives.
                    while (!isInterrupted()) {
                        Thread.sleep(1000);

                        // Views may only be changed on the UI thread, so each tick posts a
                        // Runnable that builds both strings from a fresh Calendar.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Pinning the Calendar to GMT+00:00 makes the fields UTC whatever
                                // the device time zone is, which matches the "UTC" suffix.
                                Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+00:00"));
                                int hour = cal.get(Calendar.HOUR_OF_DAY); // Returns the hour in 24 hour format
                                int minute = cal.get(Calendar.MINUTE); // Returns the minute
                                int seconds = cal.get(Calendar.SECOND); // Returns the secound
                                // %02d pads to two digits. For example, hour 7, minute 5 and
                                // second 9 give "Time: 07:05:09 UTC".
                                String hourString = String.format("%02d", hour);
                                String minuteString = String.format("%02d", minute);
                                String secondString = String.format("%02d", seconds);

                                String CurrentTime = "Time: " + hourString + ":" + minuteString
                                        + ":" + secondString + " UTC" ;


                                TextView textView = findViewById(R.id.textViewWindTime);
                                textView.setText(CurrentTime);

                                int month = cal.get(Calendar.MONTH); // Returns the month (0-11)
                                // Calendar.MONTH counts from 0, so the +1 makes January show as
                                // "01" and not "00".
                                month = month + 1;
                                int day = cal.get(Calendar.DATE); // Returns the date (01/31)
                                int years = cal.get(Calendar.YEAR); // Returns the year
                                String dayString = String.format("%02d", day);
                                String monthString = String.format("%02d", month);
                                // A year already has four digits, so %02d leaves it unchanged. Day
                                // 3 of month index 0 gives "Date: 03.01." followed by the year and
                                // a final dot.
                                String yearString = String.format("%02d", years);
                                String CurrentDate = "" + "Date: " + dayString + "." + monthString
                                        + "." + yearString+".";
                                TextView textViewWind = findViewById(R.id.wind);
                                textViewWind.setText(CurrentDate);
                            }
                        });
                    }
                } catch (InterruptedException e) {
                }
            }
        };

        clockThread.start();

        final ViewPager viewPager = findViewById(R.id.viewpagerNwp);
        // Passing the tab count keeps the number of pages equal to the number of tabs.
        PagerAdapterNWP adapter = new PagerAdapterNWP(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swiping a page selects the matching tab. The tab listener below does the reverse, so tab
        // and page stay in step either way.
        viewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab position maps straight to a page index, so tab 0 ("Today Forecast") shows
                // page 0.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar icon to the drawer. syncState sets the icon to match the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The ads SDK is initialized before any AdView or InterstitialAd loads in this activity.
        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");


        // Gravity.BOTTOM|Gravity.CENTER
        mAdView = new AdView(this);
        // The banner is placed bottom-centre inside frame_About. Its ad unit ID is set before
        // loadAd, which the request needs.
        mAdView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM|Gravity.CENTER));

        mAdView.setAdSize(AdSize.SMART_BANNER);
        FrameLayout frameAbout = findViewById(R.id.frame_About);
        frameAbout.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        mAdView.loadAd(adRequest);

        // Loading is asynchronous, so it starts here for all seven interstitials. They then have
        // time to be ready when a menu or drawer branch calls isLoaded().
        prepareAdNWPRainRefreshLoad();
        prepareAdNWPRainWxLoad();
        prepareAdNWPRainSatLoad();
        prepareAdNWPRainRadarLoad();
        prepareAdNWPRainRainfallLoad();
        prepareAdNWPRainNWPRainfallLoad();
        prepareAdNWPRainInferenceLoad();

    }


    /**
     * Each prepare method puts a new InterstitialAd in its field and starts one load. This one
     * serves the Refresh action in the options menu.
     */
    public void prepareAdNWPRainRefreshLoad(){

        interstitialAdNWPRainRefreshLoad = new InterstitialAd(this);
        interstitialAdNWPRainRefreshLoad.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
        interstitialAdNWPRainRefreshLoad.loadAd(new AdRequest.Builder().build());


    }

    /**
     * Preloads the interstitial for the drawer's city weather item.
     */
    public void prepareAdNWPRainWxLoad(){

        interstitialAdNWPRainWxLoad = new InterstitialAd(this);
        interstitialAdNWPRainWxLoad.setAdUnitId("ca-app-pub-0000000000000000/0000000003");
        interstitialAdNWPRainWxLoad.loadAd(new AdRequest.Builder().build());


    }

    /**
     * Preloads the interstitial for the drawer's satellite item.
     */
    public void prepareAdNWPRainSatLoad(){

        interstitialAdNWPRainSatLoad = new InterstitialAd(this);
        interstitialAdNWPRainSatLoad.setAdUnitId("ca-app-pub-0000000000000000/0000000004");
        interstitialAdNWPRainSatLoad.loadAd(new AdRequest.Builder().build());


    }


    /**
     * Preloads the interstitial for the drawer's radar item.
     */
    public void prepareAdNWPRainRadarLoad(){

        interstitialAdNWPRainRadarLoad = new InterstitialAd(this);
        interstitialAdNWPRainRadarLoad.setAdUnitId("ca-app-pub-0000000000000000/0000000005");
        interstitialAdNWPRainRadarLoad.loadAd(new AdRequest.Builder().build());


    }

    /**
     * Preloads the interstitial for the drawer's rainfall item.
     */
    public void prepareAdNWPRainRainfallLoad(){

        interstitialAdNWPRainRainfallLoad = new InterstitialAd(this);
        interstitialAdNWPRainRainfallLoad.setAdUnitId("ca-app-pub-0000000000000000/0000000006");
        interstitialAdNWPRainRainfallLoad.loadAd(new AdRequest.Builder().build());


    }

    /**
     * Preloads the interstitial for reopening this screen from the drawer.
     */
    public void prepareAdNWPRainNWPRainfallLoad(){

        interstitialAdNWPRainNWPRainfallLoad = new InterstitialAd(this);
        interstitialAdNWPRainNWPRainfallLoad.setAdUnitId("ca-app-pub-0000000000000000/0000000007");
        interstitialAdNWPRainNWPRainfallLoad.loadAd(new AdRequest.Builder().build());


    }

    /**
     * Preloads the interstitial for the drawer's inference item.
     */
    public void prepareAdNWPRainInferenceLoad(){

        interstitialAdNWPRainInferenceLoad = new InterstitialAd(this);
        interstitialAdNWPRainInferenceLoad.setAdUnitId("ca-app-pub-0000000000000000/0000000008");
        interstitialAdNWPRainInferenceLoad.loadAd(new AdRequest.Builder().build());


    }


    @Override
    protected void onDestroy() {
        // Interrupting here ends the clock loop. Without it, the thread would keep posting view
        // updates after the activity is gone.
        clockThread.interrupt();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.nwprinfall, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();


        //noinspection SimplifiableIfStatement
        if (id == R.id.action_refresh) {

            Intent Refresh = new Intent(this, NWPRinfallActivity.class);
            // NEW_TASK with CLEAR_TASK makes the new instance the only activity in a new task. The
            // refresh rebuilds tabs, clock and ads from scratch, and Back does not return to the
            // old copy.
            Refresh.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(Refresh);
            finish();

            // The ad is shown only if its load has already finished. Otherwise the refresh goes
            // ahead with no ad.
            if (interstitialAdNWPRainRefreshLoad.isLoaded()) {
                interstitialAdNWPRainRefreshLoad.show();
            }
        }

        else if(id == R.id.action_quit){
            // Quit ends the whole process at once and does not finish the activity, so onDestroy
            // and other lifecycle callbacks do not run.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }

        // Items not handled above, and the refresh item after it restarts, fall through to the
        // default handling.
        return super.onOptionsItemSelected(item);


    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Every branch that opens another screen follows one pattern. It starts the target with
        // NEW_TASK|CLEAR_TASK so the target replaces the whole back stack, then finishes this
        // activity. Dashboard, cloud animation, pressure forecast and privacy show no
        // interstitial; the other destination branches show their own ad if it has loaded.
        if (id == R.id.nav_dashboard) {

            Intent activity = new Intent(this, MainActivity.class);
            activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(activity);
            finish();

        } else if (id == R.id.nav_Satellite) {

            Intent activity = new Intent(this, SatelliteActivity.class);
            activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(activity);
            finish();

            if (interstitialAdNWPRainSatLoad.isLoaded()) {
                interstitialAdNWPRainSatLoad.show();
            }

        } else if (id == R.id.nav_Radar) {

            Intent activity = new Intent(this, RadarActivity.class);
            activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(activity);
            finish();

            if (interstitialAdNWPRainRadarLoad.isLoaded()) {
                interstitialAdNWPRainRadarLoad.show();
            }

        } else if (id == R.id.nav_CloudAnimation) {

            Intent activity = new Intent(this, CloudAnimation.class);
            activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(activity);
            finish();

        }
        else if (id == R.id.nav_citywx) {

            Intent activity = new Intent(this, Weather.class);
            activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(activity);
            finish();

            if (interstitialAdNWPRainWxLoad.isLoaded()) {
                interstitialAdNWPRainWxLoad.show();
            }


        }
        else if (id == R.id.nav_Pressurefc) {

            Intent activity = new Intent(this, PressureForecast.class);
            activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(activity);
            finish();

        }

        else if (id == R.id.nav_Inference) {

            Intent activity = new Intent(this, InferenceActivity.class);
            activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(activity);
            finish();

            if (interstitialAdNWPRainInferenceLoad.isLoaded()) {
                interstitialAdNWPRainInferenceLoad.show();
            }


        }

        else if (id == R.id.nav_Rain) {

            Intent activity = new Intent(this, RainfallActivity.class);
            activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(activity);
            finish();

            if (interstitialAdNWPRainRainfallLoad.isLoaded()) {
                interstitialAdNWPRainRainfallLoad.show();
            }
        }

        else if (id == R.id.nav_RainNwp) {

            // Choosing this same screen from the drawer restarts it, just as the Refresh menu item
            // does, but it shows a different interstitial.
            Intent activity = new Intent(this, NWPRinfallActivity.class);
            activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(activity);
            finish();

            if (interstitialAdNWPRainNWPRainfallLoad.isLoaded()) {
                interstitialAdNWPRainNWPRainfallLoad.show();
            }

        }

        else if (id == R.id.nav_share) {


            // The store link is built from getPackageName(), so the shared text always points at
            // whichever package is installed. The chooser lets the user pick the app to send with.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Use this best " +
                    "new weather app http://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(sharingIntent,"Share Via"));

        }

        else if (id == R.id.nav_privacy) {

            Intent activity = new Intent(this, PrivecyPolicy.class);
            activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(activity);
            finish();

        }

        else if (id == R.id.nav_send) {

            // Tries the store app's market: URI first. If no app can handle it, startActivity
            // throws ActivityNotFoundException and the catch opens the same page over http
            // instead.
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            }

        }

        // The drawer is closed after every item, which matters for share and rate because they do
        // not finish this activity. Returning true marks the item as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
