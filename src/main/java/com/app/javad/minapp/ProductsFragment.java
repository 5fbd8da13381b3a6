/*
 * Shows a store's products as a grid and opens a quick-view dialog for one product. onCreateView
 * picks a showcase or staggered layout from G.displayMode, loads products through DataCopier, and
 * routes both adapters' clicks back into this fragment. showProductDialog fills a new dialog from
 * a ServiceInfo and builds an image slider whose dots DotsPageChangeListener keeps in step. It
 * also starts the loadProducts request. likeCountView and dialogScrollView point at the views of
 * the most recently opened dialog.
 */
package com.app.javad.minapp;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.javad.minapp.slider.SliderAdapter;
import com.app.javad.minapp.slider.SliderItem;

import java.util.ArrayList;
import java.util.List;

public class ProductsFragment extends Fragment {

    /**
     * toggleRotation both turns the arrow and reports the direction. On true the description goes
     * to ViewAnimator.expandWithCallback with a ViewDismissCallback. On false it goes to
     * ViewAnimator.expandView.
     */
    void toggleDescription(View view, View description) {
        if (toggleRotation(view))
        {
            ViewAnimator.expandWithCallback(description, new ViewDismissCallback(this, description));
            return;
        } else
        {
            ViewAnimator.expandView(description);
            return;
        }
    }

    /**
     * Rebuilds the indicator from scratch. Old dots are removed, and count new 15x15 px circles
     * with 10 px margins are tinted overlay_dark_10. Then the dot at selected is tinted blue_500.
     * selected must lie in 0..count-1. Count 0 leaves the layout empty and skips the highlight.
     * Example: count 3, selected 1 gives three grey dots with the middle one blue.
     */
    void drawPageDots(LinearLayout layout, int count, int selected) {
        ImageView dots[] = new ImageView[count];
        layout.removeAllViews();
        for (int k = 0; k < dots.length; k++) {
            dots[k] = new ImageView(G.currentActivity);
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(new android.view.ViewGroup.LayoutParams(15, 15));
            layoutparams.setMargins(10, 10, 10, 10);
            dots[k].setLayoutParams(layoutparams);
            dots[k].setImageResource(R.drawable.shape_circle);
            dots[k].setColorFilter(android.support.v4.content.ContextCompat.getColor(G.currentActivity, R.color.overlay_dark_10), PorterDuff.Mode.SRC_ATOP);
            layout.addView(dots[k]);
        }

        if (dots.length > 0) {
            dots[selected].setColorFilter(android.support.v4.content.ContextCompat.getColor(G.currentActivity, R.color.blue_500), PorterDuff.Mode.SRC_ATOP);
        }
    }

