/*
 * Profile settings screen: it shows the user's name, family name, phone and avatar from
 * G.userInfo, lets each text field be edited through a dialog, and lets a gallery image be picked,
 * confirmed and uploaded. Edits are pushed as a socket "update" event, either from the update
 * button or after a successful upload, and the "update_ok" reply saves them locally. The three
 * text views are static so the edit dialog and the save runnable can reach them, and editFieldType
 * tells the shared dialog which of them it is editing.
 */
package com.app.javad.minapp.settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import com.app.javad.minapp.ImageLoader;
import com.app.javad.minapp.G;
import com.app.javad.minapp.R;
import com.app.javad.minapp.dialog_progres;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class settings extends AppCompatActivity {

    /**
     * The literal string "null" means no avatar, matching the value onCreate checks in G.userInfo;
     * after an upload it holds the server path relative to G.baseUrl.
     */
    String avatarUrl = "null";
    ImageView avatarView;
    /**
     * They point at the views bound by the most recent onCreate.
     */
    public static TextView nameView;
    public static TextView familyView;
    public static TextView phoneView;

    /**
     * Both paths are built once when the activity is constructed, from G.userCode at that moment;
     * uploads post to their concatenation, so user code 42 gives a URL ending in
     * update_uploadImage/imageUsers/User42.
     */
    String uploadUrl = G.baseUrl + "webservice/update_uploadImage/";
    String userImagePath = "imageUsers/User" + G.userCode;
    /**
     * 1 name, 2 family name, 3 phone; set by the row click listeners right before the edit dialog
     * is shown.
     */
    public static int editFieldType;

    final int pickImageRequestCode = 100;

    public File imageFile;
    final int secondRequestCode = 200;

    /**
     * Asks for an image from external storage; the result arrives in onActivityResult.
     */
    final void openImagePicker() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), pickImageRequestCode);
    }

    private void setupAppBar() {
        final LinearLayout lin_image = (LinearLayout) findViewById(R.id.lin_image);
        final CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_settings);
        final AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout_settings);

        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this, collapsingToolbar, lin_image));
    }

    /**
     * Shows a non-cancelable progress dialog, then posts the file as the multipart part "file"
     * asynchronously; UploadCallback dismisses the dialog and acts on the reply.
     */
    public void uploadImage(final File file) {

        final dialog_progres progressDialog = new dialog_progres(this);
        // requestFeature has to run before show(), since window features can't change once content
        // is set.
        progressDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCancelable(false);
        progressDialog.show();

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        try {

            params.put("file", file);
        } catch (FileNotFoundException e) {
        }
        client.post(uploadUrl + userImagePath, params, new UploadCallback(this, progressDialog));
    }

    public void inviteFriends() {

        // Clears any invite codes held from before, then fetches this user's code asynchronously;
        // ShareInviteCallback opens the share chooser when it arrives.
        if (G.inviteCodes.size() > 0) {
            G.inviteCodes.clear();
        }
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(G.inviteCodeUrl + G.userCode);
        Request request = builder.build();
        client.newCall(request).enqueue(new ShareInviteCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or a missing URI ends here.
        if (resultCode == RESULT_OK) {
            if (data == null) return;
            Uri selectedImage = data.getData();
            if (selectedImage == null) return;
            // The DATA column gives the file-system path of the picked image, which the upload
            // needs as a File.
            String[] projection = {MediaStore.Images.Media.DATA};
            if (!projection.equals(null)) {
                Cursor c = getContentResolver().query(selectedImage, projection, null, null, null);
                c.moveToFirst();
                int columnIndex = c.getColumnIndex(projection[0]);
                String imgSelectedPath = c.getString(columnIndex);
                c.close();

                if (imgSelectedPath != null) {
                    InputStream imageStream = null;
                    try {
                        imageStream = getContentResolver().openInputStream(selectedImage);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // The bitmap is only a preview in the avatar view; the upload later reads the
                    // file from imgSelectedPath.
                    Bitmap bmp = BitmapFactory.decodeStream(imageStream);
                    try {
                        if (imageStream != null) imageStream.close();
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }
                    avatarView.setImageBitmap(bmp);
                    imageFile = new File(imgSelectedPath);
                    char[] fileNameChars = imageFile.getName().toCharArray();

                    // Any listed symbol in the file name stops here with a toast and no
                    // confirmation: "my_photo.jpg" stops at '_', while "photo1.jpg" passes, since
                    // letters, digits and '.' are not listed.
                    for (int i = 0; i < fileNameChars.length; i++) {
                        if (fileNameChars[i] == '-' || fileNameChars[i] == '_' || fileNameChars[i] == ' ' || fileNameChars[i] == '*' ||
                                fileNameChars[i] == '^' || fileNameChars[i] == '!' || fileNameChars[i] == '@' || fileNameChars[i] == '#' ||
                                fileNameChars[i] == '$' || fileNameChars[i] == '%' || fileNameChars[i] == '&' || fileNameChars[i] == '(' ||
                                fileNameChars[i] == ')' || fileNameChars[i] == '+' || fileNameChars[i] == '=' || fileNameChars[i] == '/' ||
                                fileNameChars[i] == '|') {

                            Toast.makeText(this, "نام عکس فقط حروف لاتین باشد", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // Yes uploads imageFile through ConfirmImageUploadListener; no cancels with
                    // the preview left in place.
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("آیا از ارسال این تصویر مطمئن هستید");
                    dialog.setCancelable(true);
                    dialog.setPositiveButton("بله", new ConfirmImageUploadListener(this));
                    dialog.setNegativeButton("نه", new CancelDialogListener(this));
                    AlertDialog alertdialog = dialog.create();
                    alertdialog.show();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);


        avatarView = (ImageView) findViewById(R.id.img_load_user);
        ImageView pickbtn = (ImageView) findViewById(R.id.fab_img_edit_statos);
        nameView = (TextView) findViewById(R.id.txt_edit_user_name);
        familyView = (TextView) findViewById(R.id.txt_edit_user_family);
        phoneView = (TextView) findViewById(R.id.txt_edit_tell);
        final LinearLayout lin_tell = (LinearLayout) findViewById(R.id.Lin_tell_settings);
        final LinearLayout lin_name = (LinearLayout) findViewById(R.id.Lin_name_settings);
        final LinearLayout lin_family = (LinearLayout) findViewById(R.id.Lin_family_settings);
        final ImageView invite = (ImageView) findViewById(R.id.img_moarefi_dost);
        invite.setOnClickListener(new InviteClickListener(this));


        lin_tell.setOnClickListener(new PhoneEditClickListener(this));
        lin_name.setOnClickListener(new NameEditClickListener(this));
        lin_family.setOnClickListener(new FamilyEditClickListener(this));
        // G.userInfo must hold at least four entries in the order name, family, phone, avatar, as
        // SaveUserRunnable writes them.
        nameView.setText(G.userInfo.get(0));
        familyView.setText(G.userInfo.get(1));
        phoneView.setText(G.userInfo.get(2));

        // An existing avatar is loaded from G.baseUrl plus its stored relative path and kept as
        // avatarUrl, so the next update resends it instead of "null".
        if (!G.userInfo.get(3).equals("null")) {
            ImageLoader.loadImage(G.appContext, avatarView, G.baseUrl + G.userInfo.get(3));
            avatarUrl = G.userInfo.get(3);
        }


        setupAppBar();
        Button update = (Button) findViewById(R.id.btn_update_user2);
        update.setOnClickListener(new UpdateUserClickListener(this));
        pickbtn.setOnClickListener(new PickImageClickListener(this));
        // The listener keeps this activity, whose avatarUrl the save runnable reads when the reply
        // arrives.
        G.socketClient.on("update_ok", new SocketUpdateListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener goes with this screen, so a screen opened again has the only one.
        G.socketClient.off("update_ok");
    }
}
