/*
 * Screen for completed services on a chosen date. loadServices reads the tbl_servis_ok rows
 * matching the date into the shared G.services, which UserServiceAdapter shows in the list.
 * onCreate fills the search box with the current date from G.buildDateTimeParams and hands that
 * box to the search button's listener. On API 23 and up it also asks for CALL_PHONE.
 */
package com.app.javad.minapp;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;

public class list_user_servis_ok extends android.support.v7.app.AppCompatActivity {
    public ListView listView;
    public ArrayAdapter adapter;
    /**
     * Stays empty when the date parameters carry no date string.
     */
    String searchDate = "";


    /**
     * Below API 23 the permission is granted at install time, so nothing is requested. Request
     * code 102 is matched in onRequestPermissionsResult.
     */
    private void requestCallPermission(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(android.support.v4.content.ContextCompat.checkSelfPermission(this,Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED)
            {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE},102);
            }
        }
    }


    public void loadServices(String date){

        File dbFile = new File(G.externalStoragePath + "/Mtaxi/database/db_Mtaxi.sqlite");

        if(dbFile.exists()){
            Cursor c = G.database.rawQuery("SELECT * FROM tbl_servis_ok where date=?", new String[]{String.valueOf(date)});
            if(c.getCount() > 0){

                // Cleared only when the date has matches, so a search with no results leaves the
                // previous results in the list.
                if(G.services.size() > 0){
                    G.services.clear();
                }
                while(true){
                    if(c.moveToNext()){
                        LinkData serviceItem = new LinkData();
                        // The date and time columns are joined with a single space.
                        serviceItem.subtitle = c.getString(c.getColumnIndex("date")) + " " + c.getString(c.getColumnIndex("time"));
                        serviceItem.title = c.getString(c.getColumnIndex("driver_full_name"));
                        serviceItem.tell = c.getString(c.getColumnIndex("tell"));
                        serviceItem.driverImage = c.getString(c.getColumnIndex("img_driver"));
                        G.services.add(serviceItem);
                    }else {
                        break;
                    }
                }

                adapter.notifyDataSetChanged();
            }
            c.close();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_user_servis_ok);
        listView = (ListView)findViewById(R.id.list_view_user_servis_ok);
        Button btn_search = (Button)findViewById(R.id.btn_search_servis);

        final EditText txtSearch = (EditText)findViewById(R.id.txt_search_servis);

        adapter = new UserServiceAdapter(G.services);
        listView.setAdapter(adapter);
        // The listener receives the EditText itself, so it reads whatever text is there when the
        // button is pressed.
        btn_search.setOnClickListener(new SearchTextClickListener(this, txtSearch));

        adapter.notifyDataSetChanged();

        org.json.JSONObject now = G.buildDateTimeParams();
        try {
            // If the object has no date key, getString throws and the exception is caught.
            // searchDate and the search box then keep their earlier values.
            searchDate = now.getString("date");
            txtSearch.setText(searchDate);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }

        requestCallPermission();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults)
    {
        if(requestCode == 102){
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            }else{
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        G.currentActivity = this;
        super.onResume();
        if(adapter !=null){
            adapter.notifyDataSetChanged();
        }
    }

}