    public static ProductsFragment newInstance() {
        return new ProductsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mahsolat, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_mahsolat);
        // displayMode "0" gives a three-column grid with 2 dp spacing; any other value gives a
        // two-column vertical staggered grid.
        if (G.displayMode.equals("0")) {
            recyclerView.setLayoutManager(new GridLayoutManager(G.currentActivity, 3));
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ImageLoader.dpToPx(G.currentActivity, 2), true));
        } else {
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        }
        recyclerView.setHasFixedSize(true);
        List products;
        // Sub-category "0" takes the chosen category (all for "0"); others also filter by sub-category.
        if (G.selectedCategoryId.equals("0"))
        {
            products = DataCopier.copyServiceListForMarket(getActivity());
        } else
        {
            products = DataCopier.copyServiceListForMarketAndCategory(getActivity());
        }
        // Both adapters share one list, but only the one matching displayMode is attached;
        // listeners are still set on both.
        ProductAdapter productAdapter = new ProductAdapter(G.appContext, products);
        ShowcaseAdapter showcaseAdapter = new ShowcaseAdapter(G.appContext, products);
        if (G.displayMode.equals("0"))
        {
            recyclerView.setAdapter(showcaseAdapter);
        } else
        {
            recyclerView.setAdapter(productAdapter);
        }
        productAdapter.setOnItemClickListener(new ItemClickForwarder(this));
        showcaseAdapter.setOnItemClickListener(new ListenerForwarder(this));
        productAdapter.setOnItemActionListener(new ItemClickHandler(this));
        return view;
    }

    /**
     * Each call builds a new dialog and overwrites dialogScrollView and likeCountView with this
     * dialog's views.
     */
    public void showProductDialog(View view, ServiceInfo serviceInfo, int position) {
        Dialog dialog = new Dialog(G.currentActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_show_mahsol_tableghat);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        ImageView likeIcon = (ImageView) dialog.findViewById(R.id.img_dialog_mahsol_tablegh_icon_like);
        ImageView likedIcon = (ImageView) dialog.findViewById(R.id.img_dialog_mahsol_tablegh_icon_like2);
        TextView nameText = (TextView) dialog.findViewById(R.id.txt_dialog_tablegh_mahsol_name);
        TextView discountPriceText = (TextView) dialog.findViewById(R.id.txt_dialog_mahsol_tablegh_mablagh_takfif);
        TextView fullPriceText = (TextView) dialog.findViewById(R.id.txt_dialog_mahsol_tablegh_mablagh_kol);
        TextView descriptionText = (TextView) dialog.findViewById(R.id.txt_tozehat);
        ViewPager imagePager = (ViewPager) dialog.findViewById(R.id.vew_pager_mahsolat_froshgah);
        LinearLayout dotsLayout = (LinearLayout) dialog.findViewById(R.id.layout_dots_froshgah);
        ImageButton descriptionToggle = (ImageButton) dialog.findViewById(R.id.bt_toggle_mahsol_description);
        final View lyt_mahsol_description = dialog.findViewById(R.id.lyt_mahsol_description);
        dialogScrollView = (NestedScrollView) dialog.findViewById(R.id.toz_scroll_view);
        descriptionToggle.setOnClickListener(new DelegateClickListener(this, lyt_mahsol_description));
        LinearLayout priceRow = (LinearLayout) dialog.findViewById(R.id.liner_show_mablagh);
        likeCountView = (TextView) dialog.findViewById(R.id.txt_mahsol_like);
        // showPrices "1" shows the price row; any other value hides it.
        if (G.showPrices.equals("1"))
        {
            priceRow.setVisibility(View.VISIBLE);
        } else
        {
            priceRow.setVisibility(View.GONE);
        }
        // An empty like count or the text "null" is shown as 0.
        if (!serviceInfo.likeCount.equals("") && !serviceInfo.likeCount.equals("null"))
        {
            likeCountView.setText(NumberFormatter.toPersianDigits(serviceInfo.likeCount));
        } else
        {
            likeCountView.setText(NumberFormatter.toPersianDigits("0"));
        }
        loadProducts(serviceInfo.storeId, serviceInfo.id);
        descriptionText.setText(serviceInfo.description);
        // The struck-through full price appears only when there is a discount; discountPercent "0"
        // hides it.
        if (!serviceInfo.discountPercent.equals("0"))
        {
            int fullPrice = Integer.parseInt(serviceInfo.price);
            fullPriceText.setText(NumberFormatter.toPersianDigits(NumberFormatter.formatWithSeparators(fullPrice)) + " \u062A\u0648\u0645\u0627\u0646");
        } else
        {
            fullPriceText.setVisibility(View.GONE);
        }
        fullPriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        int price = Integer.parseInt(serviceInfo.price);
        // Integer arithmetic: price - price*percent/100, with the fraction dropped. For example,
        // 999 at 15% gives 999 - 14985/100 = 999 - 149 = 850.
        discountPriceText.setText(NumberFormatter.toPersianDigits("" + NumberFormatter.formatWithSeparators(price - (Integer.parseInt(serviceInfo.price) * Integer.parseInt(serviceInfo.discountPercent)) / 100)) + " \u062A\u0648\u0645\u0627\u0646");
        nameText.setText(serviceInfo.name);
        // The like and liked icons get opposite listeners, each given the other icon so the two
        // can swap.
        likeIcon.setOnClickListener(new IncrementServiceClickListener(this, likeIcon, likedIcon, serviceInfo));
        likedIcon.setOnClickListener(new DecrementServiceClickListener(this, likedIcon, likeIcon, serviceInfo));
        String imageUrls[] = null;
        // A plain path is a single image; a JSON array holds several images
        if (serviceInfo.images.indexOf("[{") == -1) {
            imageUrls = new String[]{
                G.imageBaseUrl + serviceInfo.images
            };
        } else {
            try {
                org.json.JSONArray array = new org.json.JSONArray(serviceInfo.images);
                imageUrls = new String[array.length()];
                for (int j = 0; j < array.length(); j++)
                {
                    // Each array object's m_image path is joined to imageBaseUrl, keeping the
                    // array order for the slider pages.
                    imageUrls[j] = G.imageBaseUrl + array.getJSONObject(j).getString("m_image");
                }

            } catch (org.json.JSONException e) {
                e.printStackTrace();
                // A parse failure leaves an empty slider with no pages and no dots.
                imageUrls = new String[0];
            }
        }
        SliderAdapter sliderAdapter = new SliderAdapter(G.currentActivity, new ArrayList<SliderItem>());
        List<SliderItem> items = new ArrayList<SliderItem>();

        int length = imageUrls.length;
        for (int l = 0; l < length; l++) {
            String url = imageUrls[l];
            SliderItem item = new SliderItem();
            item.imageUrl = url;
            items.add(item);
        }

        sliderAdapter.setItems(items);
        imagePager.setAdapter(sliderAdapter);
        imagePager.setCurrentItem(0);
        // Dots are drawn once for page 0 here; after that the page listener redraws them on each
        // selection.
        drawPageDots(dotsLayout, sliderAdapter.getCount(), 0);
        imagePager.addOnPageChangeListener(new DotsPageChangeListener(this, dotsLayout, sliderAdapter));
        dialog.show();
    }

    /**
     * The URL is productsUrl + storeId + "/" + productId, so storeId "7" and productId "42" end the URL in "7/42". Replies
     * go to ErrorLogResponseCallback.
     */
    public void loadProducts(String storeId, String productId) {
        // A new client is made for each call; enqueue runs the request off the UI thread, and
        // OkHttp delivers the callback on its own thread.
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(G.productsUrl + storeId + "/" + productId);
        client.newCall(builder.build()).enqueue(new ErrorLogResponseCallback(this));
    }

    /**
     * Same pattern with three segments, productDetailsUrl + userCode/productId/like. Replies go to
     * ProductLikeResponseCallback.
     */
    public void loadProductDetails(String userCode, String productId, String like) {
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(G.productDetailsUrl + userCode + "/" + productId + "/" + like);
        client.newCall(builder.build()).enqueue(new ProductLikeResponseCallback(this));
    }

    /**
     * The decision rests on the current angle alone. Exactly 0 animates to 180 degrees over 200 ms
     * and returns true. Any other angle animates back to 0 and returns false. A tap during an
     * animation reads the in-between angle, so it always turns back to 0.
     */
    public boolean toggleRotation(View view) {
        boolean flag = true;
        if (view.getRotation() == 0.0F) {
            view.animate().setDuration(200L).rotation(180F);
        } else {
            view.animate().setDuration(200L).rotation(0.0F);
            flag = false;
        }
        return flag;
    }

    /**
     * A tile of the showcase grid opens the same quick view as a product card's description.
     */
    void onProductSelected(View view, ServiceInfo serviceInfo, int position) {
        showProductDialog(view, serviceInfo, position);
    }

    /**
     * The quick view's description button expands or collapses the description.
     */
    void handleViewClick(View view, View description) {
        toggleDescription(view, description);
    }

    /**
     * Like count view of the latest quick view; replaced on every showProductDialog call.
     */
    public TextView likeCountView;
    NestedScrollView dialogScrollView;
}
