package com.app.javad.minapp;

import android.content.Intent;
import android.view.View;

class ProductCategoryClickListener implements ItemListAdapter.OnItemClickListener {
    final ProductCategoryFragment fragment;
    ProductCategoryClickListener(ProductCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, CategoryInfo item, int pos) {
        // The category id goes into G before froshgahMahsolat starts. The item's store id is passed
        // as "id_maghazeh", and the activity is launched from G.currentActivity.
        G.selectedStoreCategoryId = item.categoryId;
        Intent intent = new Intent(G.currentActivity, froshgahMahsolat.class);
        intent.putExtra("id_maghazeh", item.storeId);
        G.currentActivity.startActivity(intent);
    }
}
