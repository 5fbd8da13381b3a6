/*
 * Activity that lists saved tickets, newest first. loadBilets refills G.bilets from
 * tbl_termenal_belet_man ordered by id descending, and onCreate hands that same list to a
 * BiletAdapter. The list is loaded only in onCreate, so rows added while this activity stays in
 * the back stack show only when it is created again.
 */
package com.app.javad.minapp.termenals;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.app.javad.minapp.G;
import com.app.javad.minapp.R;

import java.io.File;

public class bilit_man extends AppCompatActivity {

    public ListView biletList;
    public ArrayAdapter biletAdapter;

    /**
     * Clears and then fills G.bilets in place. If the database file is missing, the list stays
     * empty with no message; an empty table shows a toast. Each row's mabda, maghsad, data_time
     * and id_belet columns go into origin, destination, dateTime and biletId.
     */
    public void loadBilets() {
        if (G.bilets.size() > 0) {
            G.bilets.clear();
        }
        File dbFile = new File(G.externalStoragePath + "/Mtaxi/database/db_Mtaxi.sqlite");
        if (dbFile.exists()) {
            Cursor cursor = G.database.rawQuery("SELECT * FROM tbl_termenal_belet_man order by id desc", null);
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    BiletInfo bilet = new BiletInfo();
                    bilet.origin = cursor.getString(cursor.getColumnIndex("mabda"));
                    bilet.destination = cursor.getString(cursor.getColumnIndex("maghsad"));
                    bilet.dateTime = cursor.getString(cursor.getColumnIndex("data_time"));
                    bilet.biletId = cursor.getString(cursor.getColumnIndex("id_belet"));
                    G.bilets.add(bilet);
                }
            } else {
                Toast.makeText(this, "\u0628\u0644\u06cc\u0637\u06cc \u062b\u0628\u062a \u0646\u0634\u062f\u0647", Toast.LENGTH_LONG).show();
            }
            cursor.close();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bilit_man);
        // Loading before the adapter is built means the list already holds the rows when it is
        // first drawn.
        loadBilets();
        biletList = (ListView) findViewById(R.id.list_view_bilit_man);
        biletAdapter = new BiletAdapter(G.bilets);
        biletList.setAdapter(biletAdapter);
        biletAdapter.notifyDataSetChanged();
    }
}
