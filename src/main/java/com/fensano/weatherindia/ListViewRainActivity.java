/*
 * Offers three rainfall views. A tap saves the 0-based position and label through DatabaseHelper,
 * then replaces this screen with RainfallActivity in a new, cleared task.
 */
package com.fensano.weatherindia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class ListViewRainActivity extends Activity implements AdapterView.OnItemClickListener {

    String[] rain = {
            "DAILY RAINFALL",
            "WEEKLY RAINFALL", "CUMULATIVE RAINFALL"
    };
    ListView listviewRain;
    DatabaseHelper myDb ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_view_rain);
        listviewRain = findViewById(R.id.listViewRain);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_list_item_1, rain);
        listviewRain.setAdapter(arrayAdapter);
        listviewRain.setOnItemClickListener(this);
    }

    /**
     * For example, tapping "WEEKLY RAINFALL" saves ref "1" with that label. The row is cast to
     * TextView because simple_list_item_1 rows are TextViews.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        myDb = new DatabaseHelper(this);
        TextView tv = (TextView)view;
        String ref = String.valueOf(position);
        String value = tv.getText().toString();
        myDb.updateDataRain("1", ref, value);
        myDb.close();
        Intent intent = new Intent(this, RainfallActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

    }
}
