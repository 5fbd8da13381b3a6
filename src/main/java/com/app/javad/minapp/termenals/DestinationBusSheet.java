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
 * Bottom sheet listing G.destinationStations. It is built the same way as the origin sheet but
 * with its own layout and list view.
 */
public class DestinationBusSheet extends android.support.design.widget.A {
    ListView listView;

    ArrayAdapter adapter;

    private BottomSheetBehavior behavior;

    @Override

    public void V() {

        super.V();

        // Relies on n() having assigned behavior first; before that, behavior is null.
        behavior.c(BottomSheetBehavior.STATE_COLLAPSED);

    }

    @Override

    public Dialog n(Bundle savedInstanceState) {

        android.support.design.widget.z dialog = (android.support.design.widget.z) super.n(savedInstanceState);


        View contentView = View.inflate(o(), R.layout.list_bus_maghsad, null);


        dialog.setContentView(contentView);

         behavior = BottomSheetBehavior.b((View) contentView.getParent());
        behavior.b(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
        listView = contentView.findViewById(R.id.list_view_termenal_maghsad);
        // Shows G.destinationStations as it stands when this dialog is created.
        this.adapter = new DestinationAdapter(G.destinationStations);
        listView.setAdapter(this.adapter);

        adapter.notifyDataSetChanged();
        return dialog;


    }

}
