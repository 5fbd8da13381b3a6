/*
 * Handles a tap on a discounted product image by scanning the shared cart list G.cartItems for the
 * product's id. If the product is absent, it opens the tozehat_mahsol screen with the product's
 * fields as extras. Otherwise it shows a toast telling the user the product is already in the
 * cart. Starting the screen and showing the toast both go through G.currentActivity.
 */
package com.app.javad.minapp.discount;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.app.javad.minapp.G;
import com.app.javad.minapp.Product;
import com.app.javad.minapp.tozehat_mahsol;

class ProductClickListener implements View.OnClickListener {
    final DiscountAdapter adapter;
    final Product product;

    ProductClickListener(DiscountAdapter adapter, Product product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View view) {

        boolean inCart = false;
        // Linear search comparing ids with equals: the first match stops the loop, and an empty
        // cart leaves inCart false.
        for (int j = 0; j < G.cartItems.size(); j++) {
            if (G.cartItems.get(j).productId.equals(product.id)) {
                inCart = true;

                break;
            }

        }

        if (!inCart) {
            Intent intent = new Intent(G.currentActivity, tozehat_mahsol.class);
            intent.putExtra("image_url", product.imageUrl);
            intent.putExtra("tozehat_mahsol", product.description);
            intent.putExtra("size_mahsol", product.size);
            intent.putExtra("takhfif", product.discount);
            intent.putExtra("ghemat_kol", product.price);

            intent.putExtra("mahsol_name", product.name);
            intent.putExtra("id_maghazeh", product.storeId);
            intent.putExtra("id_mahsol", product.id);
            intent.putExtra("mahsol_takhfif_vezeh", product.discountLabel);

            G.currentActivity.startActivity(intent);
        } else {
            Toast.makeText(G.currentActivity, "این محصول ثبت شده.جهت مدیریت به سبد خرید مراجعه کنید", Toast.LENGTH_SHORT).show();
        }

    }
}
