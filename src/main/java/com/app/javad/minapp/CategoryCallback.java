package com.app.javad.minapp;

import android.util.Log;

import f.a.a_2;
import f.a.b_2;

import java.io.IOException;

class CategoryCallback implements d.g {
    final load_mahsolat activity;

    CategoryCallback(load_mahsolat activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(d.f_2 call, IOException e) {
    }

    @Override
    public void onResponse(d.f_2 call, d.M response) throws IOException {
        if (!response.u()) {
            // When response.u() is false, this throws out of the callback and nothing below runs.
            throw new IOException("Unexpected code " + response);
        }

        d.z headers = response.t();

        int i = 0;
        for (int count = headers.b(); i < count; ++i) {
            // Every header is logged at error level.
            Log.e(headers.a(i), headers.b(i));
        }

        String resultData = response.p().v();
        try {
            a_2 arr = new a_2(resultData);
            // G.categoryCount is the size of this reply only, even though G.categories keeps
            // growing.
            G.categoryCount = arr.a();
            i = 0;
            while (i < arr.a()) {
                TaxiItemInfo info = new TaxiItemInfo();
                info.name = arr.b(i).g("daste_bandi");
                // Keys are mapped to fields as they stand: price holds id_taghsim, which is the
                // value handed to loadCategory.
                info.price = arr.b(i).g("id_taghsim");
                info.id = arr.b(i).g("image");
                info.description = arr.b(i).g("id_maghazeh");
                // Entries are appended without clearing, so a repeated reply adds duplicates.
                G.categories.add(info);
                ++i;
            }

            // Throws IndexOutOfBoundsException if both the reply and G.categories are empty.
            activity.loadCategory(G.categories.get(0).price, activity.mId);
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }
}
