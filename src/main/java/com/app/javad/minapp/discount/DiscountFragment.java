/*
 * Fragment that inflates a horizontal, single-row list of discounted products copied by DataCopier
 * and displays them through a DiscountAdapter.
 */
package com.app.javad.minapp.discount;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.javad.minapp.DataCopier;
import com.app.javad.minapp.G;
import com.app.javad.minapp.Product;
import com.app.javad.minapp.R;

import java.util.List;

public class DiscountFragment extends Fragment {


    /**
     * No arguments are needed, so the factory just constructs the fragment.
     */
    public static DiscountFragment newInstance() {
        return new DiscountFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View view = inflater.inflate( R.layout.fragment_mahsolat_takhfif_vezeh, container, false);
        RecyclerView recyclerView = view.findViewById( R.id.recyclerView_takhfifat_vezeh );
        // One span in horizontal orientation gives a single scrolling row.
        recyclerView.setLayoutManager( new StaggeredGridLayoutManager( 1, StaggeredGridLayoutManager.HORIZONTAL));
        recyclerView.setHasFixedSize( true );


        List<Product> products = DataCopier.copyDiscountItemList( getActivity() );

        // The adapter loads images with the application context from G, not the activity, while
        // the data copy above uses the activity.
        DiscountAdapter adapter = new DiscountAdapter(G.appContext, products);
        recyclerView.setAdapter(adapter);


        return view;
    }
}
