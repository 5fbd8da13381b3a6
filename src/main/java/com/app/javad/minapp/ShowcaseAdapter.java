/*
 * RecyclerView adapter for the showcase grid. Each tile shows a product's first image, a badge
 * when the product has more than one image, and a sold-out badge when stock is "0". Tile clicks go
 * through ProductRowClickListener to the OnProductClickListener given to setOnItemClickListener,
 * and are dropped while none is set.
 */
package com.app.javad.minapp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class ShowcaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * ProductsFragment gives this same list instance to ProductAdapter as well.
     */
    List<ServiceInfo> products;
    private Context context;
    ShowcaseAdapter.OnProductClickListener itemClickListener;

    public ShowcaseAdapter(Context ctx, List<ServiceInfo> products) {
        context = ctx;
        this.products = products;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public void setOnItemClickListener(ShowcaseAdapter.OnProductClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShowcaseAdapter.ProductViewHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.items_mahsol_tablighat, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only makes ProductViewHolder, so this check holds for every holder
        // built here.
        if (holder instanceof ShowcaseAdapter.ProductViewHolder) {
            ServiceInfo serviceInfo = products.get(position);
            ShowcaseAdapter.ProductViewHolder viewHolder = (ShowcaseAdapter.ProductViewHolder) holder;

            // A plain path is a single image; a JSON array holds several images
            if (serviceInfo.images.indexOf("[{") == -1) {
                ImageLoader.loadImage(context, viewHolder.productImage, G.imageBaseUrl + serviceInfo.images);
            } else {
                try {
                    org.json.JSONArray array = new org.json.JSONArray(serviceInfo.images);
                    // More than one image shows the badge; a single image makes it invisible,
                    // which keeps its layout space.
                    if (array.length() > 1) {
                        viewHolder.multiImageBadge.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.multiImageBadge.setVisibility(View.INVISIBLE);
                    }
                    ImageLoader.loadImage(context, viewHolder.productImage, G.imageBaseUrl + array.getJSONObject(0).getString("m_image"));
                } catch (org.json.JSONException e) {
                    // A parse failure is only logged, and no image is loaded for the tile.
                    e.printStackTrace();
                }
            }

            // Any stock value other than "0" hides the sold-out badge; "0" shows it.
            if (!serviceInfo.stock.equals("0")) {
                viewHolder.soldOutBadge.setVisibility(View.GONE);
            } else {
                viewHolder.soldOutBadge.setVisibility(View.VISIBLE);
            }

            // A new listener is made on each bind and captures this position; the product itself
            // is read from products at click time.
            viewHolder.itemContainer.setOnClickListener(new ProductRowClickListener(this, position));
        }
    }

    /**
     * Looks up the four tile views once per inflated layout, so binding does not search the view
     * tree again.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public ImageView productImage;
        public View itemContainer;
        public ImageView soldOutBadge;
        public ImageView multiImageBadge;

        public ProductViewHolder(View v) {
            super(v);
            productImage = (ImageView) v.findViewById(R.id.img_mahsol_tablighat);
            itemContainer = v.findViewById(R.id.lyt_parent);
            soldOutBadge = (ImageView) v.findViewById(R.id.img_frokhte_shod);
            multiImageBadge = (ImageView) v.findViewById(R.id.img_image_beshtat_tabligh);
        }
    }

    /**
     * Receives the clicked view, the product at that position and the adapter position.
     */
    public interface OnProductClickListener {
        void onProductClick(View view, ServiceInfo serviceInfo, int pos);
    }
}
