/*
 * Product store screen. It shows the cart count and total from shared state in G, a search view,
 * and a main tab row built from G.mainCategories. A sub tab row lists the G.categoryItems that
 * match the selected group, and a pager holds one products fragment. onCreate binds the views,
 * sets G.currentActivity and finishes with loadTabs, which fills the tabs and the pager. onResume
 * sets G.currentActivity and G.appContext again and refreshes the cart labels, so cart changes
 * made on other screens appear on return. Searches open a ProductSearchDialog over the content
 * area with the store id taken from the intent.
 */
package com.app.javad.minapp;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.app.javad.minapp.search.ProductSearchDialog;

import java.util.ArrayList;
import java.util.List;

public class froshgahMahsolat extends android.support.v7.app.AppCompatActivity {

    private TabLayout tabLayout, subTabLayout;
    int tabIndex = 0;
    ProductPagerAdapter pagerAdapter;
    ViewPager viewPager;
    String searchQuery = "";
    int sortMode = 0, filterMode = 0;
    public TextView cartCountText, cartTotalText;
    /**
     * Read from the extra "id_maghazeh"; it stays null when the intent has no extras and is passed
     * on to searches as it is.
     */
    String storeId;
    LinearLayout subCategoryLayout;
    private LinearLayout cartBar;
    private FrameLayout cartButtonFrame;
    /**
     * Pager adapter that holds at most one fragment: addFragment clears any held fragment before
     * adding, so the count is only ever 0 or 1.
     */
    private class ProductPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        private final List<android.support.v4.app.Fragment> fragments = new ArrayList<>();

