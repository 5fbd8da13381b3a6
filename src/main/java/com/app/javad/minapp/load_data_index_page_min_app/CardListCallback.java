/*
 * Turns the cards endpoint's JSON array into CardModel objects on G.cardList and queues each
 * card's image details through PendingItems.enqueueItem. It is the first link of the loading chain
 * in Load_index_data_page: after every element is stored it sets cardsLoaded and starts the
 * categories request. G.pendingEntries and G.cardList are emptied first, so afterwards they hold
 * only this response's cards.
 */
package com.app.javad.minapp.load_data_index_page_min_app;

import android.util.Log;
import android.widget.Toast;

import com.app.javad.minapp.CardModel;
import com.app.javad.minapp.G;
import com.app.javad.minapp.PendingItems;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;

class CardListCallback implements Callback {

    final Load_index_data_page activity;

    CardListCallback(Load_index_data_page activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A non-success status throws before anything is cleared, so cardsLoaded stays 0 and
        // loadCategories is not called.
        if (!response.isSuccessful()) {
            throw new IOException("Unexpected code " + response);
        }
        Headers headers = response.headers();
        int headerIndex = 0;
        while (headerIndex < headers.size()) {
            Log.e(headers.name(headerIndex), headers.value(headerIndex));
            headerIndex++;
        }
        try {
            // The lists are emptied before the body is parsed, so a body that fails to parse
            // leaves both lists empty rather than holding the older cards.
            if (G.pendingEntries.size() > 0) {
                G.pendingEntries.clear();
            }
            if (G.cardList.size() > 0) {
                G.cardList.clear();
            }
            String body = response.body().string();
            JSONArray jsonArray = new JSONArray(body);

            int i = 0;
            while (i < jsonArray.length()) {
                CardModel card = new CardModel();
                card.imageUrl = jsonArray.getJSONObject(i).getString("url_image");
                card.name = jsonArray.getJSONObject(i).getString("name_card");
                card.selectId = jsonArray.getJSONObject(i).getString("id_select_card");
                card.viewId = jsonArray.getJSONObject(i).getString("id_view_card");
                card.status = jsonArray.getJSONObject(i).getString("vazeyat");

                G.cardList.add(card);
                // Index i points at the card just added, because cardList was emptied above and
                // grows by one on each pass. viewId must be a decimal integer string; for example
                // "12" becomes 12.
                PendingItems.enqueueItem(G.imageBaseUrl + G.cardList.get(i).imageUrl, Integer.parseInt(G.cardList.get(i).viewId), G.cardList.get(i).selectId, G.cardList.get(i).name, G.cardList.get(i).status);
                i++;
            }

            activity.cardsLoaded = 1;
            activity.loadCategories();
        } catch (JSONException e) {
            e.printStackTrace();
            G.toastOnMainThread("error:");
        }
    }
}
