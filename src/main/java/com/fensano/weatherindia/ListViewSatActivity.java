/*
 * Offers four satellite image choices. A tap saves the row id and label through DatabaseHelper,
 * then replaces this screen with SatelliteActivity in a new, cleared task.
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

public class ListViewSatActivity extends Activity implements AdapterView.OnItemClickListener {

    String[] sat = {
            "INSAT-3D (ASIA SECTOR)",
            "INSAT-3D (FULL DISK)", "METEOSAT 8",
            "HIMAWARI"
    };
    ListView listviewSat;
    DatabaseHelper myDb ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_view_sat);
        listviewSat= findViewById(R.id.listViewSat);
        ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(
                this,android.R.layout.simple_list_item_1,sat);
        listviewSat.setAdapter(arrayAdapter);
        listviewSat.setOnItemClickListener(this);
    }

    /**
     * With an ArrayAdapter the id equals the position, so tapping "HIMAWARI" saves ref "3" with
     * that label. The helper is opened and closed around the single write.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        myDb = new DatabaseHelper(this);
        TextView tv = (TextView)view;
        String ref = String.valueOf(id);
        String value = tv.getText().toString();
        myDb.updateDataSat("1", ref, value);
        myDb.close();
        Intent intent = new Intent(this, SatelliteActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
