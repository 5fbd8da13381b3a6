/*
 * Builds a sideways-scrolling grid of addresses. onCreateView inflates the layout, gives the
 * RecyclerView a staggered grid, and copies the address list through DataCopier using the host
 * activity. It then hands that list to an AddressAdapter whose listener points back to this
 * fragment.
 */
package com.app.javad.minapp;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class AddressFragment extends android.support.v4.app.Fragment {

    public static AddressFragment newInstance() {
        return new AddressFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address_sefaresh, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_address_sefaresh);
        // With HORIZONTAL orientation the span count 5 is the number of rows, and items flow from
        // side to side across them.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.HORIZONTAL));
        recyclerView.setHasFixedSize(true);
        List<AddressItem> dbItems = DataCopier.copyAddressList(this.getActivity());
        // The adapter gets G.appContext, not the fragment's own context.
        AddressAdapter adapter = new AddressAdapter(G.appContext, dbItems);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new AddressFragmentListener(this));
        return view;
    }
}
