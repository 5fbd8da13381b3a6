/*
 * Renders each BiletInfo of a list as one row of the item_list_bilit_man layout, filling four text
 * views with its origin, destination, date-time and id. getView reuses a recycled row when the
 * list offers one, and a BiletViewHolder kept in that row's tag holds the looked-up views, so
 * binding a new item only sets text.
 */
package com.app.javad.minapp.termenals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.javad.minapp.G;
import com.app.javad.minapp.R;

import java.util.ArrayList;

public class BiletAdapter extends ArrayAdapter<BiletInfo> {
    /**
     * ArrayAdapter keeps the given list as its backing store, so bilit_man can fill G.bilets and
     * then call notifyDataSetChanged to show the rows.
     */
    public BiletAdapter(ArrayList<BiletInfo> items) {
        super(G.appContext, R.layout.item_list_bilit_man, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BiletInfo data = getItem(position);
        BiletViewHolder holder;
        // A null convertView means no row is free for reuse, so one is inflated and its holder
        // stored as the tag. Otherwise the tag set here on an earlier call is read back, which
        // works because every row of this adapter is built by this branch.
        if (convertView == null) {
            convertView = G.layoutInflater.inflate(R.layout.item_list_bilit_man, parent, false);
            holder = new BiletViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BiletViewHolder) convertView.getTag();
        }
        holder.bind(this, data, position);
        return convertView;
    }

    /**
     * Caches the four TextViews of one row so findViewById runs once per inflated row rather than
     * once per bind.
     */
    private static class BiletViewHolder {
        public TextView originView;
        public TextView destinationView;
        public TextView dateTimeView;
        public TextView idView;

        public BiletViewHolder(View root) {
            originView = (TextView) root.findViewById(R.id.txt_mabda_bilit_man);
            destinationView = (TextView) root.findViewById(R.id.txt_maghsad_bilit_man);
            dateTimeView = (TextView) root.findViewById(R.id.txt_date_time_bilit_man);
            idView = (TextView) root.findViewById(R.id.txt_id_bilit_man);
        }

        public void bind(ArrayAdapter<BiletInfo> adapter, BiletInfo data, int position) {
            originView.setText(data.origin);
            destinationView.setText(data.destination);
            dateTimeView.setText(data.dateTime);
            idView.setText(data.biletId);
        }
    }
}
