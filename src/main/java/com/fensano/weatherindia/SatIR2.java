/*
 * Shows one infrared satellite image in a WebView, with its source chosen by a number from the
 * app's database, and adds a banner ad at the top and one at the bottom. onCreateView reads that
 * number into count, makes pull-to-refresh reload with it, starts the first load and then creates
 * the ads. WebActionSatIR2 maps count to one of nine numbered sources or a default, and installs a
 * WebViewClient that shows and hides the refresh spinner. Unlike the other satellite screens, it
 * sets no source caption. Because the view fields and count are assigned in onCreateView,
 * WebActionSatIR2 depends on that method having run first.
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

public class SatIR2 extends Fragment {

    public WebView webViewSatIr2;
    /**
     * Source selector parsed from the stored text; values 1 to 9 have their own branch and
     * anything else uses the default image.
     */
    public int count;
    public SwipeRefreshLayout swipeSatIr2;
    private AdView mAdView;
    private AdView mAdViewUP;

    DatabaseHelper myDb;

    Context thiscontext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sat_ir2, container, false);

        // This context feeds the database helper and both ad views; a null container would make
        // this line throw.
        thiscontext = container.getContext();


        myDb = new DatabaseHelper(thiscontext);

        // The loop writes column 1 of each row into the text view, so the last row's value is
        // kept; with an empty cursor the view keeps its layout text.
        Cursor res = myDb.showDataSatellite();

        final TextView textViewSat = view.findViewById(R.id.textViewSatIr2);


        while (res.moveToNext()) {
            textViewSat.setText(String.valueOf(res.getString(1)));
        }

        // Closing now is possible because the value is already held by the text view.
        res.close();
        myDb.close();



       // Non-numeric or empty text makes parseInt throw NumberFormatException, so view creation
       // stops here.
       count = Integer.parseInt(textViewSat.getText().toString());


        webViewSatIr2 = view.findViewById(R.id.webViewSatIr2);


        swipeSatIr2 =  view.findViewById(R.id.swipeSatIr2);
        // Refresh uses the field count, so a pull reloads the same source picked when the view was
        // created.
        swipeSatIr2.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        WebActionSatIR2(count);
                    }
                }
        );

        WebActionSatIR2(count);


