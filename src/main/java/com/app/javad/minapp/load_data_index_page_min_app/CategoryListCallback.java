/*
 * Builds SellerItem objects from the categories endpoint and sorts them into per-market lists on
 * G, keyed by each element's m_id. As the second step of Load_index_data_page's chain, it replaces
 * the contents of the eight seller lists, then sets categoriesLoaded and starts the fare-settings
 * request. Any JSON error stops the handler at that point, so the chain does not continue.
 */
package com.app.javad.minapp.load_data_index_page_min_app;

import android.util.Log;

import com.app.javad.minapp.G;
import com.app.javad.minapp.SellerItem;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;

class CategoryListCallback implements Callback {

    /**
     * Activity whose categoriesLoaded flag and loadFareSettings method this handler drives.
     */
    final Load_index_data_page activity;

    CategoryListCallback(Load_index_data_page activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A non-success status throws before the lists are touched, so the earlier sellers stay
        // and the fare request is not started.
        if (!response.isSuccessful()) {
            throw new IOException("Unexpected code " + response);
        }
        Headers headers = response.headers();
        for (int i = 0; i < headers.size(); i++) {
            Log.e(headers.name(i), headers.value(i));
        }
        String responseData = response.body().string();

        try {
            // The body is parsed before the lists are cleared, so a body that is not a JSON array
            // leaves the previous sellers in place.
            JSONArray sellers_listJsonArray = new JSONArray(responseData);

            if (G.sellersCategory2.size() > 0) {
                G.sellersCategory2.clear();
            }
            if (G.sellersCategory3.size() > 0) {
                G.sellersCategory3.clear();
            }
            if (G.sellersCategory4.size() > 0) {
                G.sellersCategory4.clear();
            }
            if (G.sellersNoCategory.size() > 0) {
                G.sellersNoCategory.clear();
            }
            if (G.sellersCategory7.size() > 0) {
                G.sellersCategory7.clear();
            }
            if (G.sellersCategory8.size() > 0) {
                G.sellersCategory8.clear();
            }
            if (G.sellersCategory9.size() > 0) {
                G.sellersCategory9.clear();
            }
            if (G.sellersCategory10.size() > 0) {
                G.sellersCategory10.clear();
            }

            int i = 0;
            while (i < sellers_listJsonArray.length()) {

                SellerItem seller = new SellerItem();
                // Every key below is read with getString, which throws JSONException when the key
                // is absent. The loop then stops, the sellers added so far remain, and
                // categoriesLoaded is not set.
                seller.name = sellers_listJsonArray.getJSONObject(i).getString("m_name");
                seller.address = sellers_listJsonArray.getJSONObject(i).getString("m_address");
                String marketId = sellers_listJsonArray.getJSONObject(i).getString("m_id");
                // G.marketId is overwritten on each pass, so after the loop it holds the last
                // element's m_id. SliderDataCallback runs later in the chain and overwrites it
                // again.
                G.marketId = marketId;
                seller.marketId = marketId;

                seller.id = sellers_listJsonArray.getJSONObject(i).getString("id");
                seller.image = sellers_listJsonArray.getJSONObject(i).getString("m_image");
                seller.statusId = sellers_listJsonArray.getJSONObject(i).getString("id_vazeyat");
                seller.cameramanCount = sellers_listJsonArray.getJSONObject(i).getString("count_filmbardar");
                seller.phone = sellers_listJsonArray.getJSONObject(i).getString("m_tell");
                seller.maxPrice = sellers_listJsonArray.getJSONObject(i).getString("max_mablagh");
                seller.deliveryTime = sellers_listJsonArray.getJSONObject(i).getString("time_ersal");
                seller.deliveryCost = sellers_listJsonArray.getJSONObject(i).getString("hazeheh_ersal");
                seller.type = sellers_listJsonArray.getJSONObject(i).getString("type");
                seller.showPrice = sellers_listJsonArray.getJSONObject(i).getString("show_mablagh");

                seller.payOnline = sellers_listJsonArray.getJSONObject(i).getString("pardakht_online");
                seller.payInPerson = sellers_listJsonArray.getJSONObject(i).getString("pardakht_hozori");
                seller.payCard = sellers_listJsonArray.getJSONObject(i).getString("pardakht_cart_banki");
                seller.payCash = sellers_listJsonArray.getJSONObject(i).getString("pardakht_naghdi");

                seller.slider = sellers_listJsonArray.getJSONObject(i).getString("slider");

                seller.activityArea = sellers_listJsonArray.getJSONObject(i).getString("m_mahdodeh_faleyat");
                seller.openOrClose = sellers_listJsonArray.getJSONObject(i).getString("marketes_open_or_close");
                seller.dailyRequestLimit = sellers_listJsonArray.getJSONObject(i).getString("mizan_darkhast_dar_roz");
                seller.rulesPage = sellers_listJsonArray.getJSONObject(i).getString("page_ghavanin_froshgah");

                // Sellers are grouped by their market id; other ids are skipped
                if (marketId.equals("2")) {
                    G.sellersCategory2.add(seller);
                } else if (marketId.equals("3")) {
                    G.sellersCategory3.add(seller);
                } else if (marketId.equals("4")) {
                    G.sellersCategory4.add(seller);
                } else if (marketId.equals("")) {
                    G.sellersNoCategory.add(seller);
                } else if (marketId.equals("7")) {
                    G.sellersCategory7.add(seller);
                } else if (marketId.equals("8")) {
                    G.sellersCategory8.add(seller);
                } else if (marketId.equals("9")) {
                    G.sellersCategory9.add(seller);
                } else if (marketId.equals("10")) {
                    G.sellersCategory10.add(seller);
                }
                i++;
            }
            // Reached only when every element was read, because any JSONException jumps past these
            // two lines.
            activity.categoriesLoaded = 1;
            activity.loadFareSettings();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
