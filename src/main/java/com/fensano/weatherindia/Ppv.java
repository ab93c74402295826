/*
 * Shows one ppv_ radar GIF in a pull-to-refresh WebView between two banner ads, choosing the image
 * by a number stored in the local database. onCreateView copies the number into a text view,
 * parses it into the count field, hooks the swipe listener to WebAction and starts the first load.
 * WebAction applies no-cache and zoom settings, starts the spinner, loads the matching image and
 * installs a client that stops the spinner when a page finishes and shows a bundled error page
 * when loading fails. onDestroyView destroys both banners built in onCreateView.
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
 * The fields are filled in onCreateView, and only refer to live views between that call and
 * onDestroyView.
 */
public class Ppv extends Fragment {

    public WebView webViewppv;
    /**
     * Set once per view creation from the database text; every swipe reuses it, so a change in the
     * database shows only after the view is created again.
     */
    public int count;
    /**
     * Lives only within onCreateView: it is opened, read and closed there.
     */
    DatabaseHelper myDb;
    public SwipeRefreshLayout swipeppv;
    Context thiscontext;
    /**
     * Both banners are built in onCreateView and destroyed in onDestroyView.
     */
    private AdView mAdView,mAdViewUP;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ppv, container, false);
        thiscontext=container.getContext();
        //Database Begin//
        myDb = new DatabaseHelper(thiscontext);
        // Column 1 of the rows returned by showDataRadar supplies the text that becomes count.
        Cursor res = myDb.showDataRadar();
        // Each row replaces the text view's content, so the final row wins: rows holding 2 and
        // then 14 leave 14. With no rows, the layout's own text is what gets parsed.
        while (res.moveToNext()) {
            TextView textViewCity = view.findViewById(R.id.textViewCityppv);
            textViewCity.setText(String.valueOf(res.getString(1)));

        }
        // After this the value exists only as text in the view; parseInt below throws
        // NumberFormatException for anything that is not a plain decimal integer, such as empty
        // text, and view creation then fails.
        res.close();
        myDb.close();
        //Database End//
//Assign Textview to retrieve value//
        TextView displayTextview = view.findViewById(R.id.textViewCityppv);
