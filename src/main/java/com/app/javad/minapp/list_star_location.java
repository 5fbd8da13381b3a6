/*
 * Lists saved routes. StarLocationAdapter is built over the shared G.starLocations, and onCreate
 * then fills that same list from tbl_star_location and notifies the adapter. Each row gives start
 * and end coordinates plus origin and destination names.
 */
package com.app.javad.minapp;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;

public class list_star_location extends android.support.v7.app.AppCompatActivity {
    public ListView listView;
    public ArrayAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_star_location);
        listView = (ListView)findViewById(R.id.list_star_location);
        adapter = new StarLocationAdapter(G.starLocations);
        listView.setAdapter(adapter);
        File dbFile = new File(G.externalStoragePath + "/Mtaxi/database/db_Mtaxi.sqlite");

        if(dbFile.exists()){
            Cursor c = G.database.rawQuery("SELECT * FROM tbl_star_location",null);
            if(c.getCount() > 0){

                // The list is cleared only when the table has rows. With an empty table or no
                // database file, whatever G.starLocations already held stays on screen.
                if(G.starLocations.size() > 0){
                    G.starLocations.clear();
                }

                while (c.moveToNext()){
                    ContactData starLocation = new ContactData();
                    starLocation.startLat = c.getString(c.getColumnIndex("start_lat"));
                    starLocation.startLng = c.getString(c.getColumnIndex("start_lng"));
                    starLocation.endLat = c.getString(c.getColumnIndex("end_lat"));
                    starLocation.endLng = c.getString(c.getColumnIndex("end_lng"));
                    starLocation.origin = c.getString(c.getColumnIndex("mabda"));
                    starLocation.destination = c.getString(c.getColumnIndex("maghsad"));
                    G.starLocations.add(starLocation);
                }
                // Called once after the loop rather than once per row.
                adapter.notifyDataSetChanged();
            }
            c.close();
        }

    }

    @Override
    protected void onResume() {
        G.currentActivity = this;
        super.onResume();
        // Refreshes on return in case G.starLocations was changed while another screen was in
        // front.
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
