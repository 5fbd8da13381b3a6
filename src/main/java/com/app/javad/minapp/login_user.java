/*
 * Login screen backed by a local SQLite file and a socket connection. Once storage access is
 * available, initDatabase opens or creates the database, and checkLocalUserAndLogin looks for a
 * stored user in tbl_user. If one exists, the activity finishes and opens Load_index_data_page;
 * otherwise typed credentials go over G.socketClient as a login event, whose login_ok reply
 * LoginCallback handles. A contacts loader can fill the email field's suggestions from the device
 * owner's profile emails. UserLoginTask is an AsyncTask that checks credentials against a fixed
 * list.
 */
package com.app.javad.minapp;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import com.app.javad.minapp.load_data_index_page_min_app.Load_index_data_page;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class login_user extends android.support.v7.app.AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor>{

    /**
     * Set to 1 by loadLocalUser after it has read every row of tbl_user.
     */
    int userFound = 0;
    /**
     * Request code of the storage permission request.
     */
    int storageRequestCode = 101;

    // UI references.
    private AutoCompleteTextView emailView;
    private EditText passwordView;

    /**
     * Keep track of the login task to ensure we can cancel it if requested.
     */
    UserLoginTask loginTask = null;

    /**
     * Filled by attemptLogin. While either is empty, checkLocalUserAndLogin sends nothing to the
     * server.
     */
    String userName = "";
    String userPass = "";

    /**
     * Column order matters: onLoadFinished reads column 0, the email address.
     */
    private interface ContactsQuery
    {
        String[] PROJECTION = {
                ContactsContract.CommonDataKinds.Email.ADDRESS,
                ContactsContract.CommonDataKinds.Email.IS_PRIMARY,
        };
    }

    private static final String[] DUMMY_CREDENTIALS = new String[]{
            "foo@example.com:hello", "bar@example.com:world"
    };

    /**
     * When this is 1 after database setup, it is set back to 0 before insert_user starts, so that
     * screen opens once each time the flag is raised.
     */
    int pendingLogin = 0;


    /**
     * If G.shouldResetDatabase is 0, the existing file is deleted first; any other value keeps it.
     * Tables are created only when the file is absent at that point, and an existing file is just
     * opened. Example: flag 0 with folder and file present deletes the file, so the else branch
     * finds no file and recreates the database with fresh tables.
     */
    public void initDatabase(){

        if(G.shouldResetDatabase == 0){
            File dbFile = new File(G.externalStoragePath + "/Mtaxi/database/db_Mtaxi.sqlite");

            if(dbFile.exists()){
                dbFile.delete();
            }
        }

        File dbDir = new File(G.externalStoragePath + "/Mtaxi/database/");

        if(!dbDir.exists()){
            dbDir.mkdirs();
            G.database = SQLiteDatabase.openOrCreateDatabase(G.externalStoragePath + "/Mtaxi/database/db_Mtaxi.sqlite" , null);
            StarTableSchema.createTables();
        }else{
                File dbFile = new File(G.externalStoragePath + "/Mtaxi/database/db_Mtaxi.sqlite");
                if(dbFile.exists() == false){
                    G.database = SQLiteDatabase.openOrCreateDatabase(G.externalStoragePath + "/Mtaxi/database/db_Mtaxi.sqlite" , null);
                    StarTableSchema.createTables();
                }else{
                    G.database = SQLiteDatabase.openOrCreateDatabase(G.externalStoragePath + "/Mtaxi/database/db_Mtaxi.sqlite" , null);
                }
        }
    }

    /**
     * Both values go into a JSON object emitted as the login event. If building it throws
     * JSONException, the exception is printed and nothing is emitted.
     */
    private void sendLogin(String userName, String userPass){

        org.json.JSONObject loginParams = new org.json.JSONObject();
        try{
            loginParams.put("user_name", userName);
            loginParams.put("user_pass", userPass);
            G.socketClient.emit("login", loginParams);
        }catch(org.json.JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * A stored user takes priority over typed credentials: when loadLocalUser returns 1, no login
     * request is sent.
     */
    public void checkLocalUserAndLogin(){
        int loadedUser = loadLocalUser();
        if(loadedUser == 1){
            finish();
            startActivity(new Intent(this, Load_index_data_page.class));
        }else{
            if(loadedUser == 0){
                //user fails to load from local database;

                if(userName.length() > 0 && userPass.length() > 0){
                    // both user name and password are set.
                    sendLogin(userName,userPass);
                }
            }
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_user);

        checkApiLevel();
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        Button registerButton = (Button)findViewById(R.id.btn_insert_user);
        registerButton.setOnClickListener(new OpenRegisterClickListener(this));
        emailView = (AutoCompleteTextView) findViewById(R.id.email);
        passwordView = (EditText) findViewById(R.id.password);
        passwordView.setOnEditorActionListener(new LoginEditorActionListener(this));
        // Runs while userName and userPass are still empty. Here it can only set up the database
        // and skip ahead for a stored user; it never emits a login.
        proceedAfterPermissions();
        Button mEmailSignInButton = (Button) findViewById(R.id.email_sign_in_button);
        mEmailSignInButton.setOnClickListener(new LoginLinkClickListener(this));

        G.socketClient.connect();

        G.socketClient.on("login_ok" , new LoginCallback(this));
    }


    /**
     * On API 23 and up, a request is made only when both storage permissions are missing; if
     * either is granted, setup runs directly. A request continues in onRequestPermissionsResult
     * under storageRequestCode. Below API 23, setup runs at once.
     */
    final void proceedAfterPermissions(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if((android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    && android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)){
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},storageRequestCode);
            }else{

                initDatabase();
                checkLocalUserAndLogin();
                if(pendingLogin == 1){
                    pendingLogin = 0;
                    startActivity(new Intent(this, insert_user.class));
                }
            }
        }else{
            initDatabase();
            checkLocalUserAndLogin();
            if(pendingLogin == 1){
                pendingLogin = 0;
                startActivity(new Intent(this, insert_user.class));
            }
        }
    }


    /**
     * Returns early while loginTask is set. An empty field gets an error and focus and stops here.
     * Otherwise the text is stored and proceedAfterPermissions runs again, now with non-empty
     * credentials, so a login is emitted when setup proceeds and no stored user exists.
     */
    final void attemptLogin() {
        if (loginTask != null) {
            return;
        }

        // Reset errors.
        emailView.setError(null);
        passwordView.setError(null);

        // Store values at the time of the login attempt.
        String email = emailView.getText().toString();
        userName = email;
        userPass = email;

        boolean cancel = false;
        View focusView = null;

        // Check for a valid email address.
        if (TextUtils.isEmpty(email)) {
            emailView.setError(getString(R.string.error_field_required));
            focusView = emailView;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
        }else {
            proceedAfterPermissions();
        }
    }

    /**
     * Returns true only when the API level is below 23 or the permission is already held.
     * Otherwise it either builds a rationale snackbar or requests READ_CONTACTS with code 0, then
     * returns false and leaves the follow-up to onRequestPermissionsResult.
     */
    private boolean checkReadContactsPermission(){
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            return true;
        }

        if (checkSelfPermission(Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if(shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)){
            Snackbar.make(emailView, R.string.permission_rationale, Snackbar.LENGTH_INDEFINITE)
                    .setAction(android.R.string.ok, new ContactsPermissionListener(this));
        }else{
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},0);
        }
        return false;
    }

    /**
     * Returns 1 when tbl_user has at least one row, and 0 when it is empty or the file is missing.
     * Each row appends name, family, tell and img to G.userInfo and overwrites the access, user
     * name and agency fields. With two rows, G.userInfo holds eight entries and those fields come
     * from the second row.
     */
    private int loadLocalUser(){

        File dbFile = new File(G.externalStoragePath + "/Mtaxi/database/db_Mtaxi.sqlite");

        if(dbFile.exists()){
            Cursor c = G.database.rawQuery("SELECT * FROM tbl_user",null);
            if(c.getCount() > 0){

                // Cleared only when rows exist, so an empty table leaves earlier entries in place.
                if(G.userInfo.size() > 0){
                    G.userInfo.clear();
                }
                while(true){
                    if(c.moveToNext()){
                        G.userInfo.add(c.getString(c.getColumnIndex("name")));
                        G.userInfo.add(c.getString(c.getColumnIndex("family")));
                        G.userInfo.add(c.getString(c.getColumnIndex("tell")));
                        G.userInfo.add(c.getString(c.getColumnIndex("img")));
                        G.userAccess = c.getString(c.getColumnIndex("access"));
                        G.userCode = c.getString(c.getColumnIndex("user_name"));
                        G.agencyCode = c.getString(c.getColumnIndex("cod_ajans"));
                    }else {
                        userFound = 1;
                        break;
                    }
                }
                c.close();
                return 1;
            }
            c.close();
        }
        return 0;
    }

    /**
     * Stops when the permission is missing; a later grant with code 0 calls this again from
     * onRequestPermissionsResult.
     */
    private void startContactsLoader(){
        if(!checkReadContactsPermission()){
            return;
        }
        getLoaderManager().initLoader(0,null,this);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void checkApiLevel(){
        int api = Build.VERSION.SDK_INT;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // Reads the data rows of the device owner's profile whose MIME type is email, with primary
        // addresses first.
        return new CursorLoader(this,Uri.withAppendedPath(ContactsContract.Profile.CONTENT_URI, ContactsContract.Contacts.Data.CONTENT_DIRECTORY),ContactsQuery.PROJECTION,ContactsContract.Contacts.Data.MIMETYPE + " = ?" ,new String[]{ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE},ContactsContract.CommonDataKinds.Email.IS_PRIMARY + " DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
        List<String> emails = new ArrayList<String>();
        // On an empty cursor, moveToFirst leaves it after the last row, so the loop is skipped and
        // the suggestion list is empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            emails.add(cursor.getString(0));
            cursor.moveToNext();
        }
        populateAutoComplete(emails);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> cursorLoader) {}

    private void populateAutoComplete(List<String> emailAddressCollection){
        ArrayAdapter adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, emailAddressCollection);
        emailView.setAdapter(adapter);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, the write permission, is checked before repeating the setup steps
        // of proceedAfterPermissions.
        if(requestCode == storageRequestCode){
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                initDatabase();
                checkLocalUserAndLogin();
                if(pendingLogin == 1){
                    pendingLogin = 0;
                    startActivity(new Intent(this, insert_user.class));
                }
            }
        }

        if(requestCode == 0){
            if(grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                startContactsLoader();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    void showProgress(final boolean show){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2){
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        }
    }

    @Override
    protected void onResume() {
        G.currentActivity = this;
        super.onResume();
    }

    /**
     * Represents an asynchronous login/registration task used to authenticate
     * the user.
     */
    public class UserLoginTask extends AsyncTask<Void,Void,Boolean>{
        private final String email;
        private final String password;

        UserLoginTask(String email, String password){
            this.email = email;
            this.password = password;
        }


        @Override
        protected Boolean doInBackground(Void... param) {
            try{
                Thread.sleep(2000);
            }catch (InterruptedException e){
                return false;
            }


            for(String credential : DUMMY_CREDENTIALS){
                String[] pieces = credential.split(":");
                if(pieces[0].equals(email)){
                    return pieces[1].equals(password);
                }
            }
            return true;
        }


        @Override
        protected void onPostExecute(final Boolean success){
            // Clearing the task lets attemptLogin run again. Success closes the screen, and
            // failure marks the password field.
            loginTask = null;
            showProgress(false);
            if(success){
                login_user.this.finish();
            }else{
                passwordView.setError(getString(R.string.error_incorrect_password));
                passwordView.requestFocus();
            }
        }

        @Override
        protected void onCancelled(){
            // Cancellation clears the task too, so a later attempt is not blocked.
            loginTask = null;
            showProgress(false);
        }
    }
}
