/*
 * Drives the taxi map and the screens it opens under Robolectric, building each activity from the
 * intent the app started, and checks views, the static state in G, the app's database and the
 * server's tables and events. Every test begins with openMap, which logs in the seed user, runs
 * the home loader, opens home and taps its taxi card, keeping the map's controller in a field. The
 * user's map gestures are reproduced by moving G.taxiMap's camera and clicking its markers, and
 * pickRoute sets the origin and destination that the pricing, request and agency tests rely on.
 * Waiting goes through ServerRule.await with suppliers that return null for "not yet"; setUp
 * resets G before each test and tearDown disconnects the socket.
 */
package com.app.javad.minapp;

import static com.app.javad.minapp.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.javad.minapp.load_data_index_page_min_app.Load_index_data_page;
import com.app.javad.minapp.paykMotori_and_vanet_onlin.paykmotory_and_vanet;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;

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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * J11-J22: the taxi map a logged-in user opens from home, ride requests to online drivers and to
 * agencies, favourite routes, ride history and couriers, against the server. The user's gestures
 * on the map (dragging it, tapping a marker) go through the map stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {

    /** A place of the CedarMaps stand-in, about 2 km from the map's start point. */
    static final LatLng UNIVERSITY = new LatLng(27.1662, 57.0906);

    /**
     * A new server for each test rather than one per class, so tables such as rides start empty
     * and the tests can index rides from 0.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Set by openMap and kept so tests can pause, resume or destroy the map screen.
     */
    ActivityController<main> controller;

    /** The agencies screen that openAgencies opened. */
    static ActivityController<laghv_servis> agenciesController;

    /**
     * Resets the server and the shared state in G before each test.
     */
    @Before
    public void setUp() {
        server.reset();
        // Gives every media source an empty MediaInfo, because ShadowMediaPlayer cannot play a
        // source it has no info for, and the app plays sounds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // G is static and outlives the per-test application: back to a fresh start.
        G.rideMode = 0;
        G.driverFound = 0;
        G.serviceStep = 0;
        G.startMarkerState = -1;
        G.endMarkerState = -1;
        G.selectedLat = 0;
        G.selectedLng = 0;
        // The lists are emptied because tests wait on their sizes (four socket ids, two agency
        // codes); entries left from an earlier test would meet or overshoot those counts.
        G.pendingEntries.clear();
        G.services.clear();
        G.starLocations.clear();
        G.ajansCodes.clear();
        G.socketIds.clear();
        G.driverIds.clear();
        G.agencyList.clear();
        G.selectedPoints.clear();
    }

    @After
    public void tearDown() {
        // Disconnects the socket so its connection does not run on into the next test.
        G.socketClient.disconnect();
    }

    @Test
    public void mapShowsTheStartMarkerWithItsAddressAndBackResetsThenLeaves() {
        main activity = openMap();
        // The first marker on a freshly opened map is the start marker, placed at MapCenter.center
        // with the camera centred on it.
        Marker start = G.taxiMap.getMarkers().get(0);
        assertEquals(MapCenter.center, start.getPosition());
        assertEquals(MapCenter.center, G.taxiMap.getCameraPosition().target);
        // openMap already waited for this address text, so it can be checked without polling.
        assertTrue(G.addressView.getText().toString().contains("میدان امام"));

        // Dragging the map carries the start marker along.
        moveMapTo(UNIVERSITY);
        assertEquals(UNIVERSITY, start.getPosition());

        // The first back press on a fresh map clears its markers and sheets and recentres it...
        activity.onBackPressed();
        assertTrue(G.taxiMap.getMarkers().isEmpty());
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, G.bottomSheet.getState());
        assertEquals(G.defaultLocation, G.taxiMap.getCameraPosition().target);
        assertFalse(activity.isFinishing());
        // ...and the next back press leaves the map.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void voiceOrTypedSearchFindsPlacesAndThePickedOneMovesTheMap() {
        main activity = openMap();
        // The second tap on the mic item starts the speech recognizer; its words are searched.
        BottomNavigationView navigation = activity.findViewById(R.id.navigationView);
        navigation.setSelectedItemId(R.id.navigation_mic);
        // The recognizer is started for a result; receiveResult hands the words back through the
        // same intent, as the system would.
        Intent recognizer = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.getAction());
        shadowOf(activity).receiveResult(recognizer, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("دانشگاه"))));
        // The recognized words open the search screen, built here from the intent the map started.
        search_address_name search = Robolectric.buildActivity(search_address_name.class,
                started(search_address_name.class.getName())).setup().get();
        awaitFirstResult(search, "دانشگاه آزاد میناب");

        // Typing searches again.
        ((TextView) search.findViewById(R.id.txt_search_name)).setText("بازار");
        awaitFirstResult(search, "بازار میناب");
        ((RecyclerView) search.findViewById(R.id.recyclerView11)).getChildAt(0).performClick();
        assertTrue(search.isFinishing());

        // Pausing and resuming the map lets it take in the place picked on the search screen; the
        // camera then sits at that place and the address shows its name.
        controller.pause().resume();
        idle();
        assertEquals(new LatLng(27.154480, 57.077310), G.taxiMap.getCameraPosition().target);
        assertTrue(G.addressView.getText().toString().contains("بازار میناب"));
    }

    @Test
    public void plusMenuSwitchesBetweenOnlineDriversAndAgencies() {
        main activity = openMap();
        // The service buttons sit in a layout that stays hidden until the plus button opens it.
        View services = activity.findViewById(R.id.lyt_mic);
        assertEquals(View.GONE, services.getVisibility());
        activity.findViewById(R.id.fab_add).performClick();
        assertEquals(View.VISIBLE, services.getVisibility());
        activity.findViewById(R.id.fab_servis_sa_soot).performClick();
        assertEquals("آیا میخواهید از خدمات حمل و نقل استفاده کنید؟", text(ShadowDialog.getLatestDialog(), android.R.id.message));
        // Confirming sets ride mode 1; confirming the agencies prompt below sets mode 0 and clears
        // driverFound.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, G.rideMode);

        activity.findViewById(R.id.fab_add).performClick();
        activity.findViewById(R.id.fab_servis_ajans).performClick();
        assertEquals("آیا میخواهید از خدمات آژانس ها استفاده کنید؟", text(ShadowDialog.getLatestDialog(), android.R.id.message));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, G.rideMode);
        assertEquals(0, G.driverFound);
    }

    @Test
    public void nearbyAgenciesShowAndTheRouteGetsAPrice() {
        openMap();
        // On opening, the map asks the server for nearby agencies on behalf of the logged-in seed
        // user.
        Map<String, Object> asked = await(() -> server.lastEvent("ajans_point"));
        assertEquals("09120000001", asked.get("user_code"));
        // The app fills G.ajansCodes with the agencies found, in the server's order, and shows
        // their count in a toast.
        await(() -> G.ajansCodes.size() == 2 ? true : null);
        assertEquals(Arrays.asList("1", "2"), G.ajansCodes);
        assertEquals("2 آژانس پیدا شد", ShadowToast.getTextOfLatestToast());
        assertEquals(3, G.taxiMap.getMarkers().size());

        int price = pickRoute(UNIVERSITY);
        // The server says 2.076 km: two whole km at the fare's 4000 a km, plus the 15000 start.
        assertEquals(23000, price);
        // The price is shown as the number followed by the currency word and a trailing space; the
        // round-trip test builds the same format.
        assertEquals("23000تومان ", G.priceText.getText().toString());
        // G.selectedPoints holds the route flat: origin latitude and longitude, then destination
        // latitude and longitude.
        assertEquals(Arrays.asList(27.153171, 57.075574, UNIVERSITY.getLatitude(), UNIVERSITY.getLongitude()), G.selectedPoints);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, G.bottomSheet.getState());
        assertTrue(G.dropoffAddress.contains("دانشگاه آزاد میناب"));
    }

    @Test
    public void aLongerRouteIsPricedByItsWholeKilometres() {
        openMap();
        // The server says 10.400 km: ten whole km at 4000 a km, plus the 15000 start.
        assertEquals(55000, pickRoute(new LatLng(27.246701, 57.075574)));
    }

    @Test
    public void onlineDriversModeShowsTheDriversByTypeAndTheTypeIconsLead() {
        main activity = openMap();
        chooseOnlineDrivers(activity);
        // Moving the map in online-drivers mode asks the server for drivers around the new centre.
        moveMapTo(MapCenter.center);
        await(() -> G.socketIds.size() == 4 ? true : null);
        assertEquals("4 سرویس", ShadowToast.getTextOfLatestToast());
        // The four drivers are counted by type: 2 taxis, 1 van and 1 motorbike.
        assertEquals("2", text(activity, R.id.txt_taxi_count_onlin));
        assertEquals("1", text(activity, R.id.txt_vanet_count_onlin));
        assertEquals("1", text(activity, R.id.txt_motor_count_onlin));
        assertEquals(1, G.driverFound);
        // The next driver list replaces the markers of the last one.
        ShadowToast.reset();
        moveMapTo(MapCenter.center);
        await(() -> "4 سرویس".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        // After a second driver list the map still holds four driver markers, not eight, so the
        // old ones were replaced.
        assertEquals(4, driverMarkers(activity).size());

        pickRoute(UNIVERSITY);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, G.carBottomSheet.getState());
        // The taxi icon leads on to the price and request sheet, the van icon to the couriers.
        activity.findViewById(R.id.img_taxi_select_car).performClick();
        // The sheets animate as they slide, so the clock is moved on before their states are read.
        settle();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, G.carBottomSheet.getState());
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, G.bottomSheet.getState());
        activity.findViewById(R.id.img_vanet_select_car).performClick();
        // The van icon opens the courier screen with G.vehicleType set to "v".
        started(paykmotory_and_vanet.class.getName());
        assertEquals("v", G.vehicleType);
    }

    @Test
    public void roundTripOptionAddsHalfTheRoundTripFare() {
        main activity = openMap();
        int price = pickRoute(UNIVERSITY);
        activity.findViewById(R.id.txt_gozeney_beshtar).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The round-trip sheet first shows the plain route price.
        assertEquals(price + "تومان ", ((TextView) sheet.findViewById(R.id.txt_mablagh2)).getText().toString());

        sheet.findViewById(R.id.btn_raft_va_bargasht).performClick();
        // Half the round-trip fare is added, in integer division: a 23000 route with a round-trip
        // fare of, say, 9000 would show 27500.
        int withReturn = price + G.roundTripFare / 2;
        assertEquals(withReturn + "تومان ", ((TextView) sheet.findViewById(R.id.txt_mablagh2)).getText().toString());
        assertEquals(withReturn + "تومان ", G.priceText.getText().toString());
        assertEquals("مبلغ سرویس شما توسط راننده افزایش میابد.", ShadowToast.getTextOfLatestToast());
        // A second tap takes it back.
        sheet.findViewById(R.id.btn_raft_va_bargasht).performClick();
        // The second tap restores the total to the plain route price.
        assertEquals(price, G.totalPrice);
    }

    @Test
    public void inviteFromTheDrawerSharesTheUsersCode() {
        main activity = openMap();
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        // Runs the drawer item's handler as a tap on it would.
        drawer.getMenu().performIdentifierAction(R.id.moarefe_dostan, 0);
        // The invite is sent through a chooser, whose EXTRA_INTENT holds the share intent that
        // carries the user's code in its text.
        Intent chooser = started(Intent.ACTION_CHOOSER);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("MA1001"));
    }

    @Test
    public void onlineDriverTakesTheRideAndItIsStored() {
        Dialog request = requestFromOnlineDrivers();

        request.findViewById(R.id.btn_darkhast_maser_ok).performClick();
        // The server asks every driver it was sent to; the nearest free one takes the ride.
        String driverId = await(() -> {
            for (Map<String, Object> ride : server.table("rides")) {
                if ("direct".equals(ride.get("kind")) && !"".equals(ride.get("driver"))) return (String) ride.get("driver");
            }
            return null;
        });
        Map<String, Object> driver = row(server.table("drivers"), "driver_id", driverId);
        // Once the driver is found, an AlertDialog opens above the request dialog, which by then
        // shows the driver's name and phone.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog ? true : null);
        assertEquals(driver.get("name"), text(request, R.id.txt_name_driver_maser_ok));
        assertEquals(driver.get("tell"), text(request, R.id.txt_tell_driver_maser_ok));
        assertEquals("درخواست شما با موفقیت انجام شد.", ShadowToast.getTextOfLatestToast());

        // Confirming reports the chosen driver to the server and stores the ride locally under the
        // driver's full name.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(driverId, await(() -> server.lastEvent("set_user_servis_driver_ok")).get("id_driver"));
        assertEquals(driver.get("name") + " " + driver.get("family"), storedRides().get(0));

        // Closing the dialog ends the request: a second one shows its own driver and the alert.
        request.findViewById(R.id.btn_close_maser_ok).performClick();
        // Three drivers are expected this time, since the first driver is now on the first ride.
        Dialog second = requestRide(controller.get(), 3);
        second.findViewById(R.id.btn_darkhast_maser_ok).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog ? true : null);
        // The second ride is at index 1; its driver must differ from the first and fill the second
        // dialog.
        Map<String, Object> next = row(server.table("drivers"), "driver_id", server.table("rides").get(1).get("driver"));
        assertFalse(driverId.equals(next.get("driver_id")));
        assertEquals(next.get("name"), text(second, R.id.txt_name_driver_maser_ok));
        assertEquals(next.get("family"), text(second, R.id.txt_family_driver_maser_ok));
        assertEquals(next.get("tell"), text(second, R.id.txt_tell_driver_maser_ok));
    }

    @Test
    public void noFreeDriverGivesNoServiceAndRetryAsksAgain() {
        Dialog request = requestFromOnlineDrivers();
        // Meanwhile every driver has taken another ride.
        for (Map<String, Object> d : server.table("drivers")) d.put("busy", "1");
        request.findViewById(R.id.btn_darkhast_maser_ok).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog ? true : null);
        assertEquals("سرویسی وجود ندارد.", text(ShadowDialog.getLatestDialog(), android.R.id.message));
        assertEquals("no-driver", server.table("rides").get(0).get("state"));

        // Confirming the no-service alert retries: a second ride is created and its request goes
        // to the last socket id the app holds.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        await(() -> server.table("rides").size() == 2 ? true : null);
        assertEquals(G.socketIds.get(G.socketIds.size() - 1), server.lastEvent("get_servis_maser").get("socket_driver"));
    }

    /**
     * In online-drivers mode, with the four drivers near the start, a route to the university and
     * the taxi chosen, taps the request button and returns its dialog once the drivers are counted.
     */
    private Dialog requestFromOnlineDrivers() {
        // Opens the map and switches it to online-drivers mode before requesting.
        main activity = openMap();
        chooseOnlineDrivers(activity);
        return requestRide(activity, 4);
    }

    /** Picks the route from the start of `free` free drivers and taps the request button, as above. */
    private Dialog requestRide(main activity, int free) {
        // Recentres the map so the app asks for the drivers around the start point, and waits
        // until exactly `free` of them are known.
        moveMapTo(MapCenter.center);
        await(() -> G.socketIds.size() == free ? true : null);
        pickRoute(UNIVERSITY);
        activity.findViewById(R.id.img_taxi_select_car).performClick();
        // Cleared so the wait below sees the new count toast that the request button causes, not
        // the one already shown.
        ShadowToast.reset();
        activity.findViewById(R.id.btn_darkhast_servis).performClick();
        Dialog request = ShadowDialog.getLatestDialog();
        // The request button opens the app's own request dialog class, not a plain AlertDialog.
        assertTrue(request instanceof Dialog_serves_maser_ok);
        // The request button asks again for the drivers around the origin.
        await(() -> (free + " سرویس").equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        return request;
    }

    @Test
    public void agencyGivesADriverAndTheRideIsInTheHistory() {
        main activity = openMap();
        laghv_servis agencies = openAgencies(activity);
        ListView list = agencies.findViewById(R.id.list_ajans);
        // Builds the first agency's row straight from the adapter; clicking it runs the row's own
        // listener, which selects that agency and enables the request button.
        View star = list.getAdapter().getView(0, null, list);
        star.performClick();
        assertEquals("آژانس ستاره", text(agencies, R.id.txt_ajans_name));
        assertTrue(agencies.findViewById(R.id.btn_darkhast_ranandeh).isEnabled());

        agencies.findViewById(R.id.btn_darkhast_ranandeh).performClick();
        // The request names agency 1 and asks for one service.
        Map<String, Object> sent = await(() -> server.lastEvent("get_servis"));
        assertEquals("1", sent.get("code_ajans"));
        assertEquals("1", sent.get("count_servis"));
        // The agency's nearest free driver is sent; the app stores the ride and shows the driver.
        await(() -> agencies.getSupportFragmentManager().getFragments().isEmpty() ? null : true);
        View driver = agencies.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("نام:ناصر", text(driver, R.id.txt_name_driver_ok));
        assertEquals("تلفن:09170000006", text(driver, R.id.txt_tell_driver));
        // The ride is stored locally under the driver's full name.
        assertEquals(Arrays.asList("ناصر صالحی"), storedRides());

        // The ride history of the map's drawer lists it under today's date.
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.servis_ok, 0);
        list_user_servis_ok history = Robolectric.buildActivity(list_user_servis_ok.class,
                started(list_user_servis_ok.class.getName())).setup().get();
        // The history screen's date field starts at today's date, so searching at once lists
        // today's ride.
        history.findViewById(R.id.btn_search_servis).performClick();
        ListView rides = history.findViewById(R.id.list_view_user_servis_ok);
        assertEquals(1, rides.getAdapter().getCount());
        assertEquals("ناصر صالحی", text(rides.getAdapter().getView(0, null, rides), R.id.txt_full_name_user_servis_ok));

        // The assigned ride does not hold the next request to the agency: it gets a ride and a driver of its own.
        agencies.findViewById(R.id.btn_darkhast_ranandeh).performClick();
        await(() -> storedRides().size() == 2 ? true : null);
        assertEquals(Arrays.asList("ناصر صالحی", "امیر حیدری"), storedRides());
        assertEquals(2, server.table("rides").size());

        // Turned, the screen shows the driver again with one sound: the earlier one is let go.
        android.media.MediaPlayer first = G.mediaPlayer;
        // Recreating the agencies screen plays the driver sound again on a new player; the old
        // player must have been released, which puts its shadow in the END state.
        agenciesController.recreate();
        assertTrue(G.mediaPlayer != first);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    @Test
    public void agencyQueueCancelAndOfflineAgency() {
        main activity = openMap();
        laghv_servis agencies = openAgencies(activity);
        // Agency 1 has no free driver: the request waits in the queue and can be cancelled.
        for (Map<String, Object> d : server.table("drivers")) {
            if ("1".equals(d.get("cod_ajans"))) d.put("busy", "1");
        }
        ListView list = agencies.findViewById(R.id.list_ajans);
        list.getAdapter().getView(0, null, list).performClick();
        agencies.findViewById(R.id.btn_darkhast_ranandeh).performClick();
        // The request opens a waiting dialog, the latest one shown.
        Dialog waiting = ShadowDialog.getLatestDialog();
        // The queue answer may come before the dialog listens for it: the retry asks again.
        waiting.findViewById(R.id.btn_servis_restart).performClick();
        // Waits until the waiting text says the user is in the queue; the cancel button is still
        // hidden then.
        await(() -> text(waiting, R.id.txt_msg_rezerv).startsWith("شما در صف") ? true : null);
        assertEquals(View.GONE, waiting.findViewById(R.id.btn_laghv_servis).getVisibility());
        waiting.findViewById(R.id.btn_servis_restart).performClick();
        // The second restart tap shows the cancel button.
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.btn_laghv_servis).getVisibility());
        waiting.findViewById(R.id.btn_laghv_servis).performClick();
        // Cancelling sends set_laghv_servis for agency 1, closes the dialog and marks the ride
        // cancelled.
        assertEquals("1", await(() -> server.lastEvent("set_laghv_servis")).get("code_ajans"));
        // Even after two restart taps, the socket holds exactly one listener for the queue event.
        assertEquals(1, G.socketClient.listeners("check_servis_serzerv").size());
        assertFalse(waiting.isShowing());
        assertEquals("cancelled", server.table("rides").get(0).get("state"));

        // Agency 2 takes no online requests: the app offers to call it.
        list.getAdapter().getView(1, null, list).performClick();
        agencies.findViewById(R.id.btn_darkhast_ranandeh).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        // For the agency that takes no online requests, the request button opens the call dialog
        // instead, and its button places a call to the agency's number.
        assertTrue(call instanceof CallDriverDialog);
        call.findViewById(R.id.btn_call_driver).performClick();
        assertEquals("tel:07632222222", started(Intent.ACTION_CALL).getData().toString());

        // The dialog's listener goes with the screen.
        agenciesController.pause().stop().destroy();
        assertTrue(G.socketClient.listeners("check_servis_serzerv").isEmpty());
    }

    @Test
    public void favouriteRouteIsSavedAndStartsANewRequest() {
        main activity = openMap();
        laghv_servis agencies = openAgencies(activity);
        // The star icon opens a dialog that saves the current route as a favourite under the two
        // typed names.
        agencies.findViewById(R.id.img_star_location).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        ((TextView) save.findViewById(R.id.txt_mabda_star_location)).setText("خانه");
        ((TextView) save.findViewById(R.id.txt_maghsad_star_location)).setText("دانشگاه");
        save.findViewById(R.id.btn_insert_star_location).performClick();
        assertFalse(save.isShowing());
        // Copied because G.selectedPoints is cleared below; the list restored from the favourite
        // must equal this copy.
        ArrayList<Double> route = new ArrayList<>(G.selectedPoints);

        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.maser_alagheh, 0);
        list_star_location favourites = Robolectric.buildActivity(list_star_location.class,
                started(list_star_location.class.getName())).setup().get();
        ListView list = favourites.findViewById(R.id.list_star_location);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("خانه", text(row, R.id.txt_star_mabda));
        assertEquals("دانشگاه", text(row, R.id.txt_star_maghsad));
        // Emptied so that the equality check below can only pass if tapping the favourite put the
        // saved route back.
        G.selectedPoints.clear();
        row.performClick();
        // Tapping a favourite opens the agencies screen with the "star" extra set to "1".
        Intent request = started(laghv_servis.class.getName());
        assertEquals("1", request.getStringExtra("star"));
        assertEquals(route, G.selectedPoints);
    }

    @Test
    public void rideHistoryShowsTheRidesOfTheTypedDate() {
        main activity = openMap();
        // Today's date in the app's own format, as G builds it for its requests.
        String today = G.buildDateTimeParams().optString("date");
        // Inserts two rides, one dated today and one on another date, so a date search has to tell
        // them apart.
        G.database.execSQL("INSERT INTO tbl_servis_ok(driver_full_name,date,time,tell) VALUES(?,?,?,?)",
                new Object[]{"حسن کریمی", today, "9:05", "09170000001"});
        G.database.execSQL("INSERT INTO tbl_servis_ok(driver_full_name,date,time,tell) VALUES(?,?,?,?)",
                new Object[]{"رضا موسوی", "1400/1/1", "18:30", "09170000002"});
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.servis_ok, 0);
        list_user_servis_ok history = Robolectric.buildActivity(list_user_servis_ok.class,
                started(list_user_servis_ok.class.getName())).setup().get();
        // The search field starts at today's date.
        assertEquals(today, text(history, R.id.txt_search_servis));
        ListView rides = history.findViewById(R.id.list_view_user_servis_ok);

        // An interrupted call-permission request answers with nothing.
        history.onRequestPermissionsResult(102, new String[0], new int[0]);

        ((TextView) history.findViewById(R.id.txt_search_servis)).setText("1400/1/1");
        history.findViewById(R.id.btn_search_servis).performClick();
        assertEquals(1, rides.getAdapter().getCount());
        View row = rides.getAdapter().getView(0, null, rides);
        assertEquals("رضا موسوی", text(row, R.id.txt_full_name_user_servis_ok));
        // A row shows date and time joined by a space.
        assertEquals("1400/1/1 18:30", text(row, R.id.txt_driver_date_servis_ok));
        // The row's call icon dials the driver's stored phone.
        row.findViewById(R.id.img_call_user).performClick();
        assertEquals("tel:09170000002", started(Intent.ACTION_CALL).getData().toString());
    }

    @Test
    public void couriersOfTheChosenTypeAreListedAndACallIsReported() {
        main activity = openMap();
        chooseOnlineDrivers(activity);
        moveMapTo(MapCenter.center);
        // Waits until G.driverIds holds two entries before opening the courier screen from the van
        // icon.
        await(() -> G.driverIds.size() == 2 ? true : null);
        activity.findViewById(R.id.img_vanet_select_car).performClick();
        paykmotory_and_vanet couriers = Robolectric.buildActivity(paykmotory_and_vanet.class,
                started(paykmotory_and_vanet.class.getName())).setup().get();
        ViewPager pager = couriers.findViewById(R.id.viewpage_payk_motori_and_vanet);
        // The pager's adapter is set only after the couriers arrive, so await polls until it is
        // non-null.
        await(() -> pager.getAdapter());
        idle();
        RecyclerView list = couriers.findViewById(R.id.recyclerView_list_payk_motori_and_vanet);
        // The list is not in a window, so it is measured and laid out by hand to create its rows.
        layOut(list);
        View van = null;
        // Exactly one row may carry a name; a second named row trips assertNull and fails the
        // test.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.txt_name_payk).length() > 0) {
                assertNull(van);
                van = list.getChildAt(i);
            }
        }
        assertEquals("مهدی نوری", text(van, R.id.txt_name_payk));
        assertEquals("وانت بار", text(van, R.id.txt_typ_car));

        van.findViewById(R.id.btn_float_call_payk).performClick();
        assertEquals("tel:09170000003", started(Intent.ACTION_CALL).getData().toString());
        // The call is also reported to the server, with the vehicle type and the calling user, in
        // its calls table.
        Map<String, Object> call = await(() -> row(server.table("calls"), "driver_tell", "09170000003"));
        assertEquals("v", call.get("type_car"));
        assertEquals("09120000001", call.get("user"));

        // The van's row, reused for a driver of another type, keeps nothing of the van.
        int other = -1;
        // Finds the adapter position of a row with no name, that is, a driver of another type.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.txt_name_payk).isEmpty()) other = list.getChildAdapterPosition(list.getChildAt(i));
        }
        // Binds the van's view holder to that position, as recycling would; the row must then show
        // no name and keep no call listener.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(van), other);
        assertEquals("", text(van, R.id.txt_name_payk));
        assertFalse(van.findViewById(R.id.btn_float_call_payk).hasOnClickListeners());
    }

    /** J11/J19: the GPS button's location updates end with the map. */
    @Test
    public void gpsUpdatesEndWithTheMap() {
        main activity = openMap();
        // Location permissions are granted and GPS is enabled so the GPS button can register for
        // updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(G.locationManager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        activity.findViewById(R.id.fab_gps).performClick();
        // The map fragment itself is the registered location listener.
        Object map = mapFragment(activity);
        assertTrue(shadowOf(G.locationManager).getLocationUpdateListeners().contains(map));
        // Destroying the map removes that listener from the location manager.
        controller.pause().stop().destroy();
        assertFalse(shadowOf(G.locationManager).getLocationUpdateListeners().contains(map));
    }

    /**
     * Logs in as the seed's first user (the user row stored as a login stores it), lets the loader
     * fetch home's data (fares included) and opens the map from home's taxi card; returns once the
     * map is ready and the start point's address is shown.
     */
    main openMap() {
        // ServerRule.logInStoredUser() logs in the seed user; the loader is then built from the
        // intent the app started.
        ServerRule.logInStoredUser();
        Robolectric.buildActivity(Load_index_data_page.class, started(Load_index_data_page.class.getName())).setup();
        main_cardviewda home = Robolectric.buildActivity(main_cardviewda.class,
                started(main_cardviewda.class.getName())).setup().get();
        // The taxi card on home starts the map activity, which is built and kept in the
        // controller.
        home.findViewById(R.id.img_taxi_index_card_top_view).performClick();
        controller = Robolectric.buildActivity(main.class, started(main.class.getName())).setup();
        // The map is ready once the start point's address text is filled in.
        await(() -> G.addressView != null && G.addressView.getText().length() > 0 ? true : null);
        return controller.get();
    }

    /** Drawer, "transport services?", yes: ride mode 1 (online drivers). */
    static void chooseOnlineDrivers(main activity) {
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        // Runs the drawer's online-drivers item and confirms its prompt.
        drawer.getMenu().performIdentifierAction(R.id.servie_maser, 0);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, G.rideMode);
    }

    /**
     * Fixes the origin where the map is and the destination at `to`, as a user does: tap the
     * start marker, drag the map, tap the destination marker. Returns the price shown.
     */
    static int pickRoute(LatLng to) {
        // The origin is wherever the camera points now.
        LatLng from = G.taxiMap.getCameraPosition().target;
        // Tapping the start marker fixes the origin and creates G.endMarker at the same place.
        G.taxiMap.performMarkerClick(G.taxiMap.getMarkers().get(0));
        assertNotNull(G.endMarker);
        assertEquals(from, G.endMarker.getPosition());
        // Moving the map carries the destination marker to `to`.
        moveMapTo(to);
        assertEquals(to, G.endMarker.getPosition());
        // Cleared so the wait below sees the newly computed price, not an older one.
        G.priceText.setText("");
        // Tapping the destination marker asks for the route's distance, and the app then shows the
        // price.
        G.taxiMap.performMarkerClick(G.endMarker);
        await(() -> G.priceText.getText().length() > 0 ? true : null);
        // Lets the sheets finish sliding before the caller reads their states.
        settle();
        return G.totalPrice;
    }

    /** The next activity the app started that is of this class or has this action. */
    static Intent started(String classOrAction) {
        // Drains the app's queue of started intents, dropping each one that matches neither way.
        // If the app started A and then B and the caller asks for B, A is consumed and lost. It
        // returns null when the queue is empty, so await tries again.
        return await(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // A match is either the intent's action or its component's class name; an intent
                // with no component can match only by action.
                if (classOrAction.equals(next.getAction())
                        || next.getComponent() != null && classOrAction.equals(next.getComponent().getClassName())) {
                    return next;
                }
            }
            return null;
        });
    }

    /** From the map with a route picked, the request button opens the nearby agencies. */
    static laghv_servis openAgencies(main activity) {
        // Waits for both nearby agencies, then picks the route; in agencies mode the request
        // button starts the agencies screen.
        await(() -> G.ajansCodes.size() == 2 ? true : null);
        pickRoute(UNIVERSITY);
        activity.findViewById(R.id.btn_darkhast_servis).performClick();
        Intent intent = started(laghv_servis.class.getName());
        // The controller is kept in a static field so tests can recreate or destroy this screen.
        agenciesController = Robolectric.buildActivity(laghv_servis.class, intent).setup();
        laghv_servis agencies = agenciesController.get();
        ListView list = agencies.findViewById(R.id.list_ajans);
        // Returns only once both agencies are listed.
        await(() -> list.getAdapter().getCount() == 2 ? true : null);
        return agencies;
    }

    /** Waits until the search screen's first result is this place. */
    static void awaitFirstResult(search_address_name search, String name) {
        RecyclerView results = search.findViewById(R.id.recyclerView11);
        await(() -> {
            // The adapter is null until the results arrive.
            if (results.getAdapter() == null) return null;
            // Laid out by hand so the list has child views to read.
            layOut(results);
            return name.equals(text(results.getChildAt(0), R.id.search_view_list_item_name)) ? true : null;
        });
    }

    /** The drivers' names in tbl_servis_ok, oldest first. */
    static List<String> storedRides() {
        // Reads every row of tbl_servis_ok in the order the query returns them, closing the cursor
        // afterwards.
        List<String> names = new ArrayList<>();
        try (Cursor c = G.database.rawQuery("SELECT driver_full_name FROM tbl_servis_ok", null)) {
            while (c.moveToNext()) names.add(c.getString(0));
        }
        return names;
    }

    /**
     * The first row whose value under `key` equals `value`, or null if none; value must not be
     * null, since equals is called on it.
     */
    static Map<String, Object> row(List<Map<String, Object>> table, String key, Object value) {
        for (Map<String, Object> r : table) {
            if (value.equals(r.get(key))) return r;
        }
        return null;
    }

    /**
     * Dialog and Activity are not Views, so each has its own overload with the same body.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Moves the camera to the point at zoom 16, then idles so the map's camera listeners run, the
     * ones that move markers and query drivers.
     */
    static void moveMapTo(LatLng point) {
        G.taxiMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(point).zoom(16).build()));
        idle();
    }

    /**
     * Idles before clicking so the dialog has been shown and its buttons exist, and after it so
     * the click's handlers run.
     */
    static void clickDialogButton(int which) {
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Measures and lays the view out at a fixed 480 by 800, since it has no window to do this.
     */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /** Lets the sheets' slide animations end. */
    static void settle() {
        // Moves the virtual clock on by one second, running whatever falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The first MapFragment among the map activity's fragments; the test fails if there is none.
     */
    static com.app.javad.minapp.map.MapFragment mapFragment(main activity) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.app.javad.minapp.map.MapFragment) return (com.app.javad.minapp.map.MapFragment) f;
        }
        throw new AssertionError("no map");
    }

    /** The driver markers the map keeps (its package's list). */
    static List<?> driverMarkers(main activity) {
        // Reads the private agencyMarkers field by name through reflection; renaming that field
        // makes this throw AssertionError.
        try {
            java.lang.reflect.Field markers = com.app.javad.minapp.map.MapFragment.class.getDeclaredField("agencyMarkers");
            markers.setAccessible(true);
            return (List<?>) markers.get(mapFragment(activity));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

}
