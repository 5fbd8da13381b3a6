/*
 * Address search screen with a RecyclerView list that has divider lines, plus a search box.
 * geocode sends a query to CedarMaps forward geocoding, with a ForwardGeocodeSearchListener that
 * gets this activity, the query and a label. On create, a pending G.voiceQuery fills the search
 * box and is geocoded at once with label 1. After that, typing is handled by SearchTextWatcher.
 */
package com.app.javad.minapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cedarstudios.cedarmapssdk.CedarMaps;

public class search_address_name extends AppCompatActivity {

    int limit = 100;
    GeocodeSearchAdapter resultAdapter;
    RecyclerView recyclerView;


    public void geocode(final String query, int label) {
        CedarMaps.getInstance().forwardGeocode(query, new ForwardGeocodeSearchListener(this,query,label));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address_name);
        // Other classes post UI work through G.currentActivity.
        G.currentActivity =this;

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView11);

        LinearLayoutManager llm = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(llm);



        // The divider follows the layout manager's orientation, which is vertical for a default
        // LinearLayoutManager.
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), llm.getOrientation());
        recyclerView.addItemDecoration(itemDecoration);

        final    EditText editText = (EditText) findViewById(R.id.txt_search_name);

        // The voice text is set before the watcher is attached below, so filling the box does not
        // also trigger the watcher.
        if (G.voiceQuery !=null)
        {
            editText.setText(G.voiceQuery);

            geocode(G.voiceQuery,1);

        }

        editText.addTextChangedListener(new SearchTextWatcher(this));
    }
}
