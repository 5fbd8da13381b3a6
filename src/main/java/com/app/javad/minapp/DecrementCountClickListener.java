package com.app.javad.minapp;

import android.view.View;

class DecrementCountClickListener implements View.OnClickListener {

    final NoteAdapter.NoteViewHolder holder;


    DecrementCountClickListener(NoteAdapter.NoteViewHolder noteViewHolder) {
        holder = noteViewHolder;
    }

    /**
     * Lowers the count by one, with a floor of 1. Values outside 2..5 are left as they are.
     * Non-numeric text makes parseInt throw.
     */
    public void onClick(View view) {
        int i = Integer.parseInt(holder.countEdit.getText().toString());
        if (i > 1 && i <= 5) {
            i--;
            holder.countEdit.setText(String.valueOf(i));
            G.serviceCount = String.valueOf(i);
        }
    }
}
