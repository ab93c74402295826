/*
 * Shows a rainfall map image chosen by a number stored in the app's database, with pull-to-refresh
 * and two banner ads. onCreateView copies column 1 of the last row from
 * DatabaseHelper.showDataRain into a TextView, parses that text into count, and passes count to
 * WebAction once at start and again on every swipe. WebAction picks one image address from count,
 * loads it into the WebView, and keeps the swipe spinner in step with page start, finish and
 * error. The two AdView fields are created in onCreateView and destroyed in onDestroyView, so that
 * order of calls is required.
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

public class SubDivisionRain extends Fragment {

    public WebView webViewSubDivRain;
    public SwipeRefreshLayout swipeSubDivRain;

    /**
     * Selector parsed from the database. Values 1 through 23 pick a specific image, and any other
     * value falls to the default map in WebAction. The refresh listener reads this field each time
     * it fires, not a copy taken when the listener was created.
     */
    public int count;

    private AdView mAdView;
    private AdView mAdViewUP;

    DatabaseHelper myDb;

    /**
     * Taken from the container in onCreateView and used for the database helper and both ad views.
     */
    Context thiscontext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sub_division_rain, container, false);

        // Relies on a non-null container, because the context is read from it before anything else
        // uses it.
        thiscontext = container.getContext();

        myDb = new DatabaseHelper(thiscontext);

        // Cursor over the stored rain selection, where column 1 holds the selector as text.
        Cursor res1 =  myDb.showDataRain();


        // Every row overwrites the same TextView, so the last row's value wins. With no rows the
        // view keeps whatever text the layout gives it.
        while (res1.moveToNext()) {

            String city = String.valueOf(res1.getString(1));

            TextView cityTextView = v.findViewById(R.id.textViewSubDivRain);

            cityTextView.setText(city);

        }

        // The cursor and helper are closed before parsing, because only the TextView text is
        // needed from here on.
        res1.close();

        myDb.close();

        TextView displayTextview = v.findViewById(R.id.textViewSubDivRain);

        // The displayed text is the hand-off from the database to count. Text that is not a plain
        // integer makes parseInt throw NumberFormatException, and the view is then never returned.
        count=Integer.parseInt(displayTextview.getText().toString());

        webViewSubDivRain = v.findViewById(R.id.webViewSubDivRain);

        swipeSubDivRain = v.findViewById(R.id.swipeSubDivRain);

        // A swipe reloads with the current count, and WebAction turns the spinner on again.
        swipeSubDivRain.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Refresh items
                        WebAction(count);

                    }
                }
        );


        // The first load runs only after both webViewSubDivRain and swipeSubDivRain are assigned,
        // because WebAction uses both.
        WebAction(count);

        //banner
        MobileAds.initialize(thiscontext, "ca-app-pub-0000000000000000~0000000000");

        // The bottom banner is built in code and added to frame_RainSubDivision rather than
        // declared in the layout.
        mAdView = new AdView(thiscontext);

        mAdView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER));

        mAdView.setAdSize(AdSize.SMART_BANNER);

        // Add the AdView to the view hierarchy. The view will have no size

        // until the ad is loaded.

        FrameLayout layout = v.findViewById( R.id.frame_RainSubDivision);
        layout.addView( mAdView);


        // Create an ad request.

        AdRequest adRequest = new AdRequest.Builder().build();


        // The ad unit id has to be set before loadAd, which the ads SDK requires for a request to
        // go out.
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000001");

        // Start loading the ad in the background.

        mAdView.loadAd( adRequest);

        //banner

        //banner

        mAdViewUP = new AdView(thiscontext);

        // The top banner mirrors the bottom one, using Gravity.TOP, its own unit id and the
        // frame_RainSubDivisionUP container.
        mAdViewUP.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER));

        mAdViewUP.setAdSize(AdSize.SMART_BANNER);

        // Add the AdView to the view hierarchy. The view will have no size

        // until the ad is loaded.

        FrameLayout layoutUP = v.findViewById( R.id.frame_RainSubDivisionUP);
        layoutUP.addView( mAdViewUP);


        // Create an ad request.

        AdRequest adRequestUP = new AdRequest.Builder().build();


        mAdViewUP.setAdUnitId("ca-app-pub-0000000000000000/0000000002");

        // Start loading the ad in the background.

        mAdViewUP.loadAd( adRequestUP);

        //banner


        return  v;
    }

    /**
     * Applies view settings, shows the spinner, loads one image chosen by count1, then installs a
     * client that clears the spinner. For example, count1 = 5 loads the fifth branch's station
     * image, while 0, 24 or a negative value reach the final else and load the daily whole-country
     * map.
     */
    public  void WebAction(int count1) {

        // A wide viewport with overview mode fits the large image to the screen width, and
        // built-in zoom lets the user enlarge it.
        webViewSubDivRain.getSettings().setLoadWithOverviewMode(true);
        webViewSubDivRain.getSettings().setUseWideViewPort(true);
        webViewSubDivRain.getSettings().setBuiltInZoomControls(true);
        // Caching is off, so every load and refresh fetches the current image from the network
        // rather than an earlier copy.
        webViewSubDivRain.getSettings().setAppCacheEnabled(false);
        webViewSubDivRain.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        swipeSubDivRain.setRefreshing(true);

        // Values 1 and 2 load the weekly and cumulative whole-country maps, and 3 through 23 each
        // load one station image from a shared folder.
        if(count1 == 1) {
            //whole india
            webViewSubDivRain.loadUrl("http://hydro.imd.gov.in/hydrometweb/(S(llddne45pky0ur452yrp0o45))/PRODUCTS/Rainfall_Maps/Weekly/Subdivision_Rainfall_Map/SUBDIVISION_RAINFALL_MAP_COUNTRY_INDIA_w.JPG");
        }

        else if(count1 == 2) {
            //whole india
            webViewSubDivRain.loadUrl("http://hydro.imd.gov.in/hydrometweb/(S(bdpyvez44hujb355ew2xhw55))/PRODUCTS/Rainfall_Maps/Cumulative/Subdivision_Rainfall_Map/SUBDIVISION_RAINFALL_MAP_COUNTRY_INDIA_cd.JPG");
        }

        else if(count1 == 3) {
            webViewSubDivRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_chn.gif");
        }

        else if(count1 == 4) {
            webViewSubDivRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_cpj.gif");
        }

        else if(count1 == 5) {
            webViewSubDivRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_dlh.gif");
        }

        else if(count1 == 6) {
            webViewSubDivRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_goa.gif");
        }

        else if(count1 == 7) {
            webViewSubDivRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_gop.gif");
        }

        else if(count1 == 8) {
            webViewSubDivRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_hyd.gif");
        }

        else if(count1 == 9) {
            webViewSubDivRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_jpr.gif");
        }

        else if(count1 == 10) {
            webViewSubDivRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_kol.gif");
        }

        else if(count1 == 11) {
            webViewSubDivRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_koc.gif");
        }

        else if(count1 == 12) {
            webViewSubDivRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_kkl.gif");
        }

        else if(count1 == 13) {
            webViewSubDivRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_lkn.gif");
        }

        else if(count1 == 14) {
            webViewSubDivRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_mpt.gif");
        }

        else if(count1 == 15) {
            webViewSubDivRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_mbr.gif");
        }

        else if(count1 == 16) {
            webViewSubDivRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_mum.gif");
        }

        else if(count1 == 17) {
            webViewSubDivRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_ngp.gif");
        }

        else if(count1 == 18) {
            webViewSubDivRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_pdp.gif");
        }

        else if(count1 == 19) {
            webViewSubDivRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_ptl.gif");
        }

        else if(count1 == 20) {
            webViewSubDivRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_ptn.gif");
        }

        else if(count1 == 21) {
            webViewSubDivRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_srn.gif");
        }

        else if(count1 == 22) {
            webViewSubDivRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_tvm.gif");
        }

        else if(count1 == 23) {
            webViewSubDivRain.loadUrl("http://www.imd.gov.in/section/dwr/img/caz_vsk.gif");
        }

        else {
            //whole india
            webViewSubDivRain.loadUrl("http://hydro.imd.gov.in/hydrometweb/(S(ei5p10f2irgzka55nsqn33fa))/PRODUCTS/Rainfall_Maps/Daily/Subdivision_Rainfall_Map/SUBDIVISION_RAINFALL_MAP_COUNTRY_INDIA_d.JPG");
        }

        // A new client replaces the earlier one on every call, including every refresh.
        webViewSubDivRain.setWebViewClient(new WebViewClient() {

            // This overrides the WebViewClient method even without the annotation, so the spinner
            // shows for every page start, the error page included.
            public void onPageStarted(WebView view, String url1, Bitmap favicon) {
                swipeSubDivRain.setRefreshing(true);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // On a load error the WebView switches to a bundled error page. That load also
                // passes through onPageFinished, so the spinner still stops.
                webViewSubDivRain.loadUrl("file:///android_asset/error.html");
            }

            @Override
            public void onPageFinished (WebView view, String url1) {

                swipeSubDivRain.setRefreshing(false);

            }
        });

    }

    /**
     * Both banners are created in onCreateView, which must therefore have run. They are released
     * before the fragment's view is torn down.
     */
    @Override
    public void onDestroyView() {
        mAdView.destroy();
        mAdViewUP.destroy();
        super.onDestroyView();
    }
}
