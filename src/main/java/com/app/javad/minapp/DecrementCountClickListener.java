/*
 * Lowers a row's service count by one, with a minimum of 1, and mirrors the new value into
 * G.serviceCount.
 */
package com.app.javad.minapp;

import android.view.View;

class DecrementCountClickListener implements View.OnClickListener {

    final NoteAdapter.NoteViewHolder holder;


    DecrementCountClickListener(NoteAdapter.NoteViewHolder noteViewHolder) {
        holder = noteViewHolder;
    }

    public void onClick(View view) {
        int count = Integer.parseInt(holder.countEdit.getText().toString());
        // Only values 2 to 5 decrement, so 1 stays 1 and anything above 5 is left alone.
        // Non-numeric text makes parseInt throw.
        if (count > 1 && count <= 5) {
            count--;
            holder.countEdit.setText(String.valueOf(count));
            G.serviceCount = String.valueOf(count);
        }
    }
}
