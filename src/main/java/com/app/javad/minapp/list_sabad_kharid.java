/*
 * Cart screen: shows G.cartTotal as a formatted price, wires the checkout button, and puts one
 * CartFragment into the shared G.cartPager. The pages come from an adapter that keeps them in
 * G.cartFragments. The adapter is also stored in G.cartPagerAdapter so other code can reach it.
 */
package com.app.javad.minapp;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.TextView;

public class list_sabad_kharid extends android.support.v7.app.AppCompatActivity{

    CartPagerAdapter pagerAdapter;

    private class CartPagerAdapter extends android.support.v4.app.FragmentPagerAdapter{

        public CartPagerAdapter(android.support.v4.app.FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        // number of pages
        @Override
        public int getCount() {
            // Reads the shared list, so changes made to G.cartFragments elsewhere change the page
            // count.
            return  G.cartFragments.size();
        }

        public void addFragment(android.support.v4.app.Fragment fragment){
            if(G.cartFragments.size() > 0){
                G.cartFragments.clear();
            }
            G.cartFragments.add(fragment);
        }

        // page at the given position
        @Override
        public android.support.v4.app.Fragment getItem(int i) {
            return G.cartFragments.get(i);
        }
    }

    private void setupPager(ViewPager pager){
        G.cartPagerAdapter = pagerAdapter;
        pagerAdapter.addFragment(CartFragment.newInstance());
        pager.setAdapter(pagerAdapter);
    }

    public void loadCart(){
        // Uses G.cartPager, so that field must be assigned first, as onCreate does just before
        // calling this.
        setupPager(G.cartPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_sabad_kharid);

        G.currentActivity = this;

        G.totalPriceView = (TextView)findViewById(R.id.txt_list_sabad_kharid_soum_kol);

        Button checkoutButton = (Button)findViewById(R.id.btn_ersal_sefaresh);
        checkoutButton.setOnClickListener(new CheckoutClickListener(this));

        // Separators are inserted before the digits are converted, and the currency word is
        // appended after a space.
        G.totalPriceView.setText(NumberFormatter.toPersianDigits(NumberFormatter.formatWithSeparators(G.cartTotal) + "") +" " + "تومان");
        pagerAdapter = new CartPagerAdapter(getSupportFragmentManager());
        G.cartPager = (ViewPager)findViewById(R.id.view_pager_sabad_kharid);
        loadCart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        G.dialogState = -1;
    }

}
