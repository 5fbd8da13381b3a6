package com.app.javad.minapp;

import android.util.Log;

import f.a.a_2;
import f.a.b_2;

import java.io.IOException;

class SubCategoryCallback implements d.g {
    final load_mahsolat activity;
    final String categoryId;
    final String subCategoryId;

    SubCategoryCallback(load_mahsolat activity, String categoryId, String subCategoryId) {
        this.activity = activity;
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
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
            // An empty body still adds one placeholder entry with all fields empty, so the list is
            // never left without a new row.
            if (!resultData.equals("")) {
                a_2 arr = new a_2(resultData);
                i = 0;
                while (i < arr.a()) {
                    ListItemInfo info = new ListItemInfo();
                    info.id = arr.b(i).g("id_sub_taghsim_bandi");
                    info.name = arr.b(i).g("id_taghsim_bandi");
                    // Keys are mapped to fields as they stand: latitude holds id_froshgah and
                    // longitude holds title.
                    info.latitude = arr.b(i).g("id_froshgah");
                    info.longitude = arr.b(i).g("title");
                    // Entries are appended without clearing, so repeated replies accumulate.
                    G.subCategories.add(info);
                    ++i;
                }
            } else {
                ListItemInfo info2 = new ListItemInfo();
                info2.id = "";
                info2.name = "";
                info2.latitude = "";
                info2.longitude = "";
                G.subCategories.add(info2);
            }

            // This runs after both branches. A parse error in the body skips it.
            activity.loadMahsolat(this.categoryId, this.subCategoryId);
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }
}
