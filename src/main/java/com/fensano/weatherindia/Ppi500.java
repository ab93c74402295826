/*
 * Shows one radar GIF in a WebView that the user can pull down to reload, picking the image by a
 * number read from the local database, with a banner ad above and below. onCreateView reads that
 * number once into the count field, wires the swipe listener and makes the first WebAction call;
 * each later swipe calls WebAction again with the same stored count. WebAction applies the view
 * settings, starts the spinner, loads the chosen ppz_ image and installs a client that stops the
 * spinner when a page finishes and loads a bundled error page when loading fails. onDestroyView
 * releases the two ad views that onCreateView built.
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

/**
 * The view and ad fields are assigned in onCreateView, and only hold this fragment's current views
 * from then until onDestroyView.
 */
public class Ppi500 extends Fragment {

    public WebView webViewppiz500;
    /**
     * Number parsed from the database text in onCreateView; the swipe listener reads this field,
     * so a refresh reuses the value read at creation and never queries the database again.
     */
    public int count;
    /**
     * Opened and closed inside onCreateView; nothing after the cursor read uses it.
     */
    DatabaseHelper myDb;
    public SwipeRefreshLayout swipeppz500;
    Context thiscontext;
    /**
     * Bottom and top banners; both are created in onCreateView, and onDestroyView calls destroy on
     * both.
     */
    private AdView mAdView,mAdViewUP;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ppi500, container, false);
        //Context
        thiscontext=container.getContext();
        //Database Begin//
        myDb = new DatabaseHelper(thiscontext);
        // Column 1 of each row returned by showDataRadar is the text that later becomes count.
        Cursor res = myDb.showDataRadar();
        // Each row overwrites the same text view, so only the last row survives: with rows holding
        // 5 and then 9, count ends up 9. If the cursor is empty, the text view keeps the text from
        // the layout, and that text is what gets parsed.
        while (res.moveToNext()) {
            TextView textViewCity = view.findViewById(R.id.textViewCityppz500);
            textViewCity.setText(String.valueOf(res.getString(1)));

        }
        // From here on the value lives only in the text view, which the next lines read back and
        // parse; parseInt throws NumberFormatException unless the text is a plain decimal integer,
        // so empty text or " 5" would stop the view from being created.
        res.close();
        myDb.close();
        //Database End//
//Assign Textview to retrieve value//
        TextView displayTextview = view.findViewById(R.id.textViewCityppz500);
