/*
 * Screen with a toolbar, a navigation drawer and a swipe-to-refresh WebView showing a page bundled
 * with the app, plus a bottom banner and two preloaded interstitial ads. onCreate first wires the
 * WebView and its refresh listener and loads the page through WebAction, then sets up the drawer
 * and the ads. Drawer items and the options menu move between screens by starting the target
 * activity in a fresh, cleared task and finishing this one, so the back key does not return here.
 * A nested AsyncTask downloads bytes over HTTP and hands them to a PDF view.
 */
package com.fensano.weatherindia;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.io.IOUtils;

/**
 * Acts as its own drawer listener, so onNavigationItemSelected below handles every drawer tap.
 */
public class InferenceActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public int count;
    PDFView pdfView;
    TextView textViewInf;
    /**
     * Shared by WebAction and the swipe listener. Both views must be found in onCreate before the
     * first WebAction call.
     */
    public WebView webViewAbout;
    public SwipeRefreshLayout swipeAbout;
    /**
     * Each interstitial is created and loaded in onCreate, and can be shown only once its ad has
     * finished loading.
     */
    private InterstitialAd interstitialAdInferenceRefreshLoad;
    private InterstitialAd interstitialAdInferenceCityListView;
    DatabaseHelper myDb;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inference);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        webViewAbout = findViewById(R.id.webViewAbout);
        swipeAbout = findViewById(R.id.swipeAbout);
        swipeAbout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                WebAction();
            }
        });
        // The first load happens before the drawer and ads are set up, because WebAction needs
        // only the two views above.
        WebAction();


        // The toggle links the toolbar's home button to the drawer; syncState puts its icon in
        // step with the drawer's current open or closed state.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Initialised before the banner and both interstitials are requested.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mAdView = new AdView(this);
        // Banner built in code and pinned bottom-centre in its frame. Size and unit id are set
        // before loadAd, as the ads SDK requires.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER);
        mAdView.setLayoutParams(params);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        FrameLayout adContainer = findViewById(R.id.frame_Inference);
        adContainer.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mAdView.loadAd(adRequest);

        // Requests start now, so an ad may be ready by the time the user picks refresh.
        prepareAdInferenceCityListView();
        prepareAdInferenceRefreshLoad();

    }
    /**
     * Creates a fresh interstitial and starts loading it. The load runs asynchronously, so
     * isLoaded stays false until it completes.
     */
    public void prepareAdInferenceCityListView(){
        interstitialAdInferenceCityListView = new InterstitialAd(this);
        interstitialAdInferenceCityListView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest request = new AdRequest.Builder().build();
        interstitialAdInferenceCityListView.loadAd(request);
    }
    /**
     * Same steps, for the ad that onOptionsItemSelected shows after a refresh.
     */
    public void prepareAdInferenceRefreshLoad(){
        interstitialAdInferenceRefreshLoad = new InterstitialAd(this);
        interstitialAdInferenceRefreshLoad.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest request = new AdRequest.Builder().build();
        interstitialAdInferenceRefreshLoad.loadAd(request);
    }

    /**
     * Back first closes an open drawer. Only when the drawer is already closed does it leave the
     * screen.
     */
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
        getMenuInflater().inflate(R.menu.inference, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // Refresh restarts this screen: a new instance in a cleared task replaces this one. The
        // interstitial is shown only if its ad had already loaded; nothing waits for it otherwise.
        if (id == R.id.action_refresh) {
            Intent intent = new Intent(this, InferenceActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            if (interstitialAdInferenceRefreshLoad.isLoaded()) {
                interstitialAdInferenceRefreshLoad.show();
            }
        } else if (id == R.id.action_changeInference) {
            ListViewInferenceActivity();
        } else if (id == R.id.action_quit) {
            // Quit ends the app's whole process instead of finishing the activity.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }

        // Every branch falls through to the base handler, and its return value is passed back.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the list of choices, which writes the pick to the database and restarts this screen.
     * This instance finishes so it is not left behind.
     */
    public void ListViewInferenceActivity() {
        Intent intent = new Intent(this, ListViewInferenceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each screen item starts its target with NEW_TASK and CLEAR_TASK, so the target becomes
        // the only activity in a new task, and then finishes this one. The Inference item restarts
        // this same screen.
        if (id == R.id.nav_dashboard) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_Satellite) {
            Intent intent = new Intent(this, SatelliteActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_Radar) {
            Intent intent = new Intent(this, RadarActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_CloudAnimation) {
            Intent intent = new Intent(this, CloudAnimation.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_citywx) {
            Intent intent = new Intent(this, Weather.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_Rain) {
            Intent intent = new Intent(this, RainfallActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }else if (id == R.id.nav_RainNwp) {
            Intent intent = new Intent(this, NWPRinfallActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_Pressurefc) {
            Intent intent = new Intent(this, PressureForecast.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }else if (id == R.id.nav_Inference) {
            Intent intent = new Intent(this, InferenceActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_privacy) {
            Intent intent = new Intent(this, PrivecyPolicy.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_share) {
            // Share sends plain text naming the app's store page, built from this package name,
            // through a system chooser.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT,
                    "Use this best new weather app http://play.google.com/store/apps/details?id="
                            + getPackageName());
            startActivity(Intent.createChooser(shareIntent, "Share Via"));
        } else if (id == R.id.nav_send) {
            // Opens the store app through its market scheme. If no app handles that scheme,
            // startActivity throws ActivityNotFoundException and the same page opens over http
            // instead.
            try {
                Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW,
                        uri);
                startActivity(goToMarket);
            }
        }
        // Runs for every item, including those that launched another screen. Returning true marks
        // the item as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    /**
     * Downloads the first given URL off the main thread and passes the whole body to the PDF view
     * on the main thread.
     */
    class RetrievePDFBytes extends AsyncTask<String, Void, byte[]> {

        @Override
        protected byte[] doInBackground(String... urls) {

            byte[] bytes = null;
            InputStream inputStream = null;
            try {
                URL url = new URL(urls[0]);
                HttpURLConnection connection =
                        (HttpURLConnection) url.openConnection();

                // Any IOException from the URL or connection, or a non-200 response, returns null.
                int responseCode = connection.getResponseCode();

                // Only a 200 response is read. Any other code closes the connection and yields
                // null.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    inputStream = new BufferedInputStream(connection.getInputStream());
                } else {
                    connection.disconnect();
                    return null;
                }

            } catch (IOException e) {
                return null;
            }

            try {
                // Reads the whole body into memory. A read failure leaves bytes null, and
                // onPostExecute skips null.
                bytes = IOUtils.toByteArray(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing the stream also releases the connection.
                IOUtils.closeQuietly(inputStream);
            }

            return bytes;
        }

        @Override
        protected void onPostExecute(byte[] result) {
            // A failed download (null) leaves the viewer as it was.
            if (result != null) {
                pdfView.fromBytes(result).load();
            }
        }
    }
    /**
     * Loads the bundled page with the spinner on and installs a client that stops the spinner when
     * loading ends. Called from onCreate and from every swipe.
     */
    public void WebAction()
    {

        // Overview mode with a wide viewport fits the page to the screen width, and built-in zoom
        // lets the user pinch to enlarge it.
        webViewAbout.getSettings().setLoadWithOverviewMode(true);
        webViewAbout.getSettings().setUseWideViewPort(true);
        webViewAbout.getSettings().setBuiltInZoomControls(true);

        swipeAbout.setRefreshing(true);
        webViewAbout.loadUrl("file:///android_asset/aboutApp.html");

        // Each call replaces the client set by the previous call.
        webViewAbout.setWebViewClient(new WebViewClient() {
            // Every page load turns the spinner on, the error page included.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                swipeAbout.setRefreshing(true);
            }
            // Loading the local error page starts a new load, whose onPageFinished turns the
            // spinner off.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // show the local error page instead
                webViewAbout.loadUrl("file:///android_asset/error.html");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                swipeAbout.setRefreshing(false);
            }
        });
    }}
