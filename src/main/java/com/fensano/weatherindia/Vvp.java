/*
 * Shows a radar image chosen by a number stored in the app's database, with pull-to-refresh and
 * two banner ads. onCreateView copies column 1 of the last row from DatabaseHelper.showDataRadar
 * into a TextView, parses it into count, and passes count to WebAction at start and on each swipe.
 * WebAction maps count to one image address, loads it, and ties the spinner to page start, finish
 * and error. The ad views built in onCreateView are destroyed in onDestroyView.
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

public class Vvp extends Fragment {

    public WebView webViewvvp;
    public SwipeRefreshLayout swipevvp;

    /**
     * Radar selector: 1 through 23 pick a specific image, and anything else loads the default
     * image. The refresh listener reads this field when it fires.
     */
    public int count;

    DatabaseHelper myDb;

    private AdView mAdView;
    private AdView mAdViewUP;

    /**
     * Context from the container, shared by the database helper and both ad views.
     */
    Context thiscontext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_vvp, container, false);

        thiscontext = container.getContext();

        myDb = new DatabaseHelper(thiscontext);

        // Column 1 of each row holds the radar selector as text.
        Cursor res1 =  myDb.showDataRadar();


        // Each row overwrites the TextView, so the last row decides the selector. An empty cursor
        // leaves the layout's text in place.
        while (res1.moveToNext()) {

            String city = String.valueOf(res1.getString(1));

            TextView cityTextView = v.findViewById(R.id.textViewCityvvp);

            cityTextView.setText(city);

        }

        // Closed before parsing, because only the TextView text is used afterwards.
        res1.close();

        myDb.close();

        TextView displayTextview = v.findViewById(R.id.textViewCityvvp);

        // Text that is not a plain integer makes parseInt throw NumberFormatException, which stops
        // view creation.
        count=Integer.parseInt(displayTextview.getText().toString());

        webViewvvp = v.findViewById(R.id.webViewvvp);

        swipevvp = v.findViewById(R.id.swipevvp);

        // A swipe repeats the load for the current count, and WebAction shows the spinner again.
        swipevvp.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        WebAction(count);
                    }
                }
        );


        // Called only after webViewvvp and swipevvp are found, because WebAction uses both.
        WebAction(count);

        //banner
        MobileAds.initialize(thiscontext, "ca-app-pub-0000000000000000~0000000000");

        // The bottom banner is added in code to the frame_Vvp container.
        mAdView = new AdView(thiscontext);

        mAdView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER));

        mAdView.setAdSize(AdSize.SMART_BANNER);

        // Add the AdView to the view hierarchy. The view will have no size

        // until the ad is loaded.

        FrameLayout layout = v.findViewById( R.id.frame_Vvp);
        layout.addView( mAdView);


        // Create an ad request.

        AdRequest adRequest = new AdRequest.Builder().build();


        // The unit id is set before loadAd, as the ads SDK requires.
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000003");

        // Start loading the ad in the background.

        mAdView.loadAd( adRequest);

        //banner

        //banner

        mAdViewUP = new AdView(thiscontext);

        // The top banner uses Gravity.TOP and its own unit id inside frame_VvpUP.
        mAdViewUP.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER));

        mAdViewUP.setAdSize(AdSize.SMART_BANNER);

        // Add the AdView to the view hierarchy. The view will have no size

        // until the ad is loaded.

        FrameLayout layoutUP = v.findViewById( R.id.frame_VvpUP);
        layoutUP.addView( mAdViewUP);


        // Create an ad request.

        AdRequest adRequestUP = new AdRequest.Builder().build();


        mAdViewUP.setAdUnitId("ca-app-pub-0000000000000000/0000000004");

        // Start loading the ad in the background.

        mAdViewUP.loadAd( adRequestUP);

        //banner


        return v;
    }

    /**
     * Configures the view, shows the spinner, loads the image chosen by count1 and installs a
     * client that stops the spinner. For example, count1 = 3 loads the third branch's image, while
     * 0 or 24 fall to the final else.
     */
    public void WebAction(int count1){

        // Overview mode with a wide viewport fits the image to the screen, and built-in zoom
        // allows enlarging it.
        webViewvvp.getSettings().setLoadWithOverviewMode(true);
        webViewvvp.getSettings().setUseWideViewPort(true);
        webViewvvp.getSettings().setBuiltInZoomControls(true);
        // With caching off, each refresh fetches the latest radar image instead of a stored one.
        webViewvvp.getSettings().setAppCacheEnabled(false);
        webViewvvp.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        swipevvp.setRefreshing(true);

        if(count1 == 1) {
            webViewvvp.loadUrl("https://mausam.imd.gov.in/Radar/pac_bhp.gif");
        }

        else if(count1 == 2) {
            webViewvvp.loadUrl("https://mausam.imd.gov.in/Radar/pac_bhj.gif");
        }

        else if(count1 == 3) {
            webViewvvp.loadUrl("https://mausam.imd.gov.in/Radar/pac_chn.gif");
        }

        else if(count1 == 4) {
            webViewvvp.loadUrl("https://mausam.imd.gov.in/Radar/pac_cpj.gif");
        }

        else if(count1 == 5) {
            webViewvvp.loadUrl("https://mausam.imd.gov.in/Radar/pac_dli.gif");
        }

        else if(count1 == 6) {
            webViewvvp.loadUrl("https://mausam.imd.gov.in/Radar/pac_goa.gif");
        }

        else if(count1 == 7) {
            webViewvvp.loadUrl("https://mausam.imd.gov.in/Radar/pac_gop.gif");
        }

        else if(count1 == 8) {
            webViewvvp.loadUrl("https://mausam.imd.gov.in/Radar/pac_hyd.gif");
        }

        else if(count1 == 9) {
            webViewvvp.loadUrl("https://mausam.imd.gov.in/Radar/pac_jpr.gif");
        }

        else if(count1 == 10) {
            webViewvvp.loadUrl("https://mausam.imd.gov.in/Radar/pac_kol.gif");
        }

        else if(count1 == 11) {
            webViewvvp.loadUrl("https://mausam.imd.gov.in/Radar/pac_koc.gif");
        }

        else if(count1 == 12) {
            webViewvvp.loadUrl("https://mausam.imd.gov.in/Radar/pac_kkl.gif");
        }

        else if(count1 == 13) {
            webViewvvp.loadUrl("https://mausam.imd.gov.in/Radar/pac_lkn.gif");
        }

        else if(count1 == 14) {
            webViewvvp.loadUrl("https://mausam.imd.gov.in/Radar/pac_mpt.gif");
        }

        else if(count1 == 15) {
            webViewvvp.loadUrl("https://mausam.imd.gov.in/Radar/pac_mbr.gif");
        }

        else if(count1 == 16) {
            webViewvvp.loadUrl("https://mausam.imd.gov.in/Radar/pac_mum.gif");
        }

        else if(count1 == 17) {
            webViewvvp.loadUrl("https://mausam.imd.gov.in/Radar/pac_ngp.gif");
        }

        else if(count1 == 18) {
            webViewvvp.loadUrl("https://mausam.imd.gov.in/Radar/pac_pdp.gif");
        }

        else if(count1 == 19) {
            webViewvvp.loadUrl("https://mausam.imd.gov.in/Radar/pac_ptl.gif");
        }

        else if(count1 == 20) {
            webViewvvp.loadUrl("https://mausam.imd.gov.in/Radar/pac_ptn.gif");
        }

        else if(count1 == 21) {
            webViewvvp.loadUrl("https://mausam.imd.gov.in/Radar/pac_srn.gif");
        }

        else if(count1 == 22) {
            webViewvvp.loadUrl("https://mausam.imd.gov.in/Radar/pac_tvm.gif");
        }

        else if(count1 == 23) {
            webViewvvp.loadUrl("https://mausam.imd.gov.in/Radar/pac_vsk.gif");
        }

        else {
            // Default for any count outside 1 to 23.
            webViewvvp.loadUrl("https://mausam.imd.gov.in/Radar/pac_agt.gif");
        }

        // A new client replaces the earlier one on each call. onPageStarted overrides the
        // WebViewClient method even without the annotation.
        webViewvvp.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                swipevvp.setRefreshing(true);
            }
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // A failed load is replaced by a bundled error page, whose own finish event clears
                // the spinner.
                webViewvvp.loadUrl("file:///android_asset/error.html");
            }
            @Override
            public void onPageFinished (WebView view, String url) {
                swipevvp.setRefreshing(false);
            }
        });

    }


    /**
     * Relies on onCreateView having created both banners. They are destroyed before the view
     * itself is released.
     */
    @Override
    public void onDestroyView() {
        mAdView.destroy();
        mAdViewUP.destroy();
        super.onDestroyView();
    }
}
