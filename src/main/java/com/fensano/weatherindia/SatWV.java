/*
 * Shows one of four satellite images in a WebView, chosen by a number stored in the app's
 * database, with a source label and a banner ad above and below. onCreateView reads the number
 * through a TextView into count and loads the image with WebActionSatWV, and the swipe listener
 * calls WebActionSatWV again with the same field. WebActionSatWV turns the refresh spinner on and
 * installs a WebViewClient that turns it off when a page finishes, or swaps in a bundled error
 * page on failure. onDestroyView destroys both ad views made in onCreateView, so onCreateView must
 * have run first.
 */
package com.fensano.weatherindia;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Calendar;
import java.util.TimeZone;

public class SatWV extends Fragment {
    /**
     * Source label for the image; WebActionSatWV writes it on each load, so it must be looked up
     * before the first call.
     */
    public TextView textViewSourceText;
    // Declaring SwipeRefreshLayout object
    public SwipeRefreshLayout swipeSatWaterVap;

    //Declaring WebView Object
    public WebView webViewSatWaterVap;
    /**
     * Image choice read from the database: 1, 2 and 3 pick fixed sources and any other value picks
     * the default image.
     */
    public int count;
    /**
     * Context of the container, used to open the database helper and to build the ad views.
     */
    Context thiscontext;
    DatabaseHelper myDb;

    //AdView object
    private AdView mAdViewUP;
    /**
     * Bottom banner; like mAdViewUP it is created in onCreateView and destroyed in onDestroyView.
     */
    private AdView mAdView;

    public SatWV() {
    }

