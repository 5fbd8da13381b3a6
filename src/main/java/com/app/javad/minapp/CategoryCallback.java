/*
 * Handles the reply to a category request. Each element of the returned JSON array becomes a
 * CategoryInfo appended to G.categories, and G.categoryCount is set to the array length. The first
 * category is then loaded through activity.loadCategory. A failed call is ignored.
 */
package com.app.javad.minapp;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;

class CategoryCallback implements okhttp3.Callback {
    final load_mahsolat activity;

    CategoryCallback(load_mahsolat activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
        if (!response.isSuccessful()) {
            // When isSuccessful() is false, this throws out of the callback and nothing below runs.
            throw new IOException("Unexpected code " + response);
        }

        okhttp3.Headers headers = response.headers();

        // Every response header is logged at error level before the body is read.
        for (int i = 0; i < headers.size(); i++) {
            Log.e(headers.name(i), headers.value(i));
        }

        String resultData = response.body().string();
        try {
            JSONArray arr = new JSONArray(resultData);
            G.categoryCount = arr.length();
            for (int i = 0; i < arr.length(); i++) {
                CategoryInfo info = new CategoryInfo();
                info.name = arr.getJSONObject(i).getString("daste_bandi");
                // categoryId holds id_taghsim, the value handed to loadCategory.
                info.categoryId = arr.getJSONObject(i).getString("id_taghsim");
                info.image = arr.getJSONObject(i).getString("image");
                info.storeId = arr.getJSONObject(i).getString("id_maghazeh");
                G.categories.add(info);
            }

            // Index 0 of G.categories is used here. If the array was empty and the list held
            // nothing before, this throws IndexOutOfBoundsException.
            activity.loadCategory(G.categories.get(0).categoryId, activity.mId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
