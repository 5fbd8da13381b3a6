/*
 * Filters G.productItems down to one store's products whose name contains the trimmed query, then
 * lists their names and maps a tapped row back to its product. setSearchParams must run before the
 * view is created, because onCreateView reads both values. Results and names are filled in the
 * same order, so a list position indexes results directly.
 */
package com.app.javad.minapp.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.app.javad.minapp.G;
import com.app.javad.minapp.ItemClickHandler;
import com.app.javad.minapp.R;
import com.app.javad.minapp.mahsolat;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results shown over the product screen: the products of the store whose name contains the
 * query. A tap opens the product's details, as a tap on the product's picture does.
 */
public class ProductSearchDialog extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Starts empty, and an empty trimmed query matches every product of the store, because
     * contains("") is true.
     */
    String query = "";
    String storeId;
    final List<mahsolat> results = new ArrayList<>();

    public void setSearchParams(String query, String storeId) {
        this.query = query;
        this.storeId = storeId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_search, container, false);
        List<String> names = new ArrayList<>();
        // Cleared on each view creation so that recreating the view does not append duplicate
        // matches.
        results.clear();
        for (mahsolat product : G.productItems) {
            // With storeId still null, equals is false for every product and the list stays empty;
            // the name match is case sensitive.
            if (product.storeId.equals(storeId) && product.name.contains(query.trim())) {
                results.add(product);
                names.add(product.name);
            }
        }
        ListView listView = view.findViewById(R.id.list_search_mahsolat);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(this);
        view.findViewById(R.id.txt_search_empty).setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tapped position is used as an index into results, so the two lists must stay in step.
        new ItemClickHandler(null).onItemClick(view, results.get(position), position);
    }
}
