/*
 * Shows the cart as a sideways-scrolling staggered grid. onCreateView copies the cart items out of
 * the hosting activity and binds them through CartAdapter. Removal taps go to a CartRemoveListener
 * that is given this fragment. pushFragment cuts G.fragmentStack down to the one fragment it was
 * last given.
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

public class CartFragment extends Fragment {

    CartAdapter adapter;
    public static CartFragment newInstance() {
        return new CartFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sabad_kharid, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_sabad_kharid);
        // Twenty spans laid out horizontally, so items fill twenty rows and the grid scrolls
        // sideways.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(20, LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setHasFixedSize(false);
        List<CartItem> productItemList = DataCopier.copyCartItemList(getActivity());
        adapter = new CartAdapter(G.appContext, productItemList);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(new CartRemoveListener(this));
        return view;
    }

    /**
     * G.fragmentStack is emptied before the add, so after each call it holds only the given
     * fragment.
     */
    public void pushFragment(Fragment fragment) {
        if (G.fragmentStack.size() > 0)
            G.fragmentStack.clear();
        G.fragmentStack.add(fragment);

    }


}
