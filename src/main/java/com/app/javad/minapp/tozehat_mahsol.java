/*
 * Product details screen. onCreate reads the product from the launching intent's extras and shows
 * its name, size, description, image and discounted price. It then wires the plus/minus quantity
 * controls, the toolbar and two expandable sections. The public fields hold the product values,
 * the current quantity and the final price, which the quantity listeners and addToCart share.
 * addToCart turns them into a CartItem in G.cartItems, raising G.discountSum and G.cartTotal by
 * the same amounts CartRemoveListener later subtracts.
 */
package com.app.javad.minapp;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.javad.minapp.slider.ImageUrlParser;

public class tozehat_mahsol extends AppCompatActivity {

    /**
     * Must run after initToolbar, because the showcase-mode branch hides toolbar and toolbar is
     * only assigned there.
     */
    @SuppressLint("RestrictedApi")
    private void initExpandButtons() {
        scrollView = (NestedScrollView)findViewById(R.id.nested_scroll_view);
        reviewsToggle = (ImageButton)findViewById(R.id.bt_toggle_reviews);
        reviewsLayout = findViewById(R.id.lyt_expand_reviews);
        reviewsToggle.setOnClickListener(new ToggleClickListener(this));
        descriptionToggle = (ImageButton)findViewById(R.id.bt_toggle_description);
        descriptionLayout = findViewById(R.id.lyt_expand_description);
        descriptionToggle.setOnClickListener(new SecondToggleClickListener(this));
        // Rotating the arrow to 180 and showing the layout opens the description at start, so the
        // arrow's angle matches its state for later toggles.
        toggleRotation(descriptionToggle);
        descriptionLayout.setVisibility(View.VISIBLE);
        FloatingActionButton addToCartButton = (FloatingActionButton)findViewById(R.id.fab);
        if (G.displayMode.equals("0"))
        {
            addToCartButton.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
        }
        addToCartButton.setOnClickListener(new AddToCartClickListener(this));
    }

    private void initToolbar() {
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Fashion");
        ImageLoader.styleActivity(this);
    }

    /**
     * Same rule as the fragment's toggle: a true result from toggleRotation goes to
     * expandWithCallback with a ViewCallbackHolder, and a false result goes to expandView.
     */
    void toggleExpand(View toggleButton, View section) {
        if (toggleRotation(toggleButton))
        {
            ViewAnimator.expandWithCallback(section, new ViewCallbackHolder(this, section));
            return;
        } else
        {
            ViewAnimator.expandView(section);
            return;
        }
    }

    /**
     * Copies the activity's current fields, so quantityText and finalPrice must already hold the
     * chosen quantity and its price.
     */
    final void addToCart() {
        CartItem cartItem = new CartItem();
        String quantity = cartItem.quantity = quantityText;
        cartItem.storeId = storeId;
        cartItem.productId = productId;
        cartItem.originalPrice = originalPrice;
        cartItem.discountPercent = discountPercent;
        cartItem.productName = productName;
        cartItem.imageUrl = imageUrl;
        cartItem.finalPrice = finalPrice;
        cartItem.discountFlag = discountFlag;
        // The cart screens read the same values under these names; itemCode is the store the
        // order is sent for.
        cartItem.name = productName;
        cartItem.price = originalPrice;
        cartItem.discount = discountPercent;
        cartItem.count = quantity;
        cartItem.extraFlag = discountFlag;
        cartItem.itemCode = storeId;
        // discountSum grows by quantity times percent; for example, 2 items at 10 add 20.
        G.discountSum = G.discountSum + Integer.parseInt(quantity) * Integer.parseInt(discountPercent);
        // finalPrice is added as stored, with no extra multiplication by quantity here.
        G.cartTotal = G.cartTotal + finalPrice;
        G.cartItems.add(cartItem);
        Snackbar.make(parentView, "\u06CC\u06A9 \u0645\u062D\u0635\u0648\u0644 \u0628\u0647 \u0633\u0628\u062F \u062E\u0631\u06CC\u062F \u0634\u0645\u0627 \u0627\u0636\u0627\u0641\u0647 \u0634\u062F", Snackbar.LENGTH_SHORT).show();
    }

