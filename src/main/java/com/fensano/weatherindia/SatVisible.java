/*
 * Shows one visible-light satellite image in a WebView, with its source picked by a number stored
 * in the app's database, and places one banner ad above the image and one below it. onCreateView
 * reads the stored number into count, wires pull-to-refresh to reload with it, starts the first
 * load and then sets up the ads. WebActionSatVisible maps count to an image address and a source
 * caption, and installs a WebViewClient that controls the refresh spinner. The view fields and
 * count are shared by both methods and assigned only in onCreateView, so loading must come after
 * it. onDestroyView frees the two ad views.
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

import java.util.Calendar;
import java.util.TimeZone;

public class SatVisible extends Fragment {


    public WebView webViewSatVisible;

    /**
     * Parsed once from the database text: 1, 2 and 3 select specific sources, and every other
     * value selects the default image.
     */
    public int count;

    /**
     * The spinner is switched on before each load and off when a page finishes.
     */
    public SwipeRefreshLayout swipeSatVisible;

    private AdView mAdView;

    private AdView mAdViewUP;

    DatabaseHelper myDb;

    Context thiscontext;

    /**
     * Caption naming where the current image comes from, set on every load.
     */
    public TextView textViewSourceText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sat_visible, container, false);

        // Both the database helper and the ad views are built from this context; a null container
        // throws NullPointerException here.
        thiscontext = container.getContext();

        myDb = new DatabaseHelper(thiscontext);

        // Each row overwrites the text with its column 1 value, so only the last row counts; with
        // no rows the text stays as set in the layout.
        Cursor res = myDb.showDataSatellite();

                final TextView textViewSat = view.findViewById(R.id.textViewSatVisible);


                while (res.moveToNext()) {
                textViewSat.setText(String.valueOf(res.getString(1)));
                }

        // Safe to close at this point because the value is already copied into the text view.
        res.close();
        myDb.close();


        textViewSourceText = view.findViewById(R.id.textViewSourceSatVisible);

        // parseInt throws NumberFormatException when the view's text is not a decimal integer, so
        // view creation fails.
        count = Integer.parseInt(textViewSat.getText().toString());

        webViewSatVisible = view.findViewById(R.id.webViewSatVisible);

        swipeSatVisible =  view.findViewById(R.id.swipeSatVisible);
        // The listener reads the field count, so each pull reloads the source chosen when the view
        // was created.
        swipeSatVisible.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        WebActionSatVisible(count);

                    }
                }
        );

        // The first load begins before the banners are set up.
        WebActionSatVisible(count);

