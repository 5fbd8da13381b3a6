/*
 * Feeds a RecyclerView with news rows built from a list of ItemInfo. Each row is inflated from
 * R.layout.items, and binding copies an item's title, date, time and image into the holder's
 * views. The adapter keeps the list it is given and reads it on every count and bind. Changes to
 * that list therefore appear only once the RecyclerView is notified of them.
 */
package com.app.javad.minapp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {
    /**
     * Held by reference; an adapter position is an index into this list.
     */
    List<ItemInfo> items ;
    public NewsAdapter(List<ItemInfo> items) {
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(NewsAdapter.NewsViewHolder holder, int position) {
        ItemInfo itemInfo = items.get(position);
        // Passes the four fields separately; bind decides what a missing title or image shows.
        holder.bind(itemInfo.getTitle(),itemInfo.getImage(),itemInfo.getDate(),itemInfo.getTime());
    }
    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.items, parent, false);
        return new NewsViewHolder(view);
    }

    /**
     * Looks up the row's views once per holder, so bind only has to set values.
     */
    class NewsViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView titleView;
        TextView timeView;
        TextView dateView;
        ImageView imageView;
        public NewsViewHolder(View view) {
            super(view);
            // Each id must exist in R.layout.items; otherwise the lookup yields null and bind
            // fails on that view.
            itemLayout=(LinearLayout) view.findViewById(R.id.linear);
            titleView=(TextView) view.findViewById(R.id.txt_news);
            timeView=(TextView) view.findViewById(R.id.txt_time_news);
            dateView=(TextView) view.findViewById(R.id.txt_date_news);
            imageView=(ImageView) view.findViewById(R.id.img_news);

        }


        /**
         * A null title empties the row and returns early, so a recycled view shows nothing of its
         * previous item.
         */
        public void bind(final String title ,String image,final String date ,final String time) {
            if ( title == null){
                titleView.setText("");
                dateView.setText("");
                timeView.setText("");
                imageView.setVisibility(View.GONE);
                return;
            }

            // From here on image must be non-null, because it is compared with "null" below.
            titleView.setText(title);
            dateView.setText(date);
            timeView.setText(time);

            // The image arrives Base64-encoded; the literal text "null" means there is none
            if ( ! image.equals("null") ){
                // Visibility is restored here because a recycled row may have had its image
                // hidden.
                imageView.setVisibility(View.VISIBLE);
                byte[] decodedString = Base64.decode(image, Base64.DEFAULT);
                // decodeByteArray returns null for bytes it cannot decode, which leaves the image
                // view empty but visible.
                Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                imageView.setImageBitmap(bitmap);
            }else {
                imageView.setVisibility(View.GONE);
            }
        }


    }

}
