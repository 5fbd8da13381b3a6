/*
 * Route search screen. onCreate records itself as G.currentActivity, clears G.busItems, starts the
 * terminal list download, then attaches listener objects to the origin, destination, date, search
 * and bilit-man views. loadBusList and loadRoutes each empty their shared G list and enqueue an
 * OkHttp GET. The responses go to TerminalListCallback or OtobosSearchCallback on OkHttp's
 * background thread. isJson tests whether a string parses as a JSON object or array.
 */
package com.app.javad.minapp.termenals;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.javad.minapp.G;
import com.app.javad.minapp.R;

public class termenal_mabda_maghsad extends AppCompatActivity {
    /**
     * Returns true if JSONObject accepts the string, or failing that JSONArray. Returns false only when
     * both constructors throw JSONException.
     */
    public boolean isJson(String json){
        try {
            org.json.JSONObject json2=new org.json.JSONObject(json);
        }catch (org.json.JSONException ex){
    try {
        org.json.JSONArray jsonAr=new org.json.JSONArray(json);
    }catch (org.json.JSONException ex2){
        return false;
    }

        }
        return true;
    }
    int freeSeatCount=0;
    TodayDate referenceDate;
    /**
     * Clears G.terminalList before the request is sent. The URL is G.busListUrl with G.rideType
     * appended directly, with no separator.
     */
    public void loadBusList(){
        if(G.terminalList.size()>0){
            G.terminalList.clear();
        }
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(G.busListUrl+G.rideType);

        client.newCall(builder.build()).enqueue(new TerminalListCallback(this) );
    }
    public void loadRoutes(){
        // Slashes become dashes so the date fills one path segment: date "Y/M/D", origin 3 and
        // destination 7 give routeUrl + "Y-M-D/3/7".
        String routeDate=G.selectedDate.replace("/","-");
        if(G.busTripList.size()>0){
            // Emptied before the request is queued; enqueue returns at once, so the list stays
            // empty until OtobosSearchCallback runs.
            G.busTripList.clear();
        }
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(G.routeUrl+routeDate+"/"+G.selectedOriginId+"/"+G.selectedDestinationId);

        client.newCall(builder.build()).enqueue(new OtobosSearchCallback(this) );
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_termenal_mabda_maghsad);
        // Set before anything else in this method, including the loadBusList request below.
        G.currentActivity=this;

        Button buttonSearch;
        if(G.busItems.size()>0){
            G.busItems.clear();
        }
        // Queued before the views are found; enqueue returns immediately, so its callback may run
        // after onCreate has finished.
        loadBusList();

            // Stored in G rather than in locals, which makes the two labels reachable outside this
            // activity.
            G.originView=(TextView)findViewById(R.id.txt_bus_mabda);
            G.destinationView=(TextView)findViewById(R.id.txt_bus_maghsad);
        TextView textBusDate=(TextView)findViewById(R.id.txt_bus_date);
        buttonSearch=(Button)findViewById(R.id.btn_search_belet_Bus);
        ImageView bilitManButton=(ImageView)findViewById(R.id.img_bilit_man_start_activity);

bilitManButton.setOnClickListener(new OpenBilitManListener(this)
);
        buttonSearch.setOnClickListener(new SearchClickListener(this)
        );
        textBusDate.setOnClickListener(new DatePickerClickListener(this, textBusDate)
        );
        G.originView.setOnClickListener(new OpenOriginPickerListener(this)
        );
        G.destinationView.setOnClickListener(new OpenDestinationPickerListener(this)
        );
    }


}