//this is ads

        MobileAds.initialize(thiscontext,
                "YOUR_ADMOB_APP_ID");
        mAdView = new AdView(thiscontext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL | Gravity.BOTTOM);
        mAdView.setLayoutParams(params);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        FrameLayout layout = view.findViewById(R.id.frame_SatIr2);
        layout.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.setAdUnitId("YOUR_AD_UNIT_ID_SAT_IR2_BOTTOM");
        mAdView.loadAd(adRequest);

        mAdViewUP = new AdView(thiscontext);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL | Gravity.TOP);
        mAdViewUP.setLayoutParams(params2);
        mAdViewUP.setAdSize(AdSize.SMART_BANNER);
        FrameLayout layoutUP = view.findViewById(R.id.frame_SatIr2UP);
        layoutUP.addView(mAdViewUP);
        AdRequest adUPRequest2 = new AdRequest.Builder().build();
        mAdViewUP.setAdUnitId("YOUR_AD_UNIT_ID_SAT_IR2_TOP");
        mAdViewUP.loadAd(adUPRequest2);


        return view;

    }


    /**
     * Called for the first load and on every pull; the parameter shadows the field count. The
     * settings are set again and the spinner is started before the URL is chosen.
     */
    public void WebActionSatIR2(int count) {

        // A wide viewport with overview mode scales the image to the screen width, and built-in
        // zoom allows enlarging it.
        webViewSatIr2.getSettings().setLoadWithOverviewMode(true);
        webViewSatIr2.getSettings().setUseWideViewPort(true);
        webViewSatIr2.getSettings().setBuiltInZoomControls(true);
        // Caching is disabled so each reload requests the image again.
        webViewSatIr2.getSettings().setAppCacheEnabled(false);
        webViewSatIr2.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        swipeSatIr2.setRefreshing(true);

        // Counts 1 to 8 each load one fixed address; only count 9 builds its address from the
        // clock.
        if (count == 1) {

            webViewSatIr2.loadUrl("http://satellite.imd.gov.in/imgr/globe_ir2.jpg");

        }
        else if (count == 2) {

            webViewSatIr2.loadUrl("http://satellite.imd.gov.in/img/3Dnesec_ir2.jpg");

        }
        else if (count == 3) {

            webViewSatIr2.loadUrl("http://satellite.imd.gov.in/img/3Dnwsec_ir2.jpg");

        }
        else if (count == 4) {

            webViewSatIr2.loadUrl("http://satellite.imd.gov.in/img/3Dsesec_ir2.jpg");

        }
        else if (count == 5) {

            webViewSatIr2.loadUrl("http://satellite.imd.gov.in/img/3Dswsec_ir2.jpg");

        }
        else if (count == 6) {

            webViewSatIr2.loadUrl("http://satellite.imd.gov.in/img/3DRasiasec_ir2.jpg");
        }
        else if (count == 7) {

            webViewSatIr2.loadUrl("http://satellite.imd.gov.in/img/3DRglobe_ir2.jpg");
        }
        else if (count == 8) {

        webViewSatIr2.loadUrl("http://tropic.ssec.wisc.edu/real-time/indian/images/xxirm5bbm.jpg");
        }
        else if (count == 9) {



            // The clock is set 30 minutes behind GMT and its minute is rounded down to ten to give
            // an HHMM name; at 00:05 GMT the clock reads 23:35 of the previous day, giving 2330.
            Calendar nDate = Calendar.getInstance(TimeZone.getTimeZone("GMT-00:30"));

            // Zero-padding keeps the hour two digits wide, for example 05 rather than 5.
            String hourString = String.format("%02d", nDate.get(Calendar.HOUR_OF_DAY));
            String minuteString = String.format("%02d", nDate.get(Calendar.MINUTE));
            int minute = Integer.parseInt(minuteString);
            String imageTime = "";

            if (minute >= 50) {
                imageTime = hourString + String.valueOf(50);
                String imageUrl = "https://www.data.jma.go.jp/mscweb/data/himawari/img/se4/se4_b07_" + imageTime + ".jpg";
                webViewSatIr2.loadUrl(imageUrl);
            } else if (minute >= 40) {
                imageTime = hourString + String.valueOf(40);
                String imageUrl = "https://www.data.jma.go.jp/mscweb/data/himawari/img/se4/se4_b07_" + imageTime + ".jpg";
                webViewSatIr2.loadUrl(imageUrl);
            } else if (minute >= 30) {
                imageTime = hourString + String.valueOf(30);
                String imageUrl = "https://www.data.jma.go.jp/mscweb/data/himawari/img/se4/se4_b07_" + imageTime + ".jpg";
                webViewSatIr2.loadUrl(imageUrl);
            } else if (minute >= 20) {
                imageTime = hourString + String.valueOf(20);
                String imageUrl = "https://www.data.jma.go.jp/mscweb/data/himawari/img/se4/se4_b07_" + imageTime + ".jpg";
                webViewSatIr2.loadUrl(imageUrl);
            } else if (minute >= 10) {
                imageTime = hourString + String.valueOf(10);
                String imageUrl = "https://www.data.jma.go.jp/mscweb/data/himawari/img/se4/se4_b07_" + imageTime + ".jpg";
                webViewSatIr2.loadUrl(imageUrl);
            } else {
                // Minutes 0 to 9 get one zero here and a second one from the 0.jpg suffix, so hour
                // 14 gives 1400.
                imageTime = hourString + String.valueOf(0);
                String imageUrl = "https://www.data.jma.go.jp/mscweb/data/himawari/img/se4/se4_b07_" + imageTime + "0.jpg";
                webViewSatIr2.loadUrl(imageUrl);


            }

        }

        else {

        // Reached for 0, negatives and any value above 9.
        webViewSatIr2.loadUrl("http://satellite.imd.gov.in/imgr/asiasec_ir2.jpg");
        }


        // A new client replaces the old one on every call; it turns the spinner on when a page
        // starts and off when it finishes.
        webViewSatIr2.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                swipeSatIr2.setRefreshing(true);

            }

            // A failed load is replaced by the bundled error page, whose completion also stops the
            // spinner through onPageFinished.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Handle the error
               webViewSatIr2.loadUrl("file:///android_asset/error.html");

            }


            public void onPageFinished(WebView view, String url) {
                swipeSatIr2.setRefreshing(false);

            }

        });


    }


    @Override
    public void onDestroyView() {
        // The ad views are destroyed before the base teardown; they are created only in
        // onCreateView, which must have finished for these calls to succeed.
        mAdView.destroy();
        mAdViewUP.destroy();
        super.onDestroyView();
    }
}
