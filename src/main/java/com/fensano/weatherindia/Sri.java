/*
 * Shows a radar image in a WebView, picking one of 24 fixed image addresses by a number stored in
 * the app's database, with a banner ad above and below. onCreateView reads the number through a
 * TextView into count and loads the image with WebAction, and the swipe listener calls WebAction
 * again with the same field. WebAction turns the refresh spinner on, loads the address, and
 * installs a WebViewClient that turns the spinner off when a page finishes, or swaps in a bundled
 * error page on failure. onDestroyView destroys both ad views made in onCreateView.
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

public class Sri extends Fragment {
    // Declaring SwipeRefreshLayout object
    public SwipeRefreshLayout swipesri;

    //Declaring WebView Object
    public WebView webViewsri;
    /**
     * Radar choice read from the database: 1 to 23 each name one image, and any other value falls
     * to the last branch.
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
     * Bottom banner; it is created in onCreateView and destroyed with mAdViewUP in onDestroyView.
     */
    private AdView mAdView;

    public Sri() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_sri,container,false);
        thiscontext = container.getContext();
        myDb = new DatabaseHelper(thiscontext);
        Cursor res = myDb.showDataRadar();
        // Every row overwrites the label, so with several rows the last row's column 1 is the one
        // parsed below.
        while(res.moveToNext())
        {
            TextView textView = rootView.findViewById(R.id.textViewCitysri);

            textView.setText(String.valueOf(res.getString(1)));
        }
        // Cursor and helper are closed as soon as the value is read, so nothing here keeps the
        // database open.
        res.close();
        myDb.close();

        TextView displayTextview = rootView.findViewById(R.id.textViewCitysri);
        // If the cursor was empty, the layout's own text is parsed; any text that isn't a whole
        // number makes parseInt throw NumberFormatException before the view is returned.
        count = Integer.parseInt(displayTextview.getText().toString());



        // initiate the webview
        webViewsri = rootView.findViewById(R.id.webViewsri);

        //Initiating swipeRefreshLayout object
        swipesri = rootView.findViewById(R.id.swipesri);

        //Setting up Swipe Refresh Listener
        swipesri.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Reads the field count when the swipe happens, so the same radar image is requested
            // again; with caching off, the server's current copy is fetched.
            @Override
            public void onRefresh() {
                //Do code on refresh
                WebAction(count);
            }
        });

        // count must be set before this first call, since WebAction picks the address from it.
        WebAction(count);

        //Bottom AdView
        MobileAds.initialize(thiscontext, "ca-app-pub-0000000000000000~0000000000");
        mAdView = new AdView(thiscontext);
        mAdView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mAdView.setAdSize(AdSize.SMART_BANNER);
        FrameLayout mAdView_Layout = rootView.findViewById(R.id.frame_Sri);
        mAdView_Layout.addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The unit id goes in before loadAd, which needs it set first.
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000003");
        mAdView.loadAd(adRequest);

        //Top AdView
        mAdViewUP = new AdView(thiscontext);
        // Top and horizontal-centre gravity place this banner at the top middle of its frame,
        // above the content.
        mAdViewUP.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        mAdViewUP.setAdSize(AdSize.SMART_BANNER);
        FrameLayout mAdViewUP_Layout = rootView.findViewById(R.id.frame_SriUP);
        mAdViewUP_Layout.addView(mAdViewUP);

        AdRequest adRequestUP = new AdRequest.Builder().build();
        mAdViewUP.setAdUnitId("ca-app-pub-0000000000000000/0000000004");
        mAdViewUP.loadAd(adRequestUP);


        return rootView;


    }

    /**
     * The parameter shadows the field, and both callers pass the field. Overview mode with a wide
     * viewport shows the whole image at screen width, and the zoom controls allow enlarging it. No
     * source label is set here, and each call installs a fresh WebViewClient.
     */
    public void WebAction(int count)
    {
        //Implementing LoadWithOverViewMode Properties

        webViewsri.getSettings().setLoadWithOverviewMode(true);
        webViewsri.getSettings().setUseWideViewPort(true);
        webViewsri.getSettings().setBuiltInZoomControls(true);
        webViewsri.getSettings().setAppCacheEnabled(false);
        // With no cache, every load asks the server for the current radar image.
        webViewsri.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Code to display swipe refreshing single time at the start of the page

        swipesri.setRefreshing(true);

        //setting up the webview

        if(count == 1) {
            // Each option maps to exactly one image; for example, count 8 loads the address ending
            // in sri_hyd.gif.
            webViewsri.loadUrl("https://mausam.imd.gov.in/Radar/sri_bhp.gif");
        }
            else if(count == 2)
        {
        webViewsri.loadUrl("https://mausam.imd.gov.in/Radar/sri_bhj.gif");

        }
            else if(count == 3)
        {
            webViewsri.loadUrl("https://mausam.imd.gov.in/Radar/sri_chn.gif");

        }
            else if(count == 4)
        {
            webViewsri.loadUrl("https://mausam.imd.gov.in/Radar/sri_cpj.gif");
        }
            else if(count == 5)
        {
            webViewsri.loadUrl("https://mausam.imd.gov.in/Radar/sri_dli.gif");
        }
            else if(count == 6)
        {
            webViewsri.loadUrl("https://mausam.imd.gov.in/Radar/sri_goa.gif");
        }
            else if(count == 7)
        {
            webViewsri.loadUrl("https://mausam.imd.gov.in/Radar/sri_gop.gif");
        }
            else if(count == 8)
        {
            webViewsri.loadUrl("https://mausam.imd.gov.in/Radar/sri_hyd.gif");
        }
            else if(count == 9)
        {
            webViewsri.loadUrl("https://mausam.imd.gov.in/Radar/sri_jpr.gif");
        }
            else if(count == 10)
        {
            webViewsri.loadUrl("https://mausam.imd.gov.in/Radar/sri_kol.gif");
        }
            else if(count == 11)
        {
            webViewsri.loadUrl("https://mausam.imd.gov.in/Radar/sri_koc.gif");
        }
            else if(count == 12)
        {
            webViewsri.loadUrl("https://mausam.imd.gov.in/Radar/sri_kkl.gif");
        }
            else if(count == 13)
        {
            webViewsri.loadUrl("https://mausam.imd.gov.in/Radar/sri_lkn.gif");
        }
            else if(count == 14)
        {
            webViewsri.loadUrl("https://mausam.imd.gov.in/Radar/sri_mpt.gif");
        }
            else if(count == 15)
        {
            webViewsri.loadUrl("https://mausam.imd.gov.in/Radar/sri_mbr.gif");
        }
            else if(count == 16)
        {
            webViewsri.loadUrl("https://mausam.imd.gov.in/Radar/sri_mum.gif");
        }
            else if(count == 17)
        {
            webViewsri.loadUrl("https://mausam.imd.gov.in/Radar/sri_ngp.gif");
        }
            else if(count == 18)
        {
            webViewsri.loadUrl("https://mausam.imd.gov.in/Radar/sri_pdp.gif");
        }
            else if(count == 19)
        {
            webViewsri.loadUrl("https://mausam.imd.gov.in/Radar/sri_ptl.gif");
        }
            else if(count == 20)
        {
            webViewsri.loadUrl("https://mausam.imd.gov.in/Radar/sri_ptn.gif");
        }
            else if(count == 21)
        {
            webViewsri.loadUrl("https://mausam.imd.gov.in/Radar/sri_srn.gif");
        }
            else if(count == 22)
        {
            webViewsri.loadUrl("https://mausam.imd.gov.in/Radar/sri_tvm.gif");
        }
            else if(count == 23)
        {
            webViewsri.loadUrl("https://mausam.imd.gov.in/Radar/sri_vsk.gif");
        }
            else {
            // Every count outside 1 to 23, such as 0, 24 or a negative, loads this image.
            webViewsri.loadUrl("https://mausam.imd.gov.in/Radar/sri_agt.gif");
        }

        // Sets a WebViewClient on my webView.
        webViewsri.setWebViewClient(new WebViewClient() {

            // Turns the spinner back on at each page start, which also covers the error page
            // loaded below.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                swipesri.setRefreshing(true);
            }

            //Error Resource to error.html
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Replacing the failed image with the bundled error page is a load of its own, so
                // the spinner is cleared again when that page finishes.
                webViewsri.loadUrl("file:///android_asset/error.html");
            }

            //When a page finishes to load remove the swipe refresh layout
            @Override
            public void onPageFinished(WebView view, String url)  {
                // Clears the spinner set at the start of WebAction or by onPageStarted.
                swipesri.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Both banners are released before the base class tears down the view; they are assigned
        // in onCreateView, which must have run.
        mAdView.destroy();
        mAdViewUP.destroy();
        super.onDestroyView();
    }
}
