/*
 * Intro screen made of four layouts in a ViewPager, with a row of dot indicators and skip and next
 * buttons. onCreate reads IntroPrefs: if this is not the first launch, it sets G.launchState to 1
 * and opens login_user; otherwise it sets it to 0 and builds the pager. goToLogin clears the
 * first-launch flag, so later launches skip the intro. Page changes go to WelcomePageListener, and
 * the buttons go to SkipClickListener and WelcomeNextClickListener, each of which is given this
 * activity.
 */
package com.app.javad.minapp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WelcomeActivity extends AppCompatActivity {

    private WelcomeActivity.IntroPagerAdapter adapter;
    Button skipButton, nextButton;
    ViewPager pager;
    int[] introLayouts;      // Layout resource ids

    private LinearLayout dotsLayout;
    private TextView[] dots;

    private IntroPrefs session;
    /**
     * Only a permission result carrying this request code can lead to ensureDatabase.
     */
    private int permissionRequestCode = 100;

    /**
     * Created when the field is initialised, before onCreate, which then registers it on the
     * pager.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new WelcomePageListener(this);

    /**
     * Rebuilds every dot on each call. Old views are removed and one bullet TextView is added per
     * layout, each in the inactive colour for currentPage; then the dot at currentPage gets the
     * active colour. currentPage must index both colour arrays and the layouts, so 0 to 3 for four
     * layouts.
     */
    final void updateDots(int currentPage) {
        this.dots = new TextView[this.introLayouts.length];
        int[] activeColors = this.getResources().getIntArray(R.array.array_dot_active);
        int[] inactiveColors = this.getResources().getIntArray(R.array.array_dot_inactive);
        this.dotsLayout.removeAllViews();

        for (int indicatorIndex = 0; indicatorIndex < this.dots.length; ++indicatorIndex) {
            this.dots[indicatorIndex] = new TextView(this);
            this.dots[indicatorIndex].setText(Html.fromHtml("&#8226;"));
            this.dots[indicatorIndex].setTextSize(35);
            this.dots[indicatorIndex].setTextColor(inactiveColors[currentPage]);
            this.dotsLayout.addView(this.dots[indicatorIndex]);
        }

        // With no layouts there is no dot to highlight, so indexing is skipped.
        if (this.dots.length > 0) {
            this.dots[currentPage].setTextColor(activeColors[currentPage]);
        }
    }

    /**
     * Gives a page index relative to the current one; for example, offset 1 on page 2 gives 3. The
     * result is not clamped to the page count.
     */
    final int pageOffset(int offset) {
        return this.pager.getCurrentItem() + offset;
    }

    /**
     * Runs only on API 21 and above, where the window can draw system bar backgrounds; older
     * versions keep their default status bar.
     */
    private void setTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Clears the first-launch flag before leaving, so the next onCreate goes straight to login,
     * and finish takes the intro off the back stack.
     */
    final void goToLogin() {
        session.setFirstTimeLaunch(false);
        startActivity(new Intent(WelcomeActivity.this, login_user.class));
        finish();
    }

    // The database is only opened and its tables created when the folder is first made
    public void ensureDatabase() {
        java.io.File directory = new java.io.File(G.externalStoragePath + "/Mtaxi/database");

        if (!directory.exists()) {
            directory.mkdirs();

            // Opened only after mkdirs, because the database file is created inside that folder.
            G.database = SQLiteDatabase.openOrCreateDatabase(G.externalStoragePath + "/Mtaxi/database/db_Mtaxi.sqlite", null);

            // The tables are created on the newly opened G.database in the same step.
            StarTableSchema.createTables();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        session = new IntroPrefs(this);

        // finish only marks the activity to close, so onCreate keeps running and still sets up the
        // views below.
        if (!session.isFirstTimeLaunch()) {
            G.launchState = 1;
            goToLogin();
            finish();
        }
        else {
            G.launchState = 0;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        setContentView(R.layout.activity_welcome);

        pager = findViewById(R.id.view_pager);
        this.dotsLayout = findViewById(R.id.layoutDots);
        skipButton = findViewById(R.id.btn_skip);
        nextButton = findViewById(R.id.btn_next);

        // The page order is fixed here; getCount, the dots and the colour array lookups all depend
        // on this length.
        this.introLayouts = new int[]{R.layout.intro1, R.layout.intro2, R.layout.intro3, R.layout.intro4};

        // Page 0 is highlighted before the adapter is attached; later page changes reach
        // WelcomePageListener.
        this.updateDots(0);

        this.setTransparentStatusBar();
        this.adapter = new IntroPagerAdapter();
        this.pager.setAdapter(this.adapter);
        this.pager.addOnPageChangeListener(this.pageChangeListener);

        skipButton.setOnClickListener(new SkipClickListener(this));
        nextButton.setOnClickListener(new WelcomeNextClickListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The database step runs only for this activity's request code and only when the first
        // permission was granted; a denied or empty result does nothing.
        if (requestCode == this.permissionRequestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            this.ensureDatabase();
    }

    /**
     * Pager adapter over introLayouts. Each page view is inflated on demand and added to the
     * container, it is also returned as the page's key object, and destroyItem removes it again.
     */
    public class IntroPagerAdapter extends PagerAdapter {
        private LayoutInflater inflater;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The inflater is fetched again on every instantiateItem call.
            this.inflater = (LayoutInflater) WelcomeActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = this.inflater.inflate(introLayouts[position], container, false);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return introLayouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Pages are matched to their keys by identity, which works because instantiateItem
            // returns the same view it added.
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