    /**
     * An angle of exactly 0 turns to 180 and returns true; any other angle turns back to 0 and
     * returns false, each over 200 ms.
     */
    public boolean toggleRotation(View view) {
        boolean turnsOpen = true;
        if (view.getRotation() == 0.0F) {
            view.animate().setDuration(200L).rotation(180F);
        } else {
            view.animate().setDuration(200L).rotation(0.0F);
            turnsOpen = false;
        }
        return turnsOpen;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tozehat_mahsol);

        // The status bar colour can only be set from API 21. The app draws the bar background, and
        // the translucent flag is cleared so the colour shows.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#29000000"));
        }

        parentView = findViewById(R.id.parent_view);
        ImageView productImage = (ImageView) findViewById(R.id.image);
        TextView totalPriceView = (TextView) findViewById(R.id.txt_tozehat_mablagh_kol);
        TextView countView = (TextView) findViewById(R.id.txt_count_yek_mahsol);
        TextView plusView = (TextView) findViewById(R.id.txt_plas_mahsol);
        TextView minusView = (TextView) findViewById(R.id.txt_menemaiz_mahsol);
        TextView nameView = (TextView) findViewById(R.id.txt_tozehat_mahsol_name);
        TextView sizeView = (TextView) findViewById(R.id.txt_tozehat_size_mahsol);
        TextView reviewView = (TextView) findViewById(R.id.txt_tozehat_mahsol);
        LinearLayout plusMinusLayout = (LinearLayout) findViewById(R.id.lin_plas_count_mahsol);

        Bundle extras = getIntent().getExtras();
        // The count starts at 01. quantityText is read back from the view, so it holds exactly the
        // text shown.
        String quantity = NumberFormatter.toPersianDigits("01");
        countView.setText(quantity);
        quantityText = countView.getText().toString();

        // Without extras no product field is set, so finalPrice stays 0 and the string fields stay
        // null.
        if (extras != null) {
            imageUrl = extras.getString("image_url");
            reviewText = extras.getString("tozehat_mahsol");
            sizeText = extras.getString("size_mahsol");
            discountPercent = extras.getString("takhfif");
            originalPrice = extras.getString("ghemat_kol");
            productName = extras.getString("mahsol_name");
            productId = extras.getString("id_mahsol");
            storeId = extras.getString("id_maghazeh");
            discountFlag = extras.getString("mahsol_takhfif_vezeh");

            // Flag "1" hides the plus/minus controls, so such a product keeps its starting
            // quantity.
            if (discountFlag.equals("1")) {
                plusMinusLayout.setVisibility(View.INVISIBLE);
            }

            int price = Integer.parseInt(originalPrice);
            int percent = Integer.parseInt(discountPercent);
            // Example: price 12500 and percent 20 give 12500 - 250000/100 = 10000.
            finalPrice = price - (price * percent / 100);

            totalPriceView.setText(NumberFormatter.toPersianDigits(NumberFormatter.formatWithSeparators(finalPrice)) + " \u062A\u0648\u0645\u0627\u0646");
            nameView.setText(productName);
            sizeView.setText(NumberFormatter.toPersianDigits("" + sizeText));
            reviewView.setText(reviewText);

            // The extra is reduced to a single path by ImageUrlParser before being joined to
            // imageBaseUrl.
            imageUrl = ImageUrlParser.extractImage(imageUrl);
            ImageLoader.loadImage(
                G.currentActivity,
                productImage,
                G.imageBaseUrl + imageUrl
            );
        }

        // Both quantity listeners get this activity and the count and total views, through which
        // they reach quantityText and finalPrice.
        plusView.setOnClickListener(new IncreaseClickListener(this, countView, totalPriceView));
        minusView.setOnClickListener(new DecreaseClickListener(this, countView, totalPriceView));
        initToolbar();
        initExpandButtons();
    }

    /**
     * "1" makes CartRemoveListener take the item from G.discountedTotal instead of G.regularTotal.
     */
    public String discountFlag;
    View descriptionLayout;
    private ImageButton descriptionToggle;
    public String discountPercent;
    /**
     * Price after discount, in whole units, computed in onCreate and added to G.cartTotal by
     * addToCart.
     */
    public int finalPrice;
    public String imageUrl;
    public String originalPrice;
    View parentView;
    public String productId;
    public String productName;
    /**
     * Quantity as shown in the count view; addToCart parses it with Integer.parseInt.
     */
    public String quantityText;
    public String reviewText;
    private ImageButton reviewsToggle;
    View reviewsLayout;
    public String sizeText;
    NestedScrollView scrollView;
    public String storeId;
    Toolbar toolbar;
}
