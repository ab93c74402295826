/*
 * Shows a weather web page picked by a stored index, framed by two banner ads, preloaded
 * interstitials and a navigation drawer that jumps to other screens. onCreate seeds default rows
 * in several DatabaseHelper tables, reads the saved weather row into count, wires swipe-to-refresh
 * and calls WebAction(count). WebAction maps count to one page id, loads it into the WebView and
 * sets the WebViewClient whose callbacks drive the refresh spinner. Menu and drawer handlers
 * mostly start another activity, finish this one and show an interstitial for some choices, so
 * those ads must be prepared in onCreate before any handler runs.
 */
package com.fensano.weatherindia;

import android.content.ActivityNotFoundException;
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
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Acts both as the screen and as the drawer's item listener, so taps on drawer items arrive in
 * onNavigationItemSelected further down.
 */
public class Weather extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Opened in onCreate to seed tables and read the saved weather row, then closed there before
     * the first page loads; no other method touches it.
     */
    DatabaseHelper myDb;
    /**
     * Filled from the saved weather row: the first shows the city name, the second shows the row's
     * index as text, which onCreate then parses back into count.
     */
    TextView textViewCityWX,textViewCityWXIndex;
    /**
     * Found once in onCreate and used by every WebAction call; each call loads a page into it and
     * also replaces its WebViewClient.
     */
    public WebView webViewCityWX;
    /**
     * Its spinner is switched on by WebAction and by onPageStarted, and switched off only by
     * onPageFinished.
     */
    public SwipeRefreshLayout swipeCityWX;
    /**
     * Index of the saved city, set only in onCreate. It stays 0 when the weather cursor yields no
     * row, and 0 sends WebAction to its fallback page; the first load and every swipe refresh both
     * read it.
     */
    public int count;

    /**
     * Each is created and begins loading in its own prepare method during onCreate. They are shown
     * only when isLoaded is true at the moment of a matching choice: the city-list and refresh
     * ones from the options menu, the Wx one from the dashboard and city-weather drawer items, and
     * the NWP one from the nav_RainNwp item.
     */
    private InterstitialAd interstitialAdMainCityListView,interstitialAdMainRefreshLoad
            ,interstitialAdMainWxLoad,interstitialAdMainNWPRainfallLoad;
    /**
     * Bottom and top smart banners, built in code rather than in the layout and added to two
     * FrameLayouts that the layout provides.
     */
    private AdView mAdView, mAdViewUP;



    /**
     * The order of steps matters: tables are seeded before the weather row is read, the WebView
     * and swipe layout are found before WebAction uses them, and the interstitials are prepared
     * before any menu or drawer handler can check them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base call must run first so AppCompat can set up its delegate before the layout and
        // toolbar are attached.
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below; until the layout is set those lookups return
        // null.
        setContentView(R.layout.activity_weather);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Makes the toolbar the action bar, so the items inflated in onCreateOptionsMenu appear on
        // it and the drawer toggle below can use its navigation button.
        setSupportActionBar(toolbar);


        // A fresh helper is made on each creation of this activity, including the restarts that
        // the refresh item and the city-weather drawer item trigger.
        myDb = new DatabaseHelper(this);

        // Tops the satellite table up to two default rows: an empty table gets both inserts, a
        // table with one row gets only the second, and two or more rows are left untouched.
        Cursor res = myDb.showDataSatellite();
        // Example: a fresh install counts 0 rows and inserts both defaults; a table left with 1
        // row gets only the INFRA RED-1 row, giving 2.
        if(res.getCount()==0){
            myDb.addDataSat("0","INSAT 3D");
            myDb.addDataSat("0","INFRA RED-1");
        } else if(res.getCount()==1){
            myDb.addDataSat("0","INFRA RED-1");
        }
        // Closed straight after its count is taken, since its rows are never read on this screen.
        res.close();

        // Unlike the other cursors this one stays open past the seeding, because its rows later
        // fill the two TextViews and count.
        Cursor resWx = myDb.showDataWeather();
        // The cursor has already counted zero rows, so this insert does not appear in it; on a
        // first run the loop below reads nothing and count stays 0. On later runs the seeded index
        // is "0", which gives the same fallback page.
        if (resWx.getCount() == 0){
            myDb.addDataWeather("0", "AGARTALA");
        }



        // The radar, inference and rain tables each get one default row only when empty; this
        // screen reads nothing from them beyond their counts.
        Cursor resRadar = myDb.showDataRadar();
        if (resRadar.getCount() == 0){
            myDb.addDataRadar("0", "Agartala");
        }

        Cursor resInference = myDb.showDataInference();
        if (resInference.getCount() == 0){
            myDb.addDataInference("0", "All India Weather Inference");
        }
        // Closed as soon as its count is used, like the satellite cursor.
        resInference.close();

        Cursor resRain = myDb.showDataRain();
        if (resRain.getCount() == 0){
            myDb.addDataRain("0", "Daily");
        }


        //Close Cursors

        resRadar.close();
        // The radar and rain cursors are released here, having served only for their counts; resWx
        // is still needed for its rows.
        resRain.close();




        // Visits every saved weather row. With several rows each pass overwrites both views and
        // count, so the last row wins; with no rows the views keep their layout text and count
        // keeps its default 0.
        while (resWx.moveToNext()){
            // Both lookups run on every pass and return the same views each time.
            textViewCityWX= findViewById(R.id.textViewCityWX);
            textViewCityWXIndex= findViewById(R.id.textViewCityWXIndex);

            // Column 2 of the row is shown as the city name, while column 1, read below, holds the
            // row's index.
            String cityName = String.valueOf(resWx.getString(2));
            textViewCityWX.setText(cityName);

            // String.valueOf turns a null column into the text "null" rather than passing null to
            // setText.
            String indexData = String.valueOf(resWx.getString(1));
            textViewCityWXIndex.setText(indexData);

            // The index makes a round trip through the TextView: a stored "17" is shown, read back
            // as text and parsed to 17, which WebAction then maps to its page. A stored value that
            // is not a whole number, such as "null", throws NumberFormatException here and ends
            // onCreate.
            count =Integer.parseInt(textViewCityWXIndex.getText().toString());

        }

        // The row data now lives in the views and count, so the cursor and then the database are
        // closed before any page is loaded.
        resWx.close();
        myDb.close();

        // Both views must be found before the first WebAction call below, which uses them at once.
        webViewCityWX = findViewById(R.id.webViewCityWX);
        swipeCityWX = findViewById(R.id.swipeCityWX);

        // A swipe reloads the page for the same count; since count is only set in onCreate,
        // swiping never moves to a different city.
        swipeCityWX.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each swipe goes through the full WebAction path again, so settings are reapplied
                // and a new WebViewClient is installed.
                WebAction(count);

            }
        });


        // First load of the saved city's page; the spinner starts inside WebAction and stops when
        // the client's onPageFinished fires.
        WebAction(count);


        // The toggle ties the toolbar's navigation button to the drawer; the two string resources
        // are its accessibility descriptions for open and closed.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Registered as a drawer listener so the toggle hears slides and keeps its icon in step
        // with the drawer.
        drawer.addDrawerListener(toggle);
        // Matches the toggle icon to the drawer's current open or closed state after setup.
        toggle.syncState();
        // Routes drawer item taps to onNavigationItemSelected in this class.
        navigationView.setNavigationItemSelectedListener(this);


        //Banner Ad Implementation
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        // The ads SDK is initialized just above, before any ad view or request is built. This
        // banner is created in code and placed at the bottom of frame_Weather.
        mAdView = new AdView(this);
        // Wrap-content size with bottom and horizontal-centre gravity pins the banner to the foot
        // of the frame.
        FrameLayout.LayoutParams adParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        mAdView.setLayoutParams(adParams);
        // Size and unit id must both be set before loadAd; the library refuses to load an ad view
        // missing either one.
        mAdView.setAdSize(AdSize.SMART_BANNER);

        // The frame comes from activity_weather, so this lookup depends on setContentView above.
        FrameLayout fLayout = findViewById(R.id.frame_Weather);


        //Add Ad in the frame layout
        fLayout.addView(mAdView);

        // Built before the unit id is set; only the rule that both come before loadAd matters, not
        // their order.
        AdRequest adRequest = new AdRequest.Builder().build();


        // Unit id for the bottom slot; every ad view and every interstitial in this class carries
        // its own id.
        mAdView.setAdUnitId("YOUR_BOTTOM_BANNER_AD_UNIT_ID");

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);


        //Top banner ad

        mAdViewUP = new AdView(this);
        // Same setup as the bottom banner, but with top gravity so it sits at the head of
        // frame_WeatherUP.
        FrameLayout.LayoutParams adParamsUP =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Params first, then size, mirroring the bottom banner's order.
        mAdViewUP.setLayoutParams(adParamsUP);
        // Smart banner again, so both slots get a width that follows the screen rather than a
        // fixed one.
        mAdViewUP.setAdSize(AdSize.SMART_BANNER);

        // Second frame from the layout, separate from frame_Weather, so the two banners do not
        // share a parent.
        FrameLayout fLayoutUP = findViewById(R.id.frame_WeatherUP);


        //Add Ad in the frame layout
        fLayoutUP.addView(mAdViewUP);

        // Separate request for the top banner; each ad view loads with its own request.
        AdRequest adRequestUP = new AdRequest.Builder().build();


        // Set before loadAd, as the load requires a unit id.
        mAdViewUP.setAdUnitId("YOUR_TOP_BANNER_AD_UNIT_ID");

        // Start loading the ad in the background.
        mAdViewUP.loadAd(adRequestUP);

        // All four interstitials start loading now so they may already be ready when a handler
        // checks isLoaded; one that has not finished loading is simply skipped, never waited for.
        prepareAdMainCityListView();
        prepareAdMainRefreshLoad();
        prepareAdMainWxLoad();
        prepareAdMainNWPRainfallLoad();
    }


    /**
     * Each prepare method assigns a new InterstitialAd to its field and starts one load. No ad
     * listener is attached, so success or failure is only visible through isLoaded when a handler
     * wants to show it.
     */
    public void prepareAdMainCityListView(){
        interstitialAdMainCityListView = new InterstitialAd(this);
        // The unit id has to be in place before loadAd on the next lines.
        interstitialAdMainCityListView.setAdUnitId("YOUR_CITY_LIST_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequestInterstitial = new AdRequest.Builder().build();
        interstitialAdMainCityListView.loadAd(adRequestInterstitial);
    }
    /**
     * Same pattern for the ad shown after the refresh menu item restarts this screen.
     */
    public void prepareAdMainRefreshLoad(){
        interstitialAdMainRefreshLoad = new InterstitialAd(this);
        interstitialAdMainRefreshLoad.setAdUnitId("YOUR_REFRESH_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequestInterstitial = new AdRequest.Builder().build();
        interstitialAdMainRefreshLoad.loadAd(adRequestInterstitial);
    }
    /**
     * Same pattern; this one is shown from both the dashboard and the city-weather drawer items.
     */
    public void prepareAdMainWxLoad(){
        interstitialAdMainWxLoad = new InterstitialAd(this);
        interstitialAdMainWxLoad.setAdUnitId("YOUR_WEATHER_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequestInterstitial = new AdRequest.Builder().build();
        interstitialAdMainWxLoad.loadAd(adRequestInterstitial);
    }
    /**
     * Same pattern; its ad is shown only for the nav_RainNwp drawer choice.
     */
    public void prepareAdMainNWPRainfallLoad(){
        interstitialAdMainNWPRainfallLoad = new InterstitialAd(this);
        interstitialAdMainNWPRainfallLoad.setAdUnitId("YOUR_NWP_RAINFALL_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequestInterstitial = new AdRequest.Builder().build();
        interstitialAdMainNWPRainfallLoad.loadAd(adRequestInterstitial);
    }

    //Loads the city weather page for the given city index
    public void WebAction(int index){
        // These settings are reapplied on every call, swipe refreshes included. Overview mode
        // together with a wide viewport fits the page's full width onto the screen, and built-in
        // zoom lets the user pinch to enlarge it.
        webViewCityWX.getSettings().setLoadWithOverviewMode(true);
        webViewCityWX.getSettings().setUseWideViewPort(true);
        webViewCityWX.getSettings().setBuiltInZoomControls(true);

        // The spinner goes on before loading so the first load from onCreate shows progress the
        // same way a swipe does.
        swipeCityWX.setRefreshing(true);
        // Indexes 1 through 321 each select one fixed page id; any other value, such as 0 on a
        // first run, a negative number or 322 and above, reaches the final else and loads its
        // default id. Example: index 3 loads id 43257. Some ids sit under two indexes, for
        // instance 45 and 145 both load 23001, so two list entries can lead to the same page.
        if (index==1){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43312");}
        else if(index==2){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42260");}
        else if(index==3){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43257");}
        else if(index==4){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42647");}
        else if(index==5){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43009");}
        else if(index==6){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42726");}
        else if(index==7){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42343");}
        else if(index==8){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42933");}
        else if(index==9){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43352");}
        else if(index==10){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43058");}
        else if(index==11){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42262");}
        else if(index==12){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42475");}
        else if(index==13){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=99912");}
        else if(index==14){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42255");}
        else if(index==15){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42103");}
        else if(index==16){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42693");}
        else if(index==17){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43311");}
        else if(index==18){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42937");}
        else if(index==19){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42834");}
        else if(index==20){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42071");}
        else if(index==21){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=99917");}
        else if(index==22){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43237");}
        else if(index==23){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42969");}
        else if(index==24){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=40002");}
        else if(index==25){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42704");}
        else if(index==26){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=50003");}
        else if(index==27){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43014");}
        else if(index==28){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42273");}
        else if(index==29){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42895");}
        else if(index==30){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43205");}
        else if(index==31){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42473");}
        else if(index==32){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42045");}
        else if(index==33){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42707");}
        else if(index==34){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42655");}
        else if(index==35){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42189");}
        else if(index==36){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42435");}
        else if(index==37){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42748");}
        else if(index==38){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=40001");}
        else if(index==39){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42043");}
        else if(index==40){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43011");}
        else if(index==41){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43198");}
        else if(index==42){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43295");}
        else if(index==43){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42603");}
        else if(index==44){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42860");}
        else if(index==45){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=23001");}
        else if(index==46){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42048");}
        else if(index==47){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42498");}
        else if(index==48){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42258");}
        else if(index==49){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42097");}
        else if(index==50){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42838");}
        else if(index==51){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42447");}
        else if(index==52){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42350");}
        else if(index==53){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42667");}
        else if(index==54){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42971");}
        else if(index==55){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42634");}
        else if(index==56){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42081");}
        else if(index==57){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42165");}
        else if(index==58){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=60002");}
        else if(index==59){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42080");}
        else if(index==60){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=13001");}
        else if(index==61){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42931");}
        else if(index==62){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42450");}
        else if(index==63){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42709");}
        else if(index==64){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43315");}
        else if(index==65){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42795");}
        else if(index==66){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=8205");}
        else if(index==67){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=31001");}
        else if(index==68){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=19001");}
        else if(index==69){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42973");}
        else if(index==70){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=10");}
        else if(index==71){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43029");}
        else if(index==72){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42488");}
        else if(index==73){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43279");}
        else if(index==74){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42515");}
        else if(index==75){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43233");}
        else if(index==76){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42546");}
        else if(index==77){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42170");}
        else if(index==78){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43321");}
        else if(index==79){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42403");}
        else if(index==80){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43318");}
        else if(index==81){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43241");}
        else if(index==82){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42970");}
        else if(index==83){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43001");}
        else if(index==84){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42587");}
        else if(index==85){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42295");}
        else if(index==86){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42539");}
        else if(index==87){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42111");}
        else if(index==88){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=13002");}
        else if(index==89){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42752");}
        else if(index==90){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42062");}
        else if(index==91){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43301");}
        else if(index==92){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42881");}
        else if(index==93){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42354");}
        else if(index==94){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42406");}
        else if(index==95){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42811");}
        else if(index==96){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42314");}
        else if(index==97){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42901");}
        else if(index==98){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=21001");}
        else if(index==99){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42599");}
        else if(index==100){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42876");}
        else if(index==101){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42731");}
        else if(index==102){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42374");}
        else if(index==103){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=10001");}
        else if(index==104){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42096");}
        else if(index==105){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42395");}
        else if(index==106){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42372");}
        else if(index==107){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43201");}
        else if(index==108){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42299");}
        else if(index==109){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42591");}
        else if(index==110){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=13003");}
        else if(index==111){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42407");}
        else if(index==112){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42420");}
        else if(index==113){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42871");}
        else if(index==114){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43049");}
        else if(index==115){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42379");}
        else if(index==116){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42026");}
        else if(index==117){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42559");}
        else if(index==118){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42178");}
        else if(index==119){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42410");}
        else if(index==120){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42361");}
        else if(index==121){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=26002");}
        else if(index==122){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=11001");}
        else if(index==123){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43087");}
        else if(index==124){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=40002");}
        else if(index==125){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=99918");}
        else if(index==126){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43109");}
        else if(index==127){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43263");}
        else if(index==128){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42131");}
        else if(index==129){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43226");}
        else if(index==130){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43128");}
        else if(index==131){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42651");}
        else if(index==132){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42623");}
        else if(index==133){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42754");}
        else if(index==134){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42308");}
        else if(index==135){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42189");}
        else if(index==136){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42435");}
        else if(index==137){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42348");}
        else if(index==138){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42328");}
        else if(index==139){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42851");}
        else if(index==140){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42439");}
        else if(index==141){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42399");}
        else if(index==142){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42056");}
        else if(index==143){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42603");}
        else if(index==144){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43071");}
        else if(index==145){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=23001");}
        else if(index==146){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42463");}
        else if(index==147){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42886");}
        else if(index==148){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42339");}
        else if(index==149){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42423");}
        else if(index==150){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42116");}
        else if(index==151){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42075");}
        else if(index==152){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42618");}
        else if(index==153){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43189");}
        else if(index==154){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43121");}
        else if(index==155){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43105");}
        else if(index==156){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42066");}
        else if(index==157){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42638");}
        else if(index==158){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42366");}
        else if(index==159){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43377");}
        else if(index==160){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42074");}
        else if(index==161){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43346");}
        else if(index==162){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43320");}
        else if(index==163){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42709");}
        else if(index==164){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43225");}
        else if(index==165){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42054");}
        else if(index==166){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43337");}
        else if(index==167){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42891");}
        else if(index==168){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42567");}
        else if(index==169){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42855");}
        else if(index==170){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43353");}
        else if(index==171){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43339");}
        else if(index==172){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42527");}
        else if(index==173){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43157");}
        else if(index==174){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42807");}
        else if(index==175){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43097");}
        else if(index==176){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42452");}
        else if(index==177){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43355");}
        else if(index==178){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42711");}
        else if(index==179){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42046");}
        else if(index==180){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42031");}
        else if(index==181){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43213");}
        else if(index==182){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=99915");}
        else if(index==183){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42063");}
        else if(index==184){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42034");}
        else if(index==185){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42727");}
        else if(index==186){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42369");}
        else if(index==187){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42099");}
        else if(index==188){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42523");}
        else if(index==189){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43185");}
        else if(index==190){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=50001");}
        else if(index==191){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43287");}
        else if(index==192){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43360");}
        else if(index==193){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43111");}
        else if(index==194){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42413");}
        else if(index==195){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42503");}
        else if(index==196){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42925");}
        else if(index==197){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42065");}
        else if(index==198){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42776");}
        else if(index==199){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43289");}
        else if(index==200){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43284");}
        else if(index==201){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=26001");}
        else if(index==202){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42139");}
        else if(index==203){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42803");}
        else if(index==204){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43369");}
        else if(index==205){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=21002");}
        else if(index==206){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42817");}
        else if(index==207){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42383");}
        else if(index==208){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42540");}
        else if(index==209){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42147");}
        else if(index==210){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43003");}
        else if(index==211){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42112");}
        else if(index==212){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=30052");}
        else if(index==213){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42387");}
        else if(index==214){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43291");}
        else if(index==215){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43347");}
        else if(index==216){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42242");}
        else if(index==217){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42867");}
        else if(index==218){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42104");}
        else if(index==219){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42146");}
        else if(index==220){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=50002");}
        else if(index==221){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42631");}
        else if(index==222){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=26003");}
        else if(index==223){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43021");}
        else if(index==224){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=99922");}
        else if(index==225){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42177");}
        else if(index==226){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42921");}
        else if(index==227){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43245");}
        else if(index==228){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42181");}
        else if(index==229){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42182");}
        else if(index==230){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42180");}
        else if(index==231){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43081");}
        else if(index==232){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42309");}
        else if(index==233){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42730");}
        else if(index==234){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43221");}
        else if(index==235){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43075");}
        else if(index==236){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42767");}
        else if(index==237){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42028");}
        else if(index==238){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43376");}
        else if(index==239){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=99920");}
        else if(index==240){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43363");}
        else if(index==241){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43192");}
        else if(index==242){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42148");}
        else if(index==243){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42976");}
        else if(index==244){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43017");}
        else if(index==245){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42220");}
        else if(index==246){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42057");}
        else if(index==247){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42101");}
        else if(index==248){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42492");}
        else if(index==249){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42779");}
        else if(index==250){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42966");}
        else if(index==251){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42174");}
        else if(index==252){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=99911");}
        else if(index==253){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42830");}
        else if(index==254){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43333");}
        else if(index==255){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43328");}
        else if(index==256){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43354");}
        else if(index==257){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43063");}
        else if(index==258){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43053");}
        else if(index==259){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42500");}
        else if(index==260){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42044");}
        else if(index==261){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43169");}
        else if(index==262){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42874");}
        else if(index==263){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=50004");}
        else if(index==264){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42737");}
        else if(index==265){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42948");}
        else if(index==266){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43086");}
        else if(index==267){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42701");}
        else if(index==268){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43110");}
        else if(index==269){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42574");}
        else if(index==270){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42184");}
        else if(index==271){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42176");}
        else if(index==272){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42671");}
        else if(index==273){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43325");}
        else if(index==274){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42883");}
        else if(index==275){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43158");}
        else if(index==276){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43113");}
        else if(index==277){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42571");}
        else if(index==278){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42453");}
        else if(index==279){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42771");}
        else if(index==280){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=30051");}
        else if(index==281){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42516");}
        else if(index==282){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42083");}
        else if(index==283){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42063");}
        else if(index==284){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42249");}
        else if(index==285){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42619");}
        else if(index==286){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=99916");}
        else if(index==287){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42106");}
        else if(index==288){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43117");}
        else if(index==289){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42708");}
        else if(index==290){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42123");}
        else if(index==291){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42027");}
        else if(index==292){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42375");}
        else if(index==293){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42079");}
        else if(index==294){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42393");}
        else if(index==295){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42840");}
        else if(index==296){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42217");}
        else if(index==297){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=30001");}
        else if(index==298){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42114");}
        else if(index==299){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42415");}
        else if(index==300){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=18001");}
        else if(index==301){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43371");}
        else if(index==302){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42317");}
        else if(index==303){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43344");}
        else if(index==304){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43275");}
        else if(index==305){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42961");}
        else if(index==306){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43361");}
        else if(index==307){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42349");}
        else if(index==308){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42542");}
        else if(index==309){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43076");}
        else if(index==310){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42662");}
        else if(index==311){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42679");}
        else if(index==312){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42077");}
        else if(index==313){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42108");}
        else if(index==314){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42479");}
        else if(index==315){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43303");}
        else if(index==316){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43193");}
        else if(index==317){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42909");}
        else if(index==318){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43161");}
        else if(index==319){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=43149");}
        else if(index==320){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42939");}
        else if(index==321){webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42943");}
        else {webViewCityWX.loadUrl("http://city.imd.gov.in/citywx/citywxnew.php?id=42724");}

        // A new client replaces the previous one on every call, and its callbacks drive the swipe
        // spinner for this load and for any later navigation in the view.
        webViewCityWX.setWebViewClient(new WebViewClient() {
            // Lacks @Override but matches WebViewClient's signature, so it still overrides and
            // runs at each page start, including links the user follows inside the page, which
            // stay in this WebView because a client is set.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Keeps the spinner visible for navigations that did not come through WebAction.
                swipeCityWX.setRefreshing(true);
            }

            @Override
            public void onPageFinished(WebView view, String urls) {
                // The only place the spinner is turned off; if no finish callback arrives for a
                // load, the spinner stays on.
                swipeCityWX.setRefreshing(false);
            }

            // Load errors are not reported to the user; whatever the WebView displays for the
            // failure is left as it is, and the spinner is left to onPageFinished.
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {

            }
        });
    }

    /**
     * Back closes an open drawer first; only when the drawer is shut does it fall through to the
     * default handling, which finishes this activity.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // GravityCompat.START tracks the drawer side for both left-to-right and right-to-left
        // layouts.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.weather, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The id is compared with the three menu items below; any other id goes straight to the
        // base class.
        int id = item.getItemId();

        // Every case ends by falling out of the switch to the final super call, whose result
        // becomes this method's return value whichever case ran.
        switch (id){
            // Opens the city list, which also finishes this activity, then shows the city-list
            // interstitial only if its load has already completed.
            case R.id.action_changeWeather : ListViewWeatherActivity();
                // An ad still loading is skipped at once rather than shown later.
                if(interstitialAdMainCityListView.isLoaded()){interstitialAdMainCityListView.show();}
                break;
            case R.id.action_refresh :
                // Refresh restarts this screen in a fresh task: the new instance reruns onCreate,
                // so it rereads the saved row and count, rebuilds both banners and loads the page
                // again, unlike a swipe, which only reloads the page.
                Intent intentMain = new Intent(Weather.this,Weather.class);
                intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intentMain);
                // finish only schedules the close, so this instance can still make the show call
                // on the next line.
                finish();
                if(interstitialAdMainRefreshLoad.isLoaded()){interstitialAdMainRefreshLoad.show();}

                break;

            case R.id.action_quit:
                // Ends this app's own process at once, so no onPause or onDestroy callbacks run
                // for the open screens.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);

                break;

        }

        // Reached for every case, handled or not, so this method returns whatever the base class
        // decides for the item.
        return super.onOptionsItemSelected(item);
    }

    //Opens the city list screen
    public void ListViewWeatherActivity(){
        // NEW_TASK with CLEAR_TASK makes the list screen the only activity in its task; finish
        // closes this one as well.
        Intent intentMain = new Intent(Weather.this,ListViewWeatherActivity.class);
        intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intentMain);
        finish();
    }

    /**
     * Every branch except share and rate starts another screen with NEW_TASK and CLEAR_TASK and
     * finishes this one, so the chosen screen becomes the task's only activity and pressing back
     * there does not return here.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // The dashboard choice also shows the Wx interstitial, and only when its load has already
        // completed.
        if (id == R.id.nav_dashboard) {
            Intent intentDashboard = new Intent(Weather.this,MainActivity.class);
            intentDashboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intentDashboard);
            finish();
            if(interstitialAdMainWxLoad.isLoaded()){interstitialAdMainWxLoad.show();}

        } else if (id == R.id.nav_Satellite) {
            // Satellite, radar and cloud animation choices switch screens without showing any
            // interstitial.
            Intent intentSatellite = new Intent(Weather.this,SatelliteActivity.class);
            intentSatellite.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intentSatellite);
            finish();

        }  else if (id == R.id.nav_Radar) {
            Intent intentRadar = new Intent(Weather.this,RadarActivity.class);
            intentRadar.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intentRadar);
            finish();

        } else if (id == R.id.nav_CloudAnimation) {
            Intent intentCloudAnimation = new Intent(Weather.this,CloudAnimation.class);
            intentCloudAnimation.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intentCloudAnimation);
            finish();

        } else if (id == R.id.nav_citywx) {
            // Choosing this same screen restarts it like the refresh menu item: a new instance
            // rereads the stored city, and the Wx interstitial may show.
            Intent intentCitywx = new Intent(Weather.this,Weather.class);
            intentCitywx.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intentCitywx);
            finish();
            if(interstitialAdMainWxLoad.isLoaded()){interstitialAdMainWxLoad.show();}

        } else if (id == R.id.nav_Rain) {
            // The rain choice switches screens with no interstitial, unlike the NWP rainfall one
            // below.
            Intent intentRain = new Intent(Weather.this,RainfallActivity.class);
            intentRain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intentRain);
            finish();

        } else if (id == R.id.nav_RainNwp) {
            Intent intentRainNwp = new Intent(Weather.this,NWPRinfallActivity.class);
            intentRainNwp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intentRainNwp);
            finish();
            // The NWP rainfall choice is the only one tied to this particular interstitial.
            if(interstitialAdMainNWPRainfallLoad.isLoaded()){interstitialAdMainNWPRainfallLoad.show();}

        } else if (id == R.id.nav_Pressurefc) {
            // Pressure forecast, inference and privacy choices switch screens without ads.
            Intent intentMslp = new Intent(Weather.this,PressureForecast.class);
            intentMslp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intentMslp);
            finish();

        } else if (id == R.id.nav_Inference) {
            Intent intentInference = new Intent(Weather.this,InferenceActivity.class);
            intentInference.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intentInference);
            finish();

        } else if (id == R.id.nav_share) {
            // Share sends plain text containing a store link built from getPackageName through a
            // chooser, so the user picks the target app; this activity stays open.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Use this best new weather app http://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(sharingIntent, "Share Via"));

        } else if (id == R.id.nav_privacy) {
            Intent intentPrivecy = new Intent(Weather.this,PrivecyPolicy.class);
            intentPrivecy.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intentPrivecy);
            finish();

        } else if (id == R.id.nav_send) {
            try {
                // First tries the store app's market scheme; when no app handles it, startActivity
                // throws ActivityNotFoundException and the catch opens the same listing by web
                // address instead.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(myAppLinkToMarket);
            } catch (ActivityNotFoundException e) {
                // If nothing can handle the web address either, this second startActivity throws
                // out of the method uncaught.
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(myAppLinkToMarket);
            }

        }

        // The drawer is closed after every choice, even those that have just finished this
        // activity.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as handled, so the drawer shows it as the selected
        // item.
        return true;
    }


}
