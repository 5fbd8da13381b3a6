package com.app.javad.minapp.load_data_index_page_min_app;

import android.util.Log;
import android.widget.Toast;

import com.app.javad.minapp.CardModel;
import com.app.javad.minapp.G;
import com.app.javad.minapp.PendingItems;

import d.M;
import d.f_2;
import d.g;
import d.z;
import f.a.a_2;
import f.a.b_2;

import java.io.IOException;

/**
 * Handles the card list response; on success it fills G.cardList, queues each card in PendingItems
 * and starts the categories request.
 */
class CardListCallback implements g {

    final Load_index_data_page activity;

    CardListCallback(Load_index_data_page activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(f_2 call, IOException e) {
    }

    @Override
    public void onResponse(f_2 call, M response) throws IOException {
        // This throws before any shared list is touched, so earlier data stays and the chain stops
        // here.
        if (!response.u()) {
            throw new IOException("Unexpected code " + response);
        }
        z headers = response.t();
        int headerIndex = 0;
        while (headerIndex < headers.b()) {
            Log.e(headers.a(headerIndex), headers.b(headerIndex));
            headerIndex++;
        }
        try {
            // Both lists are emptied before the body is read, so a failure while reading or
            // building the array leaves them empty rather than stale.
            if (G.cardViewList.size() > 0) {
                G.cardViewList.clear();
            }
            if (G.cardList.size() > 0) {
                G.cardList.clear();
            }
            String body = response.p().v();
            a_2 jsonArray = new a_2(body);

            int i = 0;
            while (i < jsonArray.a()) {
                CardModel cards_view = new CardModel();
                cards_view.imageUrl = jsonArray.b(i).g("url_image");
                cards_view.name = jsonArray.b(i).g("name_card");
                cards_view.selectId = jsonArray.b(i).g("id_select_card");
                cards_view.viewId = jsonArray.b(i).g("id_view_card");
                cards_view.status = jsonArray.b(i).g("vazeyat");

                G.cardList.add(cards_view);
                // get(i) is the item just added, because the list was cleared before the loop.
                // viewId goes through Integer.parseInt, so it must be a whole decimal number such
                // as "12".
                PendingItems.enqueueItem(G.imageBaseUrl + G.cardList.get(i).imageUrl, Integer.parseInt(G.cardList.get(i).viewId), G.cardList.get(i).selectId, G.cardList.get(i).name, G.cardList.get(i).status);
                i++;
            }

            // Set only after every item is queued; any exception in the loop skips both this flag
            // and the categories request.
            activity.cardsLoaded = 1;
            activity.loadCategories();
        } catch (b_2 e) {
            e.printStackTrace();
            Toast.makeText(activity, "error:", Toast.LENGTH_SHORT).show();
        }
    }
}
