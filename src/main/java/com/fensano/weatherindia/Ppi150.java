/*
 * Shows one radar image for a city number read from DatabaseHelper, in a WebView with
 * pull-to-refresh, between two banner ads at the top and bottom. onCreateView reads the stored
 * value into a TextView, parses that text into count and loads the matching image through
 * WebAction. A swipe calls WebAction again with the same count. WebAction maps the number to an
 * image, and its WebViewClient turns the refresh spinner on and off and swaps in a bundled error
 * page when loading fails. onDestroyView releases both banners.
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

public class Ppi150 extends Fragment {

    public WebView webViewppiz150;
    public SwipeRefreshLayout swipeppz150;
    /**
     * Holds the city number parsed once in onCreateView. Each swipe refresh reuses it and does not
     * query the database again.
     */
    public int count;
    DatabaseHelper myDb;
    Context thiscontext;
    private AdView mAdView;
    private AdView mAdViewUP;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ppi150, container, false);

        // The container's context backs the database helper and both AdViews.
        thiscontext = container.getContext();

        // SQL data get city Ppi150

        myDb = new DatabaseHelper(thiscontext);
        // Each row writes column 1 into the same TextView, so the last row's value wins. With no
        // rows, the TextView keeps whatever text the layout gave it.
        Cursor res = myDb.showDataRadar();
        while (res.moveToNext()) {

            TextView city = view.findViewById(R.id.textViewCityppz150);
            city.setText(String.valueOf(res.getString(1)));

        }
        // The cursor and the database are closed here, before the value is used, because only the
        // TextView text is needed after this.
        res.close();
        myDb.close();

        TextView displayTextview = view.findViewById(R.id.textViewCityppz150);
        // The TextView text must be an integer string. Integer.parseInt throws
        // NumberFormatException for anything else, including empty text.
        count =  Integer.parseInt(displayTextview.getText().toString());

        // SQL end data get city Ppi150

        webViewppiz150 = view.findViewById(R.id.webViewppz150);
        swipeppz150 = view.findViewById(R.id.swipeppz150);

        // Pull-to-refresh reloads the same city, because count does not change after onCreateView.
        swipeppz150.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                WebAction(count);
            }

        });

        // The first load runs when the view is created, so the image shows up without a swipe.
        WebAction(count);


        //BannerAds
        MobileAds.initialize(thiscontext,
                "ca-app-pub-0000000000000000~0000000000");


        // Gravity.BOTTOM|Gravity.CENTER
        mAdView = new AdView(thiscontext);
        // The bottom banner goes into frame_Ppi150 and the top banner into frame_Ppi150UP. Each
        // AdView gets its own request and ad unit.
        mAdView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM|Gravity.CENTER));

        mAdView.setAdSize(AdSize.SMART_BANNER);
        FrameLayout framePpi150 = view.findViewById(R.id.frame_Ppi150);
        framePpi150.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000009");
        mAdView.loadAd(adRequest);

        //Banner Top

        // Gravity.TOP|Gravity.CENTER
        mAdViewUP = new AdView(thiscontext);
        mAdViewUP.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP|Gravity.CENTER));

        mAdViewUP.setAdSize(AdSize.SMART_BANNER);
        FrameLayout framePpi150UP = view.findViewById(R.id.frame_Ppi150UP);
        framePpi150UP.addView(mAdViewUP);
        AdRequest adRequestUP = new AdRequest.Builder()
                .build();
        mAdViewUP.setAdUnitId("ca-app-pub-0000000000000000/0000000010");
        mAdViewUP.loadAd(adRequestUP);

        //Banner Top End

        return view;
    }

    /**
     * Each call applies the settings again, turns the spinner on and loads one image. It also
     * installs a new WebViewClient, which replaces the one set on any earlier call.
     */
    public void WebAction(int setcity)
    {
        // LoadWithOverview
        webViewppiz150.getSettings().setLoadWithOverviewMode(true);
        // Overview mode with a wide viewport fits the whole image to the screen at first, and the
        // built-in zoom controls let the user enlarge it.
        webViewppiz150.getSettings().setUseWideViewPort(true);
        webViewppiz150.getSettings().setBuiltInZoomControls(true);

        // Caching is turned off so that a refresh fetches the current image and does not show a
        // stored copy.
        webViewppiz150.getSettings().setAppCacheEnabled(false);
        webViewppiz150.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        swipeppz150.setRefreshing(true);

        // Numbers 1 to 23 each select one image; for example, setcity 5 loads ppi_dli.gif. Zero,
        // negative values and anything above 23 fall to the final else.
        if(setcity ==1){
            webViewppiz150.loadUrl("https://mausam.imd.gov.in/Radar/ppi_bhp.gif");
        }
        else if (setcity == 2){
            webViewppiz150.loadUrl("https://mausam.imd.gov.in/Radar/ppi_bhj.gif");
        }
        else if (setcity == 3){
            webViewppiz150.loadUrl("https://mausam.imd.gov.in/Radar/ppi_chn.gif");
        }
        else if (setcity == 4){
            webViewppiz150.loadUrl("https://mausam.imd.gov.in/Radar/ppi_cpj.gif");
        }
        else if (setcity == 5){
            webViewppiz150.loadUrl("https://mausam.imd.gov.in/Radar/ppi_dli.gif");
        }
        else if (setcity == 6){
            webViewppiz150.loadUrl("https://mausam.imd.gov.in/Radar/ppi_goa.gif");
        }
        else if (setcity == 7){
            webViewppiz150.loadUrl("https://mausam.imd.gov.in/Radar/ppi_gop.gif");
        }
        else if (setcity == 8){
            webViewppiz150.loadUrl("https://mausam.imd.gov.in/Radar/ppi_hyd.gif");
        }
        else if (setcity == 9){
            webViewppiz150.loadUrl("https://mausam.imd.gov.in/Radar/ppi_jpr.gif");
        }
        else if (setcity == 10){
            webViewppiz150.loadUrl("https://mausam.imd.gov.in/Radar/ppi_kol.gif");
        }
        else if (setcity == 11){
            webViewppiz150.loadUrl("https://mausam.imd.gov.in/Radar/ppi_koc.gif");
        }
        else if (setcity == 12){
            webViewppiz150.loadUrl("https://mausam.imd.gov.in/Radar/ppi_kkl.gif");
        }
        else if (setcity == 13){
            webViewppiz150.loadUrl("https://mausam.imd.gov.in/Radar/ppi_lkn.gif");
        }
        else if (setcity == 14){
            webViewppiz150.loadUrl("https://mausam.imd.gov.in/Radar/ppi_mpt.gif");
        }
        else if (setcity == 15){
            webViewppiz150.loadUrl("https://mausam.imd.gov.in/Radar/ppi_mbr.gif");
        }
        else if (setcity == 16){
            webViewppiz150.loadUrl("https://mausam.imd.gov.in/Radar/ppi_mum.gif");
        }
        else if (setcity == 17){
            webViewppiz150.loadUrl("https://mausam.imd.gov.in/Radar/ppi_ngp.gif");
        }
        else if (setcity == 18){
            webViewppiz150.loadUrl("https://mausam.imd.gov.in/Radar/ppi_pdp.gif");
        }
        else if (setcity == 19){
            webViewppiz150.loadUrl("https://mausam.imd.gov.in/Radar/ppi_ptl.gif");
        }
        else if (setcity == 20){
            webViewppiz150.loadUrl("https://mausam.imd.gov.in/Radar/ppi_ptn.gif");
        }
        else if (setcity == 21){
            webViewppiz150.loadUrl("https://mausam.imd.gov.in/Radar/ppi_srn.gif");
        }
        else if (setcity == 22){
            webViewppiz150.loadUrl("https://mausam.imd.gov.in/Radar/ppi_tvm.gif");
        }
        else if (setcity == 23){
            webViewppiz150.loadUrl("https://mausam.imd.gov.in/Radar/ppi_vsk.gif");
        }
        else {
            webViewppiz150.loadUrl("https://mausam.imd.gov.in/Radar/ppi_agt.gif");
        }

        webViewppiz150.setWebViewClient(new WebViewClient() {

            // Every page load turns the spinner on, the error page included.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                swipeppz150.setRefreshing(true);
            }
            // Swapping in the local error page starts another page load, so onPageStarted and
            // onPageFinished still run and the spinner stops.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                // Handle the error
                webViewppiz150.loadUrl("file:///android_asset/error.html");
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // The spinner stops when any page finishes, including the error page.
                swipeppz150.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Both banners are destroyed when the fragment's view is torn down, before the superclass
        // call.
        mAdView.destroy();
        mAdViewUP.destroy();
        super.onDestroyView();
    }
}
