/*
 * Guards the move from list_sabad_kharid to list_address_sefaresh using cart totals kept in G.
 * G.cartTotal must reach G.minOrderAmount, and G.regularTotal must reach it as well before
 * list_address_sefaresh opens. Otherwise a short toast is shown that quotes the minimum.
 */
package com.app.javad.minapp;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class CheckoutClickListener implements View.OnClickListener {

    final list_sabad_kharid activity;

    CheckoutClickListener(list_sabad_kharid activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // G.minOrderAmount is parsed on every tap. Example with a minimum of 50000: cartTotal
        // 60000, discountedTotal 20000 and regularTotal 40000 pass this check but reach the toast
        // in the next branch.
        if(G.cartTotal>=Integer.parseInt(G.minOrderAmount)){
            if(G.discountedTotal > 0 && G.regularTotal >= Integer.parseInt(G.minOrderAmount)){
                Intent intent =new Intent(activity, list_address_sefaresh.class);
                activity.startActivity(intent);
            }else if(G.discountedTotal > 0 && G.regularTotal < Integer.parseInt(G.minOrderAmount)){
                Toast.makeText(activity,"در صورت استفاده از محصول با تخفیف ویژه خرید عادی شما باید بالای"+G.minOrderAmount+"تومان باشد",Toast.LENGTH_SHORT).show();
            }else if(G.discountedTotal <= 0 && G.regularTotal >= Integer.parseInt(G.minOrderAmount)){
                Intent intent =new Intent(activity, list_address_sefaresh.class);
                activity.startActivity(intent);
            }
        }else{
            Toast.makeText(activity,"مبلغ سبد خرید شما باید بالای"+G.minOrderAmount+"تومان باشد",Toast.LENGTH_SHORT).show();
        }
    }
}
