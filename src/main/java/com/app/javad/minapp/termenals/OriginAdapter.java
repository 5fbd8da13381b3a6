/*
 * Lists TerminalEntry items in items_list_bus_mabda_maghsad rows, and through loadRoutes starts
 * fetching the destinations that follow a choice of origin. A row tap goes to
 * OriginSelectListener, which stores the choice and calls loadRoutes. RouteResponseCallback then
 * parses the HTTP response on an OkHttp thread and appends the results to G.destinations. Because
 * loadRoutes clears that list before sending the request, it stays empty until the response
 * arrives.
 */
package com.app.javad.minapp.termenals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.javad.minapp.G;
import com.app.javad.minapp.R;

import java.util.ArrayList;

public class OriginAdapter extends ArrayAdapter<TerminalEntry> {
    public OriginAdapter(ArrayList<TerminalEntry> items) {
        super(G.appContext, R.layout.items_list_bus_mabda_maghsad, items);
    }

    // requests the destinations list; results are filled in by RouteResponseCallback
    public static void loadRoutes() {
        // Clearing first keeps routes from the previous origin from mixing with the new ones,
        // because the callback only appends.
        if (G.destinations.size() > 0) {
            G.destinations.clear();
        }
        // enqueue returns at once and delivers the result on an OkHttp worker thread, not on the
        // UI thread.
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(G.baseUrl + G.destinationsPath);
        okhttp3.Call call = client.newCall(builder.build());
        call.enqueue(new RouteResponseCallback());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TerminalEntry data = getItem(position);
        OriginViewHolder holder;
        if (convertView == null) {
            convertView = G.layoutInflater.inflate(R.layout.items_list_bus_mabda_maghsad, parent, false);
            holder = new OriginViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OriginViewHolder) convertView.getTag();
        }
        holder.bind(this, data, position);
        return convertView;
    }

    static class OriginViewHolder {
        public TextView nameView;
        public LinearLayout selectLayout;

        public OriginViewHolder(View root) {
            nameView = (TextView) root.findViewById(R.id.txt_list_mabda_maghsad);
            selectLayout = (LinearLayout) root.findViewById(R.id.Lin_select_mabda);
        }

        public void bind(ArrayAdapter<TerminalEntry> adapter, TerminalEntry data, int position) {
            nameView.setText(data.terminalName);
            // As in the destination adapter, a new listener on each bind ties the tap to the entry
            // this row shows now.
            selectLayout.setOnClickListener(new OriginSelectListener(this, data));
        }
    }
}
