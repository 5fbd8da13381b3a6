/*
 * Handles a click by opening load_mahsolat with the activity's mId and froshgahId plus nine values
 * held in static fields of G.
 */
package com.app.javad.minapp.index_ateleyeh;

import android.content.Intent;
import android.view.View;

import com.app.javad.minapp.G;
import com.app.javad.minapp.load_mahsolat;

class MarketClickListener implements View.OnClickListener {
    final index_ateleyeh activity;

    MarketClickListener(index_ateleyeh activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The intent is created and started on G.currentActivity, not on the owning activity.
        Intent intent = new Intent(G.currentActivity, load_mahsolat.class);
        intent.putExtra("m_id", this.activity.mId);
        intent.putExtra("id_froshgah", this.activity.froshgahId);
        // These are the values index_ateleyeh.onCreate copied into G, and they are forwarded under
        // the same keys it read them from.
        intent.putExtra("max_mablagh", G.maxMablagh);
        intent.putExtra("time_ersal", G.timeErsal);
        intent.putExtra("hazeheh_ersal", G.hazehehErsal);
        intent.putExtra("type", G.type);
        intent.putExtra("Pardakht_naghdi", G.pardakhtNaghdi);
        intent.putExtra("pardakht_cart_banki", G.pardakhtCartBanki);
        intent.putExtra("pardakht_onlin", G.pardakhtOnlin);
        intent.putExtra("pardakht_hozori", G.pardakhtHozori);
        intent.putExtra("show_mablagh", G.showMablagh);
        G.currentActivity.startActivity(intent);
    }
}
