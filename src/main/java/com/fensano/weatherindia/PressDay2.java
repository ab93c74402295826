/*
 * Loads one fixed remote chart image into a pull-to-refresh WebView framed by a top and a bottom
 * banner ad. onCreateView finds the WebView and swipe layout, routes swipes to WebAction, performs
 * the first WebAction call and then creates both banners. WebAction applies no-cache and zoom
 * settings, shows the spinner, loads the PNG and installs a client that hides the spinner when a
 * page finishes and shows a bundled error page when loading fails. onDestroyView destroys the two
 * banners.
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

public class PressDay2 extends Fragment {
    public WebView webViewPressDay2;
    public SwipeRefreshLayout swipePressDay2;
    Context thiscontext;
    private AdView mAdView,mAdViewUp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_press_day2, container, false);
        thiscontext=container.getContext();
        //Create object variables for the WebView and SwipeRefreshLayout
        webViewPressDay2 = view.findViewById(R.id.webViewPressDay2);
        swipePressDay2 = view.findViewById(R.id.swipePressDay2);
        //Reload the chart on swipe
        swipePressDay2.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                WebAction();
            }
        });
        // This first call has to follow the view lookups above, since WebAction uses both views.
        WebAction();

        // The ad SDK is initialised on each view creation; each banner gets its size and unit ID
        // before loadAd, which the SDK needs.
        MobileAds.initialize(thiscontext,"YOUR_ADMOB_APP_ID");
        mAdView= new AdView(thiscontext);
        mAdView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mAdView.setAdSize(AdSize.SMART_BANNER);
        FrameLayout frmLayout= view.findViewById(R.id.frame_PressDay2);
        frmLayout.addView(mAdView);
        AdRequest adRequest= new AdRequest.Builder().build();
        mAdView.setAdUnitId("YOUR_PRESSDAY2_BOTTOM_AD_UNIT_ID");
        mAdView.loadAd(adRequest);

        // The top banner follows the same steps, placed in frame_PressDay2UP with TOP gravity.
        mAdViewUp= new AdView(thiscontext);
        mAdViewUp.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        mAdViewUp.setAdSize(AdSize.SMART_BANNER);
        FrameLayout frmLayoutUp= view.findViewById(R.id.frame_PressDay2UP);
        frmLayoutUp.addView(mAdViewUp);
        AdRequest adRequestUp= new AdRequest.Builder().build();
        mAdViewUp.setAdUnitId("YOUR_PRESSDAY2_TOP_AD_UNIT_ID");
        mAdViewUp.loadAd(adRequestUp);

        return view;
    }


    //Create method WebAction//
    public void WebAction() {

        webViewPressDay2.getSettings().setLoadWithOverviewMode(true);
        webViewPressDay2.getSettings().setUseWideViewPort(true);
        webViewPressDay2.getSettings().setBuiltInZoomControls(true);
        webViewPressDay2.getSettings().setAppCacheEnabled(false);
        // With caching off, each refresh goes back to the network for the image.
        webViewPressDay2.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Starts the spinner for the code-triggered first load, where no swipe has already shown
        // it.
        swipePressDay2.setRefreshing(true);

        // The address never changes between calls, so a refresh only reloads the same image.
        webViewPressDay2.loadUrl("http://www.monsoondata.org/wx2/india2.48hr.png");

        webViewPressDay2.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                swipePressDay2.setRefreshing(true);
            }

            // The bundled error page loads like any page, and its finish event stops the spinner.
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // Show the local error page
                webViewPressDay2.loadUrl("file:///android_asset/error.html");
            }

            public void onPageFinished(WebView view, String url)
            {
                swipePressDay2.setRefreshing(false);
            }
        });
    }

    /**
     * Destroys both banners before the view goes away, one destroy for each onCreateView.
     */
    @Override
    public void onDestroyView() {
        mAdView.destroy();
        mAdViewUp.destroy();
        super.onDestroyView();
    }
}
