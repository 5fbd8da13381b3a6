/*
 * ListView adapter that shows each Marketer, read as a SellerItem. Each row shows the name,
 * address, activity area, phone, an open or closed status and a picture. getView reuses a row's
 * ViewHolder through the view tag, and bind fills it. bind also writes the row's coordinates to G
 * and attaches an OpenMarketerClickListener to the picture.
 */
package com.app.javad.minapp;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class MarketerListAdapter extends ArrayAdapter<Marketer> {

    public MarketerListAdapter(ArrayList<Marketer> objects) {
        super(G.appContext, R.layout.items_list_marketers, objects);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Marketer info = getItem(position);
        ViewHolder holder;
        // A new row is inflated only when no recycled view is passed in. Its holder is kept in the
        // view tag, so later calls skip the findViewById lookups.
        if(convertView == null){
            convertView = G.layoutInflater.inflate(R.layout.items_list_marketers, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
            holder = (ViewHolder)convertView.getTag();
        holder.bind(this, info,position);
        return convertView;
    }

    static class ViewHolder {

        public TextView nameView;
        public TextView phoneView;
        public TextView addressView;
        public TextView statusView,scopeView;
        public ImageView imageView;

        public ViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.txt_name_at);
            statusView = (TextView) view.findViewById(R.id.txt_marketes_open_or_close);
            scopeView = (TextView) view.findViewById(R.id.txt_mahdodeh_faleyat);
            phoneView = (TextView) view.findViewById(R.id.txt_marketes_tell);
            addressView = (TextView) view.findViewById(R.id.txt_address_at);
            imageView = (ImageView)view.findViewById(R.id.img_atleyeh);

        }

        public void bind(final ArrayAdapter<Marketer> adapter, final Marketer info, int position) {

            // The rows are the sellers of the sellers reply.
            SellerItem seller = (SellerItem) info;
            nameView.setText(info.name);
            addressView.setText(info.address);
            scopeView.setText(seller.activityArea);
            phoneView.setText(info.phone);
            // Each bind overwrites these, so G holds the coordinates of whichever row was bound
            // last.
            G.selectedLatitude=info.latitude;
            G.selectedLongitude=info.longitude;
            // Only the exact string "1" counts as open and shows green text; any other value shows
            // closed in red.
            if (seller.openOrClose.equals("1")){
                statusView.setText("باز است");
                statusView.setTextColor(Color.parseColor("#3CAA0E"));
            }else{
                statusView.setText("بسته است");
                statusView.setTextColor(Color.parseColor("#C20505"));
            }
            String imageName = seller.image.replace("img_cv/image_Marketers/","");
            // The URL is G.imageBaseUrl followed by the full stored image path.
            String imageUrl = G.imageBaseUrl + seller.image;
            ImageLoader.load(G.appContext,imageView, imageUrl);
            imageView.setOnClickListener(new OpenMarketerClickListener(this,info));
        }
    }
}
