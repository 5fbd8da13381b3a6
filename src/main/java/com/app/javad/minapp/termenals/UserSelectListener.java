/*
 * Records the tapped passenger in G, with the name as selectedUserName and the phone as
 * selectedUserId. It then starts peyment_termenal and finishes G.currentActivity.
 */
package com.app.javad.minapp.termenals;

import android.content.Intent;
import android.view.View;

class UserSelectListener implements View.OnClickListener {
    final UserListAdapter.UserViewHolder holder;
    final PassengerInfo user;

    UserSelectListener(UserListAdapter.UserViewHolder holder, PassengerInfo user) {
        this.holder = holder;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        com.app.javad.minapp.G.selectedUserName = user.fullName;
        // selectedUserId holds the passenger's phone number, not a separate id.
        com.app.javad.minapp.G.selectedUserId = user.phone;

        Intent intent = new Intent(com.app.javad.minapp.G.currentActivity, peyment_termenal.class);
        com.app.javad.minapp.G.currentActivity.startActivity(intent);
        com.app.javad.minapp.G.currentActivity.finish();
    }
}
