/*
 * Binds a list of Artisan objects to a RecyclerView, inflating one item layout per row and writing
 * each title into it. Each bound row gets an ItemClickListener that holds this adapter and the
 * row's position. That listener forwards clicks to whatever OnItemClickListener was registered
 * through setOnItemClickListener. The listener and list fields are package-visible because
 * ItemClickListener reads them at click time.
 */
package com.app.javad.minapp.clips_honarmandan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.javad.minapp.R;

import java.util.ArrayList;
import java.util.List;

public class HonarmandanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    OnItemClickListener listener;
    /**
     * Starts empty but the constructor replaces it with the caller's list, so later changes to
     * that list show up here.
     */
    List<Artisan> artisans = new ArrayList<>();

    public interface OnItemClickListener {
        void onItemClick(View view, Artisan artisan, int position);
    }

    public HonarmandanAdapter(Context context, List<Artisan> artisans) {
        this.artisans = artisans;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return artisans.size();
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.listener = listener;
    }

    /*---------------------------------------------------------------------
                                    ViewHolder
    ---------------------------------------------------------------------*/
    public class ArtisanHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView imageView;
        public View parentView;

        public ArtisanHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.image);
            titleView = v.findViewById(R.id.title);
            parentView = v.findViewById(R.id.lyt_parent);
        }
    }
    /*---------------------------------------------------------------------
                                     onCreate
    ---------------------------------------------------------------------*/

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_honarmandan, parent, false);
        return new HonarmandanAdapter.ArtisanHolder(v);
    }

    /*---------------------------------------------------------------------
                                    onBind
    ---------------------------------------------------------------------*/

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever creates ArtisanHolder, so this check always passes here.
        if (holder instanceof HonarmandanAdapter.ArtisanHolder) {
            HonarmandanAdapter.ArtisanHolder artisanHolder = (HonarmandanAdapter.ArtisanHolder) holder;
            Artisan artisan = artisans.get(position);
            artisanHolder.titleView.setText(artisan.title);


            // A new listener is attached on every bind because the position it captures changes
            // when a holder is reused for another row.
            artisanHolder.parentView.setOnClickListener(new ItemClickListener(this, position));
        }
    }
}
