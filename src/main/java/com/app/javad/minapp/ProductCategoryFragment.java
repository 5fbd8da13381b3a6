/*
 * Shows the product categories in a four-column vertical staggered grid. The list is copied from
 * the hosting activity through DataCopier and bound with ItemListAdapter. Taps go to
 * ProductCategoryClickListener, which stores the tapped category id in G and opens
 * froshgahMahsolat with the item's store id.
 */
package com.app.javad.minapp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ProductCategoryFragment extends Fragment {
    public static ProductCategoryFragment newInstance() {
        return new ProductCategoryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_taghsimbandi_mahsolat, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(4, LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // Tells the RecyclerView that adapter changes will not alter its own size, so it can skip
        // relaying out itself on those changes.
        recyclerView.setHasFixedSize(true);
        List<CategoryInfo> productItemList;
            productItemList = DataCopier.copyCategoryList(getActivity());
        ItemListAdapter adapter = new ItemListAdapter(G.appContext, productItemList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ProductCategoryClickListener(this));
        return view;
    }
}
