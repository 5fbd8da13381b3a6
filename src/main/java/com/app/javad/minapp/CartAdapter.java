/*
 * Shows each cart entry as a row with its name, its count, its discounted line total, an image and
 * delete, plus and minus controls. The adapter holds the caller's list by reference and never
 * copies it. Each bind attaches fresh listeners that receive the adapter, the item, the bound
 * position and the holder. itemTotal and count are shared scratch fields. They are overwritten by
 * every bind and also by the plus and minus listeners, so they only hold the value from the last
 * row touched.
 */
package com.app.javad.minapp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.javad.minapp.slider.ImageUrlParser;

import java.util.List;

class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartViewHolder> {
    /**
     * Not a per-row value: it holds whatever the latest bind or count click computed.
     */
    int itemTotal;
    String count;
    ItemClickListener clickListener;
    private Context context;

    private List<CartItem> items;

    public CartAdapter(Context context, List<CartItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(CartAdapter.CartViewHolder holder, int position) {
        CartItem item = this.items.get(position);
        holder.nameText.setText(item.name);

        // Unit price after a percentage discount, using int division. For example, price "10000"
        // and discount "15" give 10000 - 150000/100 = 8500, and price "999" and discount "10" give
        // 999 - 9990/100 = 999 - 99 = 900. price and discount must be decimal integer strings, or
        // parseInt throws NumberFormatException.
        this.itemTotal = Integer.parseInt(item.price) - Integer.parseInt(item.price) * Integer.parseInt(item.discount) / 100;
        // count may be zero-padded, since parseInt("02") is 2. With the example above the row
        // shows 17000.
        this.itemTotal = this.itemTotal* Integer.parseInt(item.count);

        this.count = item.count;
        holder.countText.setText(NumberFormatter.toPersianDigits(this.count));
        holder.totalText.setText(NumberFormatter.toPersianDigits(NumberFormatter.formatWithSeparators(itemTotal)) + " " + "تومان");
        // extraFlag must not be null. INVISIBLE hides the layout but keeps its space in the row.
        if (item.extraFlag.equals("1"))
            holder.extraLayout.setVisibility(View.INVISIBLE);
        else
            holder.extraLayout.setVisibility(View.VISIBLE);
        String image = item.imageUrl;
        image = ImageUrlParser.extractImage(image);
        ImageLoader.load(this.context, holder.imageView, G.imageBaseUrl + image);
        // Each listener captures the position at bind time. A rebind of a recycled holder replaces
        // all three listeners, so stale positions are dropped.
        holder.deleteButton.setOnClickListener(new PageItemClickListener(this, item, position));
        holder.plusButton.setOnClickListener(new IncreaseCountClick(this, item, position, holder));
        holder.minusButton.setOnClickListener(new DecreaseCountClick(this, item, position, holder));
    }

    public void setClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_sabad_kharid, parent, false);
        return new CartViewHolder(view);
    }

    /**
     * Callback type stored by setClickListener. It receives the clicked view, its CartItem and the
     * position.
     */
    public interface ItemClickListener {
        void onItemClick(View view, CartItem item, int position);
    }

    /**
     * Looks up every child view once per inflated row, so binds only set content.
     */
    public class CartViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView totalText;
        public TextView plusButton;
        public TextView countText;
        public TextView minusButton;
        public ImageView imageView;
        public ImageView deleteButton;
        public LinearLayout itemLayout;
        public LinearLayout extraLayout;

        public CartViewHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(R.id.txt_list_sabad_name_mahsol);
            this.totalText = (TextView) view.findViewById(R.id.txt_list_sabad_mablagh_kol);
            this.plusButton = (TextView) view.findViewById(R.id.txt_list_sabad_plas_mahsol);
            this.countText = (TextView) view.findViewById(R.id.txt_list_sabad_count_mahsol);
            this.minusButton = (TextView) view.findViewById(R.id.txt_list_sabad_menimaiz_mahsol);
            this.imageView = (ImageView) view.findViewById(R.id.img_list_sabad_mahsol);
            this.deleteButton = (ImageView) view.findViewById(R.id.img_list_sabad_delete);
            this.itemLayout = (LinearLayout) view.findViewById(R.id.linear_items);
            this.extraLayout = (LinearLayout) view.findViewById(R.id.lin_plas_mahsol_sabad);
        }
    }
}
