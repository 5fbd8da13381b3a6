/*
 * Screen for requesting a service from an agency. onCreate publishes its views into G and starts
 * DelayedSubmitThread. It then reloads the starred agencies from the local tbl_star_ajans table
 * and reads optional intent extras. Next it binds the agency list to the shared G.agencyList and
 * registers the socket listeners before asking the server for agency services. sendServiceRequest
 * builds the get_servis payload from shared G state and is also called by RetryClickListener
 * through CancelDialog. showFragment lays ServisOkFragment over the screen. onResume empties
 * G.agencyList, and onDestroy removes the check_servis_serzerv socket listener.
 */
package com.app.javad.minapp;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.io.File;
import java.util.ArrayList;

public class laghv_servis
        extends android.support.v7.app.AppCompatActivity implements Animation.AnimationListener {

    public String selectedAjans;
    public String ajansName;
    public LatLng userPoint;
    public ImageView starImage;
    public ListView ajansList;
    public ArrayAdapter adapter;
    public int mode = 0;
    public CancelDialog cancelDialog;
    public int status = 0;
    public int servisOkShown = 0;
    /**
     * Rebuilt on every loadAjansFromDb call. Each entry carries ajans_cod and ajans_status taken
     * from one table row.
     */
    public ArrayList<org.json.JSONObject> ajansRequests = new ArrayList<>();
    public ArrayList<SelectionInfo> items = new ArrayList<>();

    /**
     * Adds the fragment over the whole window content and onto the back stack, so Back removes the
     * fragment before it closes the activity.
     */
    final void showFragment() {
        android.support.v4.app.FragmentManager supportFragmentManager = getSupportFragmentManager();
        ServisOkFragment servisOkFragment = new ServisOkFragment();
        android.support.v4.app.FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.setTransition(android.support.v4.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.add(android.R.id.content, servisOkFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    private void loadAjans() {
        new DelayedSubmitThread(this).start();
    }

    /**
     * Emits "get_servis" over the socket. selectedPoints needs four entries and userInfo three; an
     * index error here is not caught.
     */
    void sendServiceRequest() {
        // Only the count is read into a local. Every other value is read from G while the payload
        // is built.
        String serviceCount = G.serviceCount;
        org.json.JSONObject dataObj = new org.json.JSONObject();
        try {
            dataObj.put("code_ajans", G.agencyCode);
            dataObj.put("code_user", G.userCode);
            dataObj.put("lat_start", G.selectedPoints.get(0));
            dataObj.put("lat_end", G.selectedPoints.get(1));
            dataObj.put("lan_start", G.selectedPoints.get(2));
            dataObj.put("lan_end", G.selectedPoints.get(3));
            dataObj.put("user_name", G.userInfo.get(0));
            dataObj.put("user_family", G.userInfo.get(1));
            dataObj.put("user_tell", G.userInfo.get(2));
            dataObj.put("count_servis", serviceCount);
            dataObj.put("str_mabda", G.pickupAddress);
            dataObj.put("str_maghsad", G.dropoffAddress);
            dataObj.put("servis_mablagh", G.totalPrice);
            dataObj.put("servis_raft_va_bargasht", G.bonusFlag);
            G.socketClient.emit("get_servis", dataObj);
        } catch (org.json.JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    public void loadAjansFromDb() {
        Cursor cursor;
        int columnIndex;
        // Cleared in place rather than replaced, so anything holding this list sees the reload.
        if (ajansRequests.size() > 0)
            ajansRequests.clear();
        // Only the file's existence is checked here. The query itself goes through
        // G.database.
        File dbFile = new File(G.externalStoragePath + "/Mtaxi/database/db_Mtaxi.sqlite");
        if (dbFile.exists()) {
            cursor = G.database.rawQuery("SELECT * FROM tbl_star_ajans", null);

            // moveToNext starts before the first row, so the loop visits every row exactly once.
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    org.json.JSONObject jsonObject = new org.json.JSONObject();
                    try {
                        columnIndex = cursor.getColumnIndex("ajans_cod");
                        jsonObject.put("ajans_cod", cursor.getString(columnIndex));
                        columnIndex = cursor.getColumnIndex("status");
                        jsonObject.put("ajans_status", cursor.getString(columnIndex));
                    } catch (org.json.JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                    // Added even when a put failed, so an entry may lack a key.
                    ajansRequests.add(jsonObject);
                }
            }
            // Closed inside the branch because a cursor is opened only when the file exists.
            cursor.close();
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laghv_servis);
        Intent intent;
        CheckBox ajansAlagheh;
        // Set first so helpers that use G.appContext during the rest of onCreate see this screen.
        G.appContext = this;
        this.ajansList = (ListView) findViewById(R.id.list_ajans);
        G.requestButton = (Button) findViewById(R.id.btn_darkhast_ranandeh);
        // The request button is the control ServisOkFragment disables while its sound plays.
        G.controlView = G.requestButton;
        G.ajansNameText = (TextView) findViewById(R.id.txt_ajans_name);
        Button btn_laghv_servis = (Button) findViewById(R.id.btn_laghv_servis);
        ImageView imageView4 = (ImageView) findViewById(R.id.imageView4);
        this.starImage = (ImageView) findViewById(R.id.img_star_location);
        ajansAlagheh = (CheckBox) findViewById(R.id.chbx_ajans_alagheh);
        // Created here but not shown. RetryClickListener later calls sendServiceRequest on the
        // activity through it.
        this.cancelDialog = new CancelDialog(this);
        loadAjans();
        ajansAlagheh.setOnCheckedChangeListener(new SelectAllCheckListener(this));

        // Runs after DelayedSubmitThread has been started, so the two may overlap.
        loadAjansFromDb();
        intent = getIntent();
        Bundle extras = intent.getExtras();
        // Without extras neither branch runs and userPoint stays null.
        if (extras != null)

            if (extras.containsKey("star")) {
                // A disabled view does not perform clicks, so the listener attached below stays
                // silent in this case.
                this.starImage.setImageDrawable(getResources().getDrawable(R.drawable.star1));
                this.starImage.setEnabled(false);

            } else if (extras.containsKey("lat_user_point")) {

                // Both extras must be present and numeric. A missing lng_user_point makes
                // parseDouble throw.
                double latitude = Double.parseDouble(extras.getString("lat_user_point"));
                double longitude = Double.parseDouble(extras.getString("lng_user_point"));
                this.userPoint = new LatLng(latitude, longitude);
            }

        this.starImage.setOnClickListener(new ServiceStarClickListener(this));
        // NoteAdapter shows the shared G.agencyList list, so clearing that list
        // empties this view.
        this.adapter = new NoteAdapter(G.agencyList);
        // ajansList shows G.agencyList directly through this adapter, so changes to that list
        // appear here after a notify.
        this.ajansList.setAdapter(this.adapter);
        btn_laghv_servis.setOnClickListener(new CloseActivityClickListener(this));
        G.requestButton.setOnClickListener(new ShowDialogClickListener(this));

        G.socketClient.on("get_data_servis", new ServiceListCallback(this));
        G.socketClient.on("get_servis_user", new SocketEventCallback(this));
        // Asked only now that the answer's listener is in place, so the answer cannot come first.
        org.json.JSONObject userObject = new org.json.JSONObject();
        try {
            userObject.put("user_cod", G.userCode);
            G.socketClient.emit("get_ajans_servis", userObject);

        } catch (org.json.JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        G.currentActivity = this;
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so the agency list
        // starts empty each time.
        if (this.adapter != null) {
            G.agencyList.clear();
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener that this screen's dialog (cancelDialog) added goes with the screen, so a dialog
        // of a closed screen gets no more updates.
        G.socketClient.off("check_servis_serzerv");
    }
}