//this is ads

        MobileAds.initialize(thiscontext,
                "YOUR_ADMOB_APP_ID");
        // Bottom banner, anchored by BOTTOM gravity in frame_SatVisible; the top banner below
        // repeats the same steps with TOP gravity in frame_SatVisibleUP.
        mAdView = new AdView(thiscontext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL | Gravity.BOTTOM);
        mAdView.setLayoutParams(params);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        FrameLayout layout = view.findViewById(R.id.frame_SatVisible);
        layout.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.setAdUnitId("YOUR_AD_UNIT_ID_SAT_VISIBLE_BOTTOM");
        mAdView.loadAd(adRequest);

        mAdViewUP = new AdView(thiscontext);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL | Gravity.TOP);
        mAdViewUP.setLayoutParams(params2);
        mAdViewUP.setAdSize(AdSize.SMART_BANNER);
        FrameLayout layoutUP = view.findViewById(R.id.frame_SatVisibleUP);
        layoutUP.addView(mAdViewUP);
        AdRequest adUPRequest2 = new AdRequest.Builder().build();
        mAdViewUP.setAdUnitId("YOUR_AD_UNIT_ID_SAT_VISIBLE_TOP");
        mAdViewUP.loadAd(adUPRequest2);



        return view;

    }



    /**
     * Runs for the first load and on every pull; the parameter shadows the field count. It
     * reapplies the settings, starts the spinner, loads the selected image and then installs a new
     * client.
     */
    public void WebActionSatVisible( int count){

        // Overview mode together with a wide viewport fits the whole image to the screen width,
        // and built-in zoom lets the user enlarge it.
        webViewSatVisible.getSettings().setLoadWithOverviewMode(true);
        webViewSatVisible.getSettings().setUseWideViewPort(true);
        webViewSatVisible.getSettings().setBuiltInZoomControls(true);
        // No cache, so every refresh downloads the image again.
        webViewSatVisible.getSettings().setAppCacheEnabled(false);
        webViewSatVisible.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        swipeSatVisible.setRefreshing(true);

        if (count == 1) {

            webViewSatVisible.loadUrl("https://mausam.imd.gov.in/Satellite/3Dglobe_vis.jpg");
            textViewSourceText.setText("Source: India Meteorological Department");

        } else if (count == 2) {

            String imageUrl = "http://tropic.ssec.wisc.edu/real-time/indian/images/xxirm5bbm.jpg";
            webViewSatVisible.loadUrl(imageUrl);
            textViewSourceText.setText("Source: CIMSS Tropical Cyclone, Madison");
        }

        else if (count==3) {
            // Time is taken from a clock 30 minutes behind GMT, and its minute is rounded down to
            // a multiple of ten to build the HHMM file name; at 14:32 GMT the clock reads 14:02,
            // which gives 1400.
            Calendar nDate = Calendar.getInstance(TimeZone.getTimeZone("GMT-00:30"));

            // The hour is zero-padded, so hour 8 becomes 08 and the name stays four digits long.
            String hourString = String.format("%02d", nDate.get(Calendar.HOUR_OF_DAY));
            String minuteString = String.format("%02d", nDate.get(Calendar.MINUTE));
            int minute = Integer.parseInt(minuteString);
            String imageTime = "";

            if (minute >= 50) {
                imageTime = hourString + String.valueOf(50);
                String imageUrl = "https://www.data.jma.go.jp/mscweb/data/himawari/img/se4/se4_b03_" + imageTime + ".jpg";
                webViewSatVisible.loadUrl(imageUrl);
                textViewSourceText.setText("Source: Meteorological Satellite Center of JMA");
            } else if (minute >= 40) {
                imageTime = hourString + String.valueOf(40);
                String imageUrl = "https://www.data.jma.go.jp/mscweb/data/himawari/img/se4/se4_b03_" + imageTime + ".jpg";
                webViewSatVisible.loadUrl(imageUrl);
                textViewSourceText.setText("Source: Meteorological Satellite Center of JMA");
            } else if (minute >= 30) {
                imageTime = hourString + String.valueOf(30);
                String imageUrl = "https://www.data.jma.go.jp/mscweb/data/himawari/img/se4/se4_b03_" + imageTime + ".jpg";
                webViewSatVisible.loadUrl(imageUrl);
                textViewSourceText.setText("Source: Meteorological Satellite Center of JMA");
            } else if (minute >= 20) {
                imageTime = hourString + String.valueOf(20);
                String imageUrl = "https://www.data.jma.go.jp/mscweb/data/himawari/img/se4/se4_b03_" + imageTime + ".jpg";
                webViewSatVisible.loadUrl(imageUrl);
                textViewSourceText.setText("Source: Meteorological Satellite Center of JMA");
            } else if (minute >= 10) {
                imageTime = hourString + String.valueOf(10);
                String imageUrl = "https://www.data.jma.go.jp/mscweb/data/himawari/img/se4/se4_b03_" + imageTime + ".jpg";
                webViewSatVisible.loadUrl(imageUrl);
                textViewSourceText.setText("Source: Meteorological Satellite Center of JMA");
            } else {
                // For minutes 0 to 9 one zero comes from here and the other from the 0.jpg suffix,
                // so hour 14 gives 1400.
                imageTime = hourString + String.valueOf(0);
                String imageUrl = "https://www.data.jma.go.jp/mscweb/data/himawari/img/se4/se4_b03_" + imageTime + "0.jpg";
                webViewSatVisible.loadUrl(imageUrl);
                textViewSourceText.setText("Source: Meteorological Satellite Center of JMA");

            }
        }

        else {
            // The default image and caption apply to 0, negatives and anything above 3.
            webViewSatVisible.loadUrl("https://mausam.imd.gov.in/Satellite/3Dasiasec_vis.jpg");
            textViewSourceText.setText("Source: India Meteorological Department");

        }

        // Each call installs a new client in place of the old one, so the spinner follows the
        // current page's start and finish.
        webViewSatVisible.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                swipeSatVisible.setRefreshing(true);

            }

            // On failure the bundled error page is loaded, and its onPageFinished then stops the
            // spinner.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Handle the error
                webViewSatVisible.loadUrl("file:///android_asset/error.html");

            }


            public void onPageFinished(WebView view, String url) {
                swipeSatVisible.setRefreshing(false);

            }

        });


    }


    @Override
    public void onDestroyView() {
        // Both banners are destroyed before the base teardown; they exist only once onCreateView
        // has completed.
        mAdView.destroy();
        mAdViewUP.destroy();
        super.onDestroyView();
    }
}
