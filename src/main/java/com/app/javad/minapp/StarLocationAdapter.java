/*
 * Binds favourite-route rows from a list of ContactData, reusing recycled row views through a
 * LocationViewHolder kept in each view's tag, and gives each row a click listener built from that
 * row's holder and item.
 */
package com.app.javad.minapp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of the favourite routes (tbl_star_location): origin and destination names. A tap starts a
 * request for that route (LocationClickListener).
 */
public class StarLocationAdapter extends ArrayAdapter<ContactData> {

    /**
     * Cached view lookups for one row, stored in that row's tag.
     */
    static class LocationViewHolder {
        TextView originText;
        TextView destinationText;

        LocationViewHolder(View view) {
            originText = (TextView) view.findViewById(R.id.txt_star_mabda);
            destinationText = (TextView) view.findViewById(R.id.txt_star_maghsad);
        }
    }

    public StarLocationAdapter(ArrayList<ContactData> locations) {
        super(G.appContext, R.layout.item_star_location, locations);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LocationViewHolder holder;
        // A null convertView means no recycled row is offered, so one is inflated and its holder
        // created once; a recycled row brings its holder back from the tag, skipping the
        // findViewById lookups.
        if (convertView == null) {
            convertView = G.layoutInflater.inflate(R.layout.item_star_location, parent, false);
            holder = new LocationViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (LocationViewHolder) convertView.getTag();
        }
        ContactData item = getItem(position);
        holder.originText.setText(item.origin);
        holder.destinationText.setText(item.destination);
        // A new listener is attached on every bind, replacing the one a recycled row carried from
        // its earlier position.
        convertView.setOnClickListener(new LocationClickListener(holder, item));
        return convertView;
    }
}
