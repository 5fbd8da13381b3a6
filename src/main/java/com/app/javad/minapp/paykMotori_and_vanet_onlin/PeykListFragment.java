/*
 * Shows drivers in a one-column list. When its view is created, it inflates the layout, takes a
 * driver list from DataCopier.copyDriverList for the hosting activity and binds that list through
 * a DriverAdapter. The list is read once, so the page shows the drivers as they were when the view
 * was built.
 */
package com.app.javad.minapp.paykMotori_and_vanet_onlin;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.javad.minapp.DataCopier;
import com.app.javad.minapp.G;
import com.app.javad.minapp.R;

import java.util.List;

public class PeykListFragment extends Fragment {
    public static PeykListFragment newInstance() {
        return new PeykListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_paykmotory_and_vanet, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_list_payk_motori_and_vanet);
        // One vertical span, so the staggered grid behaves as a plain list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The list's own size does not depend on its contents, so changes to the items need no
        // relayout of the RecyclerView.
        recyclerView.setHasFixedSize(true);
        List<DriverInfo> drivers = DataCopier.copyDriverList(getActivity());
        DriverAdapter adapter = new DriverAdapter(G.appContext, drivers);
        recyclerView.setAdapter(adapter);
        return view;
    }
}
