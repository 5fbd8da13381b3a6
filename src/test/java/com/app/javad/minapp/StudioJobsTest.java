/*
 * Drives the studio page and its reservation form end to end in Robolectric, against the
 * ServerRule's server. Each test reaches the form the way a user does: a stored user logs in, home
 * data loads, the seller list for group "2" opens and the studio's picture is clicked (openStudio,
 * then openReservation). Network results arrive asynchronously, so waitFor idles the main looper
 * and sleeps until a condition holds. The server's tables ("sellers", "requests", "reservations",
 * "studio_sms") show what was asked for and stored. The list field is only set once openStudio has
 * run, and later clicks on the studio page start activities through it.
 */
package com.app.javad.minapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.app.javad.minapp.index_ateleyeh.dialog_show_address;
import com.app.javad.minapp.index_ateleyeh.index_ateleyeh;
import com.app.javad.minapp.load_data_index_page_min_app.Load_index_data_page;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * J33-J34: the photo studio page and the ceremony reservation, against the server.
 */
@RunWith(RobolectricTestRunner.class)
public class StudioJobsTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** The seller list the studio is opened from (G.currentActivity while the studio shows). */
    private list_Marketers list;

    @Before
    public void setUp() {
        // Counts below, such as exactly one stored reservation or an empty table, depend on each
        // test starting from the server's reset state.
        server.reset();
    }

    @Test
    public void studioPageShowsTheSellerAndOpensItsScreens() {
        // The seed seller with m_id "2" is the studio; its m_name and m_tell must appear on the
        // page unchanged.
        Map<String, Object> seller = studio();
        index_ateleyeh page = openStudio();

        assertEquals(seller.get("m_name"), text(page, R.id.txt_atleyeh_name));
        assertEquals(seller.get("m_tell"), text(page, R.id.txt_atleyeh_tell));
        ViewPager pager = page.findViewById(R.id.pager_atleyeh);
        // Two slides are expected for this seller, with one indicator dot per slide.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((LinearLayout) page.findViewById(R.id.layout_dots_atleyeh)).getChildCount());
        // The picture and the first slide are asked of the server, under its base address.
        waitFor(() -> requested("/img_cv/image_Marketers/20.jpg") && requested("/img_cv/slider/20_1.jpg"));

        // The location button starts the address screen; its intent is replayed into a fresh
        // dialog_show_address to check that the name and phone travelled with it.
        page.findViewById(R.id.btn_makan_atleyeh_location).performClick();
        Intent address = shadowOf(page).getNextStartedActivity();
        dialog_show_address dialog = Robolectric.buildActivity(dialog_show_address.class, address).setup().get();
        assertEquals(seller.get("m_name"), text(dialog, R.id.txt_makan_atleyeh_name));
        assertEquals(seller.get("m_tell"), text(dialog, R.id.txt_makan_atleyeh_tell));
        waitFor(() -> requested("/img_cv/image_Marketers/location.jpg"));

        // The shop link's activity is started from the seller list rather than the page, so the
        // intent is taken from list's shadow; it carries the id "20" and a max amount of "20000".
        page.findViewById(R.id.atlereh_marketes).performClick();
        Intent shop = shadowOf(list).getNextStartedActivity();
        assertEquals(load_mahsolat.class.getName(), shop.getComponent().getClassName());
        assertEquals("20", shop.getStringExtra("m_id"));
        assertEquals("20000", shop.getStringExtra("max_mablagh"));

        // The floating reserve button opens atleyeh with the studio id, the same path
        // openReservation takes.
        page.findViewById(R.id.btn_float_rezerv).performClick();
        Intent reserve = shadowOf(page).getNextStartedActivity();
        assertEquals(atleyeh.class.getName(), reserve.getComponent().getClassName());
        assertEquals("20", reserve.getStringExtra("id_atleyeh"));
    }

    @Test
    public void reservationIsStoredAndConfirmed() {
        atleyeh form = openReservation();
        // garardadId becomes non-null once the contract lookup answers; arosiPrice is read only
        // after that wait.
        waitFor(() -> form.garardadId != null);
        assertEquals("12000000", form.arosiPrice);

        type(form, R.id.txt_tell_hamrah_moshtari_atleyeh, "09121112233");
        type(form, R.id.txt_name_moshtari_atleyeh, "سارا");
        type(form, R.id.txt_family_moshtari_atleyeh, "کریمی");
        type(form, R.id.txt_address_moshtari_atleyeh, "خیابان ساحلی #۵");
        // pickDate moves the year one forward, and the label shows year/MM/DD with a zero-padded
        // month and day, e.g. year/02/15 for month 2, day 15.
        int year = pickDate(form, 2, 15);
        assertEquals(year + "/02/15", text(form, R.id.txt_date_marasem));
        // Only one ceremony stays checked: the last one.
        check(form, R.id.ch_arosi_moshtari_atleyeh);
        // Checking arosi and then tavalod leaves only tavalod checked.
        check(form, R.id.ch_tavalod_moshtari_atleyeh);
        assertFalse(((CheckBox) form.findViewById(R.id.ch_arosi_moshtari_atleyeh)).isChecked());

        form.findViewById(R.id.btn_rezerv_moshtari_atleyeh).performClick();
        // The confirmation dialog appearing marks the end of the insert, so the tables are read
        // only after it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof dialog_messeg_atleyeh);

        List<Map<String, Object>> stored = server.table("reservations");
        assertEquals(1, stored.size());
        Map<String, Object> row = stored.get(0);
        // The stored date has no slashes: month 2, day 15 gives the year followed by 0215.
        assertEquals(year + "0215", row.get("date"));
        assertEquals("1", row.get("contract"));
        assertEquals("09121112233", row.get("mobile"));
        assertEquals("کریمی", row.get("family"));
        assertEquals("خیابان ساحلی #۵", row.get("address"));
        // Only the ceremony left checked is sent as "1"; the unchecked one goes as "0".
        assertEquals("1", row.get("tavalod"));
        assertEquals("0", row.get("arosi"));
        // user comes from G.userCode set by the stored login, not from the typed mobile.
        assertEquals("09120000001", row.get("user"));

        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals(studio().get("m_name"), ((TextView) shown.findViewById(R.id.txt_titly_messeg_atleyeh)).getText().toString());
        // The message joins name and family with a space and puts the mobile on a second line.
        assertEquals("سارا کریمی\n09121112233", ((TextView) shown.findViewById(R.id.txt_messeg_insert_atleyeh)).getText().toString());
        // The studio is told by SMS (H29).
        waitFor(() -> server.table("studio_sms").size() == 1);
        // The SMS row holds a phone number different from the customer's mobile, along with the
        // customer's address.
        assertEquals("07632220020", server.table("studio_sms").get(0).get("tell"));
        assertEquals("خیابان ساحلی #۵", server.table("studio_sms").get(0).get("address"));
    }

    /** J34: a refused request closes the progress; one that cannot be sent also asks to check the connection. */
    @Test
    public void failedReservationRequestsCloseTheProgress() {
        atleyeh form = openReservation();
        waitFor(() -> form.garardadId != null);
        fill(form, 2, 15);
        check(form, R.id.ch_tavalod_moshtari_atleyeh);

        // insertGarardadUrl is a field the form sends the reservation to; pointing it at a service
        // the server lacks gets a refusal, and the wait holds until that request is recorded and
        // the progress dialog has closed.
        form.insertGarardadUrl = G.baseUrl + "webservice/no_such_service/";
        form.findViewById(R.id.btn_rezerv_moshtari_atleyeh).performClick();
        waitFor(() -> requestedPrefix("/webservice/no_such_service/") && !form.progressDialog.isShowing());

        // Resetting ShadowToast first keeps an older toast from satisfying the wait for the
        // connection message.
        form.insertGarardadUrl = ServerRule.closedUrl();
        ShadowToast.reset();
        form.findViewById(R.id.btn_rezerv_moshtari_atleyeh).performClick();
        waitFor(() -> "اینترنت خود را چک کرده و دوباره امتحان کنید".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.progressDialog.isShowing());
        // Neither failed attempt stored a row.
        assertTrue(server.table("reservations").isEmpty());
    }

    @Test
    public void formChecksMobileDateAndCeremonyBeforeSending() {
        atleyeh form = openReservation();
        waitFor(() -> form.garardadId != null);
        // Each click is followed by an idle so validation errors and toasts are posted before the
        // assertions read them.
        Runnable reserve = () -> {
            form.findViewById(R.id.btn_rezerv_moshtari_atleyeh).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        };

        // Ten digits, one short of the eleven-digit mobile used elsewhere, is rejected with the
        // error set on the mobile field.
        type(form, R.id.txt_tell_hamrah_moshtari_atleyeh, "0912111223");
        reserve.run();
        assertEquals("شماره موبایل را وارد کنید", error(form, R.id.txt_tell_hamrah_moshtari_atleyeh));

        // With a valid mobile, the next complaint is the missing date, set on the date field.
        type(form, R.id.txt_tell_hamrah_moshtari_atleyeh, "09121112233");
        reserve.run();
        assertEquals("تاریخ مراسم را وارد کنید", error(form, R.id.txt_date_marasem));

        // Every field is valid but no ceremony is checked, so the complaint comes as a toast and
        // no insert request reaches the server.
        pickDate(form, 1, 1);
        type(form, R.id.txt_name_moshtari_atleyeh, "سارا");
        type(form, R.id.txt_family_moshtari_atleyeh, "کریمی");
        type(form, R.id.txt_address_moshtari_atleyeh, "خیابان ساحلی");
        reserve.run();
        assertEquals("لطفا یکی از مراسمات را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        assertFalse(requestedPrefix("/webservice/insertGarardadAtleyeh/"));
    }

    @Test
    public void studioWithoutContractGetsTheSavingError() {
        // A seller with no contract on the server: H27 answers no prices, so H28 is refused.
        G.userCode = "09120000001"; // as login_user leaves it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), atleyeh.class);
        // Id 999 is not in the seed, so the contract lookup finds no contract.
        intent.putExtra("id_atleyeh", "999");
        intent.putExtra("name_atleyeh", "آتلیه");
        intent.putExtra("tell_atleyeh", "0763-2220000");
        atleyeh form = Robolectric.buildActivity(atleyeh.class, intent).setup().get();
        // The wait is on the request itself, because garardadId is never set for this studio.
        waitFor(() -> requestedPrefix("/webservice/getGarardadAtleyeh/999"));
        fill(form, 3, 10);
        check(form, R.id.ch_hemayesh_moshtari_atleyeh);
        form.findViewById(R.id.btn_rezerv_moshtari_atleyeh).performClick();

        waitFor(() -> "خطا در ثبت اطلاعات".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.table("reservations").isEmpty());
        assertNull(form.garardadId);
    }

    /**
     * Looks up the studio by m_id "2" and fails loudly if the seed lacks it.
     */
    private Map<String, Object> studio() {
        for (Map<String, Object> seller : server.table("sellers")) {
            if ("2".equals(seller.get("m_id"))) return seller;
        }
        throw new AssertionError("no studio in the seed");
    }

    /**
     * A stored user logs in (J2), the home-data load (J6) fills the seller groups, and the studio's
     * picture in the list of group "2" opens it through SectionNavigator.
     */
    private index_ateleyeh openStudio() {
        // The login's next started activity is the home loader; the wait holds until the loader
        // starts its own next screen, by which point the seller groups are filled.
        login_user login = ServerRule.logInStoredUser();
        Load_index_data_page loader = Robolectric.buildActivity(Load_index_data_page.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        waitFor(() -> shadowOf(loader).peekNextStartedActivity() != null);

        // The list is built directly for group "2" rather than from the loader's intent, and kept
        // in the field for the tests that read the activities it starts.
        list = Robolectric.buildActivity(list_Marketers.class, new Intent().putExtra("id_select", "2")).setup().get();
        ListView rows = list.findViewById(R.id.list_view_atleyeh);
        // getView builds each row off-screen; clicking the picture on the row whose name matches
        // the studio makes the list start index_ateleyeh.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (studio().get("m_name").equals(((TextView) row.findViewById(R.id.txt_name_at)).getText().toString())) {
                row.findViewById(R.id.img_atleyeh).performClick();
            }
        }
        return Robolectric.buildActivity(index_ateleyeh.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /** Opens the reservation from the studio page's reserve button. */
    private atleyeh openReservation() {
        index_ateleyeh page = openStudio();
        page.findViewById(R.id.btn_float_rezerv).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        return Robolectric.buildActivity(atleyeh.class, intent).setup().get();
    }

    /** Picks next year's month/day in the date dialog; returns the year picked. */
    private static int pickDate(atleyeh form, int month, int day) {
        form.findViewById(R.id.txt_date_marasem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The pickers are found by their "year", "month" and "day" tags.
        NumberPicker year = dialog.getWindow().getDecorView().findViewWithTag("year");
        year.setValue(year.getValue() + 1);
        ((NumberPicker) dialog.getWindow().getDecorView().findViewWithTag("month")).setValue(month);
        ((NumberPicker) dialog.getWindow().getDecorView().findViewWithTag("day")).setValue(day);
        // The positive button hands the pick to the form; idling lets the date label update before
        // the caller reads it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the year after the +1, which is the one the form shows and stores.
        return year.getValue();
    }

    /** Types a valid mobile, name, family and address and picks next year's month/day. */
    private static void fill(atleyeh form, int month, int day) {
        type(form, R.id.txt_tell_hamrah_moshtari_atleyeh, "09121112233");
        pickDate(form, month, day);
        type(form, R.id.txt_name_moshtari_atleyeh, "سارا");
        type(form, R.id.txt_family_moshtari_atleyeh, "کریمی");
        type(form, R.id.txt_address_moshtari_atleyeh, "خیابان ساحلی");
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static void check(Activity activity, int id) {
        ((CheckBox) activity.findViewById(id)).setChecked(true);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Null when the field shows no error.
     */
    private static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * Exact path match against every recorded request; requestedPrefix matches on the start
     * instead, for paths with a trailing id or suffix.
     */
    private boolean requested(String path) {
        for (Map<String, Object> request : server.table("requests")) {
            if (path.equals(request.get("path"))) return true;
        }
        return false;
    }

    private boolean requestedPrefix(String path) {
        for (Map<String, Object> request : server.table("requests")) {
            // String.valueOf turns a missing path into "null", which then fails to match instead
            // of throwing.
            if (String.valueOf(request.get("path")).startsWith(path)) return true;
        }
        return false;
    }

    /** Idles the main looper until the condition holds, for at most 10 seconds. */
    private static void waitFor(Supplier<Boolean> condition) {
        // 200 rounds of 50 ms give the 10-second limit; each round idles the main looper first so
        // posted callbacks can run.
        for (int i = 0; i < 200 && !condition.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The last idle and check fail with the message only if the condition is still false after
        // the final round.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in time", condition.get());
    }
}
