/*
 * RecyclerView adapter that fills an album_froshgah card for each CategoryInfo, showing its name
 * and loading its thumbnail. Every bind attaches a new ViewHolderClickListener that carries this
 * adapter, the item and its position.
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

/**
 * Binds CategoryInfo names and thumbnails. Thumbnail taps are routed through
 * ViewHolderClickListener to clickListener.
 */
class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> {

    private Context context;
    private List<CategoryInfo> items;
    /**
     * Stays null until setOnItemClickListener is called.
     */
    OnItemClickListener clickListener;

    public ItemListAdapter(Context context, List<CategoryInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // items is the list passed to the constructor and is not copied, so changes to that list
        // show up here.
        return items.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        CategoryInfo item = items.get(position);
        holder.title.setText(item.name);
        // The title's tag holds the adapter position the row was last bound to.
        holder.title.setTag(position);
        // The image URL is G.imageBaseUrl followed directly by the item's image.
        ImageLoader.load(context, holder.thumbnail, G.imageBaseUrl + item.image);
        // A new listener is made on every bind, so a recycled holder's thumbnail reports its
        // current item and position.
        holder.thumbnail.setOnClickListener(new ViewHolderClickListener(this,item,position));
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.album_froshgah, parent, false);

        return new ItemViewHolder(view);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder{
        public TextView title;
        public ImageView thumbnail;
        public RelativeLayout cardView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
            cardView = (RelativeLayout) itemView.findViewById(R.id.chard_view1);
        }
    }

    /**
     * Callback that receives the tapped view, its CategoryInfo and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, CategoryInfo item, int position);
    }
}
