/*
 * Answers a tap on a product. If no cart line has the product's id, it opens tozehat_mahsol with
 * the product's fields as intent extras under the keys below; otherwise it shows a short fixed
 * toast and opens nothing.
 */
package com.app.javad.minapp;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public class ItemClickHandler implements ProductAdapter.OnItemActionListener {
    final ProductsFragment owner;

    public ItemClickHandler(ProductsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, ProductItem product, int position) {
        // Linear search of G.cartItems comparing each productId with the product's id by equals;
        // the loop stops at the first match.
        boolean inCart = false;
        for (int i = 0; i < G.cartItems.size(); i++) {
            if (G.cartItems.get(i).productId.equals(product.id)) {
                inCart = true;
                break;
            }
        }

        if (!inCart) {
            // G.currentActivity supplies the context for both the intent and the toast, so it must
            // point to a live activity before taps arrive; nahveh_pardakht sets it in its
            // onCreate.
            Intent intent = new Intent(G.currentActivity, tozehat_mahsol.class);
            intent.putExtra("image_url", product.imageUrl);
            intent.putExtra("tozehat_mahsol", product.description);
            intent.putExtra("size_mahsol", product.size);
            intent.putExtra("takhfif", product.discount);
            intent.putExtra("ghemat_kol", product.price);
            intent.putExtra("mahsol_name", product.name);
            intent.putExtra("id_maghazeh", product.storeId);
            intent.putExtra("id_mahsol", product.id);
            intent.putExtra("mahsol_takhfif_vezeh", product.specialDiscount);
            G.currentActivity.startActivity(intent);
        } else {
            Toast.makeText(G.currentActivity, "این محصول ثبت شده.جهت مدیریت به سبد خرید مراجعه کنید", Toast.LENGTH_SHORT).show();
        }

    }
}
