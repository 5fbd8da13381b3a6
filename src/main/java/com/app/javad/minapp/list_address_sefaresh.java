/*
 * Shows the delivery addresses saved for the current store. loadAddresses reads the matching rows
 * of the local SQLite table into the shared G.addressList. The activity then either reveals
 * G.noItemLayout when that list is empty or puts a single AddressFragment into the ViewPager
 * through AddressPagerAdapter. onCreate and onResume both reload, so returning to the screen picks
 * up rows added elsewhere. onResume also checks G.dialogState and, for 2 or 3, shows a dialog once
 * and sets the state back to 1.
 */
package com.app.javad.minapp;

import android.database.Cursor;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class list_address_sefaresh extends android.support.v7.app.AppCompatActivity{

    private ViewPager viewPager;
    /**
     * Built in onCreate before any setupPager call, because setupPager dereferences it.
     */
    AddressPagerAdapter addressAdapter;
    /**
     * Holds at most one fragment, so getCount() returns 0 or 1 and getItem() only ever gets position 0.
     */
    private class AddressPagerAdapter extends android.support.v4.app.FragmentPagerAdapter{

        private final List<android.support.v4.app.Fragment> fragments = new ArrayList<>();

        public AddressPagerAdapter(android.support.v4.app.FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        // number of pages
        @Override
        public int getCount() {
            return  fragments.size();
        }

        /**
         * Clearing before adding lets setupPager run on every onResume while the pager still has
         * exactly one page, not one more per resume.
         */
        public void addFragment(android.support.v4.app.Fragment fragment){
            if(fragments.size() > 0){
                fragments.clear();
            }
            fragments.add(fragment);
        }

        // page at the given position
        @Override
        public android.support.v4.app.Fragment getItem(int i) {
            return fragments.get(i);
        }
    }


    /**
     * Replaces the single page with a fresh AddressFragment and re-attaches the adapter, so the
     * fragment is rebuilt each time a resume finds addresses.
     */
    private void setupPager(ViewPager pager){
        addressAdapter.addFragment(AddressFragment.newInstance());
        pager.setAdapter(addressAdapter);
    }


    /**
     * Refills G.addressList from scratch, so a second call never duplicates rows. When the
     * database file is missing the list stays empty, and callers then show the no-item layout.
     */
    public void loadAddresses(){

        if(G.addressList.size() > 0){
            G.addressList.clear();
        }

        File dbFile = new File(G.externalStoragePath + "/Mtaxi/database/db_Mtaxi.sqlite");
        if(dbFile.exists()){
            // The store id is bound as a query argument, so only rows whose id_froshgah equals its
            // string form are read.
            Cursor cursor = G.database.rawQuery("SELECT * FROM tbl_address_sabad_khared where id_froshgah=?", new String[]{String.valueOf(G.currentStoreId)});
            if(cursor.getCount() > 0){
                while (cursor.moveToNext()){

                    AddressItem addressItem = new AddressItem();
                    addressItem.id = cursor.getString(cursor.getColumnIndex("id"));
                    addressItem.name = cursor.getString(cursor.getColumnIndex("name"));
                    addressItem.family = cursor.getString(cursor.getColumnIndex("family"));
                    addressItem.lat = cursor.getString(cursor.getColumnIndex("lat"));
                    addressItem.lng = cursor.getString(cursor.getColumnIndex("lng"));
                    addressItem.addressAll = cursor.getString(cursor.getColumnIndex("address_all"));
                    addressItem.tell = cursor.getString(cursor.getColumnIndex("tell"));
                    // The address cards show the row under these names.
                    addressItem.address = addressItem.addressAll;
                    addressItem.phone = addressItem.tell;

                    G.addressList.add(addressItem);
                }
            }
            cursor.close();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_address_sefaresh);

        // Published so that code elsewhere, including the dialogs built in onResume, uses this
        // activity as its context.
        G.currentActivity = this;

        loadAddresses();

        G.noItemLayout = (LinearLayout)findViewById(R.id.lin_no_item_page_list_address);

        addressAdapter = new AddressPagerAdapter(getSupportFragmentManager());

        viewPager = (ViewPager)findViewById(R.id.view_pager_list_address_sefaresh);

        FloatingActionButton addAddressButton = (FloatingActionButton)findViewById(R.id.flat_insert_address_sefaresh);
        addAddressButton.setOnClickListener(new AddAddressClickListener(this));

        // onCreate can only show the placeholder. Hiding it again is left to onResume, which runs
        // next and repeats the load.
        if(G.addressList.size() <= 0){
            G.noItemLayout.setVisibility(View.VISIBLE);
        }else {
            setupPager(viewPager);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        G.currentActivity = this;
        loadAddresses();
        if(G.addressList.size() <= 0){
            G.noItemLayout.setVisibility(View.VISIBLE);
        }else {
            G.noItemLayout.setVisibility(View.GONE);
            setupPager(viewPager);

            // The state is reset to 1 before the dialog is shown, so it appears once. Because this
            // check sits in the else branch, neither dialog appears when the address list is
            // empty.
            if(G.dialogState == 2){

                G.dialogState = 1;

                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(G.currentActivity);
                builder.setTitle("محصول شما با موفقیت ثبت شد");
                // State 2 puts G.trackingCode into the message; the state 3 dialog below uses a
                // fixed message without it.
                builder.setMessage("با شما تماس خواهیم گرفت \n کد پیگیری:" + G.trackingCode);
                builder.setCancelable(true);

                builder.setPositiveButton("باشه", new DialogCancelListener(this));
                android.support.v7.app.AlertDialog dialog = builder.create();
                dialog.show();
            }else if(G.dialogState == 3){

                G.dialogState = 1;
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(G.currentActivity);
                builder.setTitle("خطا در ثبت اطلاعات");
                builder.setMessage("دوباره امتحان کنید");
                builder.setCancelable(true);

                builder.setPositiveButton("باشه", new CancelDialogListener(this));
                android.support.v7.app.AlertDialog dialog = builder.create();
                dialog.show();
            }
        }
    }
}
