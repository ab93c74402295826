/*
 * Shows an animated satellite image in a WebView, chosen by a stored setting, inside a
 * navigation-drawer screen with banner and interstitial ads. onCreate reads the setting row
 * through DatabaseHelper.showDataAnimation and writes its two columns into two TextViews. It then
 * parses the first column back into count and hands count to WebAction, which the swipe-to-refresh
 * listener also calls. WebAction's WebViewClient turns the refresh spinner on when a page starts
 * and off when it finishes. Most menu and drawer destinations start another activity and finish
 * this one, so returning rebuilds the screen from onCreate.
 */
package com.fensano.weatherindia;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class CloudAnimation extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    private AdView mAdView;
    /**
     * Shared between onCreate, the refresh listener and WebAction's client callbacks, which toggle
     * its spinner.
     */
    public SwipeRefreshLayout swipeAnimation;
    public WebView webViewAnimation;
    TextView textViewAnimation;
    DatabaseHelper myDb;
    Context thiscontext;
    private AdView mAdViewUp;
    /**
     * Selects the image WebAction loads; set once in onCreate from the stored period and reused
     * unchanged on every swipe refresh.
     */
    public int count;

    /**
     * Created and loaded by prepareAdCloudAnimationAnimationLoad at the end of onCreate; drawer
     * handlers show it only when isLoaded reports true.
     */
    private InterstitialAd interstitialAdCloudAnimationAnimationLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_animation);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        webViewAnimation = findViewById(R.id.webViewAnimation);
        swipeAnimation = findViewById(R.id.swipeAnimation);
        thiscontext = this;
        myDb = new DatabaseHelper(thiscontext);
        // Yields the satellite_table row with ID 2, where column 1 holds the period and column 2
        // the type.
        Cursor res = myDb.showDataAnimation();
        // If several rows came back, the last one's values would remain; if none, both TextViews
        // keep the text they already had.
        while (res.moveToNext()) {
            TextView textViewAnimation = findViewById(R.id.textViewAnimation);
            String speriod = String.valueOf(res.getString(1));
            TextView textViewAnimationUp = findViewById(R.id.textViewAnimationUp);
            String stype = String.valueOf(res.getString(2));
            textViewAnimation.setText(speriod);
            textViewAnimationUp.setText(stype);
        }
        // Closed here because showDataAnimation returns an open cursor and leaves closing to the
        // caller.
        res.close();
        myDb.close();
        TextView textViewAnimation = findViewById(R.id.textViewAnimation);
        // The period round-trips through the TextView, so its text must parse as an int or
        // Integer.parseInt throws NumberFormatException and onCreate stops. For example, a stored
        // period of 2 gives count 2, which selects the second image in WebAction.
        count = Integer.parseInt(textViewAnimation.getText().toString());
        // Refresh reloads with the count captured at create time; a new stored choice only takes
        // effect once the activity is recreated.
        swipeAnimation.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                WebAction(count);
            }
        });
        WebAction(count);
        // The Mobile Ads SDK is initialised before the two banners below are built and asked to
        // load.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // The top banner is built in code and pinned top-centre in its FrameLayout; the bottom one
        // below is pinned bottom-centre. Both use the smart banner size.
        mAdViewUp = new AdView(thiscontext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP|Gravity.CENTER);
        mAdViewUp.setLayoutParams(params);
        mAdViewUp.setAdSize(AdSize.SMART_BANNER);
        FrameLayout frameAdMobAnimationUP = findViewById(R.id.frame_AnimationUP);
        frameAdMobAnimationUP.addView(mAdViewUp);
        AdRequest adRequestAnimationUP = new AdRequest.Builder().build();
        mAdViewUp.setAdUnitId("ca-app-pub-0000000000000000/0000000001");  //Animation Up
        mAdViewUp.loadAd(adRequestAnimationUP);
        mAdView = new AdView(thiscontext);
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM|Gravity.CENTER);
        mAdView.setLayoutParams(params1);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        FrameLayout frameAdMobAnimation = findViewById(R.id.frame_Animation);
        frameAdMobAnimation.addView(mAdView);
        AdRequest adRequestAnimation = new AdRequest.Builder().build();
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000002");           // Animation Down
        mAdView.loadAd(adRequestAnimation);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        // Preloading now gives the interstitial time to finish loading before a drawer item tries
        // to show it.
        prepareAdCloudAnimationAnimationLoad();

    }

    /**
     * Builds a fresh interstitial and starts its request; show() is only called later, after
     * isLoaded confirms the load.
     */
    public void prepareAdCloudAnimationAnimationLoad() {
        interstitialAdCloudAnimationAnimationLoad = new InterstitialAd(CloudAnimation.this);
        interstitialAdCloudAnimationAnimationLoad.setAdUnitId("ca-app-pub-0000000000000000/0000000003");
        interstitialAdCloudAnimationAnimationLoad.loadAd(new AdRequest.Builder().build());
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
        getMenuInflater().inflate(R.menu.cloud_animation, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        if (id == R.id.action_changeAnim) {
            // Because ListviewCloudAnimation finishes this activity, coming back runs onCreate
            // again and rereads the stored row.
            ListviewCloudAnimation();
        } else if (id == R.id.action_refresh) {
            // Restarting this same activity rereads the database row and reloads the image from
            // scratch.
            Intent refresh = new Intent(this, CloudAnimation.class);
            refresh.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(refresh);
            finish();
        } else if (id == R.id.action_quit) {
            // Ends the whole app process rather than just finishing this screen.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
        // The superclass result is returned for every id, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each screen destination starts its activity with CLEAR_TOP and NEW_TASK and then
        // finishes this one; only the Satellite and CloudAnimation branches also show the
        // interstitial.
        if (id == R.id.nav_dashboard) {
            Intent canimationBack = new Intent(this, MainActivity.class);
            canimationBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(canimationBack);
            finish();
        } else if (id == R.id.nav_Satellite) {
            Intent canimationBack = new Intent(this, SatelliteActivity.class);
            canimationBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(canimationBack);
            finish();
            // The isLoaded check guards show(): if the ad has not finished loading, navigation
            // goes ahead with no ad.
            if (interstitialAdCloudAnimationAnimationLoad.isLoaded()) {
                interstitialAdCloudAnimationAnimationLoad.show();
            }
        } else if (id == R.id.nav_Radar) {
            Intent canimationBack = new Intent(this, RadarActivity.class);
            canimationBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(canimationBack);
            finish();
        } else if (id == R.id.nav_CloudAnimation) {
            // Choosing this same screen recreates it, the same as the refresh menu item.
            Intent canimationBack = new Intent(this, CloudAnimation.class);
            canimationBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(canimationBack);
            finish();
            if (interstitialAdCloudAnimationAnimationLoad.isLoaded()) {
                interstitialAdCloudAnimationAnimationLoad.show();
            }
        } else if (id == R.id.nav_citywx) {
            Intent canimationBack = new Intent(this, Weather.class);
            canimationBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(canimationBack);
            finish();
        } else if (id == R.id.nav_Rain) {
            Intent canimationBack = new Intent(this, RainfallActivity.class);
            canimationBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(canimationBack);
            finish();
        } else if (id == R.id.nav_RainNwp) {
            Intent canimationBack = new Intent(this, NWPRinfallActivity.class);
            canimationBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(canimationBack);
            finish();
        }else if (id == R.id.nav_Pressurefc) {
            Intent canimationBack = new Intent(this, PressureForecast.class);
            canimationBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(canimationBack);
            finish();
        } else if (id == R.id.nav_Inference) {
            Intent canimationBack = new Intent(this, InferenceActivity.class);
            canimationBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(canimationBack);
            finish();
        } else if (id == R.id.nav_share) {
            // Share and rate do not finish this activity, so the user comes back to the same
            // screen.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Use this best new weather app http://play.google.com/store/apps/details?id=" + getPackageName());
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share Via"));
        } else if (id == R.id.nav_privacy) {
            Intent canimationBack = new Intent(this, PrivecyPolicy.class);
            canimationBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(canimationBack);
            finish();
        } else if (id == R.id.nav_send) {
            // Tries the store app through the market scheme first; if no activity handles it, the
            // ActivityNotFoundException branch opens the store's web page for the same package
            // name.
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        }
        // The drawer is closed for every item, and returning true marks the item as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Configures the WebView and loads one of three GIF images chosen by count: 1 gives the first,
     * 2 the second, and any other value, such as 0 or 3, gives the third. Settings are reapplied
     * and a new WebViewClient installed on every call, so each swipe refresh replaces the previous
     * client.
     */
    public void WebAction(int count) {
        webViewAnimation.getSettings().setLoadWithOverviewMode(true);
        webViewAnimation.getSettings().setUseWideViewPort(true);
        webViewAnimation.getSettings().setBuiltInZoomControls(true);
        webViewAnimation.getSettings().setJavaScriptEnabled(true);
        webViewAnimation.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // With caching off and LOAD_NO_CACHE, each load fetches the image again instead of showing
        // a stored copy.
        webViewAnimation.getSettings().setAppCacheEnabled(false);
        webViewAnimation.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The spinner is switched on before loading starts; onPageFinished switches it off.
        swipeAnimation.setRefreshing(true);
        if(count==1) {
            webViewAnimation.loadUrl("https://mausam.imd.gov.in/Satellite/Converted/WV.gif");
        }else if(count==2) {
            webViewAnimation.loadUrl("https://mausam.imd.gov.in/Satellite/Converted/VIS.gif");
        }else {
            webViewAnimation.loadUrl("https://mausam.imd.gov.in/Satellite/Converted/IR1.gif");
        }
        webViewAnimation.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // start sync
                swipeAnimation.setRefreshing(true);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any reported load error swaps in a bundled error page; that page's own load then
                // ends in onPageFinished, which stops the spinner.
                webViewAnimation.loadUrl("file:///android_asset/error.html");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //stop sync
                swipeAnimation.setRefreshing(false);

            }
        });
    }

    /**
     * Opens the animation list screen and finishes this activity.
     */
    public void ListviewCloudAnimation(){
        Intent animationList = new Intent(CloudAnimation.this,ListviewCloudAnimation.class);
        animationList.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(animationList);
        finish();
    }

}
