/*
 * Adapter that shows OtobosTrip entries as item_list_search_otobos rows. getView either reuses a
 * recycled row's OtobosViewHolder from the view's tag or inflates a new row and holder. bind then
 * fills the row from the trip, loads the terminal icon, and attaches an OtobosSelectListener that
 * opens seat selection for that trip.
 */
package com.app.javad.minapp.termenals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.javad.minapp.ImageLoader;
import com.app.javad.minapp.R;

import java.util.ArrayList;

public class OtobosSearchAdapter extends ArrayAdapter<OtobosTrip> {

    public OtobosSearchAdapter(ArrayList<OtobosTrip> data){
        // Uses G.appContext as the adapter context; getView uses G.layoutInflater, so both must be
        // set before rows are drawn.
        super(com.app.javad.minapp.G.appContext, R.layout.item_list_search_otobos, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        final OtobosTrip item = getItem(position);
        OtobosViewHolder holder;
        // A null convertView means no row is free for reuse. The holder, found once with
        // findViewById, is kept as the tag so later reuses skip the lookups.
        if(convertView == null){
            convertView = com.app.javad.minapp.G.layoutInflater.inflate(R.layout.item_list_search_otobos, parent, false);
            holder = new OtobosViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (OtobosViewHolder) convertView.getTag();
        }

        holder.bind(this, item, position);

        return convertView;
    }

    static class OtobosViewHolder {
        public TextView otobosName;
        public TextView seatCountView;
        public TextView priceView;
        public TextView timeView;
        public TextView addressView;
        public TextView terminalNameView;
        public LinearLayout selectLayout;
        public ImageView iconView;

        public OtobosViewHolder(View item) {
            this.otobosName = item.findViewById(R.id.txt_otobos_name);
            this.seatCountView = item.findViewById(R.id.txt_tedad_sandali);
            this.priceView = item.findViewById(R.id.txt_mablagh_otobos);
            this.timeView = item.findViewById(R.id.txt_time_harakat);
            this.addressView = item.findViewById(R.id.txt_address_mabda_maghsad);
            this.terminalNameView = item.findViewById(R.id.txt_name_mabda_termenal);
            this.selectLayout = item.findViewById(R.id.Linear_select_otobos);
            this.iconView = item.findViewById(R.id.img_icon_termenal);
        }

        /**
         * Every view is set on each bind, because a reused row still shows the trip it displayed
         * before; the click listener is replaced for the same reason.
         */
        public void bind(ArrayAdapter<OtobosTrip> itemsAdapter, OtobosTrip item, int position) {
            this.otobosName.setText(item.busName);
            this.seatCountView.setText(item.freeSeatCount + "");
            this.priceView.setText(item.price);
            this.timeView.setText(item.departureTime);
            this.addressView.setText(item.originTerminalName + " - " + item.destinationTerminalName);
            this.terminalNameView.setText(item.companyName);
            // The icon address is G.iconBaseUrl followed by the trip's iconPath.
            ImageLoader.load(com.app.javad.minapp.G.currentActivity, this.iconView, com.app.javad.minapp.G.iconBaseUrl + item.iconPath);

            this.selectLayout.setOnClickListener(new OtobosSelectListener(this, item));
        }
    }
}
