package com.app.javad.minapp;

import static com.app.javad.minapp.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alirezaafkar.sundatepicker.DatePicker;
import com.app.javad.minapp.load_data_index_page_min_app.Load_index_data_page;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.zarinpal.ewallets.purchase.ZarinPal;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/**
 * J23-J32: sellers, store, products, details, cart, addresses and checkout, against the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    @Rule
    public ServerRule server = new ServerRule();

    private Intent homeIntent;

    @Before
    public void setUp() {
        server.reset();
        // The cart and its totals are static and outlive the per-test application.
        G.cartItems.clear();
        G.cartTotal = G.regularTotal = G.discountedTotal = 0;
        G.dialogState = 0;
        login();
    }

    @After
    public void tearDown() {
        G.socketClient.disconnect();
    }

    /** The chain: home, a seller, two products, a quantity, an address, a cash order. */
    @Test
    public void sellerToCashOrderThatTheServerStoresAndCounts() {
        main_cardviewda home = Robolectric.buildActivity(main_cardviewda.class, homeIntent).setup().get();
        RecyclerView cards = home.findViewById(R.id.recycler_view);
        layout(cards);
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (text(cards.getChildAt(i), R.id.title).equals("سوپرمارکت")) {
                cards.getChildAt(i).findViewById(R.id.chard_view1).performClick();
            }
        }
        froshgahTaghsimBandi front = openStore(shadowOf(home).getNextStartedActivity(), "سوپرمارکت ستاره");
        froshgahMahsolat products = openCategory(front, 0);
        RecyclerView list = productList(products);
        assertEquals(5, list.getAdapter().getItemCount());

        // J28: the first two products into the cart, the first one twice.
        tozehat_mahsol milk = openDetails(products, list, 0);
        milk.findViewById(R.id.txt_plas_mahsol).performClick();
        assertEquals("۵۰,۰۰۰ تومان", text(milk, R.id.txt_tozehat_mablagh_kol));
        milk.findViewById(R.id.fab).performClick();
        openDetails(products, list, 1).findViewById(R.id.fab).performClick();
        assertEquals(2, G.cartItems.size());

        // J29: one more yoghurt in the cart (27000 after 10%), then checkout.
        products.findViewById(R.id.flat_button_sabad_list_mahsolat).performClick();
        list_sabad_kharid cart = Robolectric.buildActivity(list_sabad_kharid.class, shadowOf(products).getNextStartedActivity()).setup().get();
        assertEquals("۷۷,۰۰۰ تومان", text(cart, R.id.txt_list_sabad_kharid_soum_kol));
        RecyclerView lines = cart.findViewById(R.id.recyclerView_sabad_kharid);
        layout(lines);
        lines.getLayoutManager().findViewByPosition(1).findViewById(R.id.txt_list_sabad_plas_mahsol).performClick();
        assertEquals("۱۰۴,۰۰۰ تومان", text(cart, R.id.txt_list_sabad_kharid_soum_kol));
        cart.findViewById(R.id.btn_ersal_sefaresh).performClick();
        Intent toAddresses = shadowOf(cart).getNextStartedActivity();
        assertEquals(list_address_sefaresh.class.getName(), toAddresses.getComponent().getClassName());

        // J30/J31: no address yet; one is added on the map where the store serves.
        list_address_sefaresh addresses = Robolectric.buildActivity(list_address_sefaresh.class, toAddresses).setup().get();
        assertEquals(View.VISIBLE, addresses.findViewById(R.id.lin_no_item_page_list_address).getVisibility());
        addresses.findViewById(R.id.flat_insert_address_sefaresh).performClick();
        ShadowToast.reset();
        insert_address_sefaresh_mahsol map = Robolectric.buildActivity(insert_address_sefaresh_mahsol.class,
                shadowOf(addresses).getNextStartedActivity()).setup().get();
        assertEquals("شما میتوانید درخواست خود را در این مکان انجام دهید", awaitToast());
        fill(map, "سارا", "کریمی", "میناب، کوچه ۳، #۲", "09121112233");
        map.findViewById(R.id.btn_user_insert_address).performClick();
        assertEquals("یک آدرس جدید به لیست اضافه شد", ShadowToast.getTextOfLatestToast());

        // J32: the new address pays at the place in cash on a later date at 10-12.
        nahveh_pardakht pay = Robolectric.buildActivity(nahveh_pardakht.class, chooseFirstAddress()).setup().get();
        payAtPlaceInCash(pay);
        pickDate(pay, 1);
        chooseSlot(pay, 1);
        send(pay);
        await(() -> pay.isFinishing() ? true : null);
        Map<String, Object> order = server.table("orders").get(0);
        assertEquals("30", order.get("store"));
        assertEquals("2", order.get("pay_type"));
        assertEquals("104000", order.get("cart_total"));
        assertEquals("10-12", order.get("delivery_time"));
        assertEquals("میناب، کوچه ۳، #۲", order.get("address"));
        assertTrue(order.get("items").toString().contains("\"id_mahsol\":\"3002\""));
        assertEquals("30", await(() -> server.lastEvent("get_sms_sefaresh_mahsol")).get("id_marketes"));
        // The server counts it among the store's orders of its delivery date (H16).
        assertEquals("[{\"count_factor\":\"1\"}]", get("webservice/urlCountFactor/30/" + pay.sendDate.replace("/", "-")));

        // The address screen tells the result with the tracking code.
        Robolectric.buildActivity(list_address_sefaresh.class).setup();
        assertEquals("با شما تماس خواهیم گرفت \n کد پیگیری:" + order.get("fac_id"), dialogMessage());
    }

    /** J23: a closed seller is shown closed and its picture opens nothing. */
    @Test
    public void closedSellerDoesNotOpen() {
        list_Marketers sellers = Robolectric.buildActivity(list_Marketers.class, new Intent().putExtra("id_select", "3")).setup().get();
        ListView rows = sellers.findViewById(R.id.list_view_atleyeh);
        assertEquals(2, rows.getAdapter().getCount());
        View closed = row(rows, "سوپرمارکت شب");
        assertEquals("بسته است", text(closed, R.id.txt_marketes_open_or_close));
        closed.findViewById(R.id.img_atleyeh).performClick();
        assertNull(shadowOf(sellers).getNextStartedActivity());

        // A group the list does not know shows no seller.
        list_Marketers other = Robolectric.buildActivity(list_Marketers.class, new Intent().putExtra("id_select", "5")).setup().get();
        assertEquals(0, ((ListView) other.findViewById(R.id.list_view_atleyeh)).getAdapter().getCount());
    }

    /** J24/J25: the store front's discount row opens a product once; the cart button opens the cart. */
    @Test
    public void storeFrontDiscountRowAndCart() {
        froshgahTaghsimBandi front = openStore(new Intent().putExtra("id_select", "3"), "سوپرمارکت ستاره");
        assertTrue(server.table("requests").toString().contains("/webservice/productsUrl/30/1"));
        RecyclerView offers = front.findViewById(R.id.recyclerView_takhfifat_vezeh);
        layout(offers);
        assertEquals(2, offers.getAdapter().getItemCount());
        assertEquals("آبمیوه پرتقال", text(offers.getLayoutManager().findViewByPosition(0), R.id.title_mahsol_takhfif_vezeh));
        offers.getLayoutManager().findViewByPosition(0).findViewById(R.id.img_mahsol_takhfif_vezeh).performClick();
        Intent details = shadowOf(front).getNextStartedActivity();
        assertEquals("3003", details.getStringExtra("id_mahsol"));

        G.cartItems.add(cartLine("3003"));
        offers.getLayoutManager().findViewByPosition(0).findViewById(R.id.img_mahsol_takhfif_vezeh).performClick();
        assertEquals("این محصول ثبت شده.جهت مدیریت به سبد خرید مراجعه کنید", ShadowToast.getTextOfLatestToast());
        front.findViewById(R.id.relat_sabad_kharid_taghsimbandi).performClick();
        assertEquals(list_sabad_kharid.class.getName(), shadowOf(front).getNextStartedActivity().getComponent().getClassName());
    }

    /** J26: category and sub-category tabs filter the products; search finds them by name. */
    @Test
    public void productsFilterByTabsAndSearch() {
        froshgahMahsolat products = openCategory(openStore(new Intent().putExtra("id_select", "3"), "سوپرمارکت ستاره"), 0);
        TabLayout tabs = products.findViewById(R.id.tab_layout);
        TabLayout subTabs = products.findViewById(R.id.tab_layout_sub_taghsim_bandi);
        assertEquals(3, tabs.getTabCount());

        tabs.getTabAt(2).select();
        RecyclerView nuts = productList(products);
        assertEquals(2, nuts.getAdapter().getItemCount());
        assertEquals("آجیل", subTabs.getTabAt(0).getText().toString());
        // The cell of the pistachios (no stock, no discount) shows the almonds when reused.
        int pistachios = "پسته".equals(text(nuts.getLayoutManager().findViewByPosition(0), R.id.txt_titly_mahsolat)) ? 0 : 1;
        RecyclerView.ViewHolder cell = nuts.findViewHolderForAdapterPosition(pistachios);
        assertEquals("موجود نیست", text(cell.itemView, R.id.txt_afzodan_sabad_kharid));
        assertEquals(View.INVISIBLE, cell.itemView.findViewById(R.id.txt_item_titl_mahsol_takhfif).getVisibility());
        nuts.getAdapter().bindViewHolder(cell, 1 - pistachios);
        assertEquals("بادام", text(cell.itemView, R.id.txt_titly_mahsolat));
        assertEquals("توضیحات", text(cell.itemView, R.id.txt_afzodan_sabad_kharid));
        assertEquals(View.VISIBLE, cell.itemView.findViewById(R.id.txt_item_titl_mahsol_takhfif).getVisibility());
        assertEquals(View.VISIBLE, cell.itemView.findViewById(R.id.linear_mablagh_kol).getVisibility());

        tabs.getTabAt(0).select();
        assertEquals(2, subTabs.getTabCount());
        subTabs.getTabAt(1).select();
        RecyclerView list = productList(products);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("ماست موسیر", text(list.getLayoutManager().findViewByPosition(0), R.id.txt_titly_mahsolat));

        ((SearchView) products.findViewById(R.id.txt_search_name_mahsol_view)).setQuery("آبمیوه", true);
        shadowOf(Looper.getMainLooper()).idle();
        ListView found = products.findViewById(R.id.list_search_mahsolat);
        assertEquals(1, found.getAdapter().getCount());
        found.performItemClick(null, 0, 0);
        assertEquals("3003", shadowOf(products).getNextStartedActivity().getStringExtra("id_mahsol"));
    }

    /** J27: the description row opens the quick view, which reports the view and a like. */
    @Test
    public void quickViewShowsTheProductAndLikesIt() {
        for (Map<String, Object> product : server.table("products")) {
            if ("3001".equals(product.get("id_mahsol"))) product.put("image_url", "[{\"m_image\"");
        }
        froshgahMahsolat products = openCategory(openStore(new Intent().putExtra("id_select", "3"), "سوپرمارکت ستاره"), 0);
        RecyclerView list = productList(products);
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.linear_tozehat_mahsol).performClick();
        Dialog quick = ShadowDialog.getLatestDialog();
        assertEquals("ماست موسیر", text(quick.findViewById(android.R.id.content), R.id.txt_dialog_tablegh_mahsol_name));
        assertEquals("۲۷,۰۰۰ تومان", text(quick.findViewById(android.R.id.content), R.id.txt_dialog_mahsol_tablegh_mablagh_takfif));
        assertEquals("۲", text(quick.findViewById(android.R.id.content), R.id.txt_mahsol_like));
        await(() -> server.table("requests").toString().contains("/webservice/productsUrl/30/3002") ? true : null);

        quick.findViewById(R.id.img_dialog_mahsol_tablegh_icon_like).performClick();
        assertEquals("۳", text(quick.findViewById(android.R.id.content), R.id.txt_mahsol_like));
        await(() -> server.table("likes").isEmpty() ? null : true);
        assertEquals("3002", server.table("likes").get(0).get("product"));
        assertEquals("1", server.table("likes").get(0).get("like"));

        // A product whose picture list cannot be read still opens, with no pictures.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.linear_tozehat_mahsol).performClick();
        Dialog broken = ShadowDialog.getLatestDialog();
        assertTrue(broken.isShowing());
        assertEquals("شیر پرچرب", text(broken.findViewById(android.R.id.content), R.id.txt_dialog_tablegh_mahsol_name));
    }

    /** J28/J29: special-discount products need regular purchases; the cart deletes and checks the minimum. */
    @Test
    public void specialDiscountAndMinimumOrderRules() {
        froshgahMahsolat products = openCategory(openStore(new Intent().putExtra("id_select", "3"), "سوپرمارکت ستاره"), 0);
        RecyclerView list = productList(products);
        tozehat_mahsol juice = openDetails(products, list, 2);
        assertEquals(View.INVISIBLE, juice.findViewById(R.id.lin_plas_count_mahsol).getVisibility());
        juice.findViewById(R.id.fab).performClick();
        assertEquals("جهت استفاده از محصولات با تخفیف ویژه باید خرید بالای20000 هزار تومان داشته باشید ", snackbar(juice));
        assertTrue(G.cartItems.isEmpty());

        openDetails(products, list, 0).findViewById(R.id.fab).performClick();
        juice.findViewById(R.id.fab).performClick();
        assertEquals(2, G.cartItems.size());

        // Removing the milk leaves a special product with no regular purchase: checkout refuses.
        list_sabad_kharid cart = Robolectric.buildActivity(list_sabad_kharid.class).setup().get();
        RecyclerView lines = cart.findViewById(R.id.recyclerView_sabad_kharid);
        layout(lines);
        // A line's quantity buttons follow its own product when the row is reused.
        int special = lines.getLayoutManager().findViewByPosition(0).findViewById(R.id.lin_plas_mahsol_sabad).getVisibility() == View.INVISIBLE ? 0 : 1;
        RecyclerView.ViewHolder row = lines.findViewHolderForAdapterPosition(special);
        lines.getAdapter().bindViewHolder(row, 1 - special);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.lin_plas_mahsol_sabad).getVisibility());
        lines.getAdapter().bindViewHolder(row, special);

        lines.getLayoutManager().findViewByPosition(0).findViewById(R.id.img_list_sabad_delete).performClick();
        assertEquals(1, G.cartItems.size());
        assertEquals("۳۲,۰۰۰ تومان", text(cart, R.id.txt_list_sabad_kharid_soum_kol));
        cart.findViewById(R.id.btn_ersal_sefaresh).performClick();
        assertEquals("در صورت استفاده از محصول با تخفیف ویژه خرید عادی شما باید بالای20000تومان باشد", ShadowToast.getTextOfLatestToast());
        G.minOrderAmount = "40000";
        cart.findViewById(R.id.btn_ersal_sefaresh).performClick();
        assertEquals("مبلغ سبد خرید شما باید بالای40000تومان باشد", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    /** J30/J31: an address is edited and deleted; a point the store does not serve is not saved. */
    @Test
    public void addressesAreEditedDeletedAndOnlyServedPointsSaved() {
        openStore(new Intent().putExtra("id_select", "3"), "سوپرمارکت ستاره");
        G.cartItems.add(cartLine("3001"));
        ShadowToast.reset();
        insert_address_sefaresh_mahsol map = Robolectric.buildActivity(insert_address_sefaresh_mahsol.class).setup().get();
        awaitToast();
        ShadowToast.reset();
        G.cedarMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(35.7, 51.4)).zoom(16.0).build()));
        assertEquals("متاسفانه فروشگاهی که انتخاب کرده اید در این محدوده قادر به انجام این سفارش نمیباشد.", awaitToast());
        fill(map, "سارا", "کریمی", "تهران", "09121112233");
        map.findViewById(R.id.btn_user_insert_address).performClick();
        assertEquals(0, addressRows());

        G.database.execSQL("insert into tbl_address_sabad_khared (name,family,lat,lng,address_all,tell,id_froshgah) values (?,?,?,?,?,?,?)",
                new Object[]{"سارا", "کریمی", "27.153171", "57.075574", "میناب", "09121112233", "30"});
        list_address_sefaresh addresses = Robolectric.buildActivity(list_address_sefaresh.class).setup().get();
        RecyclerView cards = addresses.findViewById(R.id.recyclerView_address_sefaresh);
        layout(cards);
        View card = cards.getLayoutManager().findViewByPosition(0);
        assertEquals("میناب", text(card, R.id.txt_address_sefaresh_mahsol));

        // Edit: the map screen opens with the row, and the update rewrites it.
        card.findViewById(R.id.img_edit_address_sefaresh).performClick();
        ShadowToast.reset();
        insert_address_sefaresh_mahsol edit = Robolectric.buildActivity(insert_address_sefaresh_mahsol.class,
                shadowOf(addresses).getNextStartedActivity()).setup().get();
        awaitToast();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.btn_edit_address_sefaresh_mahsol).getVisibility());
        ((EditText) edit.findViewById(R.id.txt_address_user_insert_address)).setText("میناب، بلوار ساحلی");
        edit.findViewById(R.id.btn_edit_address_sefaresh_mahsol).performClick();
        assertEquals("ویرایش با موفقیت انجام شد", ShadowToast.getTextOfLatestToast());
        try (Cursor c = G.database.rawQuery("SELECT address_all FROM tbl_address_sabad_khared", null)) {
            c.moveToFirst();
            assertEquals("میناب، بلوار ساحلی", c.getString(0));
        }

        // Delete after the confirmation.
        card.findViewById(R.id.img_delete_address_sefaresh).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, addressRows());
        assertEquals(View.GONE, card.findViewById(R.id.card_view_address_sefaresh).getVisibility());
    }

    /** J32: a method, a date and a free slot are required; the daily cap refuses further orders. */
    @Test
    public void checkoutRules() {
        nahveh_pardakht pay = checkout();
        // Dates are compared with each one-digit part padded, the last part too.
        assertEquals("1403/10/05", pay.padSlashesWithZero("1403/10/5"));
        assertEquals("1403/01/05", pay.padSlashesWithZero("1403/1/5"));
        pay.findViewById(R.id.ch_movafegh_ghavanin_froshgah).performClick();
        pay.findViewById(R.id.btn_ersal_sefaresh).performClick();
        assertEquals("لطفا یکی از روش های پرداخت را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        ((CheckBox) pay.findViewById(R.id.checkbox_pardakht_mahal)).setChecked(true);
        pay.findViewById(R.id.btn_ersal_sefaresh).performClick();
        assertEquals("لطفا یکی از روش های پرداخت را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        ((CheckBox) pay.findViewById(R.id.checkbox_pardakht_naghdi)).setChecked(true);
        pay.findViewById(R.id.btn_ersal_sefaresh).performClick();
        assertEquals("لطفا تاریخ ارسال را انتخاب کنید", ShadowToast.getTextOfLatestToast());

        pickDate(pay, -1);
        assertEquals("تاریخ انتخاب شده معتبر نیست", ShadowToast.getTextOfLatestToast());
        // Today, a slot whose hour has passed (the 0-1 slot) is refused.
        G.deliveryTimesJson = "[{\"time\":\"0-1\"}]";
        nahveh_pardakht today = checkout();
        pickDate(today, 0);
        chooseSlot(today, 1);
        assertEquals("در این ساعت قادر به رزرو محصول نمی باشید.زمان رزرو گذشته است", ShadowToast.getTextOfLatestToast());

        // Store 30 takes 3 orders a day: with 4 already to deliver on the chosen later day it refuses.
        pickDate(today, 1);
        chooseSlot(today, 1);
        String day = today.selectedDate;
        for (int i = 0; i < 4; i++) {
            Map<String, Object> placed = new HashMap<>();
            placed.put("store", "30");
            placed.put("day", day.replaceAll("/0", "/"));
            server.table("orders").add(placed);
        }
        payAtPlaceInCash(today);
        send(today);
        assertEquals("میزان سفارش محصول در این تاریخ به حد خود رسیده است.لطفا در تاریخ دیگر سفارش دهید", await(() -> snackbar(today)));
        assertEquals(4, server.table("orders").size());
    }

    /** J32: discount codes are checked (H17); online payment registers the order only when paid. */
    @Test
    public void discountCodesAndOnlinePayment() throws Exception {
        nahveh_pardakht pay = checkout();
        payAtPlaceInCash(pay);
        pickDate(pay, 1);
        chooseSlot(pay, 1);
        ((EditText) pay.findViewById(R.id.edit_text_code_takhfif)).setText("NOPE");
        send(pay);
        assertEquals("کد معرف نا معتبر است", awaitToast());

        ((EditText) pay.findViewById(R.id.edit_text_code_takhfif)).setText("OFF10");
        send(pay);
        await(() -> pay.isFinishing() ? true : null);
        assertEquals("OFF10", server.table("orders").get(0).get("discount_code"));

        nahveh_pardakht again = checkout();
        payAtPlaceInCash(again);
        pickDate(again, 1);
        chooseSlot(again, 1);
        ((EditText) again.findViewById(R.id.edit_text_code_takhfif)).setText("OFF10");
        send(again);
        assertEquals("شما از این کد استفاده کردین.", awaitToast());

        // Unchecking pay-at-place clears every method; then online alone.
        ((EditText) again.findViewById(R.id.edit_text_code_takhfif)).setText("");
        ((CheckBox) again.findViewById(R.id.checkbox_pardakht_mahal)).setChecked(false);
        ((CheckBox) again.findViewById(R.id.checkbox_pardakht_onlin)).setChecked(true);
        send(again);
        assertEquals("خطا در ایجاد درخواست پرداخت", awaitToast());
        assertEquals(1, server.table("orders").size());

        // Paid: the gateway's return reaches this same screen, which registers the order.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, again.getPackageManager().getActivityInfo(again.getComponentName(), 0).launchMode);
        ZarinPal.setNextPaymentPaid(true);
        send(again);
        again.onNewIntent(await(() -> shadowOf(again).getNextStartedActivity()));
        await(() -> again.isFinishing() ? true : null);
        Map<String, Object> paid = server.table("orders").get(1);
        assertEquals("09121112233", paid.get("phone"));
        assertEquals("1", paid.get("pay_type"));
        assertTrue(Integer.parseInt(paid.get("payment_ref").toString()) > 0);
        // The address list, which holds the checkout's address, tells the tracking code.
        G.database.execSQL("insert into tbl_address_sabad_khared (name,family,lat,lng,address_all,tell,id_froshgah) values (?,?,?,?,?,?,?)",
                new Object[]{"سارا", "کریمی", "27.153171", "57.075574", "میناب", "09121112233", "30"});
        Robolectric.buildActivity(list_address_sefaresh.class).setup();
        assertEquals("با شما تماس خواهیم گرفت \n کد پیگیری:" + paid.get("fac_id"), dialogMessage());
    }

    /** J32: when the order or its confirmation cannot reach the server, the checkout ends as failed. */
    @Test
    public void ordersThatCannotReachTheServerEndAsFailed() {
        String submit = G.urlSubmitFactor;
        G.urlSubmitFactor = ServerRule.closedUrl();
        sendCashOrderForNextYear();
        assertEquals(3, G.dialogState);
        assertTrue(server.table("orders").isEmpty());

        // The order is stored, but the request that confirms it fails.
        G.urlSubmitFactor = submit;
        G.urlDateRequest = ServerRule.closedUrl();
        G.dialogState = 0;
        sendCashOrderForNextYear();
        assertEquals(3, G.dialogState);
        assertEquals(1, server.table("orders").size());
    }

    /** J26 in a showcase store: a reused cell shows the sold-out badge of its own product. */
    @Test
    public void showcaseCellsShowTheSoldOutBadgeOfTheirProduct() {
        Map<String, Object> soldOut = null;
        for (Map<String, Object> product : server.table("products")) {
            if ("8001".equals(product.get("id_mahsol"))) soldOut = new HashMap<>(product);
        }
        soldOut.put("id_mahsol", "8002");
        soldOut.put("mahsol_name", "دسته گل لاله");
        soldOut.put("mojodi", "0");
        server.table("products").add(soldOut);
        froshgahMahsolat products = openCategory(openStore(new Intent().putExtra("id_select", "8"), "گالری گل"), 0);
        RecyclerView list = productList(products);
        assertEquals(2, list.getAdapter().getItemCount());
        int inStock = -1;
        for (int i = 0; i < 2; i++) {
            if (list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.img_frokhte_shod).getVisibility() == View.GONE) inStock = i;
        }
        RecyclerView.ViewHolder cell = list.findViewHolderForAdapterPosition(inStock);
        list.getAdapter().bindViewHolder(cell, 1 - inStock);
        assertEquals(View.VISIBLE, cell.itemView.findViewById(R.id.img_frokhte_shod).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    /** A stored user starts login (J2) and the home-data load (J6), which fills the seller lists. */
    private void login() {
        login_user login = ServerRule.logInStoredUser();
        Load_index_data_page loader = Robolectric.buildActivity(Load_index_data_page.class, shadowOf(login).getNextStartedActivity()).setup().get();
        homeIntent = await(() -> shadowOf(loader).getNextStartedActivity());
    }

    /** The seller list of the intent's group; the seller's picture loads its store (J23, J24). */
    private froshgahTaghsimBandi openStore(Intent sellersIntent, String seller) {
        list_Marketers sellers = Robolectric.buildActivity(list_Marketers.class, sellersIntent).setup().get();
        row(sellers.findViewById(R.id.list_view_atleyeh), seller).findViewById(R.id.img_atleyeh).performClick();
        load_mahsolat loader = Robolectric.buildActivity(load_mahsolat.class, shadowOf(sellers).getNextStartedActivity()).setup().get();
        Intent front = await(() -> shadowOf(loader).getNextStartedActivity());
        return Robolectric.buildActivity(froshgahTaghsimBandi.class, front).setup().get();
    }

    private froshgahMahsolat openCategory(froshgahTaghsimBandi front, int position) {
        RecyclerView grid = front.findViewById(R.id.recyclerView);
        layout(grid);
        grid.getLayoutManager().findViewByPosition(position).findViewById(R.id.thumbnail).performClick();
        return Robolectric.buildActivity(froshgahMahsolat.class, shadowOf(front).getNextStartedActivity()).setup().get();
    }

    private static RecyclerView productList(froshgahMahsolat products) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = products.findViewById(R.id.recyclerView_mahsolat);
        layout(list);
        return list;
    }

    private static tozehat_mahsol openDetails(froshgahMahsolat products, RecyclerView list, int position) {
        list.getLayoutManager().findViewByPosition(position).findViewById(R.id.img_mahsolat_froshgah).performClick();
        return Robolectric.buildActivity(tozehat_mahsol.class, shadowOf(products).getNextStartedActivity()).setup().get();
    }

    /** A store is loaded and a yoghurt is in the cart; the checkout opens for one address (J32). */
    private nahveh_pardakht checkout() {
        if (G.cartItems.isEmpty()) {
            froshgahMahsolat products = openCategory(openStore(new Intent().putExtra("id_select", "3"), "سوپرمارکت ستاره"), 0);
            openDetails(products, productList(products), 1).findViewById(R.id.fab).performClick();
        }
        Intent open = new Intent().putExtra("name", "سارا").putExtra("family", "کریمی").putExtra("address", "میناب")
                .putExtra("tell", "09121112233").putExtra("lat", "27.153171").putExtra("lng", "57.075574");
        return Robolectric.buildActivity(nahveh_pardakht.class, open).setup().get();
    }

    private Intent chooseFirstAddress() {
        list_address_sefaresh addresses = Robolectric.buildActivity(list_address_sefaresh.class).setup().get();
        RecyclerView cards = addresses.findViewById(R.id.recyclerView_address_sefaresh);
        layout(cards);
        cards.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_select_address_sefaresh).performClick();
        return shadowOf(addresses).getNextStartedActivity();
    }

    /** Sends a cash order at the place for next year's date at the first slot; waits for the checkout to end. */
    private void sendCashOrderForNextYear() {
        nahveh_pardakht pay = checkout();
        payAtPlaceInCash(pay);
        pickDate(pay, 1);
        chooseSlot(pay, 1);
        send(pay);
        await(() -> pay.isFinishing() ? true : null);
    }

    private static void payAtPlaceInCash(nahveh_pardakht pay) {
        ((CheckBox) pay.findViewById(R.id.checkbox_pardakht_mahal)).setChecked(true);
        ((CheckBox) pay.findViewById(R.id.checkbox_pardakht_naghdi)).setChecked(true);
    }

    /** Picks today's date moved by this many years in the date dialog. */
    private static void pickDate(nahveh_pardakht pay, int years) {
        pay.findViewById(R.id.btn_date_ersal_sefaresh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePicker picker = null;
        for (Fragment f : pay.getSupportFragmentManager().getFragments()) {
            if (f instanceof DatePicker) picker = (DatePicker) f;
        }
        Dialog dialog = picker.getDialog();
        NumberPicker year = dialog.getWindow().getDecorView().findViewWithTag("year");
        year.setValue(year.getValue() + years);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void chooseSlot(nahveh_pardakht pay, int position) {
        Spinner slots = pay.findViewById(R.id.spinner_time);
        slots.setSelection(position);
        slots.getOnItemSelectedListener().onItemSelected(slots, null, position, position);
    }

    private static void send(nahveh_pardakht pay) {
        ShadowToast.reset();
        CheckBox rules = pay.findViewById(R.id.ch_movafegh_ghavanin_froshgah);
        if (!rules.isChecked()) rules.performClick();
        pay.findViewById(R.id.btn_ersal_sefaresh).performClick();
    }

    private static void fill(insert_address_sefaresh_mahsol map, String name, String family, String address, String tell) {
        ((EditText) map.findViewById(R.id.txt_name_user_insert_address)).setText(name);
        ((EditText) map.findViewById(R.id.txt_family_user_insert_address)).setText(family);
        ((EditText) map.findViewById(R.id.txt_address_user_insert_address)).setText(address);
        ((EditText) map.findViewById(R.id.txt_tell_user_insert_address)).setText(tell);
    }

    /** A cart line of store 30 as the details screen makes it. */
    private static CartItem cartLine(String productId) {
        CartItem line = new CartItem();
        line.productId = productId;
        line.storeId = line.itemCode = "30";
        return line;
    }

    private static int addressRows() {
        try (Cursor c = G.database.rawQuery("SELECT * FROM tbl_address_sabad_khared", null)) {
            return c.getCount();
        }
    }

    private static View row(ListView rows, String name) {
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (name.equals(text(row, R.id.txt_name_at))) return row;
        }
        throw new AssertionError("no row " + name);
    }

    private String get(String path) {
        try {
            okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                    .url(RuntimeEnvironment.getApplication().getString(R.string.server_url) + path).build()).execute();
            return response.body().string();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 3000);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String snackbar(android.app.Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView snack = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return snack == null ? null : snack.getText().toString();
    }

    private static String dialogMessage() {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static String awaitToast() {
        return await(ShadowToast::getTextOfLatestToast);
    }

}
