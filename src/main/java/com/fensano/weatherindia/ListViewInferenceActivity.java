/*
 * Shows a fixed list of seven inference options. Tapping one saves its id and label through
 * DatabaseHelper and reopens InferenceActivity in a new, cleared task.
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

public class ListViewInferenceActivity extends Activity implements AdapterView.OnItemClickListener {

    String[] inff = {
            "ALL INDIA WEATHER INFERENCE",
            "ALL INDIA WEATHER FORECAST", "ALL INDIA WEATHER WARNINGS",
            "WEEKLY WEATHER REPORT","EXTENDED RANGE OUTLOOK", "MARINE WEATHER BULLETINS", "NOWCAST WARNING"
    };
    ListView listviewInference;
    DatabaseHelper myDb ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_view_inference);
        listviewInference= findViewById(R.id.listViewInference);
        ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(
                this,android.R.layout.simple_list_item_1,inff);
        listviewInference.setAdapter(arrayAdapter);
        listviewInference.setOnItemClickListener(this);
    }

    /**
     * The row view is the TextView from simple_list_item_1, so its text is the tapped label. With
     * an ArrayAdapter the id equals the position; for example, tapping "WEEKLY WEATHER REPORT"
     * saves ref "3" with that label. The helper is opened and closed around this one write.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        myDb = new DatabaseHelper(this);
        TextView tv = (TextView)view;
        String ref = String.valueOf(id);
        String value = tv.getText().toString();
        myDb.updateDataInference("1", ref, value);
        myDb.close();
        Intent intent = new Intent(this, InferenceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

    }

}