//Convert string to int from Textview(display)//
        count = Integer.parseInt(displayTextview.getText().toString());
        //Create object variable to View=WebView
        webViewppv = view.findViewById(R.id.webViewppv);
        //Create object variable to View=SwipeRefreshLayout
        swipeppv = view.findViewById(R.id.swipeppv);
        //Reload the radar image on swipe
        swipeppv.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Fires on a user pull only, and reuses the stored count without querying the database
            // again.
            @Override
            public void onRefresh() {
                WebAction(count);
            }
        });
        // This first call has to follow the two findViewById assignments above, since WebAction
        // uses both webViewppv and swipeppv.
        WebAction(count);

        // The ad SDK is initialised on each view creation, before any AdView exists.
        MobileAds.initialize(thiscontext,"YOUR_ADMOB_APP_ID");
        mAdView= new AdView(thiscontext);
        // Bottom and horizontally centred gravity keeps this banner at the foot of frame_Ppv.
        mAdView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // SMART_BANNER leaves the banner width to the SDK, matched to the screen.
        mAdView.setAdSize(AdSize.SMART_BANNER);
        FrameLayout frmLayout= view.findViewById(R.id.frame_Ppv);
        frmLayout.addView(mAdView);
        AdRequest adRequest= new AdRequest.Builder().build();
        // The SDK requires the size and the unit ID to be set before loadAd is called.
        mAdView.setAdUnitId("YOUR_PPV_BOTTOM_AD_UNIT_ID");
        mAdView.loadAd(adRequest);

        // The top banner repeats the same steps, added to frame_PpvUP with TOP gravity.
        mAdViewUP= new AdView(thiscontext);
        mAdViewUP.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        mAdViewUP.setAdSize(AdSize.SMART_BANNER);
        FrameLayout frmLayoutUp= view.findViewById(R.id.frame_PpvUP);
        frmLayoutUp.addView(mAdViewUP);
        AdRequest adRequestUp= new AdRequest.Builder().build();
        mAdViewUP.setAdUnitId("YOUR_PPV_TOP_AD_UNIT_ID");
        mAdViewUP.loadAd(adRequestUp);

        return view;
    }


    //Create method WebAction//
    public void WebAction(int count){
        // The count parameter shadows the field, and both callers pass the field. A wide viewport
        // with overview mode opens the page zoomed out so the image fits the view's width.
        webViewppv.getSettings().setLoadWithOverviewMode(true);
        webViewppv.getSettings().setUseWideViewPort(true);
        // Pinch zoom lets the user enlarge parts of the radar image.
        webViewppv.getSettings().setBuiltInZoomControls(true);
        webViewppv.getSettings().setAppCacheEnabled(false);
        // Disabling the app cache and using LOAD_NO_CACHE sends every load to the network, so a
        // refresh shows the latest image.
        webViewppv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Starts the spinner here because the initial call comes from code, not from a swipe.
        swipeppv.setRefreshing(true);

        // Tries count against 1 through 23 in turn, and each value loads one fixed image; for
        // example 3 loads ppv_chn.gif and 16 loads ppv_mum.gif.
        if (count == 1) {
            webViewppv.loadUrl("https://mausam.imd.gov.in/Radar/ppv_bhp.gif");
        } else {
            if (count == 2) {
                webViewppv.loadUrl("https://mausam.imd.gov.in/Radar/ppv_bhj.gif");
            } else {
                if (count == 3) {
                    webViewppv.loadUrl("https://mausam.imd.gov.in/Radar/ppv_chn.gif");
                } else {
                    if (count == 4) {
                        webViewppv.loadUrl("https://mausam.imd.gov.in/Radar/ppv_cpj.gif");
                    } else {
                        if (count == 5) {
                            webViewppv.loadUrl("https://mausam.imd.gov.in/Radar/ppv_dli.gif");
                        } else {
                            if (count == 6) {
                                webViewppv.loadUrl("https://mausam.imd.gov.in/Radar/ppv_goa.gif");
                            } else {
                                if (count == 7) {
                                    webViewppv.loadUrl("https://mausam.imd.gov.in/Radar/ppv_gop.gif");
                                } else {
                                    if (count == 8) {
                                        webViewppv.loadUrl("https://mausam.imd.gov.in/Radar/ppv_hyd.gif");
                                    } else {
                                        if (count == 9) {
                                            webViewppv.loadUrl("https://mausam.imd.gov.in/Radar/ppv_jpr.gif");
                                        } else {
                                            if (count == 10) {
                                                webViewppv.loadUrl("https://mausam.imd.gov.in/Radar/ppv_kol.gif");
                                            } else {
                                                if (count == 11) {
                                                    webViewppv.loadUrl("https://mausam.imd.gov.in/Radar/ppv_koc.gif");
                                                } else {
                                                    if (count == 12) {
                                                        webViewppv.loadUrl("https://mausam.imd.gov.in/Radar/ppv_kkl.gif");
                                                    } else {
                                                        if (count == 13) {
                                                            webViewppv.loadUrl("https://mausam.imd.gov.in/Radar/ppv_lkn.gif");

                                                        } else {
                                                            if (count == 14) {
                                                                webViewppv.loadUrl("https://mausam.imd.gov.in/Radar/ppv_mpt.gif");
                                                            } else {
                                                                if (count == 15) {
                                                                    webViewppv.loadUrl("https://mausam.imd.gov.in/Radar/ppv_mbr.gif");
                                                                } else {
                                                                    if (count == 16) {
                                                                        webViewppv.loadUrl("https://mausam.imd.gov.in/Radar/ppv_mum.gif");
                                                                    } else {
                                                                        if (count == 17) {
                                                                            webViewppv.loadUrl("https://mausam.imd.gov.in/Radar/ppv_ngp.gif");
                                                                        } else {
                                                                            if (count == 18) {
                                                                                webViewppv.loadUrl("https://mausam.imd.gov.in/Radar/ppv_pdp.gif");
                                                                            } else {
                                                                                if (count == 19) {
                                                                                    webViewppv.loadUrl("https://mausam.imd.gov.in/Radar/ppv_ptl.gif");
                                                                                } else {
                                                                                    if (count == 20) {
                                                                                        webViewppv.loadUrl("https://mausam.imd.gov.in/Radar/ppv_ptn.gif");
                                                                                    } else {
                                                                                        if (count == 21) {
                                                                                            webViewppv.loadUrl("https://mausam.imd.gov.in/Radar/ppv_srn.gif");
                                                                                        } else {
                                                                                            if (count == 22) {
                                                                                                webViewppv.loadUrl("https://mausam.imd.gov.in/Radar/ppv_tvm.gif");
                                                                                            } else {
                                                                                                if (count == 23) {
                                                                                                    webViewppv.loadUrl("https://mausam.imd.gov.in/Radar/ppv_vsk.gif");
                                                                                                } else {
                                                                                                    // Reached for any count outside 1 to 23, such as 0,
                                                                                                    // -1 or 24, and loads ppv_agt.gif.
                                                                                                    webViewppv.loadUrl("https://mausam.imd.gov.in/Radar/ppv_agt.gif");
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

        // A fresh client is installed on every call and replaces the last one; it drives the
        // spinner from page load events.
        webViewppv.setWebViewClient(new WebViewClient() {
            // Also covers loads started by this client, such as the error page, so the spinner
            // shows during them.
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                swipeppv.setRefreshing(true);
            }

            // The bundled error page loads like any other page, so its finish event clears the
            // spinner.
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // Show the local error page
                webViewppv.loadUrl("file:///android_asset/error.html");
            }

            // Runs for both the radar image and the error page, so the spinner stops whichever one
            // ends up shown.
            public void onPageFinished(WebView view, String url)
            {    swipeppv.setRefreshing(false);
            }
        });
    }

    /**
     * Destroys both banners before the view is torn down, so they stop loading and free their
     * resources.
     */
    @Override
    public void onDestroyView() {
        // The fields point at the ad views from the latest onCreateView, so each creation is
        // paired with one destroy here.
        mAdView.destroy();
        mAdViewUP.destroy();
        super.onDestroyView();
    }
}