        public ProductPagerAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(android.support.v4.app.Fragment fragment) {
            if (fragments.size() > 0) {
                fragments.clear();
            }

            fragments.add(fragment);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Puts a new ProductsFragment in place of any held one, then sets the adapter on the given
     * pager.
     */
    void setupPager(ViewPager viewPager) {
        pagerAdapter.addFragment(ProductsFragment.newInstance());
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Adds the search fragment over android.R.id.content in a transaction placed on the back
     * stack, so Back removes it. The query and store id are set on it before the transaction
     * commits.
     */
    void showSearchResults(String query) {
        android.support.v4.app.FragmentManager fm = getSupportFragmentManager();
        ProductSearchDialog searchDialog = new ProductSearchDialog();
        searchDialog.setSearchParams(query, storeId);

        android.support.v4.app.FragmentTransaction transaction = fm.beginTransaction();
        transaction.setTransition(android.support.v4.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(android.R.id.content, searchDialog);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Rebuilds the sub tabs from the categoryItems whose type equals selectedGroupId. Each tab is
     * built from that item's title and id.
     */
    final void refreshSubTabs() {
        // Old sub tabs are removed first, so repeated calls rebuild the row instead of adding to
        // it.
        if (this.subTabLayout.getTabCount() >= 1) {
            this.subTabLayout.removeAllTabs();
        }
        if (G.categoryItems.size() > 0) {
            for (int i = 0; i < G.categoryItems.size(); i++) {

                // selectedGroupId must not be null, since equals is called on it.
                if (G.selectedGroupId.equals(G.categoryItems.get(i).type)) {

                    final TabLayout.Tab subTab = this.subTabLayout.newTab();
                    subTab.setText(G.categoryItems.get(i).title);
                    // The category id is kept on the tab as its tag, next to the visible title.
                    subTab.setTag(G.categoryItems.get(i).id);
                    this.subTabLayout.addTab(subTab);
                }
            }
        }

        // subCategoryLayout is visible only when at least one sub tab was added, and gone otherwise.
        if (this.subTabLayout.getTabCount() > 0) {

            this.subCategoryLayout.setVisibility(View.VISIBLE);
        }
        else {
            this.subCategoryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Resets both category filters to "0" and adds one main tab per mainCategories entry. Sub tabs
     * and the pager follow, and both need their views already bound.
     */
    public void loadTabs() {
        // Both filters are "0" before the tabs are built, so the first refreshSubTabs keeps only
        // items whose type is "0". For example, with items of types "0", "3" and "0", two sub tabs
        // appear.
        G.selectedCategoryId = "0";
        G.selectedGroupId = "0";
        // Main tabs are appended here; tabs already in the row are not removed.
        for (int i = 0; i < G.mainCategories.size(); i++) {
            final TabLayout.Tab tab = this.tabLayout.newTab();
            tab.setText(G.mainCategories.get(i).title);
            this.tabLayout.addTab(tab);
        }
        this.refreshSubTabs();
        this.setupPager(this.viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mahsolat_froshgah);

        cartCountText = (TextView) findViewById(R.id.txt_mahsolat_count_sabad_kharid);
        cartTotalText = (TextView) findViewById(R.id.txt_fab_boutton_mablagh_kol_sabad_kharid);
        FloatingActionButton cartButton = (FloatingActionButton) findViewById(R.id.flat_button_sabad_list_mahsolat);
        subCategoryLayout = (LinearLayout) findViewById(R.id.layout_sub_taghsim_bandi);
        // Set early because code such as the delete confirmation builds its dialogs on
        // G.currentActivity.
        G.currentActivity=this;
        cartButton.setOnClickListener(new CartClickListener(this));


        int cartItemCount=G.cartItems.size();

        // The count is turned into a string and then into Persian digits. The total is formatted
        // with comma separators, its digits are converted, and the currency word is appended; for
        // example, 12500 becomes "12,500" in Persian digits followed by the word.
        cartCountText.setText(NumberFormatter.toPersianDigits(""+cartItemCount));
        cartTotalText.setText(NumberFormatter.toPersianDigits(NumberFormatter.formatWithSeparators(G.cartTotal)) + " تومان");

        G.currentActivity = this;
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            storeId = bundle.getString("id_maghazeh");
        }


        // Get the search manager from system service
        SearchManager searchManager = (SearchManager) this.getSystemService(Context.SEARCH_SERVICE);
        // The search setup below is skipped when the layout has no view with this id.
        SearchView searchView = (SearchView) this.findViewById(R.id.txt_search_name_mahsol_view);

        if (searchView != null) {
            // Set the search manager for use with the search widget
            searchView.setSearchableInfo(searchManager.getSearchableInfo(this.getComponentName()));
            // Iconify the widget initially to show only the icon
            searchView.setIconifiedByDefault(true);
            // Set listener for search query submission
            searchView.setOnQueryTextListener(new SearchQueryListener(this));
        }

        // The adapter is created here because setupPager, reached through loadTabs at the end of
        // onCreate, needs it.
        pagerAdapter = new ProductPagerAdapter(this.getSupportFragmentManager());
        viewPager = (ViewPager) this.findViewById(R.id.view_pager_mahsolat);
        tabLayout = (TabLayout) this.findViewById(R.id.tab_layout);
        subTabLayout = (TabLayout) this.findViewById(R.id.tab_layout_sub_taghsim_bandi);
        cartBar = (LinearLayout) this.findViewById(R.id.lin_froshgah_sabad_kharid);
        cartButtonFrame = (FrameLayout) this.findViewById(R.id.fram_layout_sabad_kharid_butten);

        // The flag "0" hides the cart button frame and any other value shows it; the flag must not
        // be null.
        if (G.cartVisibilityFlag.equals("0")) {
            this.cartButtonFrame.setVisibility(View.GONE);
        } else {
            this.cartButtonFrame.setVisibility(View.VISIBLE);
        }
        // The cart bar copies the frame's visibility, so both are shown or hidden together.
        this.cartBar.setVisibility(
                this.cartButtonFrame.getVisibility()
        );
        this.cartBar.setOnClickListener(new CartOpenClickListener(this));

        // The listeners are added before loadTabs, so adding the first tab, which TabLayout
        // selects by itself, already reaches TabSelectListener.
        this.tabLayout.addOnTabSelectedListener(new TabSelectListener(this));
        this.subTabLayout.addOnTabSelectedListener(new TabReselectListener(this));
        // Runs last because it uses tabLayout, subTabLayout, subCategoryLayout, viewPager and
        // pagerAdapter, all bound above.
        loadTabs();


    }

    @Override
    protected void onResume() {
        super.onResume();

        G.currentActivity = this;
        // While this screen is in front, the shared G.appContext is this activity, and other code
        // such as AddressFragment passes it to adapters.
        G.appContext=this;

        int cartItemCount=G.cartItems.size();

        // The same formatting as in onCreate, repeated so the labels show the cart as it is on
        // return.
        cartCountText.setText(NumberFormatter.toPersianDigits(""+cartItemCount));
        cartTotalText.setText(NumberFormatter.toPersianDigits(NumberFormatter.formatWithSeparators(G.cartTotal)) + " تومان");

    }
}
