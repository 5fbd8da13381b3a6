/*
 * Collects drivers over the socket and then lists them. onCreate clears G.drivers, removes
 * repeated codes from G.driverIds and shuffles them. It then shows a blocking progress dialog and
 * starts a FetchDriversThread that requests each code, while a DriverResultListener gathers the
 * replies. Once replies for all codes are counted, setupPager adds the list page.
 */
package com.app.javad.minapp.paykMotori_and_vanet_onlin;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.app.javad.minapp.G;
import com.app.javad.minapp.R;
import com.app.javad.minapp.dialog_progres;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class paykmotory_and_vanet extends AppCompatActivity {
    /**
     * The number of replies counted so far. Loading is done when it equals G.driverIds.size().
     */
    int loadedCount = 0;
    PeykPagerAdapter pagerAdapter;
    dialog_progres progressDialog;
    ViewPager viewPager;

    /**
     * Holds at most one page, because addFragment drops the earlier page before adding.
     */
    private class PeykPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();

        public PeykPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        public void addFragment(Fragment fragment) {
            if (this.fragments.size() > 0) {
                this.fragments.clear();
            }
            this.fragments.add(fragment);
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }
    }

    /**
     * Within this code, only DriverResultRunnable calls this, after the last reply is counted.
     */
    void setupPager(ViewPager viewPager) {
        this.pagerAdapter.addFragment(PeykListFragment.newInstance());
        viewPager.setAdapter(this.pagerAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paykmotory_and_vanet);
        G.currentActivity = this;
        this.pagerAdapter = new PeykPagerAdapter(getSupportFragmentManager());
        this.viewPager = findViewById(R.id.viewpage_payk_motori_and_vanet);
        if (G.drivers.size() > 0) {
            G.drivers.clear();
        }
        JSONObject request = new JSONObject();
        // drop repeated driver codes
        for (Object code : G.driverIds.toArray()) {
            if (G.driverIds.indexOf(code) != G.driverIds.lastIndexOf(code)) {
                G.driverIds.remove(G.driverIds.lastIndexOf(code));
            }
        }
        // Random order, so drivers are requested and appended to G.drivers in shuffled order.
        Collections.shuffle(G.driverIds);
        // With no codes, neither the dialog nor the fetch thread is started.
        if (G.driverIds.size() > 0) {
            this.progressDialog = new dialog_progres(this);
            // FEATURE_NO_TITLE must be requested before show().
            this.progressDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
            new FetchDriversThread(this, request).start();
        }
        G.socketClient.on("set_paykmotory_and_vanet", new DriverResultListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the reply handler so the socket stops delivering replies into this closed
        // screen.
        G.socketClient.off("set_paykmotory_and_vanet");
    }
}
