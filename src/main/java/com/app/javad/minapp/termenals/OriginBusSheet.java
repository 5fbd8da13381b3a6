package com.app.javad.minapp.termenals;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.app.javad.minapp.G;
import com.app.javad.minapp.R;

/**
 * Bottom sheet listing G.terminalList. The list's contents must be in place before onCreateDialog() builds
 * the dialog.
 */
public class OriginBusSheet extends android.support.design.widget.BottomSheetDialogFragment {

    ListView listView;

    ArrayAdapter adapter;

    private BottomSheetBehavior behavior;

    @Override

    public void onStart() {

        super.onStart();

        // behavior is only assigned in onCreateDialog(), so this throws NullPointerException if it
        // runs before onCreateDialog().
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

    }

    @Override

    public Dialog onCreateDialog(Bundle savedInstanceState) {

        android.support.design.widget.BottomSheetDialog dialog = (android.support.design.widget.BottomSheetDialog) super.onCreateDialog(savedInstanceState);


        View contentView = View.inflate(getContext(), R.layout.list_bus_mabda, null);


        dialog.setContentView(contentView);

        behavior = BottomSheetBehavior.from((View) contentView.getParent());
        behavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);

        listView = contentView.findViewById(R.id.list_view_termenal_mabda);

        // The list is shown as G.terminalList holds it when the dialog is built.
        adapter = new OriginAdapter(G.terminalList);

        listView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
        return dialog;

    }

}
