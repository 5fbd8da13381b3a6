/*
 * Home screen activity. When the device is online it wires the card images, the news badge, the
 * support and settings buttons, a three-column grid and an image slider, and exchanges news and
 * active-user messages over G.socketClient. onCreate drives everything: it starts the support
 * phone request, then does the rest only if G.connectionState is not 0. In that case it reads
 * stored news from the local SQLite file into G, registers socket listeners before sending
 * requests, and builds the slider from G's slider lists. Most shared state lives in G (unread
 * count, news list, newest news date and time, current activity), plus the static titleView and
 * avatarView that setStatusText writes without an instance. showNotification and onResume depend
 * on badge views that only the online branch of onCreate looks up.
 */
package com.app.javad.minapp;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class main_cardviewda extends AppCompatActivity {

    /**
     * The last label passed to setStatusText; it is static, so it is kept across instances of the
     * activity.
     */
    public static String savedLabel;
    private ImageView newMessageIcon;
    private TextView newMessageCount;
    private FrameLayout newMessageBadge;
    TextView userActivityCount;
    LocationManager locationManager;


    public LinearLayout indexButtonsLayout;
    ViewPager viewPager;
    LinearLayout dotsLayout;

    /**
     * Static so that setStatusText can reach both views without an instance; they are set only in
     * the online branch of onCreate and stay null until it has run.
     */
    public static ImageView avatarView;
    public static TextView titleView;

    /**
     * showSupportInfoDialog shows whatever this holds at the moment it is called.
     */
    String supportPhone;


    private RecyclerView recyclerView;

    ImagePagerAdapter sliderAdapter;
    int currentPage = 0;
    /**
     * Built by scheduleAutoScroll and run on handler after 5000 ms.
     */
    Runnable autoScrollTask = null;
    /**
     * Created with the activity, so it posts to the thread that built the activity.
     */
    Handler handler = new Handler();

    public LinearLayout topMenuLayout;


    private final okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient();



    /**
     * Asks the package manager for every launcher activity and returns the name of the first one
     * in this app's package, comparing package names without case. Returns null when none matches,
     * and updateBadgeCount then sends nothing.
     */
    public static String getLauncherActivityName(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, 0);
        for(ResolveInfo resolveInfo : resolveInfoList) {
            String packageName = resolveInfo.activityInfo.applicationInfo.packageName;
            if (packageName.equalsIgnoreCase(context.getPackageName())) {
                return resolveInfo.activityInfo.name;
            }
        }
        return null;
    }


    /**
     * Adds newCount to G.unreadCount rather than replacing it. For example, 3 unread plus
     * 2 new shows 5 on the badge.
     */
    void showNotification(int newCount,String notificationText) {

        // The badge broadcast gets the new total before G.unreadCount is raised on the next line,
        // so both show the same number.
        updateBadgeCount(this,G.unreadCount + newCount);

        G.unreadCount+=newCount;
        // newMessageBadge and newMessageCount are looked up only in the online branch of onCreate,
        // so this method needs that branch to have run.
        newMessageBadge.setVisibility(View.VISIBLE);
        newMessageCount.setText(G.unreadCount+"");


        // Each call creates a new player and stores it in G.notificationSound, replacing the
        // previous reference.
        G.notificationSound= MediaPlayer.create(G.appContext, R.raw.soundmessage);
        G.notificationSound.setLooping(false);
        G.notificationSound.setVolume(100,100);
        G.notificationSound.start();

        android.support.v4.app.NotificationCompat.BigTextStyle bigTextStyle=new android.support.v4.app.NotificationCompat.BigTextStyle();

        bigTextStyle.setBigContentTitle("Minapp");
        bigTextStyle.bigText(notificationText);

        android.support.v4.app.NotificationCompat.Builder mBuilder = new android.support.v4.app.NotificationCompat.Builder(G.currentActivity);

                mBuilder.setContentTitle("Minapp");

                // The collapsed text shows only this call's newCount; the expanded big-text style
                // shows notificationText.
                mBuilder.setContentText("مین اپ:"+newCount);
                mBuilder.setSmallIcon(R.drawable.icon_new_sms);
                mBuilder.setTicker("مین اپ:"+newCount);
                // Auto-cancel removes the notification once the user taps it.
                mBuilder.setAutoCancel(true);
                mBuilder.setStyle(bigTextStyle);
                mBuilder.setPriority(android.support.v4.app.NotificationCompat.PRIORITY_MAX);

        Context context = getApplicationContext();
        PackageManager pm = context.getPackageManager();
        Intent launchIntent = null;

        if (pm != null) {
            try {
                context.getPackageManager().getApplicationInfo("com.app.javad.minapp", 0);
                launchIntent=pm.getLaunchIntentForPackage("com.app.javad.minapp");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        // The action relaunches this app's launch intent with close_notif set to "1".
        launchIntent.putExtra("close_notif","1");

        Intent[] intents = new Intent[1];
        intents[0] = launchIntent;

        // The action wraps that single intent in a PendingIntent with request code 0 and no flags.
        mBuilder.addAction(R.drawable.icon_red_meg,"بخوان", PendingIntent.getActivities(G.currentActivity, 0, intents, 0));

        Notification notif = mBuilder.build();

        // The fixed id 1234 means each new notification replaces the previous one instead of
        // stacking beside it.
        G.notificationManager.notify(1234, notif);

    }


    // Broadcasts the unread count for launchers that show icon badges
    public static void updateBadgeCount(Context context, int count) {
        String launcherClassName = getLauncherActivityName(context);
        // With no launcher activity found for this package, no broadcast is sent.
        if(launcherClassName == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // The broadcast carries the total, not a change: a count of 5 sets the badge to 5.
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcherClassName);
        context.sendBroadcast(intent);
    }



    /**
     * Rebuilds the indicator from scratch: size outlined dots of 15x15 px with 10 px side margins,
     * then fills the one at activeItem. activeItem must be below size, and a size of 0 leaves the
     * layout empty. For example, size 3 with activeItem 1 gives outline, filled, outline.
     */
    void setupDots(LinearLayout dots,int size,int activeItem)
    {
        ImageView[] dotsArray = new ImageView[size];
        dots.removeAllViews();
        for (int i = 0; i < dotsArray.length; i++)
        {
            dotsArray[i] = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(15,15));
            params.setMargins(10, 0, 10, 0);
            dotsArray[i].setLayoutParams(params);

            dotsArray[i].setImageResource(R.drawable.shape_circle_outline);
            dotsArray[i].setColorFilter(android.support.v4.content.ContextCompat.getColor(this, R.color.grey_40), PorterDuff.Mode.SRC_ATOP);
            dots.addView(dotsArray[i]);
        }

        if (dotsArray.length > 0)
        {
            dotsArray[activeItem].setImageResource(R.drawable.shape_circle);
            dotsArray[activeItem].setColorFilter(android.support.v4.content.ContextCompat.getColor(this, R.color.grey_40), PorterDuff.Mode.SRC_ATOP);
        }
    }


    /**
     * The code and label are stored before setText, so they are kept even when titleView is not
     * set yet and the resulting exception is swallowed.
     */
    public static void setStatusText(String status_code, String status_text, String label)
    {
        try
        {
            G.savedStatusCode = status_code;
            savedLabel=label;
            titleView.setText(status_text);

        }
        catch (Exception ignored)
        {
            ignored.printStackTrace();
        }
    }


    /**
     * Emits "get_news" with these five keys. If building the payload throws JSONException, the emit is
     * skipped and the error is only logged.
     */
    private void sendNewsRequest(String check, String checkUser, String date, String time, String userCode)
    {
        org.json.JSONObject request = new org.json.JSONObject();
        try
        {
            request.put("check", check);
            request.put("check_user", checkUser);
            request.put("date", date);
            request.put("time", time);
            request.put("code_user", userCode);
            G.socketClient.emit("get_news", request);
        }
        catch (org.json.JSONException e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Converts dp to pixels for the screen density and rounds, so 8 dp at density 2.0 gives 16 px.
     * It is called here only with 0, which gives 0.
     */
    private int dpToPx(int dp)
    {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }


    /**
     * Shows the enable-GPS dialog. It cannot be cancelled with back or an outside tap, so the user
     * has to use one of its two buttons. The transparent window background lets the layout's own
     * shape show.
     */
    private void showGpsDialog()
    {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.enable_gps);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        Button enableButton = (Button) dialog.findViewById(R.id.btn_enable_gps);
        ((Button) dialog.findViewById(R.id.btn_cloce_gps_min)).setOnClickListener(new DismissClickListener(this, dialog));
        enableButton.setOnClickListener(new GpsSettingsDialogClickListener(this, dialog));
        dialog.show();
    }


    /**
     * Opens the support info dialog showing supportPhone. The params copy the window's attributes
     * so that only width and height change, and they are applied after show().
     */
    final void showSupportInfoDialog()
    {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.info_application);
        dialog.setCancelable(true);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        ((TextView) dialog.findViewById(R.id.txt_tell_poshtiban)).setText(supportPhone);
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    /**
     * The support icon's name for showSupportInfoDialog.
     */
    final void showPoshtibanInfo()
    {
        showSupportInfoDialog();
    }


    /**
     * Reads GPS state from G.locationManager, which must be set before onCreate calls this; the
     * manager is also kept in the locationManager field.
     */
    public boolean isGpsEnabled()
    {
        locationManager = G.locationManager;
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        {
            return true;
        }
        return false;
    }



    /**
     * Slider adapter that shows one item_slider_image page for each UserRecord and forwards taps
     * on a page to itemClickListener.
     */
    static class ImagePagerAdapter extends PagerAdapter
    {
        private Activity activity;
        private List<UserRecord> items;
        /**
         * May stay null; the page click handler checks it before calling.
         */
        ItemClickListener itemClickListener;
        interface ItemClickListener
        {
            void onItemClick(View v, UserRecord obj);
        }

        private ImagePagerAdapter(Activity activity, List<UserRecord> items)
        {
            this.activity = activity;
            this.items = items;
        }

        @Override
        public int getCount()
        {
            return items.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position)
        {
            final UserRecord user = items.get(position);
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            // The layout's root must be a RelativeLayout, since destroyItem and isViewFromObject
            // cast the page object to that type.
            View view = inflater.inflate(R.layout.item_slider_image, container, false);
            ImageView image = (ImageView) view.findViewById(R.id.image);
            MaterialRippleLayout lyt_parent = (MaterialRippleLayout) view.findViewById(R.id.lyt_parent);
            ImageLoader.load(activity, image, user.image);

            lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) itemClickListener.onItemClick(v, user);
                }
            });

            // The same view is added to the container and returned as the page key, which
            // isViewFromObject then compares by identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            RelativeLayout view = (RelativeLayout) object;
            container.removeView(view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            return view == ((RelativeLayout) object);
        }

        /**
         * Replaces the list and calls notifyDataSetChanged so that the pager reads getCount again.
         */
        public void setItems(List<UserRecord> items) {
            this.items = items;
            notifyDataSetChanged();
        }


    }





    /**
     * Counts the tbl_news rows with check_read_news '0', stores the count in G.unreadCount, and
     * shows it on the badge. At 0 the badge is hidden but keeps its space; for example, 4 such
     * rows show "4". Nothing changes when the database file is missing.
     */
    public  void updateNewMessageCount()
    {
        File file =new File(G.externalStoragePath + "/Mtaxi/database/db_Mtaxi.sqlite");
        if (file.exists())
        {
            // The query runs through G.database; the file check only decides whether it runs.
            final Cursor c = G.database.rawQuery("SELECT * FROM tbl_news WHERE check_read_news ='0'", null);
            int result = c.getCount();
            c.close();
            G.unreadCount =result;
            if(G.unreadCount >0)
            {

                Log.i("lksdflkls",G.unreadCount +"");
                newMessageBadge.setVisibility(View.VISIBLE);
                newMessageCount.setText(""+G.unreadCount);
            }
            else
            {
                newMessageBadge.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Loads every row into G.newsList, emptied first, so a call after another leaves each row once.
     * Fields are filled as title=news, subtitle=img, imageUrl=date, link=time.
     */
    public void loadNewsFromDb()
    {
        File  file =new File(G.externalStoragePath + "/Mtaxi/database/db_Mtaxi.sqlite");
        if (file.exists())
        {
            final Cursor c = G.database.rawQuery("SELECT * FROM tbl_news", null);
            // Cleared only when the file exists, so a missing file leaves the previous list in
            // place.
            G.newsList.clear();
            if (c.getCount() > 0)
            {
                while (c.moveToNext())
                {

                    NewsItem newsItem = new NewsItem();
                    newsItem.title =c.getString(c.getColumnIndex("news"));
                    newsItem.image = c.getString(c.getColumnIndex("img"));
                    newsItem.date= c.getString(c.getColumnIndex("date"));
                    newsItem.time= c.getString(c.getColumnIndex("time"));
                    G.newsList.add(newsItem);
                }

                // Points at the last loaded item, so 5 rows give 4.
                G.newsIndex = G.newsList.size()- 1;
                G.hasNews = 1;

                // The greatest date is read first, then the greatest time among rows on that date;
                // sendNewsRequest later sends these two values.
                final Cursor mdate = G.database.rawQuery("SELECT MAX(date) AS date FROM tbl_news", null);

                if (mdate.getCount() > 0)
                {
                    while (mdate.moveToNext())
                    {
                        G.newsDate=mdate.getString(mdate.getColumnIndex("date"));
                    }
                }
                mdate.close();

                final Cursor mtime = G.database.rawQuery("SELECT MAX(time) AS time FROM tbl_news WHERE date=?", new String[]{String.valueOf(G.newsDate)});

                if (mtime.getCount() > 0)
                {
                    while (mtime.moveToNext())
                    {
                        G.newsTime=mtime.getString(mtime.getColumnIndex("time"));
                    }
                }
                mtime.close();
            }
            else
            {
                // With no rows, G.newsDate and G.newsTime keep whatever values they held before.
                G.newsIndex = 0;
                G.hasNews = 0;
                Log.i("timejavad","salam "+G.newsTime+" "+G.newsDate);
            }
            c.close();


        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);



        // requestWindowFeature must run before setContentView, so the no-title and fullscreen
        // setup come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main_cardview);

        // The support phone request goes out whether or not the device is online.
        loadSupportPhone();

        ((ImageView) findViewById(R.id.img_clips_honarmandan)).setOnClickListener(new OpenClipsClickListener(this));

        // When offline, only the toast is shown. None of the views below are wired, and the badge
        // and title fields stay null.
        if(G.connectionState==0)
        {
            Toast.makeText( this,"به اینترنت متصل نیستید",Toast.LENGTH_SHORT).show();
        }
        else
        {
            if (!isGpsEnabled())
            {
                // The dialog does not block; setup continues behind it.
                showGpsDialog();

            }

            userActivityCount =(TextView) findViewById(R.id.txt_count_user_activ);

            newMessageIcon=(ImageView) findViewById(R.id.img_new_messege_card_view);
            newMessageCount=(TextView) findViewById(R.id.txt_count_new_messege);

            newMessageBadge=(FrameLayout) findViewById(R.id.framlayout_new_messeg_card_view);
            titleView = (TextView) findViewById(R.id.txt_title_card_view);
            avatarView = (ImageView) findViewById(R.id.img_user_card_view);

            this.indexButtonsLayout = (LinearLayout) findViewById(R.id.Lin_index_card_button);

            View buttonPoshtiban = findViewById(R.id.img_poshtiban);

            ImageView imgTaxiCard=(ImageView)findViewById(R.id.img_taxi_index_card_top_view);
            ImageView imgShopCard=(ImageView)findViewById(R.id.img_froshgah_index_card_top_view);
            ImageView imgChargeCard=(ImageView)findViewById(R.id.img_charj_index_card_top_view);
            ((ImageView) findViewById(R.id.img_setting)).setOnClickListener(new OpenSettingsClickListener(this));

            // Needs the home cards (G.cardList) to hold indices 1 to 3: index 3 is the taxi card,
            // 2 the charge card and 1 the shop card, the entries their click listeners route.
            // Without them the pictures stay empty and the loading thread below tells the user.
            if (G.cardList.size() > 3) {
                ImageLoader.load(this, imgTaxiCard, G.imageBaseUrl + G.cardList.get(3).imageUrl);
                ImageLoader.load(this, imgChargeCard, G.imageBaseUrl + G.cardList.get(2).imageUrl);
                ImageLoader.load(this, imgShopCard, G.imageBaseUrl + G.cardList.get(1).imageUrl);
            }


            //onclick shap charg
            imgChargeCard.setOnClickListener(new ChargeCardClickListener(this));

            //onclick froshgah
            imgShopCard.setOnClickListener(new ShopCardClickListener(this));



            //onclick taxi
            imgTaxiCard.setOnClickListener(new TaxiCardClickListener(this));

            //onclick poshtiban
            buttonPoshtiban.setOnClickListener(new SupportInfoClickListener(this));



            // Stored news is loaded first so that hasNews, newsDate and newsTime are ready for the
            // get_news request below. updateNewMessageCount relies on the badge views looked up
            // above.
            loadNewsFromDb();
            updateNewMessageCount();
            logDeviceAbi();
            newMessageIcon.setOnClickListener(new CardOpenNewsClickListener(this));

            G.currentActivity=this;

            // The answers are listened for before the requests go out, so a quick answer is not lost.
            G.socketClient.on("news", new MainCardViewCallback(this));
            G.socketClient.on("get_count_user_activ", new MainCardViewUiCallback(this));

            final org.json.JSONObject userRequest = new org.json.JSONObject();
            try
            {
                userRequest.put("user_cod", G.userCode);
                // Sends this user's code under the key user_cod; a JSONException only skips the
                // emit.
                G.socketClient.emit("set_count_user_activ", userRequest);
            }
            catch (org.json.JSONException e1)
            {

                e1.printStackTrace();
            }


            try
            {
                // check is "0" when loadNewsFromDb found no stored rows and "1" otherwise; the
                // date and time sent are the newest stored values.
                if(G.hasNews ==0)
                {
                    sendNewsRequest("0", G.checkUser, G.newsDate, G.newsTime, G.userCode);
                }
                else
                {
                    sendNewsRequest("1", G.checkUser, G.newsDate, G.newsTime, G.userCode);
                }
            }

            catch (Exception e1)
            {
                e1.printStackTrace();
            }



            setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

            LinearLayout lytProgress = (LinearLayout) findViewById(R.id.lyt_progress_load_card);

            // The loading thread starts only when no home cards are present.
            if(G.cardList.size() <=0)
            {
                new LoadingThread(this,lytProgress).start();
            }

        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setTitle(" ");

            AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
            appBarLayout.setExpanded(true);

            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                int scrollRange = -1;

                @Override
                public void onOffsetChanged(AppBarLayout barLayout, int verticalOffset) {
                    // scrollRange is read on the first callback, not when the listener is
                    // registered, and is kept after that.
                    if (scrollRange == -1) {
                        scrollRange = barLayout.getTotalScrollRange();
                    }
                    // The top menu shows only when the bar is fully collapsed; for example, a
                    // range of 300 and an offset of -300 add up to 0.
                    if (scrollRange + verticalOffset == 0) {
                        // topMenuLayout is assigned further down in onCreate; the field is read
                        // each time the callback runs.
                        main_cardviewda.this.topMenuLayout.setVisibility(View.VISIBLE);
                    } else {
                        main_cardviewda.this.topMenuLayout.setVisibility(View.GONE);
                    }
                }
            });



            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

            topMenuLayout = (LinearLayout) findViewById(R.id.lineyer_top_menu_cardview);
            // Three columns with a spacing of dpToPx(0), so GridSpacingDecoration adds no offsets
            // here.
            int mNoOfColumns = 3;

        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, mNoOfColumns);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingDecoration(mNoOfColumns, dpToPx(0), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The grid shows G.pendingAdapter as it stands; this screen builds no adapter of its own.
        recyclerView.setAdapter(G.pendingAdapter);
            try
            {
                // The user's name and family, as login loaded them into G.userInfo.
                G.userName = G.userInfo.get(0) + " " + G.userInfo.get(1);
                main_cardviewda.titleView.setText(G.userName);
                main_cardviewda.avatarView.setImageBitmap(G.avatarBitmap);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            // Runs after G.userName is set, since every slide copies it as marketerName.
            setupSlider();

        }

    }


    @Override
    protected void onResume()
    {
    super.onResume();

        // The badge views exist only after the online branch of onCreate, so nothing is touched
        // while offline. Here the badge is only hidden at 0; showing it is left to
        // updateNewMessageCount and showNotification.
        if(G.connectionState==1)
        {
            G.currentActivity=this;

            if(G.unreadCount ==0)
            {
                newMessageBadge.setVisibility(View.INVISIBLE);
            }
        }

    }




    public void logDeviceAbi()
    {
        // Logs Build.CPU_ABI, the device's primary ABI.
        Log.i("jjdiiskkksp",android.os.Build.CPU_ABI);
    }


    /**
     * Sends a GET to G.dispatchUrl on OkHttp's own background thread and hands the response to
     * PTellCallback, so this returns before any answer arrives.
     */
    public void loadSupportPhone()
    {
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();

        requestBuilder.url(G.dispatchUrl);

        okhttp3.Request request = requestBuilder.build();

        client.newCall(request)
                .enqueue(new PTellCallback(this));

    }



    /**
     * Splits the spacing among the columns of a grid so that the gaps between items come out
     * equal.
     */
    public static class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Worked example with spacing 30 and 3 columns: columns 0, 1 and 2 get left 30,
                // 20, 10 and right 10, 20, 30. That makes inner gaps 10+20=30 and outer edges 30,
                // using integer division.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets spacing above; every row gets it below, so rows end up
                // spacing apart.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, the same example gives left 0, 10, 20 and right 20, 10, 0: the
                // outer edges are 0, the inner gaps 30, and rows after the first get spacing
                // above.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }



    /**
     * G.sliderTitles and G.sliderSubtitles are read at the same indices as G.sliderImages, so each must have at least
     * G.sliderImages.size() entries.
     */
    private void setupSlider()
    {
        dotsLayout = (LinearLayout) findViewById(R.id.layout_dots);
        LinearLayout lyt_call=(LinearLayout)findViewById(R.id.Lin_click_slid);
        viewPager = (ViewPager) findViewById(R.id.pager);
        lyt_call.setOnClickListener(new OrderClickListener(this));

        // Starts with an empty list and is filled through setItems below.
        sliderAdapter = new ImagePagerAdapter(this, new ArrayList<>());
        // A tap on a slide opens what the slider's record routes to, as the caption does.
        sliderAdapter.itemClickListener = (v, obj) -> new OrderClickListener(this).onClick(v);
        // One slide for each G.sliderImages entry, with G.userName as every slide's marketerName.
        List<UserRecord> slides=new ArrayList<>();
        for (int i = 0; i < G.sliderImages.size(); i++)
        {
            UserRecord slide = new UserRecord();
            slide.image =G.sliderImages.get(i);
            slide.title=G.sliderTitles.get(i); slide.brief=G.sliderSubtitles.get(i); slide.marketerName=G.userName;
            slides.add(slide);
        }

        sliderAdapter.setItems(slides);
        viewPager.setAdapter(sliderAdapter);
        viewPager.setCurrentItem(0);

        setupDots(dotsLayout, sliderAdapter.getCount(),0);

        // With no slides, get(0) throws and the caption views are left as they are.
        try
        {
            ((TextView) findViewById(R.id.title)).setText(slides.get(0).title);
            ((TextView) findViewById(R.id.brief)).setText(slides.get(0).brief);
            ((TextView) findViewById(R.id.txt_marketer_name)).setText(slides.get(0).marketerName);
        }
        catch (Exception ignored)
        {

        }


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                try
                {
                    ((TextView) findViewById(R.id.title)).setText(slides.get(position).title);
                    ((TextView) findViewById(R.id.brief)).setText(slides.get(position).brief);
                    ((TextView) findViewById(R.id.txt_marketer_name)).setText(slides.get(position).marketerName);
                }
                catch (Exception ignored)
                {

                }

                // The dots are rebuilt on each page change so the selected position is the filled
                // one.
                setupDots(dotsLayout, sliderAdapter.getCount(),position);


            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Auto-scroll is scheduled once here, with the slide count.
        scheduleAutoScroll(sliderAdapter.getCount());
    }


    /**
     * Stores a new AutoScrollTask for the given slide count in autoScrollTask and posts it on
     * handler to run after 5000 ms.
     */
    private void scheduleAutoScroll(final int sliderCount) {
        autoScrollTask = new AutoScrollTask(this,sliderCount);

        handler.postDelayed(autoScrollTask, 5000);
    }
}
