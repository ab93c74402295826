/*
 * Shows one rainfall map image in a swipe-to-refresh WebView, between a top and a bottom banner
 * ad. The image is chosen by an integer read from the local database. onCreateView copies the
 * stored value into a TextView, parses it into count, and passes it to WebAction, which maps it to
 * an image address and loads it. The refresh listener calls WebAction again with the same field,
 * and the WebViewClient that WebAction installs keeps the refresh spinner in step with page
 * loading.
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

/**
 * A simple {@link Fragment} subclass.
 */
public class DistrictRain extends Fragment {

    /**
     * Opened in onCreateView only long enough to read the rain selection, then closed again.
     */
    DatabaseHelper myDb;
    /**
     * Selection read from the database. It is set once in onCreateView and reused by every swipe
     * refresh, so a refresh reloads the same map.
     */
    public int count;
    /**
     * Taken from the parent container, so onCreateView needs a non-null container.
     */
    Context thiscontext;
    private AdView mAdView;
    private AdView mAdViewUP;

    /**
     * Both views are assigned in onCreateView before the first WebAction call, which uses them
     * without checks.
     */
    public WebView webViewDistRain;
    public SwipeRefreshLayout swipeDistRain;
    public DistrictRain() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_district_rain, container, false);

        thiscontext = container.getContext();
        myDb = new DatabaseHelper(thiscontext);

        // Each row overwrites the TextView with its second column, so after the loop the TextView
        // holds the last row's value. With no rows it keeps the text from the layout.
        Cursor res = myDb.showDataRain();
        while (res.moveToNext()) {
            TextView tv;
            tv = view.findViewById(R.id.textViewDistRain);
            tv.setText(String.valueOf(res.getString(1)));

        }
        // Cursor and helper are both closed before any page load starts.
        res.close();
        myDb.close();
        // The text must be a decimal integer or parseInt throws. For example, a stored "2" gives
        // count 2, which selects the second branch in WebAction.
        count = Integer.parseInt(((TextView) view.findViewById(R.id.textViewDistRain)).getText().toString());
        webViewDistRain = view.findViewById(R.id.webViewDistRain);
        swipeDistRain = view.findViewById(R.id.swipeDistRain);
        // The listener reads the count field each time it fires; it does not keep a copy taken
        // here.
        swipeDistRain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                WebAction(count);

            }
        });

        WebAction(count);

        // The SDK is initialised before either banner is created and loaded.
        MobileAds.initialize(thiscontext, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mAdView = new AdView(thiscontext);
        // Banner built in code and pinned bottom-centre in its frame. Size and unit id are both
        // set before loadAd, which the ads SDK requires.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER);
        mAdView.setLayoutParams(params);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        FrameLayout adContainer = view.findViewById(R.id.frame_DistrictRain);
        adContainer.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mAdView.loadAd(adRequest);

        // Second banner, built with the same steps but pinned top-centre in the upper frame.
        mAdViewUP = new AdView(thiscontext);
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER);
        mAdViewUP.setLayoutParams(params1);
        mAdViewUP.setAdSize(AdSize.SMART_BANNER);
        FrameLayout adContainerUP = view.findViewById(R.id.frame_DistrictRainUP);
        adContainerUP.addView(mAdViewUP);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdViewUP.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mAdViewUP.loadAd(adRequest1);

        return view;
    }
    /**
     * Applies display settings, turns the spinner on, loads the image for the given count, then
     * installs a client that follows the loading. Count 1, count 2 and each count from 3 to 23
     * pick their own image. Any other value, including 0 or a negative number, falls to the final
     * branch. Called once on creation and again on every swipe.
     */
    public void WebAction(int count)
    {


        // Overview mode with a wide viewport scales the image to fit the screen width, and
        // built-in zoom lets the user pinch in on it.
        webViewDistRain.getSettings().setLoadWithOverviewMode(true);
        webViewDistRain.getSettings().setUseWideViewPort(true);
        webViewDistRain.getSettings().setBuiltInZoomControls(true);
        // Caching is turned off, so each load, a swipe refresh included, fetches the image again
        // instead of reusing a stored copy.
        webViewDistRain.getSettings().setAppCacheEnabled(false);
        webViewDistRain.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Set here so the spinner shows from the moment of the call, since the client is installed
        // only after this load is started.
        swipeDistRain.setRefreshing(true);
        if (count == 1) {
            webViewDistRain.loadUrl("http://hydro.imd.gov.in/hydrometweb/(S(i0kwa155rbigjcexhs4yd455))/PRODUCTS/Rainfall_Maps/Weekly/District_Rainfall_Map/DISTRICT_RAINFALL_MAP_COUNTRY_INDIA_w.JPG");
        } else if (count == 2) {
            webViewDistRain.loadUrl("http://hydro.imd.gov.in/hydrometweb/(S(sdzvfx3fcr50ikiloqekmg45))/PRODUCTS/Rainfall_Maps/Cumulative/District_Rainfall_Map/DISTRICT_RAINFALL_MAP_COUNTRY_INDIA_CD.JPG");
        } else if (count == 3) {
            webViewDistRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_chn.gif");
        } else if (count == 4) {
            webViewDistRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_cpj.gif");
        } else if (count == 5) {
            webViewDistRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_dlh.gif");
        } else if (count == 6) {
            webViewDistRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_goa.gif");
        } else if (count == 7) {
            webViewDistRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_gop.gif");
        } else if (count == 8) {
            webViewDistRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_hyd.gif");
        } else if (count == 9) {
            webViewDistRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_jpr.gif");
        } else if (count == 10) {
            webViewDistRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_kol.gif");
        } else if (count == 11) {
            webViewDistRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_koc.gif");
        } else if (count == 12) {
            webViewDistRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_kkl.gif");
        } else if (count == 13) {
            webViewDistRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_lkn.gif");
        } else if (count == 14) {
            webViewDistRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_mpt.gif");
        } else if (count == 15) {
            webViewDistRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_mbr.gif");
        } else if (count == 16) {
            webViewDistRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_mum.gif");
        } else if (count == 17) {
            webViewDistRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_ngp.gif");
        } else if (count == 18) {
            webViewDistRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_pdp.gif");
        } else if (count == 19) {
            webViewDistRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_ptl.gif");
        } else if (count == 20) {
            webViewDistRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_ptn.gif");
        } else if (count == 21) {
            webViewDistRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_srn.gif");
        } else if (count == 22) {
            webViewDistRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_tvm.gif");
        } else if (count == 23) {
            webViewDistRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_vsk.gif");
        } else {
            webViewDistRain.loadUrl("http://hydro.imd.gov.in/hydrometweb/(S(hnpuwnudzqe4qj55kpet2u55))/PRODUCTS/Rainfall_Maps/Daily/District_Rainfall_Map/DISTRICT_RAINFALL_MAP_COUNTRY_INDIA_d.JPG");
        }
        // A new client replaces the previous one on each call, and every client refers to the same
        // fields.
        webViewDistRain.setWebViewClient(new WebViewClient() {
            // Every page load turns the spinner on, the error page and followed links included.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                swipeDistRain.setRefreshing(true);
            }
            // Loading the local page starts a new load, whose onPageFinished turns the spinner
            // off.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // show the local error page instead
                webViewDistRain.loadUrl("file:///android_asset/error.html");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                swipeDistRain.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Both banners are created anew in every onCreateView, so they are destroyed with each
        // view rather than with the fragment.
        mAdView.destroy();
        mAdViewUP.destroy();
        super.onDestroyView();
    }
}
