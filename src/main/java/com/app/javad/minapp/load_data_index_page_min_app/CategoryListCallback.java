package com.app.javad.minapp.load_data_index_page_min_app;

import android.util.Log;

import com.app.javad.minapp.G;
import com.app.javad.minapp.SellerItem;

import d.M;
import d.f_2;
import d.g;
import d.z;
import f.a.a_2;
import f.a.b_2;

import java.io.IOException;

/**
 * Handles the seller list: each seller goes into one of the G.sellers* lists by its market id, and
 * then fare settings are requested.
 */
class CategoryListCallback implements g {

    final Load_index_data_page activity;

    CategoryListCallback(Load_index_data_page activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(f_2 call, IOException e) {
    }

    @Override
    public void onResponse(f_2 call, M response) throws IOException {
        if (!response.u()) {
            throw new IOException("Unexpected code " + response);
        }
        z headers = response.t();
        for (int i = 0; i < headers.b(); i++) {
            Log.e(headers.a(i), headers.b(i));
        }
        String responseData = response.p().v();

        try {
            // The array is built before the lists are cleared, so if building it throws, the
            // previous category lists are kept.
            a_2 sellers_listJsonArray = new a_2(responseData);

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
            while (i < sellers_listJsonArray.a()) {

                SellerItem items_bazr = new SellerItem();
                items_bazr.name = sellers_listJsonArray.b(i).g("m_name");
                items_bazr.address = sellers_listJsonArray.b(i).g("m_address");
                String marketId = sellers_listJsonArray.b(i).g("m_id");
                // G.marketId is overwritten for every row, so after the loop it holds the last
                // seller's m_id. SliderDataCallback later overwrites it again.
                G.marketId = marketId;
                items_bazr.marketId = marketId;

                items_bazr.id = sellers_listJsonArray.b(i).g("id");
                items_bazr.image = sellers_listJsonArray.b(i).g("m_image");
                items_bazr.statusId = sellers_listJsonArray.b(i).g("id_vazeyat");
                items_bazr.cameramanCount = sellers_listJsonArray.b(i).g("count_filmbardar");
                items_bazr.phone = sellers_listJsonArray.b(i).g("m_tell");
                items_bazr.maxPrice = sellers_listJsonArray.b(i).g("max_mablagh");
                items_bazr.deliveryTime = sellers_listJsonArray.b(i).g("time_ersal");
                items_bazr.deliveryCost = sellers_listJsonArray.b(i).g("hazeheh_ersal");
                items_bazr.type = sellers_listJsonArray.b(i).g("type");
                items_bazr.showPrice = sellers_listJsonArray.b(i).g("show_mablagh");

                items_bazr.payOnline = sellers_listJsonArray.b(i).g("pardakht_online");
                items_bazr.payInPerson = sellers_listJsonArray.b(i).g("pardakht_hozori");
                items_bazr.payCard = sellers_listJsonArray.b(i).g("pardakht_cart_banki");
                items_bazr.payCash = sellers_listJsonArray.b(i).g("pardakht_naghdi");

                items_bazr.slider = sellers_listJsonArray.b(i).g("slider");

                items_bazr.activityArea = sellers_listJsonArray.b(i).g("m_mahdodeh_faleyat");
                items_bazr.openOrClose = sellers_listJsonArray.b(i).g("marketes_open_or_close");
                items_bazr.dailyRequestLimit = sellers_listJsonArray.b(i).g("mizan_darkhast_dar_roz");
                items_bazr.rulesPage = sellers_listJsonArray.b(i).g("page_ghavanin_froshgah");

                // Sellers are grouped by their market id; other ids are skipped
                if (marketId.equals("2")) {
                    G.sellersCategory2.add(items_bazr);
                } else if (marketId.equals("3")) {
                    G.sellersCategory3.add(items_bazr);
                } else if (marketId.equals("4")) {
                    G.sellersCategory4.add(items_bazr);
                } else if (marketId.equals("")) {
                    G.sellersNoCategory.add(items_bazr);
                } else if (marketId.equals("7")) {
                    G.sellersCategory7.add(items_bazr);
                } else if (marketId.equals("8")) {
                    G.sellersCategory8.add(items_bazr);
                } else if (marketId.equals("9")) {
                    G.sellersCategory9.add(items_bazr);
                } else if (marketId.equals("10")) {
                    G.sellersCategory10.add(items_bazr);
                }
                i++;
            }
            // The flag and the next request come only after every row has been placed; an
            // exception partway leaves some lists filled and the chain stopped.
            activity.categoriesLoaded = 1;
            activity.loadFareSettings();
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }
}
