/*
 * Lists three animation types and, on a tap, passes the key "2", the row's zero-based index and
 * its label to updateDataAnimation. It then closes the helper and replaces the whole task with
 * CloudAnimation.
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

public class ListviewCloudAnimation extends AppCompatActivity implements AdapterView.OnItemClickListener {

    ListView listviewAnimation;
    /**
     * Indices 0 to 2 follow this order, so a tap on VISIBLE passes "2"; reordering changes what
     * each saved index refers to.
     */
    String[] anim = {"INFRA RED-1","WATER VAPOUR","VISIBLE"};
    DatabaseHelper myDb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_cloud_animation);

        listviewAnimation = findViewById(R.id.listViewAnimation);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
                this,
                android.R.layout.simple_list_item_1,
                anim
        );
        listviewAnimation.setAdapter(arrayAdapter);
        listviewAnimation.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        myDb = new DatabaseHelper(this);

        TextView myTextView = (TextView) view;
        String positionName = String.valueOf(position);
        String animationname = myTextView.getText().toString();

        myDb.updateDataAnimation("2",positionName,animationname);
        myDb.close();
        Intent toanimationList = new Intent(ListviewCloudAnimation.this,CloudAnimation.class);
        // Clears the existing task so that Back from CloudAnimation does not return to this list.
        toanimationList.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ListviewCloudAnimation.this.startActivity(toanimationList);
        finish();

    }

}
