/*
 * Screen showing artisans in a two-column grid. onCreate sets the layout and captures parentView,
 * then builds the RecyclerView with a dummy artisan list from DataCopier. Item clicks go to a
 * SnackbarClickListener that uses parentView as its Snackbar anchor.
 */
package com.app.javad.minapp.clips_honarmandan;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.javad.minapp.DataCopier;
import com.app.javad.minapp.GridSpacingItemDecoration;
import com.app.javad.minapp.ImageLoader;
import com.app.javad.minapp.R;

import java.util.List;

public class clips_honarmandan extends AppCompatActivity {
    private RecyclerView recyclerView;
    private HonarmandanAdapter adapter;
    /**
     * Package-visible so SnackbarClickListener can anchor its Snackbar to it.
     */
    View parentView;

    /**
     * Go ahead create the recycler view
     */
    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(clips_honarmandan.this, 2));
        // Adds 8 dp gaps, converted to pixels for this display, using the same span count of 2 as
        // the layout manager.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ImageLoader.dpToPx(clips_honarmandan.this, 8), true));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // create an Object for Adapter
        List<Artisan> artisans = DataCopier.createDummyArtisanList(this);
        // The list comes from DataCopier.createDummyArtisanList.
        adapter = new HonarmandanAdapter(this, artisans);
        // set the adapter object to the Recyclerview
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SnackbarClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clips_honarmandan);
        // Looked up before setupRecyclerView so the Snackbar anchor exists by the time items can
        // be clicked.
        parentView = findViewById(R.id.parent_view);
        setupRecyclerView();
    }
}
