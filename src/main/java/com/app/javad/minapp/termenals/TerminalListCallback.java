package com.app.javad.minapp.termenals;

import android.util.Log;

import java.io.IOException;

class TerminalListCallback implements d.g {
    final termenal_mabda_maghsad activity;

    TerminalListCallback(termenal_mabda_maghsad activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(d.f_2 call, IOException exception) {
    }

    @Override
    public void onResponse(d.f_2 call, d.M response) throws IOException {
        // A response for which u() is false throws before the body is read.
        if (!response.u()) throw new IOException("Unexpected code " + response);
        // Get response headers
        d.z responseHeaders = response.t();
        for (int i = 0, size = responseHeaders.b(); i < size; i++) {
            Log.e(responseHeaders.a(i), responseHeaders.b(i));
        }
        // The body text is read only once, here.
        String jsonData = response.p().v();
        try {
            f.a.a_2 object = new f.a.a_2(jsonData);

            // Entries are added to G.terminalList. The list is not cleared here, so each response
            // adds to what is already there.
            for (int i = 0; i < object.a(); i++) {
                TerminalEntry item = new TerminalEntry();
                item.terminalId = object.b(i).g("id");
                item.terminalName = object.b(i).g("termenal_name");
                item.servicePercent = object.b(i).g("darsad_khadamat");
                com.app.javad.minapp.G.terminalList.add(item);
            }
        } catch (f.a.b_2 e) {
            e.printStackTrace();
        }
    }
}
