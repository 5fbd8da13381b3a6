/*
 * Handles the subcategory reply for load_mahsolat. Each array element becomes a ListItemInfo added
 * to G.subCategories. When the body is empty, one placeholder with every field empty is added
 * instead. After that, activity.loadMahsolat is called with the category and subcategory ids
 * captured at construction. A failed call is ignored.
 */
package com.app.javad.minapp;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;

class SubCategoryCallback implements okhttp3.Callback {
    final load_mahsolat activity;
    final String categoryId;
    final String subCategoryId;

    SubCategoryCallback(load_mahsolat activity, String categoryId, String subCategoryId) {
        this.activity = activity;
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
        if (!response.isSuccessful()) {
            // When response.isSuccessful() is false, this throws out of the callback and nothing below runs.
            throw new IOException("Unexpected code " + response);
        }

        okhttp3.Headers headers = response.headers();

        // i is declared outside the header loop, and it is reset to 0 before the array loop reuses
        // it.
        int i = 0;
        for (int count = headers.size(); i < count; ++i) {
            Log.e(headers.name(i), headers.value(i));
        }

        String resultData = response.body().string();
        try {
            // An empty body skips parsing. new JSONArray("") would throw JSONException, and then
            // loadMahsolat would never run.
            if (!resultData.equals("")) {
                JSONArray arr = new JSONArray(resultData);
                i = 0;
                while (i < arr.length()) {
                    ListItemInfo info = new ListItemInfo();
                    info.id = arr.getJSONObject(i).getString("id_sub_taghsim_bandi");
                    info.categoryId = arr.getJSONObject(i).getString("id_taghsim_bandi");
                    info.storeId = arr.getJSONObject(i).getString("id_froshgah");
                    info.title = arr.getJSONObject(i).getString("title");
                    G.subCategories.add(info);
                    ++i;
                }
            } else {
                // The placeholder keeps G.subCategories from gaining nothing after an empty reply.
                // Each of its four fields is the empty string.
                ListItemInfo placeholder = new ListItemInfo();
                placeholder.id = "";
                placeholder.categoryId = "";
                placeholder.storeId = "";
                placeholder.title = "";
                G.subCategories.add(placeholder);
            }

            // Runs after either branch has added to G.subCategories. It does not run when parsing
            // throws JSONException.
            activity.loadMahsolat(this.categoryId, this.subCategoryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
