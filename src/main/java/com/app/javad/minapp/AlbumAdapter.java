/*
 * Shows a list of PendingEntry items as album cards in a RecyclerView. onCreateViewHolder inflates
 * album_card, and ViewHolder keeps its title, thumbnail and card views. onBindViewHolder then
 * fills them from the entry at the row's position. The adapter keeps the caller's list itself, so
 * changes to that list appear only after the caller notifies the adapter.
 */
package com.app.javad.minapp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ViewHolder> {

    private Context context;
    private List<PendingEntry> items;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView thumbnail;
        public RelativeLayout cardView;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            thumbnail = view.findViewById(R.id.thumbnail);
            cardView = view.findViewById(R.id.chard_view1);
        }
    }

    public AlbumAdapter(Context context, List<PendingEntry> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public AlbumAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the card's layout params are kept.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.album_card, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AlbumAdapter.ViewHolder holder, final int position) {
        PendingEntry item = items.get(position);
        holder.title.setText(item.getTitle());
        // The title holds its bind-time position as an Integer tag.
        holder.title.setTag(Integer.valueOf(position));

        ImageLoader.loadImage(G.appContext, holder.thumbnail, item.getImageUrl());

        // Listeners are replaced on every bind, so a recycled card always carries the entry it
        // currently shows.
        holder.thumbnail.setOnClickListener(new RouteClickListener(this, item));
        holder.cardView.setOnClickListener(new AlbumCardClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
