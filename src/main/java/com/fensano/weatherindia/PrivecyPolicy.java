/*
 * Activity that only inflates the policy layout; the text the user reads comes entirely from that
 * layout's views.
 */
package com.fensano.weatherindia;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the app's privacy policy.
 */
public class PrivecyPolicy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privecy_policy);
    }
}
