/*
 * A fragment that reads a saved number through DatabaseHelper and uses it to pick one of 24 radar
 * images, shown in a WebView with pull-to-refresh, plus two banner ads. onCreateView copies column
 * 1 of the radar cursor into a TextView, parses that text into count, and calls WebAction. The
 * swipe listener calls WebAction again with the same count. WebAction drives the refresh spinner
 * through a WebViewClient, and onDestroyView releases both ad views.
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
public class Maxz extends Fragment {

    public WebView webViewmaxz;
    public SwipeRefreshLayout swipemaxz;
    /**
     * The radar choice is read once in onCreateView; the first load and every swipe refresh both
     * use this value.
     */
    public int count;
    Context thiscontext;
    DatabaseHelper myDb;
    private AdView mAdView;
    private AdView mAdViewUP;


    public Maxz() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_maxz, container, false);
        thiscontext = container.getContext();
        myDb = new DatabaseHelper(thiscontext);
        Cursor res = myDb.showDataRadar();
        // Each row overwrites the same TextView, so with several rows the last row's column 1
        // wins; with no rows the view keeps its layout text.
        while (res.moveToNext()) {

            ((TextView) rootView.findViewById(R.id.textViewCityMax)).setText(String.valueOf(res.getString(1)));

        }
        res.close();
        myDb.close();
        // The TextView carries the value from the cursor to count: its text must be a decimal
        // integer, otherwise parseInt throws NumberFormatException; for example, a stored "5"
        // gives count 5.
        count = Integer.parseInt(((TextView) rootView.findViewById(R.id.textViewCityMax)).getText().toString());

        webViewmaxz = rootView.findViewById(R.id.webViewmaxz);
        swipemaxz = rootView.findViewById(R.id.swipemax);
        swipemaxz.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads the image for the same count rather than rereading the database,
                // so a changed selection appears only when the view is created again.
                WebAction(count);
            }
        });

        WebAction(count);

