/*
 * Shows one infrared satellite image in a WebView, with its source picked by a number stored in
 * the app's database, and places one banner ad above and one below it. onCreateView reads the
 * stored number into the count field, makes pull-to-refresh reload with that same value, starts
 * the first load and then builds the ads. WebActionSatIR1 turns count into an image address and a
 * source caption, and installs a WebViewClient that drives the refresh spinner. Both methods share
 * the view fields and count, so WebActionSatIR1 can only run after onCreateView has assigned them.
 * onDestroyView releases the two ad views.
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
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Calendar;
import java.util.TimeZone;

public class SatIR1 extends Fragment {

    public WebView webViewSatIr1;

    /**
     * Image source selector, parsed once in onCreateView: 1, 2 and 3 pick specific sources, and
     * any other value gets the default image.
     */
    public int count;

    /**
     * Its spinner is turned on before each load and turned off again by onPageFinished.
     */
    public SwipeRefreshLayout swipeSatIr1;

    private AdView mAdView;
    private AdView mAdViewUP;

    DatabaseHelper myDb;

    Context thiscontext;

    /**
     * Caption naming the image's source, rewritten on every load.
     */
    public TextView textViewSourceText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sat_ir1, container, false);

        // The container's context backs the database helper and both ad views; a null container
        // would make this line throw NullPointerException.
        thiscontext = container.getContext();

        myDb = new DatabaseHelper(thiscontext);

        // Only column 1 is read, and the loop overwrites the text on each row, so the last row
        // wins; with no rows the view keeps its layout text.
        Cursor res = myDb.showDataSatellite();

        final TextView textViewSat = view.findViewById(R.id.textViewSatIr1);


        while (res.moveToNext()) {
            textViewSat.setText(String.valueOf(res.getString(1)));
        }

        // The cursor and helper can be closed at once because the value now lives in the view's
        // text and is then copied into count.
        res.close();
        myDb.close();

        textViewSourceText = view.findViewById(R.id.textViewSourceSatIr1);


       // The stored value passes through the text view; text that is not a decimal integer makes
       // parseInt throw NumberFormatException, and no view is returned.
       count = Integer.parseInt(textViewSat.getText().toString());



        webViewSatIr1 = view.findViewById(R.id.webViewSatIr1);






        swipeSatIr1 =  view.findViewById(R.id.swipeSatIr1);
        // A pull passes the field count, so every refresh reloads the source chosen at creation.
        swipeSatIr1.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        WebActionSatIR1(count);

                    }
                }
        );


        // The first load starts before the ads are built.
        WebActionSatIR1(count);

