package com.app.javad.minapp;

import android.content.DialogInterface;
import android.content.Intent;

import com.app.javad.minapp.index_ateleyeh.index_ateleyeh;

/**
 * Opens the screen for a seller section picked from a list. navigate passes its arguments straight
 * to openSection, which chooses by status and category. It starts index_ateleyeh, calls
 * openProductList for product stores, or shows an information dialog. openProductList and the
 * index_ateleyeh branch use the same extra keys, so both screens get the store settings under the
 * same names. Every intent and dialog uses G.currentActivity as its context.
 */
public class SectionNavigator {

    /**
     * Sets G.selectedMarketId before launching load_mahsolat, so the next screen
     * can read it. The extra keys must match what load_mahsolat reads; "m_id" gets id and
     * "id_froshgah" gets category.
     */
    public void openProductList(String id, String category, String maxAmount, String deliveryTime,
                                String deliveryAreas, String storeType, String cashPayment,
                                String cardPayment, String onlinePayment, String showAmount,
                                String dailyRequestLimit, String dropOffPayment) {

        // Only this path sets G.selectedMarketId; the index_ateleyeh branch in openSection passes
        // the id only as an extra.
        G.selectedMarketId = id;

        Intent intent = new Intent(G.currentActivity, load_mahsolat.class);
        intent.putExtra("m_id", id);
        intent.putExtra("id_froshgah", category);
        intent.putExtra("max_mablagh", maxAmount);
        intent.putExtra("time_ersal", deliveryTime);
        intent.putExtra("hazeheh_ersal", deliveryAreas);
        intent.putExtra("type", storeType);
        intent.putExtra("Pardakht_naghdi", cashPayment);
        intent.putExtra("pardakht_cart_banki", cardPayment);
        intent.putExtra("pardakht_onlin", onlinePayment);
        intent.putExtra("pardakht_hozori", dropOffPayment);
        intent.putExtra("show_mablagh", showAmount);
        intent.putExtra("mizan_darkhast_dar_roz", dailyRequestLimit);
        G.currentActivity.startActivity(intent);
    }

    /**
     * Routes by status, then by category. status, and category when status is "1", are compared
     * with equals, so null throws NullPointerException. G.currentActivity must be
     * set, since it starts every intent and dialog.
     */
    public void openSection(String atleyehId, String category, String atleyehName, String status,
                            String atleyehTell, String maxAmount, String deliveryTime,
                            String deliveryAreas, String storeType, String cashPayment,
                            String cardPayment, String onlinePayment, String showAmount,
                            String imgMarketes, String urlImageSlider, String dailyRequestLimit,
                            String dropOffPayment) {

        if (status.equals("1")) {
            // Category "2" opens index_ateleyeh, which also gets the section's name, phone and
            // image extras.
            if (category.equals("2")) {
                Intent intent = new Intent(G.currentActivity, index_ateleyeh.class);
                intent.putExtra("id_atleyeh", atleyehId);
                intent.putExtra("name_atleyeh", atleyehName);
                intent.putExtra("tell_atleyeh", atleyehTell);
                intent.putExtra("img_marketes", imgMarketes);
                intent.putExtra("url_image_slider", urlImageSlider);
                // The id goes under both id_atleyeh and m_id, so this screen can read it by the
                // key the product list uses.
                intent.putExtra("m_id", atleyehId);
                intent.putExtra("id_froshgah", category);
                intent.putExtra("max_mablagh", maxAmount);
                intent.putExtra("time_ersal", deliveryTime);
                intent.putExtra("hazeheh_ersal", deliveryAreas);
                intent.putExtra("type", storeType);
                intent.putExtra("Pardakht_naghdi", cashPayment);
                intent.putExtra("pardakht_cart_banki", cardPayment);
                intent.putExtra("pardakht_onlin", onlinePayment);
                intent.putExtra("pardakht_hozori", dropOffPayment);
                intent.putExtra("show_mablagh", showAmount);
                intent.putExtra("mizan_darkhast_dar_roz", dailyRequestLimit);
                G.currentActivity.startActivity(intent);

            } else if (category.equals("4") || category.equals("6") || category.equals("7") || category.equals("3") || category.equals("8") || category.equals("9") || category.equals("10")) {
                // Categories "3", "4", "6" to "10" open the product list; for example, status "1"
                // with category "8" ends in openProductList with the same id and category.
                openProductList(atleyehId, category, maxAmount, deliveryTime,
                        deliveryAreas, storeType, cashPayment,
                        cardPayment, onlinePayment, showAmount,
                        dailyRequestLimit, dropOffPayment);

            } else {
                // Any other category with status "1", such as "5", gets a dialog titled with the
                // section name instead of a screen.
                android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(G.currentActivity);
                dialog.setTitle(atleyehName);
                dialog.setMessage("برای استفاده از این بخش نسخه جدید برنامه رو نصب کن.\n www.store-portal.example/");
                dialog.setPositiveButton("خروج", new DismissDialogClickListener(this));
                dialog.create().show();
            }

        } else if (status.equals("0")) {
            // Status "0" shows an information dialog and opens no screen.
            android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(G.currentActivity);
            dialog.setTitle(atleyehName);
            dialog.setMessage("به زودی از این بخش رونمایی خواهد شد.");
            dialog.setPositiveButton("خروج", new SoonDialogDismissListener(this));
            dialog.create().show();

        } else {
            // Any status other than "0" or "1", such as "2", shows the blocked-section dialog.
            android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(G.currentActivity);
            dialog.setTitle(atleyehName);
            dialog.setMessage("این بخش مسدود شده است.");
            dialog.setPositiveButton("خروج", new BlockedDialogDismissListener(this));
            dialog.create().show();
        }
    }

    /**
     * The seller list's name for openSection; the seller row's values arrive in openSection's
     * order.
     */
    public void navigate(String atleyehId, String category, String atleyehName, String status,
                         String atleyehTell, String maxAmount, String deliveryTime,
                         String deliveryAreas, String storeType, String cashPayment,
                         String cardPayment, String onlinePayment, String showAmount,
                         String imgMarketes, String urlImageSlider, String dailyRequestLimit,
                         String dropOffPayment) {
        // Arguments are passed on in the same order, so the two methods have to keep the same
        // parameter list.
        openSection(atleyehId, category, atleyehName, status, atleyehTell, maxAmount, deliveryTime,
                deliveryAreas, storeType, cashPayment, cardPayment, onlinePayment, showAmount,
                imgMarketes, urlImageSlider, dailyRequestLimit, dropOffPayment);
    }
}
