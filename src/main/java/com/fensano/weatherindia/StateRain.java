/*
 * Shows one of three rainfall map images in a WebView, picked by a number stored in the app's
 * database, with a banner ad above and below. onCreateView reads the number through a TextView
 * into count and loads the map with WebAction, and the swipe listener calls WebAction again with
 * the same field. WebAction turns the refresh spinner on and installs a WebViewClient that clears
 * it when a page finishes, or loads a bundled error page on failure. onDestroyView destroys the
 * two banners.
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

public class StateRain extends Fragment {

    // Declaring SwipeRefreshLayout object
    public SwipeRefreshLayout swipeStateRain;
    /**
     * Map choice from the database: 1 loads the path containing Weekly, 2 the path containing
     * Cumulative, and any other value the path containing Daily.
     */
    public int count;
    //Declaring WebView Object
    public WebView webViewStateRain;
    /**
     * Context of the container, used for the database helper and the ad views.
     */
    Context thiscontext;
    DatabaseHelper myDb;

    //AdView object
    private AdView mAdViewUP;
    private AdView mAdView;

    public StateRain() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_state_rain,container,false);
        thiscontext = container.getContext();
        myDb = new DatabaseHelper(thiscontext);
        Cursor res = myDb.showDataRain();
        // Each row overwrites the label, so the last row's column 1 is what gets parsed.
        while(res.moveToNext())
        {
            TextView textView = rootView.findViewById(R.id.textViewStateRain);

            textView.setText(String.valueOf(res.getString(1)));
        }
        // Cursor and helper are closed right after the read.
        res.close();
        myDb.close();

        TextView displayTextview = rootView.findViewById(R.id.textViewStateRain);
        // An empty cursor leaves the layout's text in place; text that isn't a whole number makes
        // parseInt throw NumberFormatException.
        count = Integer.parseInt(displayTextview.getText().toString());


        // initiate the webview
        webViewStateRain = rootView.findViewById(R.id.webViewStateRain);

        //Initiating swipeRefreshLayout object
        swipeStateRain = rootView.findViewById(R.id.swipeStateRain);

        //Setting up Swipe Refresh Listener
        swipeStateRain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Uses the field count at swipe time and, with caching off, fetches the chosen map
            // again.
            @Override
            public void onRefresh() {
                //Do code on refresh
                WebAction(count);
            }
        });

        // Runs after count is set, since WebAction chooses the map from it.
        WebAction(count);

        //Bottom AdView
        MobileAds.initialize(thiscontext, "ca-app-pub-0000000000000000~0000000000");
        mAdView = new AdView(thiscontext);
        mAdView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mAdView.setAdSize(AdSize.SMART_BANNER);
        FrameLayout mAdView_Layout = rootView.findViewById(R.id.frame_StateRain);
        mAdView_Layout.addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The unit id is set before loadAd, which needs it.
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000005");
        mAdView.loadAd(adRequest);

        //Top AdView
        mAdViewUP = new AdView(thiscontext);
        mAdViewUP.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        mAdViewUP.setAdSize(AdSize.SMART_BANNER);
        FrameLayout mAdViewUP_Layout = rootView.findViewById(R.id.frame_StateRainUP);
        mAdViewUP_Layout.addView(mAdViewUP);

        AdRequest adRequestUP = new AdRequest.Builder().build();
        mAdViewUP.setAdUnitId("ca-app-pub-0000000000000000/0000000006");
        mAdViewUP.loadAd(adRequestUP);

        return rootView;
    }

    /**
     * The parameter shadows the field, and callers pass the field. Overview mode with a wide
     * viewport fits the map to the screen width. A new WebViewClient replaces the previous one on
     * each call.
     */
    public void WebAction(int count)
    {
        //Implementing LoadWithOverViewMode Properties

        webViewStateRain.getSettings().setLoadWithOverviewMode(true);
        webViewStateRain.getSettings().setUseWideViewPort(true);
        webViewStateRain.getSettings().setBuiltInZoomControls(true);
        webViewStateRain.getSettings().setAppCacheEnabled(false);
        // With no cache, a swipe always fetches the map again instead of reusing a stored copy.
        webViewStateRain.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Code to display swipe refreshing single time at the start of the page

        swipeStateRain.setRefreshing(true);

        //setting up the webview

       if(count == 1)
        {
            webViewStateRain.loadUrl("http://hydro.imd.gov.in/hydrometweb/(S(rfjdej55tsk0qhrmiw0oew45))/PRODUCTS/Rainfall_Maps/Weekly/State_Rainfall_Map/STATE_RAINFALL_MAP_COUNTRY_INDIA_w.JPG");
        }
        else if(count == 2)
        {
            webViewStateRain.loadUrl("http://hydro.imd.gov.in/hydrometweb/(S(nbf3civoejzazu45lijavjrm))/PRODUCTS/Rainfall_Maps/Cumulative/State_Rainfall_Map/STATE_RAINFALL_MAP_COUNTRY_INDIA_cd.JPG");
        }
        else{

           // Any count other than 1 or 2, including 0 or a negative, loads this map.
           webViewStateRain.loadUrl("http://hydro.imd.gov.in/hydrometweb/(S(c5sasr23v5duay32pxcs4j45))/PRODUCTS/Rainfall_Maps/Daily/State_Rainfall_Map/STATE_RAINFALL_MAP_COUNTRY_INDIA_d.JPG");
        }
        // Sets a WebViewClient on my webView.
        webViewStateRain.setWebViewClient(new WebViewClient() {

            // Sets the spinner again on every page start, including the error page.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                swipeStateRain.setRefreshing(true);
            }

            //Error Resource to error.html
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The error page is a load of its own, so the spinner is cleared when it finishes.
                webViewStateRain.loadUrl("file:///android_asset/error.html");
            }

            //When a page finishes to load remove the swipe refresh layout
            @Override
            public void onPageFinished(WebView view, String url)  {
                swipeStateRain.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Releases both banners before the base class tears down the view; onCreateView must have
        // created them.
        mAdView.destroy();
        mAdViewUP.destroy();
        super.onDestroyView();
    }
}
