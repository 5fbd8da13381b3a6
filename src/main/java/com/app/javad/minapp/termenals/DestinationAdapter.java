/*
 * Shows StringPair items as rows of items_list_bus_maghsad, with the pair's first string as the
 * visible name. Each bind attaches a new DestinationSelectListener to the row's select layout, so
 * a tap reports the pair currently shown even after the row is recycled for another position.
 * Holders are cached in row tags in the same way as in the other list adapters.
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

public class DestinationAdapter extends ArrayAdapter<StringPair> {
    public DestinationAdapter(ArrayList<StringPair> items) {
        super(G.appContext, R.layout.items_list_bus_maghsad, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StringPair data = getItem(position);
        DestinationViewHolder holder;
        if (convertView == null) {
            convertView = G.layoutInflater.inflate(R.layout.items_list_bus_maghsad, parent, false);
            holder = new DestinationViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DestinationViewHolder) convertView.getTag();
        }
        holder.bind(this, data, position);
        return convertView;
    }

    static class DestinationViewHolder {
        public TextView nameView;
        public LinearLayout selectLayout;

        public DestinationViewHolder(View root) {
            nameView = (TextView) root.findViewById(R.id.txt_list_maghsad);
            selectLayout = (LinearLayout) root.findViewById(R.id.Lin_select_maghsad);
        }

        /**
         * Replacing the listener on every bind keeps a recycled row from acting on the item it
         * showed before.
         */
        public void bind(ArrayAdapter<StringPair> adapter, StringPair data, int position) {
            nameView.setText(data.first);
            selectLayout.setOnClickListener(new DestinationSelectListener(this, data));
        }
    }
}
