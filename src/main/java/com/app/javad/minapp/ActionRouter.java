/*
 * Turns a section's result code into navigation. A leaf code that starts with '0' goes to a
 * SectionNavigator along with the shared section arrays from G. Numbered codes open the main
 * screen, the marketer list or the select_otobos_or_taxi screen. Other leaf codes and every
 * non-leaf section get a dialog instead. openMarketerList is the shared helper for the marketer
 * codes and uses the code itself as the section id.
 */
package com.app.javad.minapp;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.app.javad.minapp.termenals.select_otobos_or_taxi;

/**
 * Routes a selected section to a screen or dialog by its result code; every screen is started from
 * G.currentActivity.
 */
public class ActionRouter {

    /**
     * Passes the section id under the extra key "id_select"; a screen reading it must use the same
     * key.
     */
    public void openMarketerList(String sectionId) {
        Intent intent = new Intent(G.currentActivity, list_Marketers.class);
        intent.putExtra("id_select", sectionId);
        G.currentActivity.startActivity(intent);
    }
    /**
     * isLeaf must be non-null. Only "1" leads to routing; any other value shows the coming-soon
     * dialog, whatever resultCode is. resultCode must be non-empty when isLeaf is "1", since its
     * first character is read.
     */
    public void handleSelection(String resultCode, String parentId, String title, String isLeaf, String picPath) {
        boolean hasZero = false;
        Log.i("testvaxeyat", isLeaf);
        if (isLeaf.equals("1")) {
            char[] nextIds = resultCode.toCharArray();
            // The length check keeps a lone "0" out of this branch. "0" then matches none of the
            // numbered cases and reaches the new-version dialog.
            if (nextIds[0] == '0' && nextIds.length > 1) {

                // Collect the digits after the leading '0', stopping at the next '0'
                String nextIdTemp = "";
                // For "0123" the loop builds "123" and hasZero stays false. For "01203" it appends
                // '1', '2' and '0', then stops with hasZero true.
                for (int j = 1; j < nextIds.length; j++) {
                    nextIdTemp = nextIdTemp + nextIds[j];
                    if (nextIds[j] == '0') {
                        hasZero = true;
                        break;
                    }
                }
                // A second '0' anywhere after the first makes the method end without opening a
                // screen or showing a dialog.
                if (!hasZero) {
                    SectionNavigator navigator = new SectionNavigator();
                    // The shared section arrays from G go along as they are.
                    navigator.openSection(nextIdTemp, parentId, title, isLeaf, picPath,
                            G.sectionIds, G.sectionParentIds, G.sectionTitles,
                            G.sectionLeafFlags, G.sectionPictures, G.sectionCodes,
                            G.sectionLinks, G.sectionOrders, G.sectionColors,
                            G.sectionIcons, G.sectionDescriptions, G.sectionStates);
                }
            } else if (resultCode.equals("1")){
                Intent intent = new Intent(G.currentActivity, main.class);
                G.currentActivity.startActivity(intent);
            }else if (resultCode.equals("2") || resultCode.equals("3") || resultCode.equals("4")){
                // Codes "2" to "4" use their own code as the section id.
                openMarketerList(resultCode);

            }else if (resultCode.equals("5")){

            }else if (resultCode.equals("6") || resultCode.equals("7") || resultCode.equals("8") || resultCode.equals("9")|| resultCode.equals("10")){
                // Codes "6" to "10" are routed the same way as "2" to "4". Code "5" matches its
                // own empty branch just above, so it leaves the screen unchanged.
                openMarketerList(resultCode);

            }else if (resultCode.equals("11")) {
                Intent intent = new Intent(G.currentActivity, select_otobos_or_taxi.class);
                G.currentActivity.startActivity(intent);
            } else {
                // Any other leaf code, such as "0" or "12", shows a dialog titled with the section
                // title asking for a newer app version. Its button listener is given this router.
                AlertDialog.Builder builder = new AlertDialog.Builder(G.currentActivity);
                builder.setTitle(title);
                builder.setMessage("برای استفاده از این بخش نسخه جدید مین اپ رو نصب کن.\n"+" www.mobile-portal.example");
                builder.setPositiveButton("خروج", new NewVersionDialogDismissListener(this));
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        } else {
            // Non-leaf sections get a coming-soon dialog titled with the section's title.
            AlertDialog.Builder builder = new AlertDialog.Builder(G.currentActivity);
            builder.setTitle(title);
            builder.setMessage("به زودی از این بخش رونمایی خواهد شد.");
            builder.setPositiveButton("خروج", new ComingSoonDialogCloseListener(this));
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

}
