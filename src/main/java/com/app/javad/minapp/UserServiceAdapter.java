/*
 * Shows LinkData items in list rows and reuses row views through a holder stored in each view's
 * tag. Each bind sets the title and subtitle, loads the driver image from G.imageBaseUrl plus the
 * item's path, and gives the call button a CallClickListener for that item.
 */
package com.app.javad.minapp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class UserServiceAdapter extends ArrayAdapter<LinkData> {
    public UserServiceAdapter(ArrayList<LinkData> data) {
        super(G.appContext, R.layout.adapter_list_user_servis_ok, data);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View itemView;
        LinkData item = getItem(position);
        UserServiceViewHolder holder = null;

        // A row is inflated and tagged only when there is no view to recycle. Otherwise the holder
        // in the tag is reused, which works only if every recycled view was made by this method.
        if (view == null) {
            itemView = G.layoutInflater.inflate(R.layout.adapter_list_user_servis_ok, parent, false);
            holder = new UserServiceViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            itemView = view;
            holder = (UserServiceViewHolder) view.getTag();
        }

        holder.bind(this, item, position);
        return itemView;
    }

    static class UserServiceViewHolder {
        public TextView dateText;
        public TextView nameText;
        public ImageView callButton;
        public ImageView driverImage;

        public UserServiceViewHolder(View view) {
            this.dateText = ((TextView) view.findViewById(R.id.txt_driver_date_servis_ok));
            this.nameText = ((TextView) view.findViewById(R.id.txt_full_name_user_servis_ok));
            this.callButton = ((ImageView) view.findViewById(R.id.img_call_user));
            this.driverImage = ((ImageView) view.findViewById(R.id.img_list_driver_maser_ok));
        }

        public void bind(ArrayAdapter<LinkData> hostAdapter, LinkData itemData, int position) {
            this.nameText.setText(itemData.title);
            this.dateText.setText(itemData.subtitle);
            // The driverImage path is appended to G.imageBaseUrl as it stands, with no separator added.
            String url = G.imageBaseUrl + itemData.driverImage;
            ImageLoader.load(G.currentActivity, this.driverImage, url);
            // Each bind sets a new listener in place of the old one, so a recycled row calls the
            // number of the item it shows now.
            this.callButton.setOnClickListener(new CallClickListener(this, itemData));
        }
    }
}