//Convert string to int from Textview(display)//
        count = Integer.parseInt(displayTextview.getText().toString());
        //Create object variable to View=WebView
        webViewppiz500 = view.findViewById(R.id.webViewppz500);
        //Create object variable to View=SwipeRefreshLayout
        swipeppz500 = view.findViewById(R.id.swipeppz500);
        //Reload the radar image on swipe
        swipeppz500.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Runs only on a user pull, and passes the stored count rather than reading the
            // database again.
            @Override
            public void onRefresh() {
                WebAction(count);
            }
        });
        // The first load must come after webViewppiz500 and swipeppz500 are assigned above,
        // because WebAction uses both.
        WebAction(count);

        // The ad SDK is initialised on every view creation, before the first AdView is built.
        MobileAds.initialize(thiscontext,"YOUR_ADMOB_APP_ID");
        mAdView= new AdView(thiscontext);
        // WRAP_CONTENT with BOTTOM and CENTER_HORIZONTAL gravity pins this banner to the bottom
        // centre of frame_Ppi500.
        mAdView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // SMART_BANNER lets the SDK size the banner to the screen width.
        mAdView.setAdSize(AdSize.SMART_BANNER);
        FrameLayout frmLayout= view.findViewById(R.id.frame_Ppi500);
        frmLayout.addView(mAdView);
        AdRequest adRequest= new AdRequest.Builder().build();
        // Both the ad size and the unit ID must be set before loadAd; the SDK rejects a load on an
        // AdView that lacks either.
        mAdView.setAdUnitId("YOUR_PPI500_BOTTOM_AD_UNIT_ID");
        mAdView.loadAd(adRequest);

        // Second banner, built the same way but added to frame_Ppi500UP and aligned to its top
        // edge.
        mAdViewUP= new AdView(thiscontext);
        mAdViewUP.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        mAdViewUP.setAdSize(AdSize.SMART_BANNER);
        FrameLayout frmLayoutUp= view.findViewById(R.id.frame_Ppi500UP);
        frmLayoutUp.addView(mAdViewUP);
        AdRequest adRequestUp= new AdRequest.Builder().build();
        mAdViewUP.setAdUnitId("YOUR_PPI500_TOP_AD_UNIT_ID");
        mAdViewUP.loadAd(adRequestUp);

        return view;
    }


    //Create method WebAction//
    public void WebAction(int count){
        // The count parameter shadows the field of the same name, and both callers pass the field.
        // Overview mode with a wide viewport starts the page zoomed out, so the whole image fits
        // the view's width.
        webViewppiz500.getSettings().setLoadWithOverviewMode(true);
        webViewppiz500.getSettings().setUseWideViewPort(true);
        // Built-in zoom lets the user pinch to enlarge the radar image.
        webViewppiz500.getSettings().setBuiltInZoomControls(true);
        webViewppiz500.getSettings().setAppCacheEnabled(false);
        // With app cache off and LOAD_NO_CACHE, every load goes to the network, so a pull fetches
        // the current image instead of a stored copy.
        webViewppiz500.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Turns the spinner on for the first load as well, where no swipe gesture has started it.
        swipeppz500.setRefreshing(true);

        // Tests count against 1 to 23 in order, and each value loads one fixed image; for example
        // 8 loads ppz_hyd.gif and 23 loads ppz_vsk.gif.
        if (count == 1) {
            webViewppiz500.loadUrl("https://mausam.imd.gov.in/Radar/ppz_bhp.gif");
        } else {
            if (count == 2) {
                webViewppiz500.loadUrl("https://mausam.imd.gov.in/Radar/ppz_bhj.gif");
            } else {
                if (count == 3) {
                    webViewppiz500.loadUrl("https://mausam.imd.gov.in/Radar/ppz_chn.gif");
                } else {
                    if (count == 4) {
                        webViewppiz500.loadUrl("https://mausam.imd.gov.in/Radar/ppz_cpj.gif");
                    } else {
                        if (count == 5) {
                            webViewppiz500.loadUrl("https://mausam.imd.gov.in/Radar/ppz_dli.gif");
                        } else {
                            if (count == 6) {
                                webViewppiz500.loadUrl("https://mausam.imd.gov.in/Radar/ppz_goa.gif");
                            } else {
                                if (count == 7) {
                                    webViewppiz500.loadUrl("https://mausam.imd.gov.in/Radar/ppz_gop.gif");
                                } else {
                                    if (count == 8) {
                                        webViewppiz500.loadUrl("https://mausam.imd.gov.in/Radar/ppz_hyd.gif");
                                    } else {
                                        if (count == 9) {
                                            webViewppiz500.loadUrl("https://mausam.imd.gov.in/Radar/ppz_jpr.gif");
                                        } else {
                                            if (count == 10) {
                                                webViewppiz500.loadUrl("https://mausam.imd.gov.in/Radar/ppz_kol.gif");
                                            } else {
                                                if (count == 11) {
                                                    webViewppiz500.loadUrl("https://mausam.imd.gov.in/Radar/ppz_koc.gif");
                                                } else {
                                                    if (count == 12) {
                                                        webViewppiz500.loadUrl("https://mausam.imd.gov.in/Radar/ppz_kkl.gif");
                                                    } else {
                                                        if (count == 13) {
                                                            webViewppiz500.loadUrl("https://mausam.imd.gov.in/Radar/ppz_lkn.gif");

                                                        } else {
                                                            if (count == 14) {
                                                                webViewppiz500.loadUrl("https://mausam.imd.gov.in/Radar/ppz_mpt.gif");
                                                            } else {
                                                                if (count == 15) {
                                                                    webViewppiz500.loadUrl("https://mausam.imd.gov.in/Radar/ppz_mbr.gif");
                                                                } else {
                                                                    if (count == 16) {
                                                                        webViewppiz500.loadUrl("https://mausam.imd.gov.in/Radar/ppz_mum.gif");
                                                                    } else {
                                                                        if (count == 17) {
                                                                            webViewppiz500.loadUrl("https://mausam.imd.gov.in/Radar/ppz_ngp.gif");
                                                                        } else {
                                                                            if (count == 18) {
                                                                                webViewppiz500.loadUrl("https://mausam.imd.gov.in/Radar/ppz_pdp.gif");
                                                                            } else {
                                                                                if (count == 19) {
                                                                                    webViewppiz500.loadUrl("https://mausam.imd.gov.in/Radar/ppz_ptl.gif");
                                                                                } else {
                                                                                    if (count == 20) {
                                                                                        webViewppiz500.loadUrl("https://mausam.imd.gov.in/Radar/ppz_ptn.gif");
                                                                                    } else {
                                                                                        if (count == 21) {
                                                                                            webViewppiz500.loadUrl("https://mausam.imd.gov.in/Radar/ppz_srn.gif");
                                                                                        } else {
                                                                                            if (count == 22) {
                                                                                                webViewppiz500.loadUrl("https://mausam.imd.gov.in/Radar/ppz_tvm.gif");
                                                                                            } else {
                                                                                                if (count == 23) {
                                                                                                    webViewppiz500.loadUrl("https://mausam.imd.gov.in/Radar/ppz_vsk.gif");
                                                                                                } else {
                                                                                                        // Any value outside 1 to 23, including 0, negatives
                                                                                                        // and 24 or more, falls through to ppz_agt.gif.
                                                                                                        webViewppiz500.loadUrl("https://mausam.imd.gov.in/Radar/ppz_agt.gif");
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Every call installs a new client, replacing the previous one; its callbacks keep the
        // spinner in step with page loads in this WebView.
        webViewppiz500.setWebViewClient(new WebViewClient() {
            // Also fires for loads the client starts itself, such as the error page, so the
            // spinner shows during those too.
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                swipeppz500.setRefreshing(true);
            }

            // The error page is itself a page load, so the spinner is cleared when it finishes,
            // through onPageFinished.
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // Show the local error page
                webViewppiz500.loadUrl("file:///android_asset/error.html");
            }

            // Clears the spinner when any page, the error page included, finishes loading.
            public void onPageFinished(WebView view, String url)
            {
                swipeppz500.setRefreshing(false);
            }
        });
    }

    /**
     * Destroys both banners before the fragment's view is torn down, so they stop loading and
     * release their resources.
     */
    @Override
    public void onDestroyView() {
        // The fields hold the ad views from the latest onCreateView, so each view creation is
        // matched by one destroy here.
        mAdView.destroy();
        mAdViewUP.destroy();
        super.onDestroyView();
    }
}
