/*
 * Drives the app's login, registration, activation-code and home-loading screens under Robolectric
 * against a local server, and checks what the screens show, what the server recorded and what the
 * app wrote to its own database. Each test builds activities one at a time, creating the next one
 * from the intent the previous one started, so a screen exists only once the test builds it.
 * Server answers come back on other threads, so the helpers poll and idle the main looper until a
 * condition holds. The helpers read the server's tables, the app's tbl_user and the static fields
 * of G.
 */
package com.app.javad.minapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.app.javad.minapp.load_data_index_page_min_app.Load_index_data_page;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J1-J6 (plan/jobs-api.md): intro, auto-login, login, registration, the SMS code and the home-data
 * load, through the app's own screens against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * A class rule gives the whole class one server, so users and events written by one test are
     * still there in the next; each test that registers uses a phone number of its own so their
     * rows cannot collide.
     */
    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    /** A user of the server's seed. */
    static final String KNOWN = "09120000001";
    /**
     * Compared exactly with the latest toast after a login with a number the server does not know,
     * so it must match the app's text character for character.
     */
    static final String UNKNOWN_TOAST = "شماره موبایل نا معتبر است لطفا ثبت نام کنید";
    /**
     * The exact toast shown when registering with a number the server already has.
     */
    static final String MEMBER_TOAST = "شما عضو مین اپ هستید لطفا با همین شماره وارد شوید";

    /**
     * Runs before each test so the app's checks of the storage permissions succeed and no
     * permission request holds up a screen.
     */
    @Before
    public void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** J1, J3 refused, J4, J6, then J2: the path of a new user, and the next start. */
    @Test
    public void newUserRegistersAndNextStartLogsInFromTheStoredUser() {
        // Not in the server's seed, so the first login attempt is refused and the test can go on
        // to register it.
        String phone = "09350000601";
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Skipping the intro must start login_user, and start() asserts exactly that.
        welcome.findViewById(R.id.btn_skip).performClick();
        login_user login = start(welcome, login_user.class);

        type(login, R.id.email, phone);
        login.findViewById(R.id.email_sign_in_button).performClick();
        // The refusal comes back asynchronously, so the test polls for the toast rather than
        // checking it right after the click.
        waitFor(() -> UNKNOWN_TOAST.equals(ShadowToast.getTextOfLatestToast()));
        // The login request carries the typed number in its user_pass field.
        assertEquals(phone, SERVER.lastEvent("login").get("user_pass"));

        login.findViewById(R.id.btn_insert_user).performClick();
        insert_user insert = start(login, insert_user.class);
        type(insert, R.id.txt_name, "سارا");
        type(insert, R.id.txt_family, "کریمی");
        type(insert, R.id.txt_tell, phone);
        ((CheckBox) insert.findViewById(R.id.checkBox_check_tell)).setChecked(true);
        ((CheckBox) insert.findViewById(R.id.ch_movafegh_ghavanin_app)).setChecked(true);
        // Both checkboxes are ticked first because the register button stays disabled until they
        // are, as the next test shows.
        insert.findViewById(R.id.btn_insert).performClick();
        // A successful registration goes straight on to the home-data loader.
        Intent next = waitForStart(insert);
        assertEquals(Load_index_data_page.class.getName(), next.getComponent().getClassName());
        // The new user is checked in two places: the server's users table and the app's local
        // tbl_user.
        assertEquals("سارا", find(phone).get("name"));
        assertEquals("کریمی", storedUser(phone, "family"));

        // The loader is built with the intent it was started with, so it gets the same extras the
        // app passed it.
        Load_index_data_page load = Robolectric.buildActivity(Load_index_data_page.class, next).setup().get();
        Intent home = waitForStart(load);
        assertEquals(main_cardviewda.class.getName(), home.getComponent().getClassName());
        // The loader fills G.cardList and G.sliderImages from the server's answers; the card count
        // and a card's name must match the server's cards table.
        assertEquals(SERVER.table("cards").size(), G.cardList.size());
        assertEquals(SERVER.table("cards").get(1).get("name_card"), G.cardList.get(1).name);
        assertEquals(5, G.sliderImages.size());
        // After loading, the app reports the user to the server with a connect_user event keyed by
        // the phone number.
        assertEquals(phone, SERVER.lastEvent("connect_user").get("user_cod"));

        // The next start: the stored user goes straight to the home-data load, with no server login.
        G.userCode = null;
        // On create, login_user finds the user stored in tbl_user, starts the loader and finishes
        // itself; with G.userCode cleared just before, the asserts below prove the code and user
        // info were read back from the database.
        login_user again = Robolectric.buildActivity(login_user.class).setup().get();
        assertEquals(Load_index_data_page.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
        assertEquals(phone, G.userCode);
        assertEquals("سارا", G.userInfo.get(0));
    }

    /** J3: a registered number logs in, is stored and opens the home-data load. */
    @Test
    public void registeredNumberLogsIn() {
        // Logs in with the seed user KNOWN; the server accepts it and the app starts the loader.
        login_user login = Robolectric.buildActivity(login_user.class).setup().get();
        type(login, R.id.email, KNOWN);
        login.findViewById(R.id.email_sign_in_button).performClick();
        Intent next = waitForStart(login);
        assertEquals(Load_index_data_page.class.getName(), next.getComponent().getClassName());
        // The name stored locally must be the name the server holds for that number.
        assertEquals(find(KNOWN).get("name"), storedUser(KNOWN, "name"));
        assertEquals(KNOWN, G.userCode);
    }

    /** J4 refusals: the code's own field checks, and a number already registered. */
    @Test
    public void registrationRefusesShortFieldsAndKnownNumbers() {
        login_user login = Robolectric.buildActivity(login_user.class).setup().get();
        login.findViewById(R.id.btn_insert_user).performClick();
        insert_user insert = start(login, insert_user.class);
        // The register button starts disabled.
        View register = insert.findViewById(R.id.btn_insert);
        assertFalse(register.isEnabled());
        ((CheckBox) insert.findViewById(R.id.ch_movafegh_ghavanin_app)).setChecked(true);
        // The terms checkbox disables itself once ticked, so it cannot be unticked again.
        assertFalse(insert.findViewById(R.id.ch_movafegh_ghavanin_app).isEnabled());
        ((CheckBox) insert.findViewById(R.id.checkBox_check_tell)).setChecked(true);
        // The button is enabled only once both boxes are ticked.
        assertTrue(register.isEnabled());

        // Taken as baselines because the server is shared across the class; the final asserts
        // compare differences, not absolute counts.
        int users = SERVER.table("users").size();
        long sent = SERVER.table("events").stream().filter(e -> "insert_user".equals(e.get("event"))).count();
        // A one-letter name fails the screen's own check and sets an error on the field, so
        // nothing is sent.
        type(insert, R.id.txt_name, "ع");
        type(insert, R.id.txt_family, "رضایی");
        type(insert, R.id.txt_tell, KNOWN);
        register.performClick();
        assertNotNull(((EditText) insert.findViewById(R.id.txt_name)).getError());
        type(insert, R.id.txt_name, "علی");
        // A ten-digit number fails the phone check in the same way.
        type(insert, R.id.txt_tell, "0912000000");
        register.performClick();
        assertNotNull(((EditText) insert.findViewById(R.id.txt_tell)).getError());

        // A valid form with a known number passes the local checks, and the server refuses it with
        // the member toast.
        type(insert, R.id.txt_tell, KNOWN);
        register.performClick();
        waitFor(() -> MEMBER_TOAST.equals(ShadowToast.getTextOfLatestToast()));
        // Only the last click reached the server, and it stored nobody.
        assertEquals(sent + 1, SERVER.table("events").stream().filter(e -> "insert_user".equals(e.get("event"))).count());
        assertEquals(users, SERVER.table("users").size());
        // No screen is started after the refusal.
        assertNull(shadowOf(insert).getNextStartedActivity());
    }

    /** J5: the code from the server, its length and value checks, its 60 s expiry and a new code. */
    @Test
    public void smsCodeIsCheckedAndExpires() {
        String phone = "09350000602";
        // The extras stand for those that lead the app to this activation-code screen for a new
        // user.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), dialog_set_code_falsazi.class)
                .putExtra("name", "مریم").putExtra("family", "احمدی").putExtra("tell", phone)
                .putExtra("user_name", phone).putExtra("code_ajans", "null").putExtra("access", "user")
                .putExtra("img", "null").putExtra("login_user_check", "0");
        Robolectric.buildActivity(login_user.class).setup();   // opens the database
        dialog_set_code_falsazi dialog = Robolectric.buildActivity(dialog_set_code_falsazi.class, intent).setup().get();
        // statusText stays null until the server's code arrives; that code must equal the last one
        // the server issued for this phone.
        waitFor(() -> dialog.statusText != null);
        String code = SERVER.lastCode(phone);
        assertEquals(code, dialog.statusText);
        // The resend button is hidden while the countdown runs.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.btn_restart_cod_falsaze).getVisibility());

        // Five digits trip the length check before any value check.
        typeCode(dialog, "12345");
        assertEquals("کد فعال سازی را درست وارد کنید", ShadowToast.getTextOfLatestToast());
        // Picks a six-digit code sure to differ from the real one: if the server's code is 000000
        // the test types 111111, otherwise 000000.
        typeCode(dialog, code.equals("000000") ? "111111" : "000000");
        assertEquals("کد فعال سازی نا معتبر است", ShadowToast.getTextOfLatestToast());

        // Moves the virtual clock 61 s, one second past the 60 s expiry, so the countdown reads
        // 00:00, resend shows and even the correct code is refused.
        shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS);
        assertEquals("00:00", ((TextView) dialog.findViewById(R.id.txt_time_cod_falsazi)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_restart_cod_falsaze).getVisibility());
        typeCode(dialog, code);
        assertEquals("کد فعال سازی نا معتبر است", ShadowToast.getTextOfLatestToast());

        // Resend asks the server for a new code; the test waits until a six-character code has
        // arrived and types the latest one.
        dialog.findViewById(R.id.btn_restart_cod_falsaze).performClick();
        waitFor(() -> dialog.statusText.length() == 6);
        typeCode(dialog, SERVER.lastCode(phone));
        assertEquals(Load_index_data_page.class.getName(),
                shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
        // A valid code stores the user locally and opens the loader.
        assertEquals("احمدی", storedUser(phone, "family"));
    }

    /** J6 error path: a failed request stops the chain and leaves the loading screen. */
    @Test
    public void failedHomeRequestStaysOnTheLoadingScreen() throws InterruptedException {
        // Points the card list at a path the server has no list for.
        G.cardsUrl = G.baseUrl + "webservice/no_such_list/";
        Load_index_data_page load = Robolectric.buildActivity(Load_index_data_page.class).setup().get();
        // Waits until the server has logged the request.
        waitFor(() -> SERVER.table("requests").stream().anyMatch(r -> String.valueOf(r).contains("no_such_list")));
        // Gives the failed answer time to reach the app on its network thread before the last idle
        // runs whatever it posted.
        Thread.sleep(500);
        idle();
        // Nothing is started and the loading screen stays open.
        assertNull(shadowOf(load).getNextStartedActivity());
        assertFalse(load.isFinishing());
    }

    /**
     * J6 error paths that must not hold the user: the home page opens without its slider when the
     * slider request fails, and a card list that is no list is told with a toast.
     */
    @Test
    public void failedSliderStillOpensHomeAndABadCardListIsTold() {
        // The slider request goes to ServerRule.closedUrl(), so it fails, yet the loader still
        // starts home.
        G.sliderUrl = ServerRule.closedUrl();
        Load_index_data_page load = Robolectric.buildActivity(Load_index_data_page.class).setup().get();
        assertEquals(main_cardviewda.class.getName(), waitForStart(load).getComponent().getClassName());

        // A picture path answers with an image, not a card list.
        G.cardsUrl = G.baseUrl + "img_cv/not_a_list.png";
        // Cleared so a toast left from earlier cannot satisfy the wait below.
        ShadowToast.reset();
        Robolectric.buildActivity(Load_index_data_page.class).setup();
        waitFor(() -> "error:".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ------------------------------------------------------------------ helpers

    /** The activity the given one started, created as the system would. */
    static <T extends Activity> T start(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // intent can be taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Waits with peek, which leaves the intent in place, so the condition can be checked again and
     * again; then takes it with get.
     */
    static Intent waitForStart(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * setText on the view, which for an EditText also runs its text watchers as typing would.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Types a code into the boxes from left to right, as they stand on screen, and presses send. */
    static void typeCode(dialog_set_code_falsazi dialog, String code) {
        // The ids are listed in a fixed order that need not match the order on screen, so the
        // boxes are sorted by their left edge before filling.
        List<TextView> boxes = new ArrayList<>();
        for (int id : new int[]{R.id.txt_code_fal_1, R.id.txt_code_fal_2, R.id.txt_code_fal_3,
                R.id.txt_code_fal_4, R.id.txt_code_fal_5, R.id.txt_code_fal_6}) {
            boxes.add(dialog.findViewById(id));
        }
        boxes.sort(Comparator.comparingInt(View::getLeft));
        for (int i = 0; i < boxes.size(); i++) {
            // Box i gets character i and any box past the code's end is blanked, so "12345" leaves
            // the sixth box empty.
            boxes.get(i).setText(i < code.length() ? code.substring(i, i + 1) : "");
        }
        dialog.findViewById(R.id.btn_send_cod_fal).performClick();
        // Runs the work the send click posted, so the resulting toast or started activity can be
        // checked right away.
        idle();
    }

    /**
     * The first user in the server's users table whose tell matches, or null if none does.
     */
    static Map<String, Object> find(String phone) {
        for (Map<String, Object> user : SERVER.table("users")) {
            if (phone.equals(user.get("tell"))) {
                return user;
            }
        }
        return null;
    }

    /** A column of the user's row in the app's tbl_user, or null. */
    static String storedUser(String phone, String column) {
        // The phone is bound as a query argument and the column is written into the SQL text; only
        // the first matching row is read, and the cursor is closed by the try block.
        try (Cursor c = G.database.rawQuery("SELECT " + column + " FROM tbl_user WHERE tell = ?", new String[]{phone})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /**
     * Runs the main-looper tasks that are due now without moving the clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for at most 10 s. */
    static void waitFor(BooleanSupplier condition) {
        // Up to 200 rounds of a 50 ms sleep, about 10 s in all. It idles before and after each
        // sleep, so work that a background thread posted during the sleep runs before the
        // condition is checked again.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idle();
        }
        // Fails the test if the condition still does not hold when the rounds run out.
        assertTrue(condition.getAsBoolean());
    }
}
