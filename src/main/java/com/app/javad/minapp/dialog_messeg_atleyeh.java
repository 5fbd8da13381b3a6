/*
 * Message dialog that shows G.messageTitle, G.messageSuccess and G.messageText. These values are
 * read once in onCreate, so callers set the static fields before show(), and later changes do not
 * update an open dialog.
 */
package com.app.javad.minapp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

public class dialog_messeg_atleyeh extends Dialog {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_messeg_atleyeh);
        TextView txt_titly_messeg_atleyeh = findViewById(R.id.txt_titly_messeg_atleyeh);
        TextView txt_success = findViewById(R.id.txt_success);
        TextView txt_messeg_insert_atleyeh = findViewById(R.id.txt_messeg_insert_atleyeh);
        txt_titly_messeg_atleyeh.setText(G.messageTitle);
        txt_success.setText(G.messageSuccess);
        txt_messeg_insert_atleyeh.setText(G.messageText);
    }

    /**
     * Shown by atleyeh.showSubmittedInfo once a reservation is stored.
     */
    dialog_messeg_atleyeh(Context context) {
        super(context);
    }

    /**
     * This constructor passes a null context to Dialog; atleyeh uses the Context constructor.
     */
    protected dialog_messeg_atleyeh() {
        super(null);
    }
}
