/*
 * Dashboard that sends each button to one screen. onCreate makes the activity the click listener
 * of every id in BUTTONS. onClick finds the clicked id's index and starts the class at the same
 * index of SCREENS, so the two arrays must keep the same length and order.
 */
package com.fensano.weatherindia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Dashboard: one button a screen. Each starts its screen in a fresh task, as the drawer does.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    static final int[] BUTTONS = {R.id.buttonSatellite, R.id.buttonRadar, R.id.buttonCloudAnimation,
            R.id.buttonCityWeather, R.id.buttonRainfall, R.id.buttonNwpRainfall, R.id.buttonPressure,
            R.id.buttonInference};
    static final Class<?>[] SCREENS = {SatelliteActivity.class, RadarActivity.class, CloudAnimation.class,
            Weather.class, RainfallActivity.class, NWPRinfallActivity.class, PressureForecast.class,
            InferenceActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int button : BUTTONS) {
            findViewById(button).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < BUTTONS.length; i++) {
            if (BUTTONS[i] == view.getId()) {
                Intent intent = new Intent(this, SCREENS[i]);
                // NEW_TASK with CLEAR_TASK clears the old task, and finish() also ends the
                // dashboard, so the started screen is left as the only activity of its task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        }
    }
}