    /**
     * Reads the stored choice before building the web view, because the first load uses it. The
     * order matters: count must be set before WebActionSatWV runs, and the listener reads the
     * field again on every swipe.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_sat_wv,container,false);
        thiscontext = container.getContext();
        myDb = new DatabaseHelper(thiscontext);
        Cursor res = myDb.showDataSatellite();
        // Each row overwrites the label, so when the cursor holds several rows the last row's
        // column 1 is the one parsed below.
        while(res.moveToNext())
        {
            TextView textView = rootView.findViewById(R.id.textViewSatWaterVapour);

            textView.setText(String.valueOf(res.getString(1)));
        }
        // Cursor and helper are closed right after the read, so the fragment keeps no database
        // handle open.
        res.close();
        myDb.close();

        textViewSourceText = rootView.findViewById(R.id.textViewSourceSatWV);

        TextView displayTextview = rootView.findViewById(R.id.textViewSatWaterVapour);
        // Parses the text just set, or the layout's own text when the cursor had no rows; text
        // that isn't a whole number makes parseInt throw NumberFormatException and the view is
        // never returned.
        count = Integer.parseInt(displayTextview.getText().toString());


        // initiate the webview
        webViewSatWaterVap = rootView.findViewById(R.id.webViewSatWaterVap);

        //Initiating swipeRefreshLayout object
        swipeSatWaterVap = rootView.findViewById(R.id.swipeSatWaterVap);

        //Setting up Swipe Refresh Listener
        swipeSatWaterVap.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Reads the field count at swipe time and repeats the same choice; with caching off,
            // this fetches the latest image.
            @Override
            public void onRefresh() {
                //Do code on refresh
                WebActionSatWV(count);
            }
        });

        WebActionSatWV(count);

        //Bottom AdView
        MobileAds.initialize(thiscontext, "ca-app-pub-0000000000000000~0000000000");
        mAdView = new AdView(thiscontext);
        // Bottom and horizontal-centre gravity pin this banner to the bottom middle of its frame.
        mAdView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mAdView.setAdSize(AdSize.SMART_BANNER);
        FrameLayout mAdView_Layout = rootView.findViewById(R.id.frame_SatWV);
        mAdView_Layout.addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The unit id is set before loadAd, which needs it set first.
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        mAdView.loadAd(adRequest);

        //Top AdView
        mAdViewUP = new AdView(thiscontext);
        mAdViewUP.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        mAdViewUP.setAdSize(AdSize.SMART_BANNER);
        FrameLayout mAdViewUP_Layout = rootView.findViewById(R.id.frame_SatWVUP);
        mAdViewUP_Layout.addView(mAdViewUP);

        AdRequest adRequestUP = new AdRequest.Builder().build();
        mAdViewUP.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
        mAdViewUP.loadAd(adRequestUP);

        return rootView;
    }

    /**
     * The parameter shadows the field, and both callers pass the field. Overview mode with a wide
     * viewport fits the whole image to the screen width, and the zoom controls let the user
     * enlarge it. Each call ends by installing a new WebViewClient in place of the previous one.
     */
    public void WebActionSatWV(int count)
    {
        //Implementing LoadWithOverViewMode Properties

        webViewSatWaterVap.getSettings().setLoadWithOverviewMode(true);
        webViewSatWaterVap.getSettings().setUseWideViewPort(true);
        webViewSatWaterVap.getSettings().setBuiltInZoomControls(true);
        webViewSatWaterVap.getSettings().setAppCacheEnabled(false);
        // With no cache, each load or swipe fetches the image from the network instead of
        // showing an older copy.
        webViewSatWaterVap.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Code to display swipe refreshing single time at the start of the page

        swipeSatWaterVap.setRefreshing(true);

        //setting up the webview

        if(count == 1)
        {
            // Options 1 and 2 load fixed image addresses and set the matching source label.
            webViewSatWaterVap.loadUrl("https://mausam.imd.gov.in/Satellite/3Dglobe_wv.jpg");
            textViewSourceText.setText("Source: India Meteorological Department");
        }
        else if(count == 2)
        {
            webViewSatWaterVap.loadUrl("http://tropic.ssec.wisc.edu/real-time/indian/images/wvmet5kml.GIF");
            textViewSourceText.setText("Source: CIMSS Tropical Cyclone, Madison");
        }
        else if(count == 3)
        {
            // Image name is built from the hour and the minute rounded down to ten
            Calendar upCal = Calendar.getInstance(TimeZone.getTimeZone("GMT-00:30"));
            // The calendar reads the clock at a fixed offset half an hour behind GMT. The hour (0
            // to 23) is padded to two digits, e.g. 7 becomes "07", and forms the first half of the
            // image name.
            String Hours = String.format("%02d", upCal.get(Calendar.HOUR_OF_DAY));
            // Minute as an int; formatting and then parsing leaves the value unchanged, e.g. 5
            // becomes "05" and then 5.
            int Minutes = Integer.parseInt(String.format("%02d", upCal.get(Calendar.MINUTE)));

            // Rounds the minutes down to a multiple of ten. At 14:37 the 30 branch appends "30",
            // giving the name 1430 and a URL ending in se4_b08_1430.jpg.
            if(Minutes >= 50)
            {
                Hours += String.valueOf(50);
                String japan50 = "https://www.data.jma.go.jp/mscweb/data/himawari/img/se4/se4_b08_" + Hours + ".jpg";
                webViewSatWaterVap.loadUrl(japan50);
                textViewSourceText.setText("Source: Meteorological Satellite Center of JMA");
            }
            else if(Minutes >= 40)
            {
                Hours += String.valueOf(40);
                String japan40 = "https://www.data.jma.go.jp/mscweb/data/himawari/img/se4/se4_b08_" + Hours + ".jpg";
                webViewSatWaterVap.loadUrl(japan40);
                textViewSourceText.setText("Source: Meteorological Satellite Center of JMA");
            }
            else if(Minutes >= 30)
            {
                Hours += String.valueOf(30);
                String japan30 = "https://www.data.jma.go.jp/mscweb/data/himawari/img/se4/se4_b08_" + Hours + ".jpg";
                webViewSatWaterVap.loadUrl(japan30);
                textViewSourceText.setText("Source: Meteorological Satellite Center of JMA");
            }
            else if(Minutes >= 20)
            {
                Hours += String.valueOf(20);
                String japan20 = "https://www.data.jma.go.jp/mscweb/data/himawari/img/se4/se4_b08_" + Hours + ".jpg";
                webViewSatWaterVap.loadUrl(japan20);
                textViewSourceText.setText("Source: Meteorological Satellite Center of JMA");
            }
            else if(Minutes >= 10)
            {
                Hours += String.valueOf(10);
                String japan10 = "https://www.data.jma.go.jp/mscweb/data/himawari/img/se4/se4_b08_" + Hours + ".jpg";
                webViewSatWaterVap.loadUrl(japan10);
                textViewSourceText.setText("Source: Meteorological Satellite Center of JMA");
            }
            else {
                // Appending 0 here gives only three digits, and the extra "0" before ".jpg"
                // supplies the fourth: at 09:05 the name is 0900.
                Hours += String.valueOf(0);
                String japan0 = "https://www.data.jma.go.jp/mscweb/data/himawari/img/se4/se4_b08_" + Hours + "0.jpg";
                webViewSatWaterVap.loadUrl(japan0);
                textViewSourceText.setText("Source: Meteorological Satellite Center of JMA");
            }
        }
        else {
            // Any count other than 1, 2 or 3, including 0 or a negative, loads this default image.
            webViewSatWaterVap.loadUrl("https://mausam.imd.gov.in/Satellite/3Dasiasec_wv.jpg");
            textViewSourceText.setText("Source: India Meteorological Department");
        }

        // Sets a WebViewClient on my webView.

        webViewSatWaterVap.setWebViewClient(new WebViewClient() {

            // Turns the spinner back on whenever a page starts, including the error page loaded
            // from onReceivedError.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                swipeSatWaterVap.setRefreshing(true);
            }

            //Error Resource to error.html
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The error page is a load of its own, so the spinner is cleared again when it
                // finishes.
                webViewSatWaterVap.loadUrl("file:///android_asset/error.html");
            }

            //When a page finishes to load remove the swipe refresh layout
            @Override
            public void onPageFinished(WebView view, String url)  {
                // Clears the spinner that WebActionSatWV or onPageStarted turned on.
                swipeSatWaterVap.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Both banners are destroyed before the base class tears down the view; this relies on
        // onCreateView having assigned them.
        mAdView.destroy();
        mAdViewUP.destroy();
        super.onDestroyView();
    }
 }
