/*
 * Shows a detail screen. onCreate copies the launching intent's extras into fields and into static
 * fields of G, fills the name, tell and header image, then builds an image slider with a dot
 * indicator. Three floating buttons get listeners that hold this activity and read its fields when
 * clicked, to open the address dialog, load_mahsolat or atleyeh. The slider data comes from a
 * colon-separated string that is split into ImageItem objects for ImageSliderAdapter.
 * DotsPageListener calls updateDots on each page change, so the highlighted dot follows the pager.
 */
package com.app.javad.minapp.index_ateleyeh;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.javad.minapp.G;
import com.app.javad.minapp.ImageLoader;
import com.app.javad.minapp.R;
import com.balysv.materialripple.MaterialRippleLayout;

import java.util.ArrayList;
import java.util.List;

public class index_ateleyeh extends AppCompatActivity{

    private ViewPager pager;
    /**
     * These are read by the click listeners at click time. img_marketes is a relative path that is
     * prefixed with G.baseUrl for loading.
     */
    public String atleyehId, name, tell, img_marketes;

    /**
     * A colon-separated list of relative slider image paths, which onCreate splits into imageUrls.
     */
    public String sliderUrlsRaw;

    /**
     * MarketClickListener forwards these under the m_id and id_froshgah keys.
     */
    String mId,
            froshgahId;

    /**
     * Shared with DotsPageListener, which redraws this layout using sliderAdapter's count.
     */
    LinearLayout dotsLayout;

    ImageSliderAdapter sliderAdapter;

    /**
     * Static, so one array is shared by every instance of this activity. It is replaced each time
     * onCreate splits a new string.
     */
    private static String[] imageUrls;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so the title bar and fullscreen
        // settings come first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_index_ateleyeh);

        TextView txt_atleyeh_name = findViewById(R.id.txt_atleyeh_name);
        TextView txt_atleyeh_tell = findViewById(R.id.txt_atleyeh_tell);
        ImageView image_atleyeh = findViewById(R.id.image_atleyeh);
        FloatingActionButton btn_float_rezerv = findViewById(R.id.btn_float_rezerv);
        FloatingActionButton btn_float_market = findViewById(R.id.atlereh_marketes);
        FloatingActionButton btn_float_makan_atleyeh_location = findViewById(R.id.btn_makan_atleyeh_location);


        Bundle bundle = getIntent().getExtras();
        if (!bundle.isEmpty()) {
            atleyehId = bundle.getString("id_atleyeh");
            name = bundle.getString("name_atleyeh");
            tell = bundle.getString("tell_atleyeh");
            img_marketes = bundle.getString("img_marketes");

            sliderUrlsRaw = bundle.getString("url_image_slider");

            mId=bundle.getString("m_id");
            froshgahId=bundle.getString("id_froshgah");

            // Copied into G so MarketClickListener can forward them to load_mahsolat under the
            // same keys.
            G.maxMablagh = bundle.getString("max_mablagh");
            G.timeErsal = bundle.getString("time_ersal");
            G.hazehehErsal = bundle.getString("hazeheh_ersal");
            G.type = bundle.getString("type");
            G.pardakhtNaghdi = bundle.getString("Pardakht_naghdi");
            G.pardakhtCartBanki = bundle.getString("pardakht_cart_banki");
            G.pardakhtOnlin = bundle.getString("pardakht_onlin");
            G.pardakhtHozori = bundle.getString("pardakht_hozori");
            G.showMablagh = bundle.getString("show_mablagh");
            txt_atleyeh_name.setText(name);
            txt_atleyeh_tell.setText(tell);
            String url_marketes = G.baseUrl + img_marketes;
            ImageLoader.loadImage(this, image_atleyeh, url_marketes);

            // For "a.jpg:b.jpg" this yields [a.jpg, b.jpg], one slide each. A string with no colon
            // gives a single slide.
            imageUrls = sliderUrlsRaw.split(":");
        }
        btn_float_makan_atleyeh_location.setOnClickListener(new AddressClickListener(this));

        btn_float_market.setOnClickListener(new MarketClickListener(this));

        btn_float_rezerv.setOnClickListener(new ReserveClickListener(this));

