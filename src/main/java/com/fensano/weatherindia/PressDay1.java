/*
 * Shows one fixed chart image from a remote PNG in a pull-to-refresh WebView between two banner
 * ads. onCreateView finds the views, routes each swipe to WebAction, makes the first WebAction
 * call and builds both banners. WebAction sets up the WebView with no caching, starts the spinner,
 * loads the image and installs a client that ends the spinner when a page finishes or swaps in a
 * bundled error page on failure. onDestroyView destroys the banners.
 */
package com.fensano.weatherindia;

import android.content.Context;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class PressDay1 extends Fragment {
    public WebView webViewPressDay1;
    public SwipeRefreshLayout swipePressDay1;
    Context thiscontext;
    private AdView mAdView,mAdViewUp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_press_day1, container, false);
        thiscontext=container.getContext();
        //Create object variables for the WebView and SwipeRefreshLayout
        webViewPressDay1 = view.findViewById(R.id.webViewPressDay1);
        swipePressDay1 = view.findViewById(R.id.swipePressDay1);
        //Reload the chart on swipe
        swipePressDay1.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                WebAction();
            }
        });
        // The first load runs after both views are assigned above, because WebAction uses them.
        WebAction();

        // The ad SDK is initialised on every view creation, before the banners are built; both get
        // their size and unit ID before loadAd, as the SDK requires.
        MobileAds.initialize(thiscontext,"YOUR_ADMOB_APP_ID");
        mAdView= new AdView(thiscontext);
        mAdView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mAdView.setAdSize(AdSize.SMART_BANNER);
        FrameLayout frmLayout= view.findViewById(R.id.frame_PressDay1);
        frmLayout.addView(mAdView);
        AdRequest adRequest= new AdRequest.Builder().build();
        mAdView.setAdUnitId("YOUR_PRESSDAY1_BOTTOM_AD_UNIT_ID");
        mAdView.loadAd(adRequest);

        // The top banner repeats the bottom one's steps, with TOP gravity in frame_PressDay1UP.
        mAdViewUp= new AdView(thiscontext);
        mAdViewUp.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        mAdViewUp.setAdSize(AdSize.SMART_BANNER);
        FrameLayout frmLayoutUp= view.findViewById(R.id.frame_PressDay1UP);
        frmLayoutUp.addView(mAdViewUp);
        AdRequest adRequestUp= new AdRequest.Builder().build();
        mAdViewUp.setAdUnitId("YOUR_PRESSDAY1_TOP_AD_UNIT_ID");
        mAdViewUp.loadAd(adRequestUp);

        return view;
    }


    //Create method WebAction//
    public void WebAction() {

        webViewPressDay1.getSettings().setLoadWithOverviewMode(true);
        webViewPressDay1.getSettings().setUseWideViewPort(true);
        webViewPressDay1.getSettings().setBuiltInZoomControls(true);
        webViewPressDay1.getSettings().setAppCacheEnabled(false);
        // No app cache and LOAD_NO_CACHE make every swipe fetch the image again instead of showing
        // a stored copy.
        webViewPressDay1.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The initial call comes from code, so the spinner is started here rather than by a swipe.
        swipePressDay1.setRefreshing(true);

        // The same image address is used on every call; only a refresh changes what is shown.
        webViewPressDay1.loadUrl("http://www.monsoondata.org/wx2/india2.24hr.png");

        webViewPressDay1.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                swipePressDay1.setRefreshing(true);
            }

            // The error page is a page load as well, so onPageFinished clears the spinner after
            // it.
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // Show the local error page
                webViewPressDay1.loadUrl("file:///android_asset/error.html");
            }

            public void onPageFinished(WebView view, String url)
            {
                swipePressDay1.setRefreshing(false);
            }
        });
    }

    /**
     * Releases both banners before the view is torn down; each onCreateView is matched by one
     * destroy here.
     */
    @Override
    public void onDestroyView() {
        mAdView.destroy();
        mAdViewUp.destroy();
        super.onDestroyView();
    }
}
