package com.app.javad.minapp.paykMotori_and_vanet_onlin;

import android.util.Log;

import com.app.javad.minapp.G;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Emits one lookup per driver code from a background thread, 300 ms apart. Replies arrive through
 * the set_paykmotory_and_vanet listener.
 */
class FetchDriversThread extends Thread {
    final paykmotory_and_vanet owner;
    final JSONObject request;

    FetchDriversThread(paykmotory_and_vanet owner, JSONObject request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            for (int i = 0; i < G.driverIds.size(); i++) {
                Thread.sleep(300L);
                try {
                    // The same request object is reused, and its fields are overwritten on each
                    // pass; each emit sends a copy, since the socket may encode it later.
                    this.request.put("driver_code", G.driverIds.get(i));
                    Log.i("kljdlkflkdj", G.driverIds.get(i));
                    this.request.put("user_code", G.userCode);
                    G.socketClient.emit("get_paykmotory_and_vanet", new JSONObject(this.request.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
