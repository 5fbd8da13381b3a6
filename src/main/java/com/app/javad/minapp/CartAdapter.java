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

/**
 * Cart list adapter. Each row shows name, count, discounted total and image, and has plus, minus
 * and delete handlers.
 */
class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartViewHolder> {
    /**
     * itemTotal and count are one shared value for all rows. Every bind and every plus or minus
     * click overwrites them.
     */
    int itemTotal;
    String count;
    ItemClickListener clickListener;
    private Context context;

    private List<CartItem> items;

    public CartAdapter(Context paramContext, List<CartItem> paramList) {
        this.context = paramContext;
        this.items = paramList;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(CartAdapter.CartViewHolder paramCartViewHolder, int paramInt) {
        CartItem productItem2 = this.items.get(paramInt);
        paramCartViewHolder.nameText.setText(productItem2.name);

        // price, discount and count must be numeric strings. The discount is a percent with
        // integer division: price 999 at 10 gives 999 - 99 = 900, and at count 3 the row shows
        // 2700.
        this.itemTotal = Integer.parseInt(productItem2.price) - Integer.parseInt(productItem2.price) * Integer.parseInt(productItem2.discount) / 100;
        this.itemTotal = this.itemTotal* Integer.parseInt(productItem2.count);

        this.count = productItem2.count;
        paramCartViewHolder.countText.setText(NumberFormatter.toPersianDigits(this.count));
        paramCartViewHolder.totalText.setText(NumberFormatter.toPersianDigits(NumberFormatter.formatWithSeparators(itemTotal)) + " " + "تومان");
        // Rows whose extraFlag is "1" hide extraLayout. INVISIBLE keeps its space in the row
        // layout.
        if (productItem2.extraFlag.equals("1"))
            paramCartViewHolder.extraLayout.setVisibility(View.INVISIBLE);
        else
            paramCartViewHolder.extraLayout.setVisibility(View.VISIBLE);
        String str = productItem2.imageUrl;
        // The stored imageUrl is parsed first, then the result is appended to imageBaseUrl.
        str = ImageUrlParser.extractImage(str);
        ImageLoader.load(this.context, paramCartViewHolder.imageView, G.imageBaseUrl + str);
        // Each listener captures the position from this bind. Clicks write back to cartItems at
        // that index.
        paramCartViewHolder.deleteButton.setOnClickListener(new PageItemClickListener(this, productItem2, paramInt));
        paramCartViewHolder.plusButton.setOnClickListener(new IncreaseCountClick(this, productItem2, paramInt, paramCartViewHolder));
        paramCartViewHolder.minusButton.setOnClickListener(new DecreaseCountClick(this, productItem2, paramInt, paramCartViewHolder));
    }

    public void setClickListener(ItemClickListener paramItemClickListener) {
        this.clickListener = paramItemClickListener;
    }

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
        View view = LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.album_sabad_kharid, paramViewGroup, false);
        return new CartViewHolder(view);
    }

    public interface ItemClickListener {
        void onItemClick(View param1View, CartItem param1ProductItem2, int param1Int);
    }

    /**
     * Looks up the row views once per inflated layout and keeps them for reuse.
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

        public CartViewHolder(View param1View) {
            super(param1View);
            this.nameText = (TextView) param1View.findViewById(R.id.txt_list_sabad_name_mahsol);
            this.totalText = (TextView) param1View.findViewById(R.id.txt_list_sabad_mablagh_kol);
            this.plusButton = (TextView) param1View.findViewById(R.id.txt_list_sabad_plas_mahsol);
            this.countText = (TextView) param1View.findViewById(R.id.txt_list_sabad_count_mahsol);
            this.minusButton = (TextView) param1View.findViewById(R.id.txt_list_sabad_menimaiz_mahsol);
            this.imageView = (ImageView) param1View.findViewById(R.id.img_list_sabad_mahsol);
            this.deleteButton = (ImageView) param1View.findViewById(R.id.img_list_sabad_delete);
            this.itemLayout = (LinearLayout) param1View.findViewById(R.id.linear_items);
            this.extraLayout = (LinearLayout) param1View.findViewById(R.id.lin_plas_mahsol_sabad);
        }
    }
}
