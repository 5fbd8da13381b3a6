/*
 * Store category screen with two pagers and a cart indicator: one pager holds a discount fragment
 * as a banner and the other holds a product category fragment. onCreate empties the shared cart
 * and its totals when the cart holds items, so entering this screen starts a new cart. It then
 * binds the views and calls loadPagers. onResume sets G.currentActivity and G.appContext and
 * refreshes the count label.
 */
package com.app.javad.minapp;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.javad.minapp.discount.DiscountFragment;

import java.util.ArrayList;
import java.util.List;

public class froshgahTaghsimBandi extends android.support.v7.app.AppCompatActivity {

   private ViewPager viewPager,bannerPager;
    /**
     * Pager adapter whose addFragment appends; each setup method below builds its own adapter and
     * adds one fragment.
     */
    private class DiscountPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        private final List<android.support.v4.app.Fragment> fragments = new ArrayList<>();

        public DiscountPagerAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(android.support.v4.app.Fragment fragment) {
            fragments.add(fragment);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Builds a fresh adapter on the activity's FragmentManager holding a single
     * ProductCategoryFragment.
     */
    private void setupMainPager(ViewPager viewPager) {
        DiscountPagerAdapter adapter = new DiscountPagerAdapter(this.getSupportFragmentManager());
        adapter.addFragment(ProductCategoryFragment.newInstance());
        viewPager.setAdapter(adapter);
    }

    private void setupDiscountPager(ViewPager viewPager) {
        DiscountPagerAdapter adapter = new DiscountPagerAdapter(this.getSupportFragmentManager());
        adapter.addFragment(DiscountFragment.newInstance());
        viewPager.setAdapter(adapter);
    }

    int selectedIndex = 0;
    LinearLayout discountListLayout;

    TextView cartCountText;

    /**
     * discountListLayout must already be bound, since it is hidden when discountItems is empty. onCreate
     * binds it before calling this.
     */
    public void loadPagers() {
        this.viewPager = (ViewPager) this.findViewById(R.id.view_pager);
        this.bannerPager = (ViewPager) this.findViewById(R.id.view_pager_mahsolat_takhfif_vezeh);

        // The banner pager gets its adapter before the main pager.
        setupDiscountPager(this.bannerPager);
        setupMainPager(this.viewPager);

        // The discount block is hidden only when G.discountItems is empty; otherwise its
        // visibility stays as the layout sets it.
        if (G.discountItems.size() <= 0) {
            discountListLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taghsimbandi_froshgah);
        G.currentActivity = this;
        // Clears the cart items and resets the cart totals to 0. This happens only
        // when the cart held items.
        if (G.cartItems.size() > 0) {
            G.cartItems.clear();
            G.cartTotal=0;
            G.discountValue=0;
            G.regularTotal = 0;
            G.discountedTotal = 0;
        }

        LinearLayout sabadTaghsimBandi = (LinearLayout) this.findViewById(R.id.lin_taghsim_mahsol_taghsim);
        cartCountText = (TextView) this.findViewById(R.id.txt_taghsim_count_sabad_kharid);
        RelativeLayout cartButton = (RelativeLayout) this.findViewById(R.id.relat_sabad_kharid_taghsimbandi);
        this.discountListLayout = (LinearLayout) this.findViewById(R.id.linear_list_mahsol_takhfif_vezeh);

        // The cart strip is hidden when the flag is "0" and shown for any other value.
        sabadTaghsimBandi.setVisibility(G.cartVisibilityFlag.equals("0") ? View.GONE : View.VISIBLE);


        cartButton.setOnClickListener(new CategoryCartClickListener(this));

        // After the reset above, the list is empty on either path, so onCreate always shows 0;
        // later counts appear through onResume.
        int cartItemCount = G.cartItems.size();

        cartCountText.setText(NumberFormatter.toPersianDigits(cartItemCount + ""));

        // Called last because it uses discountListLayout, which is bound above.
        loadPagers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        G.currentActivity = this;
        // While this screen is in front, the shared context is this activity; the count is read
        // again because it may have changed on other screens.
        G.appContext = this;

        int cartItemCount = G.cartItems.size();

        this.cartCountText.setText(NumberFormatter.toPersianDigits(cartItemCount + ""));
    }
}
