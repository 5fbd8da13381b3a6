/*
 * Binds driver entries to the rows of a recycler list and reports outgoing calls. Each row whose
 * driver matches G.vehicleType gets a CallClickListener. When its button is tapped, that listener
 * calls back into sendRequest, which sends the report over OkHttp and passes the reply to a
 * ResponseCallback.
 */
package com.app.javad.minapp.paykMotori_and_vanet_onlin;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.javad.minapp.G;
import com.app.javad.minapp.ImageLoader;
import com.app.javad.minapp.R;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Lists drivers from the given list. Rows whose car type differs from G.vehicleType are left
 * empty.
 */
public class DriverAdapter extends RecyclerView.Adapter<DriverAdapter.DriverViewHolder> {
    private Context context;
    private List<DriverInfo> drivers;

    /**
     * Holds a row's views, looked up once per inflated row so that binding does no view searches.
     */
    public class DriverViewHolder extends RecyclerView.ViewHolder {
        public TextView carTypeView;
        public TextView nameView;
        public TextView phoneView;
        public ImageView photoView;
        FloatingActionButton callButton;

        public DriverViewHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.txt_name_payk);
            this.phoneView = view.findViewById(R.id.txt_tell_payk);
            this.carTypeView = view.findViewById(R.id.txt_typ_car);
            this.photoView = view.findViewById(R.id.img_payk);
            this.callButton = view.findViewById(R.id.btn_float_call_payk);
        }
    }

    public DriverAdapter(Context context, List<DriverInfo> drivers) {
        this.context = context;
        this.drivers = drivers;
    }

    @Override
    public DriverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent still
        // supplies the row's layout params.
        return new DriverViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.albums_list_paykmotory_and_vanet, parent, false));
    }

    @Override
    public void onBindViewHolder(DriverViewHolder driverViewHolder, int position) {
        DriverInfo driverInfo = this.drivers.get(position);
        // Text, image and call listener are set only when the driver's car type equals
        // G.vehicleType.
        if (G.vehicleType.equals(driverInfo.carType)) {
            driverViewHolder.nameView.setText(driverInfo.name);
            driverViewHolder.phoneView.setText(driverInfo.phone);
            // Only the car types "v" and "m" have a fixed label and a default picture.
            if (driverInfo.carType.equals("v")) {
                driverViewHolder.carTypeView.setText("\u0648\u0627\u0646\u062a \u0628\u0627\u0631");
            } else if (driverInfo.carType.equals("m")) {
                driverViewHolder.carTypeView.setText("\u067e\u06cc\u06a9 \u0645\u0648\u062a\u0648\u0631\u06cc");
            }
            // An empty image path, or the text "null", falls back to the type's built-in drawable.
            // Any other path is appended to G.imageBaseUrl and loaded.
            if (driverInfo.imageUrl.equals("") || driverInfo.imageUrl.equals("null")) {
                if (driverInfo.carType.equals("v")) {
                    driverViewHolder.photoView.setImageResource(R.drawable.vanetbar);
                } else if (driverInfo.carType.equals("m")) {
                    driverViewHolder.photoView.setImageResource(R.drawable.peykmotori);
                }
            } else {
                ImageLoader.loadImage(G.currentActivity, driverViewHolder.photoView, G.imageBaseUrl + driverInfo.imageUrl);
            }
            // A new listener is made on each bind, so the button acts on the driver now shown in
            // this row.
            driverViewHolder.callButton.setOnClickListener(new CallClickListener(this, driverInfo));
        } else {
            // A reused row keeps nothing of the driver it showed before, and calls no one.
            driverViewHolder.nameView.setText("");
            driverViewHolder.phoneView.setText("");
            driverViewHolder.carTypeView.setText("");
            driverViewHolder.photoView.setImageDrawable(null);
            driverViewHolder.callButton.setOnClickListener(null);
        }
    }

    /**
     * Builds the report URL from path segments: callReportUrl, phone, user code, car type, then
     * the date with its slashes removed, a space and the time. For example, phone 0912, user 7,
     * car m, date 1/2 and time 10:00 give callReportUrl + "0912/7/m/12 10:00".
     */
    public void sendRequest(String phone, String userCode, String carType) {
        // The date and time are read from this object under the keys "date" and "time".
        JSONObject dateTimeParams = G.buildDateTimeParams();
        String date = null;
        String time = null;
        try {
            date = dateTimeParams.getString("date");
            time = dateTimeParams.getString("time");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String dateTime = date.replace("/", "") + " " + time;
        Log.i("skljdlfkj", G.callReportUrl + phone + "/" + userCode + "/" + carType + "/" + dateTime);
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(G.callReportUrl + phone + "/" + userCode + "/" + carType + "/" + dateTime);
        // enqueue returns at once; the request runs on OkHttp's own threads, and the reply reaches
        // ResponseCallback there, not on the UI thread.
        client.newCall(builder.build()).enqueue(new ResponseCallback(this));
    }

    @Override
    public int getItemCount() {
        // Counts every driver, including those of another car type, which bind as empty rows.
        return this.drivers.size();
    }
}