//for admob


        MobileAds.initialize(thiscontext, "YOUR_ADMOB_APP_ID");
        // The two banners are built the same way, one pinned to the bottom of frame_Maxz and one
        // to the top of frame_MaxzUP; each gets its size and ad unit id before loadAd is called.
        mAdView = new AdView(thiscontext);
        mAdView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mAdView.setAdSize(AdSize.SMART_BANNER);
        FrameLayout layout = rootView.findViewById(R.id.frame_Maxz);
        layout.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.setAdUnitId("YOUR_AD_UNIT_ID_BOTTOM");
        mAdView.loadAd(adRequest);

        mAdViewUP = new AdView(thiscontext);
        mAdViewUP.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        mAdViewUP.setAdSize(AdSize.SMART_BANNER);
        FrameLayout layoutUP = rootView.findViewById(R.id.frame_MaxzUP);
        layoutUP.addView(mAdViewUP);
        AdRequest adRequestUP = new AdRequest.Builder().build();
        mAdViewUP.setAdUnitId("YOUR_AD_UNIT_ID_TOP");
        mAdViewUP.loadAd(adRequestUP);

        return rootView;
    }

    /**
     * Applies the WebView settings, starts the spinner, loads the image chosen by count and
     * installs the client that stops the spinner. Each call reapplies the same settings and
     * replaces the previous client.
     */
    public void WebAction(int count) {
        webViewmaxz.getSettings().setLoadWithOverviewMode(true);
        webViewmaxz.getSettings().setUseWideViewPort(true);
        webViewmaxz.getSettings().setBuiltInZoomControls(true);
        // Caching is turned off both ways, so each load, including a swipe refresh, fetches the
        // image from the network instead of showing an earlier copy.
        webViewmaxz.getSettings().setAppCacheEnabled(false);
        webViewmaxz.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Set before loadUrl so the spinner is already showing before onPageStarted fires.
        swipemaxz.setRefreshing(true);
        // Values 1 to 23 each select their own image; anything else, including 0, negative numbers
        // and 24 or above, falls through to the final else. For example, count 5 loads the image
        // of the fifth branch and count 0 loads the fallback image.
        if (count == 1) {
            webViewmaxz.loadUrl("https://mausam.imd.gov.in/Radar/caz_bhp.gif");}
        else if (count == 2) {
            webViewmaxz.loadUrl("https://mausam.imd.gov.in/Radar/caz_bhj.gif");}
        else if (count == 3) {
            webViewmaxz.loadUrl("https://mausam.imd.gov.in/Radar/caz_chn.gif");}
        else if (count == 4) {
            webViewmaxz.loadUrl("https://mausam.imd.gov.in/Radar/caz_cpj.gif");}
        else if (count == 5) {
            webViewmaxz.loadUrl("https://mausam.imd.gov.in/Radar/caz_dli.gif");}
        else if (count == 6) {
            webViewmaxz.loadUrl("https://mausam.imd.gov.in/Radar/caz_goa.gif");}
        else if (count == 7) {
            webViewmaxz.loadUrl("https://mausam.imd.gov.in/Radar/caz_gop.gif");}
        else if (count == 8) {
            webViewmaxz.loadUrl("https://mausam.imd.gov.in/Radar/caz_hyd.gif");}
        else if (count == 9) {
            webViewmaxz.loadUrl("https://mausam.imd.gov.in/Radar/caz_jpr.gif");}
        else if (count == 10) {
            webViewmaxz.loadUrl("https://mausam.imd.gov.in/Radar/caz_kol.gif");}
        else if (count == 11) {
            webViewmaxz.loadUrl("https://mausam.imd.gov.in/Radar/caz_koc.gif");}
        else if (count == 12) {
            webViewmaxz.loadUrl("https://mausam.imd.gov.in/Radar/caz_kkl.gif");}
        else if (count == 13) {
            webViewmaxz.loadUrl("https://mausam.imd.gov.in/Radar/caz_lkn.gif");}
        else if (count == 14) {
            webViewmaxz.loadUrl("https://mausam.imd.gov.in/Radar/caz_mpt.gif");}
        else if (count == 15) {
            webViewmaxz.loadUrl("https://mausam.imd.gov.in/Radar/caz_mbr.gif");}
        else if (count == 16) {
            webViewmaxz.loadUrl("https://mausam.imd.gov.in/Radar/caz_mum.gif");}
        else if (count == 17) {
            webViewmaxz.loadUrl("https://mausam.imd.gov.in/Radar/caz_ngp.gif");}
        else if (count == 18) {
            webViewmaxz.loadUrl("https://mausam.imd.gov.in/Radar/caz_pdp.gif");}
        else if (count == 19) {
            webViewmaxz.loadUrl("https://mausam.imd.gov.in/Radar/caz_ptl.gif");}
        else if (count == 20) {
            webViewmaxz.loadUrl("https://mausam.imd.gov.in/Radar/caz_ptn.gif");}
        else if (count == 21) {
            webViewmaxz.loadUrl("https://mausam.imd.gov.in/Radar/caz_srn.gif");}
        else if (count == 22) {
            webViewmaxz.loadUrl("https://mausam.imd.gov.in/Radar/caz_tvm.gif");}
        else if (count == 23) {
            webViewmaxz.loadUrl("https://mausam.imd.gov.in/Radar/caz_vsk.gif");}
        else webViewmaxz.loadUrl("https://mausam.imd.gov.in/Radar/caz_agt.gif");

        webViewmaxz.setWebViewClient(new WebViewClient() {

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                swipemaxz.setRefreshing(true);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any reported load error replaces the page with the bundled error.html asset, and
                // that load ends in onPageFinished, which stops the spinner.
                webViewmaxz.loadUrl("file:///android_asset/error.html");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Stops the spinner started by WebAction or onPageStarted; without this the swipe
                // indicator would keep spinning after the image appears.
                swipemaxz.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Both AdViews are destroyed before super.onDestroyView, releasing them along with the
        // view hierarchy they were added to.
        mAdView.destroy();
        mAdViewUP.destroy();
        super.onDestroyView();
    }
}
