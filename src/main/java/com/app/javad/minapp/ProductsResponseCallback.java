/*
 * Parses a store's product reply on OkHttp's callback thread and rebuilds the shared product,
 * discount and tab lists in G. It then copies the store settings into the fields the shop screens
 * read, and only after that posts to the UI thread to open froshgahTaghsimBandi and finish the
 * loading activity. That order lets the next screen read filled state. A failed call, a non-2xx
 * status or a JSON error stops before any screen is opened.
 */
package com.app.javad.minapp;

import android.content.Intent;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Handles the products reply of a store, the last step of load_mahsolat. It fills the product
 * list, the special-discount row and the category tabs, hands the store's settings (taken from
 * load_mahsolat's extras) to the names the shop screens read, and opens the store front.
 */
class ProductsResponseCallback implements okhttp3.Callback {
    /**
     * The loading activity: its mId becomes the store id, and it is finished once the store front
     * starts.
     */
    final load_mahsolat activity;

    ProductsResponseCallback(load_mahsolat activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
        // Throwing here skips all parsing, so the G lists keep whatever they held before.
        if (!response.isSuccessful()) {
            throw new IOException("Unexpected code " + response);
        }

        okhttp3.Headers headers = response.headers();
        for (int i = 0; i < headers.size(); i++) {
            Log.e(headers.name(i), headers.value(i));
        }

        // string() reads the whole body and closes it, so the body can be read only once.
        String resultData = response.body().string();
        try {
            JSONArray arr = new JSONArray(resultData);
            // The lists are cleared only after the array has parsed, so a body that is not a JSON
            // array leaves the previous products in place. A row missing a key throws midway and
            // leaves a partial list.
            G.productItems.clear();
            G.discountItems.clear();
            for (int i = 0; i < arr.length(); i++) {
                JSONObject row = arr.getJSONObject(i);
                mahsolat product = new mahsolat();
                product.id = row.getString("id_mahsol");
                product.storeId = row.getString("id_maghazeh");
                product.groupId = row.getString("id_taghsim");
                product.categoryId = row.getString("title");
                product.name = row.getString("mahsol_name");
                product.price = row.getString("ghemat_kol");
                // Chained assignment: takhfif fills both discount and discountPercent, so "10"
                // ends up in both.
                product.discount = product.discountPercent = row.getString("takhfif");
                product.description = row.getString("tozehat_mahsol");
                product.size = row.getString("size_mahsol");
                product.imageUrl = product.images = row.getString("image_url");
                product.stock = row.getString("mojodi");
                product.specialDiscount = row.getString("mahsol_takhfif_vezeh");
                product.likeCount = row.getString("count_like");
                product.unit = row.getString("vahed");
                product.date = row.getString("date");
                product.status = row.getString("status");
                product.type = row.getString("type");
                // Each product is stamped with the user code currently held in G.
                product.code = G.userCode;
                G.productItems.add(product);

                // Special-discount products also make up the store front's discount row.
                if (product.specialDiscount.equals("1")) {
                    // The copy carries only the fields the discount row shows; groupId,
                    // categoryId, stock, unit, date, status and type stay null.
                    Product special = new Product();
                    special.id = product.id;
                    special.storeId = product.storeId;
                    special.name = product.name;
                    special.price = product.price;
                    special.discount = product.discount;
                    special.description = product.description;
                    special.size = product.size;
                    special.imageUrl = product.imageUrl;
                    special.discountLabel = product.specialDiscount;
                    G.discountItems.add(special);
                }
            }
        } catch (JSONException e) {
            // Returning here also skips the tabs, the settings copy and the navigation.
            e.printStackTrace();
            return;
        }

        // Main tabs are the categories (numbered 1..N by the store), sub tabs the sub-categories
        // with their category as type; the blank entry of an empty reply is left out.
        G.mainCategories.clear();
        // One tab entry is made per category, from its categoryId and name, so mainCategories ends
        // up the same size as categories.
        for (int i = 0; i < G.categories.size(); i++) {
            CategoryItem category = new CategoryItem();
            category.id = G.categories.get(i).categoryId;
            category.title = G.categories.get(i).name;
            G.mainCategories.add(category);
        }
        G.categoryItems.clear();
        for (int i = 0; i < G.subCategories.size(); i++) {
            if (G.subCategories.get(i).id.equals("")) {
                continue;
            }
            CategoryItem subCategory = new CategoryItem();
            subCategory.id = G.subCategories.get(i).id;
            subCategory.title = G.subCategories.get(i).title;
            subCategory.type = G.subCategories.get(i).categoryId;
            G.categoryItems.add(subCategory);
        }

        // The store's settings arrived as load_mahsolat's extras; the shop screens read them
        // under these names.
        G.displayMode = G.cartVisibilityFlag = G.deliveryType;
        G.showPrices = G.showAmount;
        // Chained assignment: maxAmount feeds both the minimum order and the discount's minimum
        // purchase.
        G.minOrderAmount = G.discountMinPurchase = G.maxAmount;
        G.maxFactorCount = G.dailyRequestLimit;
        G.cashPaymentEnabled = G.payCash;
        G.posPaymentEnabled = G.payCard;
        G.onlinePaymentEnabled = G.payOnline;
        G.inPersonPaymentEnabled = G.payInPerson;
        G.deliveryTimesJson = G.sendTime;
        // sendArea feeds both fullAmount and shippingCost.
        G.fullAmount = G.shippingCost = G.sendArea;
        G.storeId = G.currentStoreId = activity.mId;
        G.addressHint = G.selectedServiceArea;

        // This callback runs off the main thread, so starting the activity is posted to the UI
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(new Intent(activity, froshgahTaghsimBandi.class));
                // Finishing takes the loading screen off the back stack, so pressing back on the
                // store front does not return to it.
                activity.finish();
            }
        });
    }
}
