package com.app.javad.minapp;

import android.util.Log;

import java.io.IOException;

/**
 * Handles the order SMS HTTP reply. A body of "1" sends a socket request for the market and
 * records the ordered count; any other body marks failure.
 */
class SmsResponseCallback implements d.g {
    final nahveh_pardakht activity;
    final String marketId;
    final String count;

    SmsResponseCallback(nahveh_pardakht activity, String marketId, String count) {
        this.activity = activity;
        this.marketId = marketId;
        this.count = count;
    }

    @Override
    public void onFailure(d.f call, IOException e) {
    }

    @Override
    public void onResponse(d.f paramAnonymousCall, d.M paramAnonymousResponse) throws IOException {
        // A non-success response throws here. Neither status is set and the activity is not
        // finished.
        if (!paramAnonymousResponse.u())
            throw new IOException("Unexpected code " + paramAnonymousResponse);
        d.z headers = paramAnonymousResponse.t();
        int i = headers.b();

        // Logs each header name and value. When j reaches the header count, the body is read once
        // and the method returns.
        for (int j = 0; ; j++) {
            if (j >= i) {
                if (paramAnonymousResponse.p().v().equals("1")) {
                    f.a.d jsonObject = new f.a.d();
                    try {
                        jsonObject.a("id_marketes", (Object) marketId);
                        MtaxiApplication.socketClient.a("get_sms_sefaresh_mahsol", jsonObject);
                    } catch (f.a.b jsonException) {
                        jsonException.printStackTrace();
                    }
                    // Success sets requestStatus to 2 and failure sets it to 3. Either way the
                    // activity finishes afterwards.
                    MtaxiApplication.requestStatus = 2;
                    MtaxiApplication.selectedCount = 0;
                    // count must be a decimal integer. Otherwise parseInt throws here and finish
                    // is never reached.
                    MtaxiApplication.selectedCount = Integer.parseInt(count);
                } else {
                    MtaxiApplication.requestStatus = 3;
                }
                activity.finish();
                return;
            }
            Log.e(headers.a(j), headers.b(j));
        }
    }
}
