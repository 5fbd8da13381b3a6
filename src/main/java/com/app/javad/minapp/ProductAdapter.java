/*
 * Binds a list of ProductItem objects to product cards in a RecyclerView. Each bind fills prices,
 * title, image and stock label from one item, and attaches fresh click listeners that capture that
 * item and its position. The adapter keeps the list reference it was given rather than a copy, so
 * callers that change that list must notify the adapter. Taps on the image go to
 * ItemClickListener. Taps on the description area go to ProductItemClickListener, which reads the
 * package-private itemClickListener set through setOnItemClickListener.
 */
package com.app.javad.minapp;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder>
{
    private List<ProductItem> products;
    private Context context;
    /**
     * Package-private and read by listener classes such as ProductItemClickListener; each stays
     * null until its setter runs.
     */
    OnItemActionListener itemActionListener;
    OnItemClickListener itemClickListener;

    public ProductAdapter(Context context, List<ProductItem> products)
    {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getItemCount()
    {
        return this.products.size();
    }

    /**
     * Fills one recycled holder from the item at position; each visibility, text and listener set
     * here replaces what an earlier item left on the same views.
     */
    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position)
    {
        ProductItem product = this.products.get(position);
        // Prices, discounts and stock arrive as strings, so the zero cases are found by comparing
        // the text with "0".
        String zero = "0";

        if (product.discount.equals(zero))
        {
            // INVISIBLE rather than GONE keeps the space of the hidden views in the card's layout.
            holder.discountText.setVisibility(View.INVISIBLE);
            holder.totalPriceLayout.setVisibility(View.INVISIBLE);
        }
        else
        {
            holder.discountText.setVisibility(View.VISIBLE);
            holder.totalPriceLayout.setVisibility(View.VISIBLE);
            holder.discountText.setText("% " + PersianConverter.toPersianDigits("" + product.discount));
            holder.totalPriceText.setText(PersianConverter.toPersianDigits(PersianConverter.formatWithSeparators(Integer.parseInt(product.price))) + " تومان");
            // setPaintFlags replaces all of the view's paint flags with the strike-through flag.
            holder.totalPriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // Integer arithmetic truncates: price 25000 with discount 15 gives 25000 - 375000/100 =
        // 21250, and price 999 with discount 15 gives 999 - 149 = 850. With discount "0" the
        // result is the plain price. The product of price and discount must fit in an int.
        int discountedPrice = Integer.parseInt(product.price) - Integer.parseInt(product.price) * Integer.parseInt(product.discount) / 100;
        holder.discountPriceText.setText(PersianConverter.toPersianDigits("" + PersianConverter.formatWithSeparators(discountedPrice)) + " تومان");
        holder.titleText.setText(product.name);
        holder.titleText.setTag(position);

        // An imageUrl without "[{" is treated as one relative path appended to G.imageBaseUrl.
        // Otherwise it is parsed as a JSON array of objects, and the first object's m_image is
        // loaded.
        if (product.imageUrl.indexOf("[{") == -1)
        {
            ImageLoader.load(this.context, holder.imageView, G.imageBaseUrl + product.imageUrl);
        }
        else
        {
            try
            {
                org.json.JSONArray images = new org.json.JSONArray(product.imageUrl);

                if (images.length() > 1)
                {
                    holder.multiImageIcon.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.multiImageIcon.setVisibility(View.INVISIBLE);
                }

                ImageLoader.load(this.context, holder.imageView, G.imageBaseUrl + images.getJSONObject(0).getString("m_image"));
            }
            catch (org.json.JSONException exception)
            {
                exception.printStackTrace();
            }
        }

        // New listeners are made on every bind, so each one captures the item and position this
        // recycled holder currently shows.
        holder.imageView.setOnClickListener(new ItemClickListener(this, product, position));

        if (G.showProductDescription.equals("0"))
        {
            holder.descriptionLayout.setVisibility(View.GONE);
        }

        // Stock "0" changes the label here, and ProductItemClickListener also ignores description
        // taps for that stock.
        if (product.stock.equals(zero))
        {
            holder.addToCartText.setText("موجود نیست");
        }
        else
        {
            holder.addToCartText.setText(R.string.shop_description);
        }

        holder.descriptionLayout.setOnClickListener(new ProductItemClickListener(this, product, position));
    }

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        this.itemClickListener = listener;
    }

    public void setOnItemActionListener(OnItemActionListener listener)
    {
        this.itemActionListener = listener;
    }

    @Override
    public ProductAdapter.ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the view itself; passing parent still
        // gives the inflated root its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_mahsolat_froshgah, parent, false);
        return new ProductAdapter.ProductViewHolder(view);
    }

    /**
     * Looks each view up once per holder, so later binds reuse these references instead of calling
     * findViewById again.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder
    {
        public RelativeLayout cardView;
        public TextView discountPriceText;
        public TextView totalPriceText;
        public TextView discountText;
        public TextView titleText;
        public TextView addToCartText;
        public ImageView imageView;
        public ImageView multiImageIcon;
        public LinearLayout totalPriceLayout;
        public LinearLayout descriptionLayout;

        public ProductViewHolder(View view)
        {
            super(view);

            this.titleText = (TextView)view.findViewById(R.id.txt_titly_mahsolat);
            this.discountPriceText = (TextView)view.findViewById(R.id.txt_item_mahsol_mablagh_takfif);
            this.addToCartText = (TextView)view.findViewById(R.id.txt_afzodan_sabad_kharid);
            this.totalPriceText = (TextView)view.findViewById(R.id.txt_item_mablagh_kol);
            this.discountText = (TextView)view.findViewById(R.id.txt_item_titl_mahsol_takhfif);
            this.imageView = (ImageView)view.findViewById(R.id.img_mahsolat_froshgah);
            this.cardView = (RelativeLayout) view.findViewById(R.id.chard_view_mahsolat);
            this.totalPriceLayout = (LinearLayout)view.findViewById(R.id.linear_mablagh_kol);
            this.descriptionLayout = (LinearLayout)view.findViewById(R.id.linear_tozehat_mahsol);
            this.multiImageIcon = (ImageView)view.findViewById(R.id.img_image_beshtat_froshgah);
        }
    }

    /**
     * Both interfaces have the same method. OnItemActionListener is stored in itemActionListener,
     * and OnItemClickListener in itemClickListener, which ProductItemClickListener calls on
     * description taps.
     */
    public interface OnItemActionListener
    {
        void onItemClick(View view, ProductItem product, int position);
    }

    public interface OnItemClickListener
    {
        void onItemClick(View view, ProductItem product, int position);
    }
}
