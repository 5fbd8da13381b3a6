package com.app.javad.minapp;

import static com.app.javad.minapp.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.app.javad.minapp.load_data_index_page_min_app.Load_index_data_page;
import com.app.javad.minapp.settings.settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/**
 * J43-J45: the profile screen (settings) a logged-in user opens from home, against the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    static final String USER = "09120000001";

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void setUp() {
        server.reset();
    }

    @After
    public void tearDown() {
        G.socketClient.disconnect();
    }

    /** J43: the family row opens the edit dialog; save stores it on the server and in tbl_user. */
    @Test
    public void editedFamilyIsStoredOnTheServerAndLocally() {
        settings profile = openSettings();
        profile.findViewById(R.id.Lin_family_settings).performClick();
        edit("کریمی");
        assertEquals("کریمی", text(profile, R.id.txt_edit_user_family));

        profile.findViewById(R.id.btn_update_user2).performClick();
        await(() -> "ویرایش با موفقیت انجام شد".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        assertEquals("کریمی", user().get("family"));
        assertEquals("علی", user().get("name"));
        assertEquals("کریمی", stored("family"));
        assertEquals("کریمی", G.userInfo.get(1));

        // The screen opened again and turned listens for the answers once.
        Robolectric.buildActivity(settings.class).setup().recreate();
        assertEquals(1, G.socketClient.listeners("update_ok").size());
    }

    /** J43 error: the server refuses the update (the user is gone there); nothing changes locally. */
    @Test
    public void refusedEditShowsTheErrorAndKeepsTheLocalUser() {
        settings profile = openSettings();
        server.table("users").remove(user());
        profile.findViewById(R.id.Lin_name_settings).performClick();
        edit("رضا");
        profile.findViewById(R.id.btn_update_user2).performClick();
        await(() -> "خطا در ویرایش".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        assertEquals("علی", stored("name"));
    }

    /** J44: a picked file whose name has '_' is refused; a Latin name is uploaded, stored and set as the picture. */
    @Test
    public void pickedPictureIsCheckedUploadedAndStored() throws Exception {
        settings profile = openSettings();
        profile.findViewById(R.id.fab_img_edit_statos).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        pick(profile, pick, "IMG_01.jpg", true);
        assertEquals("نام عکس فقط حروف لاتین باشد", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        File picture = pick(profile, pick, "avatar1.jpg", true);
        confirm(DialogInterface.BUTTON_POSITIVE);
        String path = "imageUsers/User" + USER + "/avatar1.jpg";
        await(() -> path.equals(user().get("image")) ? true : null);
        assertEquals(path, server.table("uploads").get(0).get("path"));
        assertTrue(Arrays.equals(Files.readAllBytes(picture.toPath()), files().get(path)));
        await(() -> path.equals(stored("img")) ? true : null);
    }

    /** J44 failure: a picked file that is gone uploads nothing; the dialog offers another picture or a retry, which works. */
    @Test
    public void failedUploadOffersRetryAndAnotherPicture() throws Exception {
        settings profile = openSettings();
        profile.findViewById(R.id.fab_img_edit_statos).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        File picture = pick(profile, pick, "gone.jpg", false);
        confirm(DialogInterface.BUTTON_POSITIVE);
        await(() -> "تصویر ارسال نشد".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        assertTrue(server.table("uploads").isEmpty());
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("تصویر دیگر", retry.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        confirm(DialogInterface.BUTTON_POSITIVE);
        await(() -> server.table("uploads").isEmpty() ? null : true);
        assertEquals("imageUsers/User" + USER + "/gone.jpg", server.table("uploads").get(0).get("path"));
    }

    /** J44 failure: an upload the server does not take closes the progress and says so. */
    @Test
    public void refusedUploadClosesTheProgress() throws Exception {
        settings profile = openSettings();
        java.lang.reflect.Field url = settings.class.getDeclaredField("uploadUrl");
        url.setAccessible(true);
        url.set(profile, G.baseUrl + "webservice/no_such_upload/");
        profile.findViewById(R.id.fab_img_edit_statos).performClick();
        pick(profile, shadowOf(profile).getNextStartedActivityForResult().intent, "avatar2.jpg", true);
        confirm(DialogInterface.BUTTON_POSITIVE);
        await(() -> "تصویر ارسال نشد".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** J45: the invite icon asks the server for the user's code and shares it through a chooser. */
    @Test
    public void inviteSharesTheServersCode() {
        settings profile = openSettings();
        profile.findViewById(R.id.img_moarefi_dost).performClick();
        Intent chooser = await(() -> shadowOf(profile).getNextStartedActivity());
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(":" + user().get("code")));
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in with a stored user (J2), loads home (J6) and taps its settings icon. */
    private settings openSettings() {
        login_user login = ServerRule.logInStoredUser();
        Intent load = shadowOf(login).getNextStartedActivity();
        Load_index_data_page loader = Robolectric.buildActivity(Load_index_data_page.class, load).setup().get();
        Intent homeIntent = await(() -> shadowOf(loader).getNextStartedActivity());
        main_cardviewda home = Robolectric.buildActivity(main_cardviewda.class, homeIntent).setup().get();
        ShadowDialog.reset();
        home.findViewById(R.id.img_setting).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        settings profile = Robolectric.buildActivity(settings.class, open).setup().get();
        assertEquals("رضایی", text(profile, R.id.txt_edit_user_family));
        return profile;
    }

    /** Types into the open edit dialog and confirms it. */
    private static void edit(String value) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text_settings)).setText(value);
        dialog.findViewById(R.id.button_ersal_text_settings).performClick();
    }

    /**
     * Answers the gallery pick with a picture of this name (a file made here when wanted): a
     * gallery app's content row, given by Robolectric's shadow content resolver.
     */
    private static File pick(Activity activity, Intent pick, String name, boolean exists) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        file.delete();
        if (exists) Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 42});
        Uri uri = Uri.parse("content://gallery.example/images/" + name);
        RoboCursor row = new RoboCursor();
        row.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
        row.setResults(new Object[][]{{file.getPath()}});
        shadowOf(activity.getContentResolver()).setCursor(uri, row);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
        return file;
    }

    private static void confirm(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The server's row of the user. */
    private Map<String, Object> user() {
        for (Map<String, Object> row : server.table("users")) {
            if (USER.equals(row.get("user_name"))) return row;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private Map<String, byte[]> files() throws Exception {
        return (Map<String, byte[]>) ServerRule.server().getClass().getField("files").get(ServerRule.server());
    }

    private static String stored(String column) {
        try (Cursor c = G.database.rawQuery("SELECT " + column + " FROM tbl_user WHERE user_name=?", new String[]{USER})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

}
