/*
 * Opens the home screen by the launcher path and checks what it shows and where its taps lead,
 * against server tables of cards, slider, news and counts. openHome lets the first launch create
 * the database, inserts a user row, and relaunches so that login signs that user in and the loader
 * opens the home screen. Screens share static state in G, such as the database, socket client,
 * lists and connection state. tearDown closes the socket after each test. dialogMessage and the
 * await calls absorb work the screens post to the main looper or receive over the socket.
 */
package com.app.javad.minapp;

import static com.app.javad.minapp.ServerRule.await;
import static com.app.javad.minapp.ServerRule.clickCard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.javad.minapp.clips_honarmandan.clips_honarmandan;
import com.app.javad.minapp.load_data_index_page_min_app.Load_index_data_page;
import com.app.javad.minapp.termenals.select_otobos_or_taxi;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;
import java.util.Map;

/**
 * J7-J10, J42, J46: the home screen a logged-in user reaches from the launcher, against the server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void setUp() {
        // The server tables are reset so that news, events and cards from an earlier test are not
        // seen.
        server.reset();
        // Robolectric plays a sound only for media it knows.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @After
    public void tearDown() {
        // G.socketClient is static, so its connection is closed here and not carried into the next
        // test.
        G.socketClient.disconnect();
    }

    @Test
    public void homeShowsTheServersCardsSliderAndUser() {
        // GPS is switched off before the home opens so that the GPS dialog checked below is shown.
        shadowOf(G.locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        main_cardviewda home = openHome();

        RecyclerView grid = home.findViewById(R.id.recycler_view);
        // The expected grid size counts only cards whose id_view_card is not "0"; those cards are
        // kept out of the grid.
        int gridCards = 0;
        for (Map<String, Object> card : server.table("cards")) {
            if (!"0".equals(card.get("id_view_card"))) gridCards++;
        }
        assertEquals(gridCards, grid.getAdapter().getItemCount());
        Map<String, Object> slider = server.table("slider").get(0);
        assertEquals(slider.get("txt1_slid1"), text(home, R.id.title));
        assertEquals(slider.get("txt2_slid1"), text(home, R.id.brief));
        // Both the marketer line and the header join the stored user's name and family, as
        // inserted in openHome, with a space.
        assertEquals("علی رضایی", text(home, R.id.txt_marketer_name));
        // The header shows the stored user's name; the top cards show the server's pictures.
        assertEquals("علی رضایی", text(home, R.id.txt_title_card_view));
        // The top-card picture loads asynchronously; await returns once the drawable is non-null.
        await(() -> ((ImageView) home.findViewById(R.id.img_taxi_index_card_top_view)).getDrawable());

        // The slider moves on by itself after 5 seconds, and its texts follow.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals(slider.get("txt1_slid2"), text(home, R.id.title));

        // GPS is off here: the dialog's first button opens the location settings.
        Dialog gps = ShadowDialog.getLatestDialog();
        gps.findViewById(R.id.btn_enable_gps).performClick();
        // The GPS button starts the location-settings screen and dismisses its own dialog.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
        assertFalse(gps.isShowing());

        // The support phone arrives asynchronously and must be set before tapping support, whose
        // dialog shows it.
        await(() -> home.supportPhone);
        home.findViewById(R.id.img_poshtiban).performClick();
        assertEquals("07632220000", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_tell_poshtiban)).getText().toString());
    }

    @Test
    public void cardsAndSliderOpenWhatTheRouterDecides() {
        main_cardviewda home = openHome();
        RecyclerView grid = home.findViewById(R.id.recycler_view);

        // An inactive card only says "coming soon".
        clickCard(grid, "حمل بار");
        assertEquals("به زودی از این بخش رونمایی خواهد شد.", dialogMessage());
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        // An active seller group opens the seller list of that group.
        clickCard(grid, "سوپرمارکت");
        Intent sellers = shadowOf(home).getNextStartedActivity();
        assertEquals(list_Marketers.class.getName(), sellers.getComponent().getClassName());
        assertEquals("3", sellers.getStringExtra("id_select"));

        clickCard(grid, "بلیت اتوبوس و تاکسی");
        assertEquals(select_otobos_or_taxi.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The taxi card at the top opens main.
        home.findViewById(R.id.img_taxi_index_card_top_view).performClick();
        assertEquals(main.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The slider's featured seller (H4) opens its group too.
        home.findViewById(R.id.Lin_click_slid).performClick();
        assertEquals("3", shadowOf(home).getNextStartedActivity().getStringExtra("id_select"));
        ((android.view.ViewGroup) home.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.image).performClick();
        assertEquals("3", shadowOf(home).getNextStartedActivity().getStringExtra("id_select"));
    }

    @Test
    public void chargeCardAsksForTheNewVersion() {
        main_cardviewda home = openHome();
        // The charge card shows the install-new-version dialog instead of opening anything.
        home.findViewById(R.id.img_charj_index_card_top_view).performClick();
        assertTrue(dialogMessage().startsWith("برای استفاده از این بخش نسخه جدید مین اپ رو نصب کن."));
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void newsAreStoredUnreadNotifiedCountedAndListed() {
        main_cardviewda home = openHome();
        // The first home screen asks for all news with check "0", and each seeded item is stored
        // unread and counted on the badge.
        int seeded = server.table("news").size();
        assertEquals("0", await(() -> server.lastEvent("get_news")).get("check"));
        await(() -> unreadNews() == seeded ? true : null);
        assertEquals(String.valueOf(seeded), text(home, R.id.txt_count_new_messege));

        // A news item the server pushes later is stored, notified and counted as well.
        server.call("addNews", "ایستگاه جدید افتتاح شد", "1403/3/1", "08:15");
        await(() -> unreadNews() == seeded + 1 ? true : null);
        assertEquals(String.valueOf(seeded + 1), text(home, R.id.txt_count_new_messege));
        List<Notification> shown = shadowOf(G.notificationManager).getAllNotifications();
        assertEquals("ایستگاه جدید افتتاح شد", shown.get(shown.size() - 1).extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());

        // The news icon opens the news screen with close_notif set to "1".
        home.findViewById(R.id.img_new_messege_card_view).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals("1", open.getStringExtra("close_notif"));
        news screen = Robolectric.buildActivity(news.class, open).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The RecyclerView creates item views only when laid out, and a height of 4000 fits every
        // item. Position seeded is the last one, being zero-based.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        assertEquals(seeded + 1, list.getAdapter().getItemCount());
        View last = list.getLayoutManager().findViewByPosition(seeded);
        assertEquals("ایستگاه جدید افتتاح شد", ((TextView) last.findViewById(R.id.txt_news)).getText().toString());
        assertEquals("1403/3/1", ((TextView) last.findViewById(R.id.txt_date_news)).getText().toString());

        // The next home screen asks only for news newer than the newest stored one.
        Robolectric.buildActivity(main_cardviewda.class).setup();
        await(() -> "1".equals(server.lastEvent("get_news").get("check")) ? true : null);
        assertEquals("1403/3/1", server.lastEvent("get_news").get("date"));
        assertEquals("08:15", server.lastEvent("get_news").get("time"));
        // It lists each stored news item once.
        assertEquals(seeded + 1, G.newsList.size());
    }

    @Test
    public void activeUserCountIsShownInPersianDigits() {
        main_cardviewda home = openHome();
        // The home reports the stored user's code in set_count_user_activ.
        assertEquals("09120000001", await(() -> server.lastEvent("set_count_user_activ")).get("user_cod"));
        String count = await(() -> text(home, R.id.txt_count_user_activ).isEmpty() ? null : text(home, R.id.txt_count_user_activ));
        // The regex accepts only Persian digits with a non-zero first digit, so the count is at
        // least 1 with no leading zero.
        assertTrue(count, count.matches("[۱-۹][۰-۹]*"));
    }

    @Test
    public void clipsShowTheirGridAndAnswerATap() {
        main_cardviewda home = openHome();
        home.findViewById(R.id.img_clips_honarmandan).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        clips_honarmandan clips = Robolectric.buildActivity(clips_honarmandan.class, open).setup().get();
        RecyclerView grid = clips.findViewById(R.id.recyclerView);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 4000);
        // The clips screen fills its grid with 20 items.
        assertEquals(20, grid.getAdapter().getItemCount());

        // The ripple layout hands its click listener to its one child.
        ((ViewGroup) grid.getLayoutManager().findViewByPosition(3).findViewById(R.id.lyt_parent)).getChildAt(0).performClick();
        // Idling lets the snackbar the tap posts appear before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView snack = clips.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("Item demo 3 clicked", snack.getText().toString());
    }

    @Test
    public void sectionGatesFollowTheSellersStatusAndGroup() {
        main_cardviewda home = openHome();
        SectionNavigator navigator = new SectionNavigator();
        // The fourth argument decides the outcome here. "2" gives the blocked dialog and "0" the
        // coming-soon dialog. Group "5" with "1" asks for a new version, and none of these starts
        // a screen.
        navigator.openSection("30", "3", "سوپرمارکت ستاره", "2", "", "", "", "", "", "", "", "", "", "", "", "", "");
        assertEquals("این بخش مسدود شده است.", dialogMessage());
        navigator.openSection("30", "3", "سوپرمارکت ستاره", "0", "", "", "", "", "", "", "", "", "", "", "", "", "");
        assertEquals("به زودی از این بخش رونمایی خواهد شد.", dialogMessage());
        navigator.openSection("30", "5", "سوپرمارکت ستاره", "1", "", "", "", "", "", "", "", "", "", "", "", "", "");
        assertTrue(dialogMessage().startsWith("برای استفاده از این بخش نسخه جدید برنامه رو نصب کن."));
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        // Group "3" with "1" opens load_mahsolat with the seller id in m_id and the group in
        // id_froshgah.
        navigator.openSection("30", "3", "سوپرمارکت ستاره", "1", "", "", "", "", "", "", "", "", "", "", "", "", "");
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(load_mahsolat.class.getName(), store.getComponent().getClassName());
        assertEquals("30", store.getStringExtra("m_id"));
        assertEquals("3", store.getStringExtra("id_froshgah"));
    }

    /** J7 with no home cards loaded: the home opens and asks the user to check the connection. */
    @Test
    public void homeWithoutCardsOpensAndTellsTheUser() {
        // openHome runs first so that the database, stored user and socket exist. The card list is
        // then emptied and the toast cleared before a second home screen is built.
        openHome();
        G.cardList.clear();
        org.robolectric.shadows.ShadowToast.reset();
        Robolectric.buildActivity(main_cardviewda.class).setup();
        // The toast may come after setup returns, so it is awaited.
        assertEquals("اینترنت خود را چک کرده و دوباره امتحان کنید",
                await(org.robolectric.shadows.ShadowToast::getTextOfLatestToast));
    }

    /** A socket answer that comes while no screen is current is told on the main thread. */
    @Test
    public void answerWithoutACurrentScreenIsToldNotCrashed() {
        // With no current screen, the callback still raises its error toast on the main thread
        // instead of throwing.
        G.currentActivity = null;
        new MainCardViewCallback(null).call(new org.json.JSONArray());
        assertEquals("error:1", await(org.robolectric.shadows.ShadowToast::getTextOfLatestToast));
    }

    @Test
    public void offlineHomeBindsNothing() {
        // Connection state 0 gives the offline toast, and the support icon then opens no dialog.
        G.connectionState = 0;
        main_cardviewda home = Robolectric.buildActivity(main_cardviewda.class).setup().get();
        assertEquals("به اینترنت متصل نیستید", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.img_poshtiban).performClick();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Starts the launcher as a logged-in user: login finds the stored user (J2) and runs the
     * home-data load (J6) against the server, which opens the home screen.
     */
    private main_cardviewda openHome() {
        // Both storage permissions are granted before the launch path runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The first launch: past the intro, login creates the database; the user row is stored
        // as a login stores it.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Skipping the intro starts login, and building login creates the database that the insert
        // below writes to.
        welcome.skipButton.performClick();
        Robolectric.buildActivity(login_user.class, shadowOf(welcome).getNextStartedActivity()).setup();
        G.database.execSQL("INSERT INTO tbl_user(user_name,name,family,tell,cod_ajans,img,access) VALUES(?,?,?,?,?,?,?)",
                new Object[]{"09120000001", "علی", "رضایی", "09120000001", "null", "null", "user"});
        // The next launch goes straight to login, which logs the stored user in.
        welcome = Robolectric.buildActivity(WelcomeActivity.class).create().get();
        login_user login = Robolectric.buildActivity(login_user.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
        // Login starts the home-data loader; the loader starts the home screen only after its
        // server answers, so that intent is awaited.
        Intent load = shadowOf(login).getNextStartedActivity();
        Load_index_data_page loader = Robolectric.buildActivity(Load_index_data_page.class, load).setup().get();
        Intent home = await(() -> shadowOf(loader).getNextStartedActivity());
        assertEquals(main_cardviewda.class.getName(), home.getComponent().getClassName());
        return Robolectric.buildActivity(main_cardviewda.class, home).setup().get();
    }


    private static int unreadNews() {
        // Unread news are the rows with check_read_news '0'.
        try (Cursor c = G.database.rawQuery("SELECT * FROM tbl_news WHERE check_read_news='0'", null)) {
            return c.getCount();
        }
    }

    private static String text(main_cardviewda home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        // Dialogs are shown by posted work, so the looper is idled before the latest dialog's
        // standard message view is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

}
