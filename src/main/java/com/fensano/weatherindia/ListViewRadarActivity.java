/*
 * Lists 24 fixed city names. A tap stores the 0-based position and the city name through
 * DatabaseHelper, then replaces this screen with RadarActivity in a new, cleared task.
 */
package com.fensano.weatherindia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class ListViewRadarActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    String[] city = {

            "Agartala",
            "Bhopal",
            "Bhuj",
            "Chennai",
            "Cherrapunjee",
            "Delhi",
            "Goa",
            "Gopalpur",
            "Hyderabad",
            "Jaipur",
            "Kolkata",
            "Kochi",
            "Karaikal",
            "Lucknow",
            "Machilipatnam",
            "Mohanbari",
            "Mumbai",
            "Nagpur",
            "Paradip",
            "Patiala",
            "Patna",
            "Srinagar",
            "Thiruvananthapuram",
            "Visakhapatnam"


    };
    ListView listview;
    DatabaseHelper myDb ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_view_radar);
        listview= findViewById(R.id.listViewRadar);
        ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(
                this,android.R.layout.simple_list_item_1,city);
        listview.setAdapter(arrayAdapter);
        listview.setOnItemClickListener(this);
    }

    /**
     * The row is a plain TextView, so its text equals city[position]. For example, tapping "Delhi"
     * saves ref "5" and value "Delhi", and reordering the array changes which ref each city gets.
     * The helper is created for each tap and closed right after the write.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        myDb = new DatabaseHelper(this);
        TextView tv = (TextView)view;
        String ref = String.valueOf(position);
        String value = tv.getText().toString();
        myDb.updateDataRadar("1", ref, value);
        myDb.close();
        Intent intent = new Intent(this, RadarActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
