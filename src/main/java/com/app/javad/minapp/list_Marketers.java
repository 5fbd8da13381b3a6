/*
 * Lists the sellers of one group, picked by the id_select intent extra. The matching
 * G.sellersCategoryN list, or G.sellersNoCategory for "6", is copied into the shared
 * G.selectedItems. That copy is shuffled and shown through MarketerListAdapter. Any id outside 2,
 * 3, 4, 6, 7, 8, 9 and 10 shows the freshly cleared, empty list. onResume republishes this screen
 * into G and redraws, so edits to G.selectedItems made elsewhere show on return.
 */
package com.app.javad.minapp;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.Collections;

public class list_Marketers extends android.support.v7.app.AppCompatActivity {

    public ListView listView;

    public ArrayAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_marketers);
        G.currentActivity = this;
        G.appContext = this;
        // Status bar colouring needs API 21 or later, and older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // ARGB with alpha 0x0C, about 5 percent opacity, gives an almost transparent grey bar.
            window.setStatusBarColor(Color.parseColor("#0C7E7E7E"));
        }
        this.listView = (ListView) findViewById(R.id.list_view_atleyeh);
        // id_select must be present. A missing extra leaves groupId null, and the first equals call
        // throws.
        String groupId = getIntent().getStringExtra("id_select");
        int i = 0;
        // G.selectedItems is shared, so clearing it empties it for every holder, not only this
        // screen.
        if (G.selectedItems.size() > 0)
            G.selectedItems.clear();
        // Each branch follows the same pattern. For example, "3" copies G.sellersCategory3 element
        // by element, shuffles and builds the adapter.
        if (groupId.equals("2")) {
            for (i = 0; i < G.sellersCategory2.size(); i++)
                G.selectedItems.add(G.sellersCategory2.get(i));
            // Only the copied list is reordered, so the source category list keeps its order while
            // the screen shows a new order on each open.
            Collections.shuffle(G.selectedItems);
            this.adapter = new MarketerListAdapter(G.selectedItems);
        } else if (groupId.equals("3")) {
            for (i = 0; i < G.sellersCategory3.size(); i++)
                G.selectedItems.add(G.sellersCategory3.get(i));
            Collections.shuffle(G.selectedItems);
            this.adapter = new MarketerListAdapter(G.selectedItems);
        } else if (groupId.equals("4")) {
            for (i = 0; i < G.sellersCategory4.size(); i++)
                G.selectedItems.add(G.sellersCategory4.get(i));
            Collections.shuffle(G.selectedItems);
            this.adapter = new MarketerListAdapter(G.selectedItems);
        } else if (groupId.equals("6")) {
            for (i = 0; i < G.sellersNoCategory.size(); i++)
                G.selectedItems.add(G.sellersNoCategory.get(i));
            Collections.shuffle(G.selectedItems);
            this.adapter = new MarketerListAdapter(G.selectedItems);
        } else if (groupId.equals("7")) {
            for (i = 0; i < G.sellersCategory7.size(); i++)
                G.selectedItems.add(G.sellersCategory7.get(i));
            Collections.shuffle(G.selectedItems);
            this.adapter = new MarketerListAdapter(G.selectedItems);
        } else if (groupId.equals("8")) {
            for (i = 0; i < G.sellersCategory8.size(); i++)
                G.selectedItems.add(G.sellersCategory8.get(i));
            Collections.shuffle(G.selectedItems);
            this.adapter = new MarketerListAdapter(G.selectedItems);
        } else if (groupId.equals("9")) {
            for (i = 0; i < G.sellersCategory9.size(); i++)
                G.selectedItems.add(G.sellersCategory9.get(i));
            Collections.shuffle(G.selectedItems);
            this.adapter = new MarketerListAdapter(G.selectedItems);
        } else {
            // Ids such as "1" or "5" land here. The adapter wraps the emptied list, and the method
            // returns early so the shared tail below is skipped.
            if (!groupId.equals("10")) {
                this.adapter = new MarketerListAdapter(G.selectedItems);
                listView.setAdapter(this.adapter);
                this.adapter.notifyDataSetChanged();
                return;
            }
            // Only "10" reaches this loop, which copies G.sellersCategory10.
            for (i = 0; i < G.sellersCategory10.size(); i++)
                G.selectedItems.add(G.sellersCategory10.get(i));
            Collections.shuffle(G.selectedItems);
            this.adapter = new MarketerListAdapter(G.selectedItems);
        }
        listView.setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        G.currentActivity = this;
        G.appContext = this;
        super.onResume();
        // Null only if onCreate threw before the adapter was built.
        if (this.adapter != null)
            this.adapter.notifyDataSetChanged();
    }
}