        // Runs after the extras are parsed because it reads imageUrls.
        initSlider();
    }


    private void initSlider() {

        dotsLayout = findViewById(R.id.layout_dots_atleyeh);
        pager = findViewById(R.id.pager_atleyeh);
        // Created with an empty list and then given the real items through setItems, which also
        // notifies the pager.
        sliderAdapter = new ImageSliderAdapter(this, new ArrayList<ImageItem>());

        List<ImageItem> items = new ArrayList<>();

        for (String s : imageUrls) {
            ImageItem imageItem = new ImageItem();
            imageItem.url = s;
            items.add(imageItem);
        }

        sliderAdapter.setItems(items);
        pager.setAdapter(sliderAdapter);
        pager.setCurrentItem(0);
        // The listener is added only after this, so the first highlight of dot 0 is drawn by this
        // direct call.
        updateDots(dotsLayout, sliderAdapter.getCount(), 0);
        pager.addOnPageChangeListener(new DotsPageListener(this));
    }

    /**
     * Rebuilds the indicator from scratch. It removes all children, adds dtsCount 15-pixel circles
     * with 10-pixel margins tinted overlay_dark_10, then tints the one at index blue_500. For 3
     * slides and index 1, three dots are added and the middle one turns blue. When dtsCount is
     * positive, index must be below dtsCount.
     */
    void updateDots(LinearLayout layout, int dtsCount, int index) {

        ImageView imDot[] = new ImageView[dtsCount];

        layout.removeAllViews();
        for (int i = 0; i < imDot.length; i++) {
            imDot[i] = new ImageView(index_ateleyeh.this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(15, 15));
            params.setMargins(10, 10, 10, 10);
            imDot[i].setLayoutParams(params);
            imDot[i].setImageResource(R.drawable.shape_circle);

            imDot[i].setColorFilter(android.support.v4.content.ContextCompat.getColor(index_ateleyeh.this, R.color.overlay_dark_10),
                    PorterDuff.Mode.SRC_ATOP);
            layout.addView(imDot[i]);
        }

        // With zero slides no dots are added, and the highlight step is skipped.
        if (imDot.length > 0) {
            imDot[index].setColorFilter(android.support.v4.content.ContextCompat.getColor(index_ateleyeh.this, R.color.blue_500),
                    PorterDuff.Mode.SRC_ATOP);
        }
    }


    /**
     * @Description: a class for bind Slides items to activity slides
     */
    static class ImageSliderAdapter extends PagerAdapter {
        OnImageClickListener listener;

        /**
         * used to get activity instance in this adapter
         */
        private Activity activity;

        /**
         * saved slide items for adapt in this class
         */
        private List<ImageItem> items;

        /**
         * Private, yet callable from index_ateleyeh because the class is nested in it.
         */
        private ImageSliderAdapter(Activity activity, List<ImageItem> items) {
            this.activity = activity;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own inflated root view, so a match means the same
            // instance. The cast expects that root to be a RelativeLayout.
            return (view == ((RelativeLayout) object));
        }

        /**
         * creates the slide view and binds its item data to it
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            final ImageItem item = items.get(position);
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.item_slider_image, container, false);

            ImageView image = view.findViewById(R.id.image);
            MaterialRippleLayout lyt_parent = view.findViewById(R.id.lyt_parent);

            // item.url is relative and gets G.baseUrl in front, unlike SliderAdapter, which loads
            // imageUrl as given.
            ImageLoader.loadImage(activity, image, G.baseUrl + item.url);
            lyt_parent.setOnClickListener(new SliderItemClickListener(this, item));

            ((ViewPager) container).addView(view);
            // The returned view becomes the key object that is handed back to isViewFromObject and
            // destroyItem.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((RelativeLayout) object);
        }

        /**
         * Replaces the list reference instead of copying it. notifyDataSetChanged makes the pager
         * read getCount again.
         */
        public void setItems(List<ImageItem> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        /**
         * Receives the clicked view and the ImageItem bound to that slide.
         */
        interface OnImageClickListener {
            void onItemClick(View view, ImageItem item);
        }
    }


}
