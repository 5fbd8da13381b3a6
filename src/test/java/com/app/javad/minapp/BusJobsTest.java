/*
 * Walks the bus and taxi ticket screens under Robolectric, one activity at a time. Each screen is
 * built from the intent the previous one started, which started() pulls from the application's
 * queue of started activities. await() polls until an asynchronous socket or HTTP answer shows up.
 * Choices pass between screens through static fields of G, such as the selected date, terminal
 * lists, current activity and socket client. That is why setUp resets some of them and tearDown
 * disconnects the sockets. A second socket client plays another device that both reserves seats
 * and watches the seat pushes.
 */
package com.app.javad.minapp;

import static com.app.javad.minapp.ServerRule.await;
import static com.app.javad.minapp.ServerRule.clickCard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.app.javad.minapp.load_data_index_page_min_app.Load_index_data_page;
import com.app.javad.minapp.termenals.add_user_mosafer;
import com.app.javad.minapp.termenals.bilit_man;
import com.app.javad.minapp.termenals.peyment_termenal;
import com.app.javad.minapp.termenals.search_otobos;
import com.app.javad.minapp.termenals.select_otobos_or_taxi;
import com.app.javad.minapp.termenals.select_otobos_sandali;
import com.app.javad.minapp.termenals.termenal_add_user;
import com.app.javad.minapp.termenals.termenal_mabda_maghsad;
import com.zarinpal.ewallets.purchase.ZarinPal;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.socket.client.IO;
import io.socket.client.Socket;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * J35-J41: bus and taxi tickets, from the home screen of a logged-in user to the stored ticket,
 * against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class BusJobsTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The second socket client, used only by the first test. JUnit makes a new instance per test,
     * so the field is null in every other test.
     */
    private Socket other;

    @Before
    public void setUp() {
        server.reset();
        // The value "0" lets search() book today's date. It is reset here because G is static and
        // the date test sets "2", which would otherwise refuse today in later tests.
        G.reserveTimeStatus = "0";
        // Every test starts with an unpaid outcome; only the paid test switches it to true before
        // its second pay tap.
        ZarinPal.setNextPaymentPaid(false);
    }

    @After
    public void tearDown() {
        // G.socketClient is static and outlives each test's activities, so its connection is
        // closed here before the next test resets the server.
        G.socketClient.disconnect();
        if (other != null) other.disconnect();
    }

    /** Done when: search a route, pick two seats, add a passenger, see the total; another client sees the seats. */
    @Test
    public void twoSeatsAndAPassengerReachPaymentWithTheTotalAndOtherClientsSeeTheSeats() throws Exception {
        // Socket callbacks add from the socket's own thread while the test reads from its thread,
        // so a copy-on-write list is used.
        List<JSONArray> pushes = new CopyOnWriteArrayList<>();
        other = IO.socket(RuntimeEnvironment.getApplication().getString(R.string.socket_url));
        other.on("get_rezerv_sandali_otobos", args -> pushes.add((JSONArray) args[0]));
        other.connect();
        // await keeps polling while the lambda returns null. Emitting before the client is
        // connected would race the connection.
        await(() -> other.connected() ? true : null);

        peyment_termenal pay = toPayment(true, seats -> {
            // A seat another client takes arrives (L12) and is disabled here.
            try {
                // Reserves seat 7 as a different user on the same route and date the chain picked,
                // which should reach the seat screen as a push.
                other.emit("set_rezerv_sandali_otobos", new JSONObject().put("vazeyat", "1").put("id_sandali", "7")
                        .put("id_mabda", 1).put("id_maghsad", 1).put("date", G.selectedDate).put("id_user", "09120000002"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // This waits until seat 7's image is disabled; the lambda returns null while the image
            // is still enabled.
            await(() -> seats.findViewById(R.id.img_s7).isEnabled() ? null : true);
        });

        // 2 x 450,000 + 5 % service - 20,000 discount once (type "b").
        assertEquals("925,000", text(pay, R.id.txt_bilit_ghable_pardakht));
        // This field shows only the seat subtotal, 2 x 450,000 = 900,000, in Persian digits,
        // without the service share or discount.
        assertEquals("۹۰۰,۰۰۰", text(pay, R.id.txt_peyment_mablagh));
        // The chosen seat numbers, 4 and 12, are joined by a comma in Persian digits.
        assertEquals("۴,۱۲", text(pay, R.id.txt_peyment_select_number_sandali));
        assertEquals("رضا احمدی", text(pay, R.id.txt_peyment_user));
        // The pay button stays disabled until the terms box is checked, as the paid test does
        // before paying.
        assertFalse(pay.findViewById(R.id.btn_pardakht_belet).isEnabled());

        // The other client was told of both seats (E18 -> L12), and a later search shows them taken.
        await(() -> pushes.size() >= 2 ? true : null);
        // Pushes arrive in pick order, seat 4 first and then seat 12, each as the first object of
        // its pushed array.
        assertEquals("4", pushes.get(0).getJSONObject(0).getString("id_sandali"));
        assertEquals("12", pushes.get(1).getJSONObject(0).getString("id_sandali"));
        assertEquals("1", pushes.get(1).getJSONObject(0).getString("id_vazeyat"));
        // The route is fetched over plain HTTP. The URL is routeUrl, then the date with slashes
        // turned into dashes (for example "1403/3/1" becomes "1403-3-1"), then origin 1 and
        // destination 1.
        String body = new OkHttpClient().newCall(new Request.Builder()
                .url(G.routeUrl + G.selectedDate.replace("/", "-") + "/1/1").build()).execute().body().string();
        // sandali_rezerv is a comma list indexed from zero, so seat n is at n-1. Seats 4, 12 and
        // the other client's 7 read "1", while seat 5, picked and released, is back to "0".
        String[] seats = new JSONArray(body).getJSONObject(0).getString("sandali_rezerv").split(",");
        assertEquals("1", seats[3]);
        assertEquals("1", seats[11]);
        assertEquals("1", seats[6]);
        assertEquals("0", seats[4]);
    }

    /** J40, J41: unpaid ends in the failure message; paid registers, stores and shows the ticket. */
    @Test
    public void unpaidFailsPaidTicketIsRegisteredStoredAndListed() throws Exception {
        // This run takes the logged-in path that skips the home screen and runs nothing extra on
        // the seat screen.
        peyment_termenal pay = toPayment(false, null);
        // Opening the ticket list before anything is sold shows the no-ticket toast.
        Robolectric.buildActivity(bilit_man.class).setup();
        assertEquals("بلیطی ثبت نشده", ShadowToast.getTextOfLatestToast());

        // Checking the terms box enables the pay button. With the unpaid outcome, idling the main
        // looper brings up the payment-request failure toast.
        pay.findViewById(R.id.ch_termenal_ghavanin_ok).performClick();
        pay.findViewById(R.id.btn_pardakht_belet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("خطا در ایجاد درخواست پرداخت", ShadowToast.getTextOfLatestToast());

        ZarinPal.setNextPaymentPaid(true);
        pay.findViewById(R.id.btn_pardakht_belet).performClick();
        // A paid outcome leaves the app by an ACTION_VIEW intent. Rebuilding the payment screen
        // with that intent makes it handle the payment's return and show the reference.
        Intent back = started(Intent.ACTION_VIEW);
        peyment_termenal paid = Robolectric.buildActivity(peyment_termenal.class, back).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String ref = text(paid, R.id.txt_id_tarakonesh_ok);
        assertEquals(View.VISIBLE, paid.findViewById(R.id.img_tarakonesh_ok).getVisibility());
        // The dialog that pops up after payment repeats the same reference the screen shows.
        assertEquals(ref, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_shenaseh_pardakht_peyment)).getText().toString());

        // H25 (notice to the passenger's phone) and H26 (the sold ticket) reach the server.
        Map<String, Object> notice = await(() -> server.table("ticket_notices").isEmpty() ? null : server.table("ticket_notices").get(0));
        assertEquals("09123456789", notice.get("passenger"));
        assertEquals(ref, notice.get("ref"));
        Map<String, Object> ticket = await(() -> server.table("tickets").isEmpty() ? null : server.table("tickets").get(0));
        assertEquals(ref, ticket.get("ref"));
        // The stored price is the 900000 seat subtotal, not the 925,000 total shown before
        // payment.
        assertEquals("900000", ticket.get("price"));
        assertEquals("vip", ticket.get("model"));
        assertEquals("همسفر", ticket.get("company"));

        bilit_man mine = Robolectric.buildActivity(bilit_man.class).setup().get();
        // The ticket list is read back from the stored ticket, and row 0 is the only ticket sold
        // in this test.
        View row = row(mine.findViewById(R.id.list_view_bilit_man), 0);
        assertEquals(ref, ((TextView) row.findViewById(R.id.txt_id_bilit_man)).getText().toString());
        assertEquals("پایانه مسافربری میناب", ((TextView) row.findViewById(R.id.txt_mabda_bilit_man)).getText().toString());
        assertEquals("شیراز", ((TextView) row.findViewById(R.id.txt_maghsad_bilit_man)).getText().toString());
    }

    /** J35 taxi: the taxi terminals and the 4-seat card with its booked seat. */
    @Test
    public void taxiTripShowsTheFourSeatCard() {
        // For the taxi path, origin row 0 and destination row 3 are chosen on the search screen.
        choose(false).findViewById(R.id.lin_select_taxi_safar).performClick();
        termenal_mabda_maghsad search = search(started(termenal_mabda_maghsad.class), 0, 3);
        assertEquals("ایستگاه تاکسی میناب", text(search, R.id.txt_bus_mabda));
        select_otobos_sandali seats = seats(search);
        // For a taxi, the bus seat card is hidden and the 4-seat taxi card is used instead.
        assertEquals(View.GONE, seats.findViewById(R.id.cardview_select_sandali_otobos).getVisibility());
        assertFalse(seats.findViewById(R.id.img_vazeyat_select_sandali1).isEnabled());
        // Seat 1 is already booked and disabled, and picking seat 2 adds one taxi fare of 150,000.
        seats.findViewById(R.id.img_vazeyat_select_sandali2).performClick();
        assertEquals("150,000", text(seats, R.id.txt_ghable_pardakht));
        // The reservation for seat 2 reaches the server under its seat number.
        assertEquals("2", await(() -> server.lastEvent("set_rezerv_sandali_otobos")).get("id_sandali"));
    }

    /** The date rules: an earlier date is refused, today too when booking has closed; search needs all three. */
    @Test
    public void dateChecksAndSearchNeedsAllFields() {
        login();
        // The search screen's inputs are set directly instead of going through choose(), with no
        // origin and no date.
        G.rideType = "1";
        G.selectedOriginId = 0;
        G.selectedDate = "";
        termenal_mabda_maghsad search = Robolectric.buildActivity(termenal_mabda_maghsad.class).setup().get();
        search.findViewById(R.id.btn_search_belet_Bus).performClick();
        // Searching with any field missing gives the incomplete-information toast.
        assertEquals("لطفا اطلاعات سفر را کامل وارد کنید", ShadowToast.getTextOfLatestToast());

        // A year before today is refused, and G.selectedDate stays empty.
        pickDate(search, -1);
        assertEquals("تاریخ انتخاب شده نامعتبر است", ShadowToast.getTextOfLatestToast());
        assertEquals("", G.selectedDate);
        // An earlier year on another day of the month is refused as well.
        ShadowToast.reset();
        // The earlier year is paired with a different day, so the refusal does not depend on the
        // day matching today's.
        pickDate(search, -1, true);
        assertEquals("تاریخ انتخاب شده نامعتبر است", ShadowToast.getTextOfLatestToast());
        assertEquals("", G.selectedDate);
        // Status "2" closes booking for today, so picking today gives the booking-time-passed
        // toast, and the date field stays blank.
        G.reserveTimeStatus = "2";
        pickDate(search, 0);
        assertEquals("زمان رزرو گذشته.", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(search, R.id.txt_bus_date));
    }

    /** The passenger rules: all fields, a phone starting 09 with 11 digits; a valid one is stored. */
    @Test
    public void passengerChecks() {
        login();
        termenal_add_user form = Robolectric.buildActivity(termenal_add_user.class).setup().get();
        EditText tell = form.findViewById(R.id.txt_termenal_tell_user);
        // With every field empty, the name error is set first.
        form.findViewById(R.id.btn_termenal_add_user).performClick();
        assertEquals("نام خود را وارد کنید", ((EditText) form.findViewById(R.id.txt_termenal_name_user)).getError().toString());
        ((EditText) form.findViewById(R.id.txt_termenal_name_user)).setText("رضا");
        ((EditText) form.findViewById(R.id.txt_termenal_family_user)).setText("احمدی");
        // The two phone numbers fail for different reasons: "08..." has the wrong prefix, and the
        // second has only 10 digits.
        for (String bad : new String[]{"08123456789", "0912345678"}) {
            tell.setText(bad);
            form.findViewById(R.id.btn_termenal_add_user).performClick();
            assertEquals("لطفا شماره موبایل را درست وارد کنید", tell.getError().toString());
        }
        // Neither bad number stored a row in the passenger table.
        assertEquals(0, passengers());
        tell.setText("09123456789");
        form.findViewById(R.id.btn_termenal_add_user).performClick();
        assertEquals(1, passengers());
    }

    // ------------------------------------------------------------------ the chain

    /**
     * (Home ->) bus -> origin 1, destination 1, today -> trip 1 -> seats 4 and 12 -> new passenger ->
     * payment screen. onSeats runs on the seat screen after the two seats are picked.
     */
    private peyment_termenal toPayment(boolean fromHome, java.util.function.Consumer<select_otobos_sandali> onSeats) {
        choose(fromHome).findViewById(R.id.lin_select_otobos_safar).performClick();
        // Origin row 0 and destination row 0 are the terminals with id 1, the same ids the route
        // fetch uses in the first test.
        termenal_mabda_maghsad search = search(started(termenal_mabda_maghsad.class), 0, 0);
        assertEquals("پایانه مسافربری میناب", text(search, R.id.txt_bus_mabda));
        assertEquals("شیراز", text(search, R.id.txt_bus_maghsad));

        select_otobos_sandali seats = seats(search);
        // The seat screen shows 17 free seats for this trip.
        assertEquals("17", text(seats, R.id.txt_tedad_sandali_select_otobos_sandali));
        assertEquals("همسفر", text(seats, R.id.txt_name_mabda_termenal));
        // Booked seats 1, 2 and 10 are disabled; the vip model hides seats 3, 7, 11, 15 and 19.
        assertFalse(seats.findViewById(R.id.img_s1).isEnabled());
        assertFalse(seats.findViewById(R.id.img_s10).isEnabled());
        assertTrue(seats.findViewById(R.id.img_s4).isEnabled());
        assertEquals(View.INVISIBLE, seats.findViewById(R.id.img_s3).getVisibility());
        assertEquals(View.GONE, seats.findViewById(R.id.cardview_select_sandali_taxi).getVisibility());
        // Pressing next before any seat is chosen only raises a toast.
        seats.findViewById(R.id.btn_select_user_mosafer).performClick();
        assertEquals("لطفا صندلی مورد نظر خود را انتخاب کنید", ShadowToast.getTextOfLatestToast());

        // Seats 4 and 12 are picked, and seat 5 is picked and released. That leaves 2 seats and 2
        // x 450,000 = 900,000.
        seats.findViewById(R.id.img_s4).performClick();
        seats.findViewById(R.id.img_s12).performClick();
        seats.findViewById(R.id.img_s5).performClick();
        seats.findViewById(R.id.img_s5).performClick();
        assertEquals("2", text(seats, R.id.txt_select_count_mosafer));
        assertEquals("900,000", text(seats, R.id.txt_ghable_pardakht));
        // Releasing seat 5 sends status "0", so this waits for the latest reservation event
        // carrying "0".
        Map<String, Object> sent = await(() -> {
            Map<String, Object> e = server.lastEvent("set_rezerv_sandali_otobos");
            return e != null && "0".equals(e.get("vazeyat")) ? e : null;
        });
        assertEquals("5", sent.get("id_sandali"));
        // The callback runs while the seat screen is still current, before moving on to the
        // passenger step.
        if (onSeats != null) onSeats.accept(seats);
        seats.findViewById(R.id.btn_select_user_mosafer).performClick();

        // The passenger list opens empty and says so; the add button then starts the add-passenger
        // form.
        ActivityController<add_user_mosafer> users = Robolectric.buildActivity(add_user_mosafer.class, started(add_user_mosafer.class)).setup();
        assertEquals("کاربری وجود ندارد", ShadowToast.getTextOfLatestToast());
        users.get().findViewById(R.id.fab_termenal_user_add).performClick();
        termenal_add_user form = Robolectric.buildActivity(termenal_add_user.class, started(termenal_add_user.class)).setup().get();
        ((EditText) form.findViewById(R.id.txt_termenal_name_user)).setText("رضا");
        ((EditText) form.findViewById(R.id.txt_termenal_family_user)).setText("احمدی");
        ((EditText) form.findViewById(R.id.txt_termenal_tell_user)).setText("09123456789");
        // Submitting a valid name, family and phone stores the passenger and raises the success
        // toast.
        form.findViewById(R.id.btn_termenal_add_user).performClick();
        assertEquals("کاربر با موفقیت ثبت شد", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming makes the list show the passenger just stored as row 0; tapping
        // that row starts the payment screen.
        users.pause().resume();
        row(users.get().findViewById(R.id.list_view_termenal_user), 0).findViewById(R.id.lin_select_user_termenal).performClick();
        return Robolectric.buildActivity(peyment_termenal.class, started(peyment_termenal.class)).setup().get();
    }

    /** The bus-or-taxi screen, opened from the home screen's card, or else started after a login. */
    private select_otobos_or_taxi choose(boolean fromHome) {
        if (fromHome) {
            // The home path opens the bus-and-taxi screen through the home grid card with this
            // label.
            clickCard(openHome().findViewById(R.id.recycler_view), "بلیت اتوبوس و تاکسی");
            return Robolectric.buildActivity(select_otobos_or_taxi.class, started(select_otobos_or_taxi.class)).setup().get();
        }
        // The other path logs in and builds the screen directly, without going through the home
        // screen.
        login();
        select_otobos_or_taxi choose = Robolectric.buildActivity(select_otobos_or_taxi.class).setup().get();
        // The screen before it (home) is the current activity its listeners start from.
        G.currentActivity = choose;
        return choose;
    }

    /** Opens the search screen, picks this origin row and the destination row, today, and searches. */
    private termenal_mabda_maghsad search(Intent open, int origin, int destination) {
        termenal_mabda_maghsad search = Robolectric.buildActivity(termenal_mabda_maghsad.class, open).setup().get();
        // The terminal list loads asynchronously and must be non-empty before the origin sheet has
        // rows.
        await(() -> G.terminalList.isEmpty() ? null : true);
        search.findViewById(R.id.txt_bus_mabda).performClick();
        // Tapping the origin field shows a bottom sheet, and idling lets its dialog appear before
        // its list is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = G.originPickerSheet.getDialog();
        row(sheet.findViewById(R.id.list_view_termenal_mabda), origin).findViewById(R.id.Lin_select_mabda).performClick();
        // This waits until the destination list holds the requested row index, since it loads only
        // after an origin is chosen.
        await(() -> G.destinations.size() > destination ? true : null);
        search.findViewById(R.id.txt_bus_maghsad).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row(G.destinationPickerSheet.getDialog().findViewById(R.id.list_view_termenal_maghsad), destination)
                .findViewById(R.id.Lin_select_maghsad).performClick();
        // Today is picked; the date field must then show exactly the value stored in
        // G.selectedDate.
        pickDate(search, 0);
        assertEquals(G.selectedDate, text(search, R.id.txt_bus_date));
        search.findViewById(R.id.btn_search_belet_Bus).performClick();
        return search;
    }

    /** The trip list the search opened; taps its first trip and opens the seats. */
    private select_otobos_sandali seats(termenal_mabda_maghsad search) {
        // The search started the trip list, and its first row is the trip used by every test.
        search_otobos list = Robolectric.buildActivity(search_otobos.class, started(search_otobos.class)).setup().get();
        View trip = row(list.findViewById(R.id.list_view_search_otobos), 0);
        trip.findViewById(R.id.Linear_select_otobos).performClick();
        select_otobos_sandali seats = Robolectric.buildActivity(select_otobos_sandali.class, started(select_otobos_sandali.class)).setup().get();
        // The list row and the seat screen count the same free seats.
        assertEquals(((TextView) trip.findViewById(R.id.txt_tedad_sandali)).getText().toString(), text(seats, R.id.txt_tedad_sandali_select_otobos_sandali));
        return seats;
    }

    /** Picks today's Jalali month and day in the date dialog, years from now. */
    private static void pickDate(termenal_mabda_maghsad search, int years) {
        // The default date pick keeps today's day of the month.
        pickDate(search, years, false);
    }

    /** Picks today's date moved by this many years, on another day of the month when asked. */
    private static void pickDate(termenal_mabda_maghsad search, int years, boolean otherDay) {
        // Tapping the date field opens an AlertDialog whose year and day pickers are found by
        // their tags.
        search.findViewById(R.id.txt_bus_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker year = dialog.getWindow().getDecorView().findViewWithTag("year");
        // The chosen year is shifted by the given count from the dialog's starting value: -1 for a
        // past year, 0 for today.
        year.setValue(year.getValue() + years);
        NumberPicker day = dialog.getWindow().getDecorView().findViewWithTag("day");
        // Any day but 1 becomes 1, and day 1 becomes 2, so the day always differs from the
        // starting one.
        if (otherDay) day.setValue(day.getValue() == 1 ? 2 : 1);
        // The positive button confirms the date, and idling runs the checks and toasts it posts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void login() {
        ServerRule.logInStoredUser();
    }

    /** Logs in with a stored user (J2) and follows the home-data load (J6) to the home screen. */
    private main_cardviewda openHome() {
        login();
        // The home-data loader is built from the intent login started, and the home screen from
        // the intent the loader started.
        Robolectric.buildActivity(Load_index_data_page.class, started(Load_index_data_page.class)).setup();
        return Robolectric.buildActivity(main_cardviewda.class, started(main_cardviewda.class)).setup().get();
    }

    /** The next started activity intent for this class (or action), skipping others. */
    private static Intent started(Object what) {
        // The started-activity queue is drained on each poll. Intents that do not match are
        // consumed and lost, so a later call cannot find them. A class matches by component class
        // name, anything else by intent action, and a null result keeps await polling.
        return await(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                boolean match = what instanceof Class
                        ? next.getComponent() != null && next.getComponent().getClassName().equals(((Class<?>) what).getName())
                        : what.equals(next.getAction());
                if (match) return next;
            }
            return null;
        });
    }


    private static View row(ListView list, int position) {
        // The adapter builds a fresh row with no recycled view. Clicking inside it runs the same
        // listeners as the row on screen.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int passengers() {
        // Counts the stored passengers; try-with-resources closes the cursor even if the query
        // fails.
        try (Cursor c = G.database.rawQuery("SELECT * FROM tbl_termenal_mosafer", null)) {
            return c.getCount();
        }
    }

}
