/*
 * Bottom sheet showing the service price from G.totalPrice and a round-trip button coloured by
 * G.colorMode. onCreateDialog builds the view and takes the sheet's BottomSheetBehavior. onStart
 * then collapses it, so onCreateDialog must run first. State changes reach the private handlers
 * only through SheetStateCallback and the two static bridge methods. The button's clicks go to
 * BonusToggleClickListener.
 */
package com.app.javad.minapp;

import android.app.Dialog;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ServiceBottomSheet extends BottomSheetDialogFragment {
    /**
     * Set in onCreateDialog; onStart dereferences it, so the dialog must already exist.
     */
    private BottomSheetBehavior behavior;
    LinearLayout contentLayout;
    TextView amountText;

    private void handleSheetState(View view, int heightOffset) {
    }

    // Entry points for SheetStateCallback, which cannot reach the private handlers.
    static void callOnRaftClick(ServiceBottomSheet sheet, View view) {
        sheet.onRaftClick(view);
    }

    static void callHandleSheetState(ServiceBottomSheet sheet, View view, int heightOffset) {
        sheet.handleSheetState(view, heightOffset);
    }

    private void onRaftClick(View view) {
    }

    /**
     * Resolves the theme's actionBarSize attribute to pixels and falls back to 0 when the theme
     * does not define it.
     */
    final int getActionBarHeight() {
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        return (int) ta.getDimension(0, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start resets the sheet to collapsed, whatever state it was left in.
        this.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        View view = View.inflate(this.getContext(), R.layout.fragmant_botton_dialog_full, null);
        dialog.setContentView(view);
        // The behavior belongs to the sheet container that wraps the inflated view. That parent
        // exists only after setContentView, hence this order.
        this.behavior = BottomSheetBehavior.from((View) view.getParent());
        // PEEK_HEIGHT_AUTO lets the library pick the collapsed height instead of a fixed value.
        this.behavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
        this.amountText = (TextView) view.findViewById(R.id.txt_mablagh2);
        Button raftButton = (Button) view.findViewById(R.id.btn_raft_va_bargasht);
        // The price text is the raw G.totalPrice followed by the currency word, with no digit
        // conversion.
        this.amountText.setText(G.totalPrice + "تومان ");
        int color;
        // colorMode 0 paints the button grey, and any other value paints it green.
        if (G.colorMode == 0) {
            color = Color.parseColor("#FFD5D6D6");
        } else {
            color = Color.parseColor("#FF00BC00");
        }
        raftButton.setBackgroundColor(color);
        raftButton.setOnClickListener(new BonusToggleClickListener(this, view, raftButton));
        behavior.setBottomSheetCallback(new SheetStateCallback(this));
        return dialog;
    }
}
