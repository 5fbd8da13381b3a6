/*
 * Activity that lists saved passengers and keeps the trip and seat details passed in its Intent.
 * loadPassengers reads every row of tbl_termenal_mosafer into G.passengers, which a
 * UserListAdapter displays. onResume repeats the load, so passengers added through the add button
 * appear on return. onCreate also joins the "sandali" array with commas into G.seatNumbers, turns
 * the "str_select_sandali" flags into 1-based positions in G.selectedSeatIndexes, and copies the
 * other extras into the trip fields of G.
 */
package com.app.javad.minapp.termenals;

import android.database.Cursor;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.app.javad.minapp.G;
import com.app.javad.minapp.R;

import java.io.File;

public class add_user_mosafer extends AppCompatActivity {

    public ListView passengerList;
    public ArrayAdapter passengerAdapter;

    /**
     * Clears and refills G.passengers in place, so the adapter holding that same list sees the new
     * rows after notifyDataSetChanged. The query runs only if the database file exists at that
     * path; otherwise the list stays empty and no message shows. Each fullName is name and family
     * joined by one space, and an empty table shows a toast instead.
     */
    public void loadPassengers() {
        if (G.passengers.size() > 0) {
            G.passengers.clear();
        }
        File dbFile = new File(G.externalStoragePath + "/Mtaxi/database/db_Mtaxi.sqlite");
        if (dbFile.exists()) {
            Cursor cursor = G.database.rawQuery("SELECT * FROM tbl_termenal_mosafer", null);
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    PassengerInfo passenger = new PassengerInfo();
                    passenger.fullName = cursor.getString(cursor.getColumnIndex("name")) + " " + cursor.getString(cursor.getColumnIndex("family"));
                    passenger.phone = cursor.getString(cursor.getColumnIndex("tell"));
                    G.passengers.add(passenger);
                }
            } else {
                Toast.makeText(this,
                        "\u06a9\u0627\u0631\u0628\u0631\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f",
                        Toast.LENGTH_LONG).show();
            }
            cursor.close();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user_mosafer);
        G.currentActivity = this;
        FloatingActionButton addButton = (FloatingActionButton) findViewById(R.id.fab_termenal_user_add);
        // Loading before the adapter is built means the list already holds the rows when it is
        // first drawn.
        loadPassengers();
        passengerList = (ListView) findViewById(R.id.list_view_termenal_user);
        passengerAdapter = new UserListAdapter(G.passengers);
        passengerList.setAdapter(passengerAdapter);
        passengerAdapter.notifyDataSetChanged();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            G.seatNumbers = "";
            G.selectedSeatIndexes = "";
            String[] seatStatuses = extras.getStringArray("sandali");
            String[] seatSelections = extras.getStringArray("str_select_sandali");
            int index = 1;
            // Adds a comma after every status except the last: {"0","1","0"} becomes "0,1,0".
            for (String seat : seatStatuses) {
                if (index == seatStatuses.length) {
                    G.seatNumbers = G.seatNumbers + seat;
                } else {
                    G.seatNumbers = G.seatNumbers + seat + ",";
                }
                index++;
            }
            int seatNum = 1;
            // Records the 1-based position of each "1" flag. The last element gets no comma, but
            // any earlier selected element always does. For example, {"0","1","1","0"} gives
            // "2,3," here, which the step below trims to "2,3".
            for (String selected : seatSelections) {
                if (seatNum == seatSelections.length) {
                    if (selected.equals("1")) {
                        G.selectedSeatIndexes = G.selectedSeatIndexes + seatNum;
                    }
                } else if (selected.equals("1")) {
                    G.selectedSeatIndexes = G.selectedSeatIndexes + seatNum + ",";
                }
                seatNum++;
            }
            // drop a trailing comma left when the last seat was not selected
            char[] seatChars = G.selectedSeatIndexes.toCharArray();
            if (seatChars[seatChars.length - 1] == ',') {
                G.selectedSeatIndexes = "";
                for (int i = 0; i < seatChars.length - 1; i++) {
                    G.selectedSeatIndexes = G.selectedSeatIndexes + seatChars[i];
                }
            }
            Log.i("lksjdlfkjlks", G.selectedSeatIndexes);
            G.tripMabda = extras.getString("mabda");
            G.tripMaghsad = extras.getString("maghsad");
            G.tripDate = extras.getString("date");
            G.tripTime = extras.getString("time");
            G.tripCount = extras.getString("count");
            G.tripMablagh = extras.getString("mablagh");
            G.tripNameMabda = extras.getString("name_mabda");
            G.tripNameMaghsad = extras.getString("name_maghsad");
        }
        addButton.setOnClickListener(new OpenAddUserListener(this));
    }

    @Override
    protected void onResume() {
        // Also runs right after onCreate, so on first start the table is read twice; on later
        // returns this refresh picks up newly added passengers.
        super.onResume();
        loadPassengers();
        passengerAdapter.notifyDataSetChanged();
    }
}
