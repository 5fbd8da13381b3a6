/*
 * Raises a row's service count by one, capped at 5, and mirrors the new value into G.serviceCount.
 */
package com.app.javad.minapp;

import android.view.View;

class IncrementCountClickListener implements View.OnClickListener {

    final NoteAdapter.NoteViewHolder holder;


    IncrementCountClickListener(NoteAdapter.NoteViewHolder noteViewHolder) {
        holder = noteViewHolder;
    }

    public void onClick(View view) {
        int count = Integer.parseInt(holder.countEdit.getText().toString());
        // Only values 1 to 4 increment: 4 becomes 5 and 5 stays 5. Non-numeric text makes parseInt
        // throw.
        if (count >= 1 && count < 5) {
            count++;
            holder.countEdit.setText(String.valueOf(count));
            G.serviceCount = String.valueOf(count);
        }
    }
}
