/*
 * Click handler that builds an intent for the news screen from G.currentActivity, adds the extra
 * close_notif with the value "1", and starts it through the owning screen.
 */
package com.app.javad.minapp;

import android.content.Intent;
import android.view.View;

class CardOpenNewsClickListener implements View.OnClickListener {
    final main_cardviewda owner;

    CardOpenNewsClickListener(main_cardviewda screen) {
        owner = screen;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(G.currentActivity, news.class);
        intent.putExtra("close_notif", "1");
        owner.startActivity(intent);
    }
}
