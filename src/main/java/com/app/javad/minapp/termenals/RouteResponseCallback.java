package com.app.javad.minapp.termenals;

import android.util.Log;

import com.app.javad.minapp.G;

import java.io.IOException;

final class RouteResponseCallback implements d.g {

    @Override
    public void onFailure(d.f_2 call, IOException e) {
    }

    @Override
    public void onResponse(d.f_2 call, d.M response) throws IOException {
        if (!response.u())
            throw new IOException("Unexpected code " + response);

        d.z headers = response.t();
        for (int i = 0; i < headers.b(); i++) {
            Log.e(headers.a(i), headers.b(i));
        }

        String json = response.p().v();
        try {
            f.a.a_2 arr = new f.a.a_2(json);
            for (int i = 0; i < arr.a(); i++) {
                StringPair item = new StringPair();
                item.second = arr.b(i).g("id");
                item.first = arr.b(i).g("termenal_maghsad_name");
                G.destinations.add(item);
            }
        } catch (f.a.b_2 e) {
            e.printStackTrace();
        }
    }
}
