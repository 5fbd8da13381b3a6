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
 * Bottom sheet listing G.destinations. It is built the same way as the origin sheet but
 * with its own layout and list view.
 */
public class DestinationBusSheet extends android.support.design.widget.BottomSheetDialogFragment {
    ListView listView;

    ArrayAdapter adapter;

    private BottomSheetBehavior behavior;

    @Override

    public void onStart() {

        super.onStart();

        // Relies on onCreateDialog() having assigned behavior first; before that, behavior is null.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

    }

    @Override

    public Dialog onCreateDialog(Bundle savedInstanceState) {

        android.support.design.widget.BottomSheetDialog dialog = (android.support.design.widget.BottomSheetDialog) super.onCreateDialog(savedInstanceState);


        View contentView = View.inflate(getContext(), R.layout.list_bus_maghsad, null);


        dialog.setContentView(contentView);

         behavior = BottomSheetBehavior.from((View) contentView.getParent());
        behavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
        listView = contentView.findViewById(R.id.list_view_termenal_maghsad);
        // Shows G.destinations as it stands when this dialog is created.
        this.adapter = new DestinationAdapter(G.destinations);
        listView.setAdapter(this.adapter);

        adapter.notifyDataSetChanged();
        return dialog;


    }

}
