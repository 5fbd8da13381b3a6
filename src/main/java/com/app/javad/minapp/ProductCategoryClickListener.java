package com.app.javad.minapp;

import android.content.Intent;
import android.view.View;

class ProductCategoryClickListener implements ItemListAdapter.OnItemClickListener {
    final ProductCategoryFragment fragment;
    ProductCategoryClickListener(ProductCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, TaxiItemInfo item, int pos) {
        // The price goes into G before froshgahMahsolat starts. The item's description is passed
        // as "id_maghazeh", and the activity is launched from G.currentActivity.
        G.selectedPrice = item.price;
        Intent intent = new Intent(G.currentActivity, froshgahMahsolat.class);
        intent.putExtra("id_maghazeh", item.description);
        G.currentActivity.startActivity(intent);
    }
}
