/*
 * Loads a remote PNG image into a WebView that the user can pull down to reload, and shows a
 * banner ad at the top and at the bottom. The view is built in onCreateView, which hooks WebAction
 * to the swipe gesture, calls it once, and then sets up both ads. WebAction and the WebViewClient
 * it installs share the SwipeRefreshLayout. The load turns the spinner on and onPageFinished turns
 * it off, and errors are answered by loading a bundled error page. onDestroyView frees the ads.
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

public class Rain240H extends Fragment {

    /**
     * Set once per view creation in onCreateView; WebAction relies on it being non-null.
     */
    public WebView webViewR240H;
    public SwipeRefreshLayout swipeR240H;
    private AdView mAdView;
    private AdView mAdViewUP;
    Context thiscontext;

    /**
     * Public no-argument constructor required for the framework to reinstantiate the fragment.
     */
    public Rain240H() {
        super();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_rain240_h, container, false);

        thiscontext = container.getContext();

        webViewR240H = rootView.findViewById(R.id.webViewR240H);

        swipeR240H = rootView.findViewById(R.id.swipeR240H);
        // Each pull-down re-enters WebAction, repeating the settings, the load and the client
        // setup.
        swipeR240H.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                WebAction();
            }
        });

        // Must follow both findViewById calls, since WebAction touches the WebView and the spinner
        // at once.
        WebAction();

        MobileAds.initialize(thiscontext, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        mAdView = new AdView(thiscontext);
        // Positioned bottom-centre; the gravity works because the parent is a FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER);
        mAdView.setLayoutParams(params);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        FrameLayout layout = rootView.findViewById(R.id.frame_Rain240);
        layout.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The AdView only accepts loadAd once both its size and its unit ID are set.
        mAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        mAdView.loadAd(adRequest);


        mAdViewUP = new AdView(thiscontext);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER);
        mAdViewUP.setLayoutParams(params2);
        mAdViewUP.setAdSize(AdSize.SMART_BANNER);
        FrameLayout layoutUP = rootView.findViewById(R.id.frame_Rain240UP);
        layoutUP.addView(mAdViewUP);
        AdRequest adRequestUP = new AdRequest.Builder().build();
        mAdViewUP.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        mAdViewUP.loadAd(adRequestUP);


        return rootView;
    }

    public void WebAction() {
        webViewR240H.getSettings().setLoadWithOverviewMode(true);
        webViewR240H.getSettings().setUseWideViewPort(true);
        webViewR240H.getSettings().setBuiltInZoomControls(true);
        // Cache disabled so a refresh always goes to the network and can pick up a changed image.
        webViewR240H.getSettings().setAppCacheEnabled(false);
        webViewR240H.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        swipeR240H.setRefreshing(true);

        // Uploading website URL here
        webViewR240H.loadUrl("http://www.monsoondata.org/wx2/india4.96hr.png");

        // Set WebView client for loading refresh structure
        webViewR240H.setWebViewClient(new WebViewClient() {

            // Overrides despite lacking the annotation, because the signature matches.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                swipeR240H.setRefreshing(true);
            }

            // If there is failure to load this page, then the Error Page will be uploaded
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Finishing this page fires onPageFinished, so the spinner stops even when the
                // remote load failed.
                webViewR240H.loadUrl("file:///android_asset/error.html");

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // When a URL is loaded, refreshing becomes false
                swipeR240H.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Assumes onCreateView ran, since that is the only place either AdView is created.
        mAdView.destroy();
        mAdViewUP.destroy();
        super.onDestroyView();
    }
}
