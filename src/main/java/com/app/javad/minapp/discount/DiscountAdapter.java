/*
 * Shows discounted products in a RecyclerView. Each row gets the product name, its price formatted
 * with separators plus a currency suffix in Persian digits, and an image loaded from
 * G.imageBaseUrl plus a path pulled out of the product's image URL. Tapping the image runs a
 * ProductClickListener, which either opens the product detail screen or reports that the item is
 * already in the cart.
 */
package com.app.javad.minapp.discount;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.javad.minapp.ImageLoader;
import com.app.javad.minapp.G;
import com.app.javad.minapp.NumberFormatter;
import com.app.javad.minapp.Product;
import com.app.javad.minapp.R;
import com.app.javad.minapp.slider.ImageUrlParser;

import java.util.List;

class DiscountAdapter extends RecyclerView.Adapter<DiscountAdapter.ProductHolder> {
    private List<Product> products;
    private Context context;

    public DiscountAdapter(Context context, List<Product> products) {
        this.context = context;
        this.products = products;

    }


    @Override
    public int getItemCount() {
        return products.size();
    }


    public class ProductHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView priceView;
        public ImageView imageView;

        public ProductHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.title_mahsol_takhfif_vezeh);
            priceView = v.findViewById(R.id.txt_mablagh_mahsol_takhfif_vezeh);
            imageView = v.findViewById(R.id.img_mahsol_takhfif_vezeh);
        }
    }


    @Override
    public void onBindViewHolder(ProductHolder holder, int position) {
        final Product product = products.get(position);
        holder.titleView.setText(product.name);
        // product.price is a numeric string, and Integer.parseInt throws NumberFormatException for
        // empty or non-digit text. The Persian-digit conversion runs after the suffix is appended,
        // so it covers the whole string.
        holder.priceView.setText( NumberFormatter.toPersianDigits(
                NumberFormatter.formatWithSeparators(Integer.parseInt(product.price)) + " تومان"
        ) );


        String imagePath = ImageUrlParser.extractImage(product.imageUrl);
        ImageLoader.load(context, holder.imageView, G.imageBaseUrl + imagePath );

        // A fresh listener per bind keeps the product matched to the row after holder reuse.
        holder.imageView.setOnClickListener(new ProductClickListener(this, product));

    }

    @Override
    public DiscountAdapter.ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflating the layout

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_mahsolat_takhfif_vezeh, parent, false);

        //Creating the ViewHolder
        return new DiscountAdapter.ProductHolder(v);
    }
}
