package com.app.javad.minapp.termenals;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.app.javad.minapp.G;
import com.app.javad.minapp.R;

import java.util.Collections;

public class search_otobos extends android.support.v7.app.AppCompatActivity {
    ListView listView;
    public ArrayAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_otobos);
        G.currentActivity = search_otobos.this;
        // Both G fields now point at this activity until another screen replaces them.
        G.appContext = search_otobos.this;
        // The shuffle reorders the shared G.busTripList in place, so every other user of that list
        // sees the new order too.
        Collections.shuffle(G.busTripList);


        listView = findViewById(R.id.list_view_search_otobos);
        adapter = new OtobosSearchAdapter(G.busTripList);
        listView.setAdapter(this.adapter);

        adapter.notifyDataSetChanged();
    }

}
