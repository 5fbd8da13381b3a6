/*
 * Loads a store's product data from the server. onCreate colours the status bar on Lollipop and
 * later, resets the shared paging counters and category list, and copies the store's settings from
 * the intent extras into G. It then starts loadDetails. Each load method sends an asynchronous
 * OkHttp GET and returns at once; the matching callback class receives this activity to carry on.
 * loadMahsolat and loadCategory first clear the shared lists they refill.
 */
package com.app.javad.minapp;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class load_mahsolat extends android.support.v7.app.AppCompatActivity {

    /**
     * Both come from the intent extras. Without extras they stay null and appear as the text null
     * inside request URLs.
     */
    String mId, storeId;

    int pageIndex = 1;

    public void loadMahsolat(String menuId, String categoryId){
        if(G.products.size() > 0){
            G.products.clear();
        }

        if(G.details.size() > 0){
            G.details.clear();
        }

        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        okhttp3.Request.Builder builderRequest = new okhttp3.Request.Builder();
        // The category id comes before the menu id in the path.
        builderRequest.url(G.productsUrl + categoryId + "/" + menuId);
        client.newCall(builderRequest.build()).enqueue(new ProductsResponseCallback(load_mahsolat.this));
    }

    public void loadCategory(String detailsId, final String catId){
        if(G.subCategories.size() > 0){
            G.subCategories.clear();
        }

        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        okhttp3.Request.Builder builderReq = new okhttp3.Request.Builder();
        // Only storeId goes into the URL; detailsId and catId are handed to the callback instead.
        builderReq.url(G.subCategoriesUrl + storeId);
        client.newCall(builderReq.build()).enqueue(new SubCategoryCallback(load_mahsolat.this, detailsId, catId));
    }

    public void loadDetails(){
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(G.detailsUrl + storeId + "/" + mId);
        client.newCall(builder.build()).enqueue(new CategoryCallback(load_mahsolat.this));
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_mahsolat);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#FF26BFEB"));
        }
        
        // Reset before loadDetails, so its results start from zero counters.
        G.pageCount = 0;
        G.itemCount = 0;
        G.loadStep = 1;
        if(G.categories.size() > 0){
            G.categories.clear();
        }

        // Only these two are cleared up front. The other store settings keep their earlier values
        // when the intent has no extras.
        G.maxAmount = null;
        G.sendTime = null;
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            mId = bundle.getString("m_id");
            storeId = bundle.getString("id_froshgah");
            G.maxAmount = bundle.getString("max_mablagh");
            G.sendTime = bundle.getString("time_ersal");
            G.sendArea = bundle.getString("hazeheh_ersal");
            G.deliveryType = bundle.getString("type");
            G.payCash = bundle.getString("Pardakht_naghdi");
            G.payCard = bundle.getString("pardakht_cart_banki");
            G.payOnline = bundle.getString("pardakht_onlin");
            G.payInPerson = bundle.getString("pardakht_hozori");
            G.showAmount = bundle.getString("show_mablagh");
            G.dailyRequestLimit = bundle.getString("mizan_darkhast_dar_roz");
        }

        loadDetails();
    }

}
