/*
 * Loads one remote forecast image into a WebView inside a swipe-to-refresh layout and surrounds it
 * with two banner ads, one at the bottom of one frame and one at the top of another. onCreateView
 * resolves the views, routes the refresh gesture to WebAction and performs the first load. It then
 * creates, places and loads each ad. WebAction applies the display and cache settings, shows the
 * spinner and installs a client that hides it or replaces a failed page with a bundled error page.
 * onDestroyView destroys both ads from onCreateView.
 */
package com.fensano.weatherindia;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class PressDay5 extends Fragment{

    /**
     * Resolved in onCreateView; WebAction relies on both being non-null, so it can run only after
     * that.
     */
    public WebView webViewPressDay5;
    public SwipeRefreshLayout swipePressDay5;
    /**
     * Context of the parent container, which is passed to the ad SDK and to both AdViews.
     */
    Context thiscontext;
    private AdView mAdView;
    private AdView mAdViewUp;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_press_day5, container, false);
        thiscontext = container.getContext();
        webViewPressDay5 = result.findViewById(R.id.webViewPressDay5);
        swipePressDay5 = result.findViewById(R.id.swipePressDay5);
        // Every refresh gesture calls WebAction again, which reloads the image from scratch.
        swipePressDay5.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                WebAction();
            }
        });
        WebAction();
        MobileAds.initialize(thiscontext, "YOUR_ADMOB_APP_ID");
        mAdView = new AdView(thiscontext);
        AdRequest adRequest;

        // WRAP_CONTENT and CENTER_HORIZONTAL|BOTTOM keep the banner centered at the bottom of its
        // frame.
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM

        );

        mAdView.setLayoutParams(layoutParams);
        // Both the size and the unit ID have to be set before loadAd.
        mAdView.setAdSize(AdSize.SMART_BANNER);
        ((FrameLayout) result.findViewById(R.id.frame_PressDay5)).addView(mAdView);
        adRequest = new AdRequest.Builder().build();
        mAdView.setAdUnitId("YOUR_PRESS_DAY5_BOTTOM_AD_UNIT_ID");
        mAdView.loadAd(adRequest);

        mAdViewUp = new AdView(thiscontext);
        AdRequest adRequestUp;
        final FrameLayout.LayoutParams layoutParamsUp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP

        );
        mAdViewUp.setLayoutParams(layoutParamsUp);
        mAdViewUp.setAdSize(AdSize.SMART_BANNER);
        ((FrameLayout) result.findViewById(R.id.frame_PressDay5UP)).addView(mAdViewUp);
        adRequestUp = new AdRequest.Builder().build();
        mAdViewUp.setAdUnitId("YOUR_PRESS_DAY5_TOP_AD_UNIT_ID");
        mAdViewUp.loadAd(adRequestUp);

        return result;
    }


    public void WebAction(){

        webViewPressDay5.getSettings().setLoadWithOverviewMode(true);
        webViewPressDay5.getSettings().setUseWideViewPort(true);
        webViewPressDay5.getSettings().setBuiltInZoomControls(true);
        // The disabled app cache and LOAD_NO_CACHE mean each call requests the image over the
        // network instead of reusing a cached copy.
        webViewPressDay5.getSettings().setAppCacheEnabled(false);
        webViewPressDay5.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        swipePressDay5.setRefreshing(true);
        webViewPressDay5.loadUrl("http://www.monsoondata.org/wx2/india2.120hr.png");
        // A new client instance replaces the previous one each time this runs.
        webViewPressDay5.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                swipePressDay5.setRefreshing(true);
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The error page also loads through this client, so onPageFinished ends the
                // spinner for it too.
                webViewPressDay5.loadUrl("file:///android_asset/error.html");

            }
            @Override
            public void onPageFinished(WebView view, String url) {
                swipePressDay5.setRefreshing(false);

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Each banner is destroyed before the superclass removes the view.
        mAdView.destroy();
        mAdViewUp.destroy();
        super.onDestroyView();
    }
}