//this is ads

        MobileAds.initialize(thiscontext,
                "YOUR_ADMOB_APP_ID");
        // Bottom banner, pinned by BOTTOM gravity inside frame_SatIr1; the top banner below
        // repeats the same steps with TOP gravity in frame_SatIr1UP.
        mAdView = new AdView(thiscontext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL | Gravity.BOTTOM);
        mAdView.setLayoutParams(params);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        FrameLayout layout = view.findViewById(R.id.frame_SatIr1);
        layout.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.setAdUnitId("YOUR_AD_UNIT_ID_SAT_IR1_BOTTOM");
        mAdView.loadAd(adRequest);

        mAdViewUP = new AdView(thiscontext);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL | Gravity.TOP);
        mAdViewUP.setLayoutParams(params2);
        mAdViewUP.setAdSize(AdSize.SMART_BANNER);
        FrameLayout layoutUP = view.findViewById(R.id.frame_SatIr1UP);
        layoutUP.addView(mAdViewUP);
        AdRequest adUPRequest2 = new AdRequest.Builder().build();
        mAdViewUP.setAdUnitId("YOUR_AD_UNIT_ID_SAT_IR1_TOP");
        mAdViewUP.loadAd(adUPRequest2);


        return view;

    }


    /**
     * Reapplies the view settings, starts the spinner, loads the image picked by the parameter
     * (which shadows the field) and then installs a fresh WebViewClient.
     */
    public void WebActionSatIR1(int count) {

        // Overview mode with a wide viewport fits the whole image to the screen width, and the
        // built-in zoom lets the user enlarge it.
        webViewSatIr1.getSettings().setLoadWithOverviewMode(true);
        webViewSatIr1.getSettings().setUseWideViewPort(true);
        webViewSatIr1.getSettings().setBuiltInZoomControls(true);
        // With caching off, each refresh fetches the image again instead of showing a stored copy.
        webViewSatIr1.getSettings().setAppCacheEnabled(false);
        webViewSatIr1.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        swipeSatIr1.setRefreshing(true);

        if (count == 1) {

            webViewSatIr1.loadUrl("https://mausam.imd.gov.in/Satellite/3Dglobe_ir1.jpg");
            textViewSourceText.setText("Source: India Meteorological Department");

        } else if (count==2) {

            String imageUrl = "http://tropic.ssec.wisc.edu/real-time/indian/images/xxirm5bbm.jpg";
            webViewSatIr1.loadUrl(imageUrl);
            textViewSourceText.setText("Source: CIMSS Tropical Cyclone, Madison");
        } else if (count==3) {



            // Hour and minute come from a clock 30 minutes behind GMT, and the minute is rounded
            // down to a multiple of ten to form an HHMM file name; at 10:47 GMT the clock reads
            // 10:17, which gives 1010.
            Calendar nDate = Calendar.getInstance(TimeZone.getTimeZone("GMT-00:30"));

            // %02d pads hours below 10, so hour 7 becomes 07 and the name is always four digits.
            String hourString = String.format("%02d", nDate.get(Calendar.HOUR_OF_DAY));
            String minuteString = String.format("%02d", nDate.get(Calendar.MINUTE));
            int minute = Integer.parseInt(minuteString);
            String imageTime = "";

             if (minute >= 50) {
                imageTime = hourString + String.valueOf(50);
                String imageUrl = "https://www.data.jma.go.jp/mscweb/data/himawari/img/se4/se4_b13_" + imageTime + ".jpg";
                webViewSatIr1.loadUrl(imageUrl);
                textViewSourceText.setText("Source: Meteorological Satellite Center of JMA");
            } else if (minute >= 40) {
                imageTime = hourString + String.valueOf(40);
                String imageUrl = "https://www.data.jma.go.jp/mscweb/data/himawari/img/se4/se4_b13_" + imageTime + ".jpg";
                webViewSatIr1.loadUrl(imageUrl);
                textViewSourceText.setText("Source: Meteorological Satellite Center of JMA");
            } else if (minute >= 30) {
                imageTime = hourString + String.valueOf(30);
                String imageUrl = "https://www.data.jma.go.jp/mscweb/data/himawari/img/se4/se4_b13_" + imageTime + ".jpg";
                webViewSatIr1.loadUrl(imageUrl);
                textViewSourceText.setText("Source: Meteorological Satellite Center of JMA");
            } else if (minute >= 20) {
                imageTime = hourString + String.valueOf(20);
                String imageUrl = "https://www.data.jma.go.jp/mscweb/data/himawari/img/se4/se4_b13_" + imageTime + ".jpg";
                webViewSatIr1.loadUrl(imageUrl);
                textViewSourceText.setText("Source: Meteorological Satellite Center of JMA");
            } else if (minute >= 10) {
                imageTime = hourString + String.valueOf(10);
                String imageUrl = "https://www.data.jma.go.jp/mscweb/data/himawari/img/se4/se4_b13_" + imageTime + ".jpg";
                webViewSatIr1.loadUrl(imageUrl);
                textViewSourceText.setText("Source: Meteorological Satellite Center of JMA");
            } else {
                 imageTime = hourString + String.valueOf(0);
                  String imageUrl = "https://www.data.jma.go.jp/mscweb/data/himawari/img/se4/se4_b13_" + imageTime + "0.jpg";
            webViewSatIr1.loadUrl(imageUrl);
            textViewSourceText.setText("Source: Meteorological Satellite Center of JMA");

             }

        } else{
            // Any count other than 1 to 3, including 0 or a negative number, falls through to this
            // default image.
            webViewSatIr1.loadUrl("https://mausam.imd.gov.in/Satellite/3Dasiasec_ir1.jpg");
            textViewSourceText.setText("Source: India Meteorological Department");
        }



        // Each call replaces the previous client with a new one, which ties the spinner to the
        // start and finish of each page load.
        webViewSatIr1.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                swipeSatIr1.setRefreshing(true);

            }

            // When a load fails, the bundled error page is loaded instead; its own onPageFinished
            // then stops the spinner.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Handle the error
               webViewSatIr1.loadUrl("file:///android_asset/error.html");

            }


            public void onPageFinished(WebView view, String url) {
                swipeSatIr1.setRefreshing(false);

            }

            public void onDestroy(WebView view, String url) {

                CookieSyncManager cookieSyncMngr=CookieSyncManager.createInstance(thiscontext);
                CookieManager cookieManager=CookieManager.getInstance();
                cookieManager.removeAllCookie();
                Toast.makeText(getContext(), "SatIR1 clear cookie", Toast.LENGTH_LONG).show();

            }

        });


    }


    @Override
    public void onDestroyView() {
        // Both banners are destroyed before the base teardown; these fields are assigned only in
        // onCreateView, so this relies on that method having completed.
        mAdView.destroy();
        mAdViewUP.destroy();
        super.onDestroyView();
    }
}
