package com.app.javad.minapp;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cedarstudios.cedarmapssdk.CedarMapsStyle;
import com.cedarstudios.cedarmapssdk.CedarMapsStyleConfigurator;
import com.cedarstudios.cedarmapssdk.MapView;
import com.mapbox.mapboxsdk.annotations.BaseMarkerOptions;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

public class insert_address_sefaresh_mahsol extends AppCompatActivity implements LocationListener {
    static final DecimalFormat coordinateFormat = new DecimalFormat("#.000000");
    Boolean checkedFlag = Boolean.valueOf(false);
    Marker marker;
    EditText nameInput;
    EditText familyInput;
    EditText addressInput;
    EditText tellInput;
    LatLng currentLocation = null;
    LocationManager locationManager;
    private b.h.a.a.c.b_2 permissionHelper;
    int permissionRequestCode = 101;
    Boolean secondaryFlag = Boolean.valueOf(false);
    Bundle savedExtras = null;
    String recordId;
    private b.h.a.a.b.c_2 locationClient = null;
    private LocationCallbackHolder locationCallback = new LocationCallbackHolder(this);
    Boolean waitingForFirstFix = Boolean.valueOf(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert_address_sefaresh_mahsol);
        this.nameInput = (EditText) findViewById(R.id.txt_name_user_insert_address);
        this.familyInput = (EditText) findViewById(R.id.txt_family_user_insert_address);
        this.tellInput = (EditText) findViewById(R.id.txt_tell_user_insert_address);
        this.addressInput = (EditText) findViewById(R.id.txt_address_user_insert_address);
        TextView addressHelp = (TextView) findViewById(R.id.txt_add_address_makan_faleyat);
        Button updateButton = (Button) findViewById(R.id.btn_edit_address_sefaresh_mahsol);
        Button saveButton = (Button) findViewById(R.id.btn_user_insert_address);
        Button mapButton = (Button) findViewById(R.id.btn_show_google_maps);
        mapButton.setOnClickListener(new OpenInMapsClickListener(this));
        addressHelp.setText(MtaxiApplication.addressHint);
        this.savedExtras = getIntent().getExtras();
        if (this.savedExtras != null) {
            this.nameInput.setText(this.savedExtras.getString("name"));
            this.familyInput.setText(this.savedExtras.getString("family"));
            this.addressInput.setText(this.savedExtras.getString("address"));
            this.tellInput.setText(this.savedExtras.getString("tell"));
            this.recordId = this.savedExtras.getString("id");
            Double latitude = Double.parseDouble(this.savedExtras.getString("lat"));
            Double longitude = Double.parseDouble(this.savedExtras.getString("lng"));
            this.currentLocation = new LatLng(latitude, longitude);
            saveButton.setVisibility(8);
            updateButton.setVisibility(0);
        }
        LatLng startPoint = this.currentLocation != null ? new LatLng(this.currentLocation) : new LatLng(MapCenter.center);

        MtaxiApplication.mapView = (MapView) findViewById(R.id.map_insert_address);
        MtaxiApplication.mapView.onCreate(savedInstanceState);
        LatLng finalStartPoint = startPoint;
        MtaxiApplication.mapView.getMapAsync(
                map -> {
                    MtaxiApplication.cedarMap = map;

                    CedarMapsStyleConfigurator.configure(CedarMapsStyle.VECTOR_LIGHT, new StyleConfigurationListener(this, map));

                    MtaxiApplication.cedarMap.a(18.0);
                    MtaxiApplication.cedarMap.b(6.0);
                    Icon customIcon = IconFactory.a(MtaxiApplication.currentActivity).a(R.drawable.location_start1);
                    BaseMarkerOptions<Marker, MarkerOptions> markerOptions = new MarkerOptions();
                    markerOptions.a(finalStartPoint);
                    markerOptions.a(customIcon);
                    this.marker = MtaxiApplication.cedarMap.a((MarkerOptions) markerOptions);
                    this.moveCamera(finalStartPoint);
                    MtaxiApplication.cedarMap.a(new MarkerClickListener(this));
                    MtaxiApplication.cedarMap.a(new MapLoadedListener(this));
                    MtaxiApplication.cedarMap.a(new StartMarkerOnMapReady(this, map));
                }
        );
        ((FloatingActionButton) findViewById(R.id.fab_address_user_karid_mahsol)).setOnClickListener(new AddressNextClickListener(this));

        updateButton.setOnClickListener(new UpdateAddressClickListener(this));

        saveButton.setOnClickListener(new InsertAddressClickListener(this));

        MtaxiApplication.socketClient.on("set_froshgah_point", new AddressSefareshCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        MtaxiApplication.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        MtaxiApplication.mapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        MtaxiApplication.mapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        MtaxiApplication.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        MtaxiApplication.mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        MtaxiApplication.mapView.onStop();
    }

    private void enableLocationTracking(com.mapbox.mapboxsdk.maps.P cedarMap) {
        if (b.h.a.a.c.b_2.a((Context) this)) {
            b.h.b.d.B locationPlugin = MtaxiApplication.cedarMap.f();
            b.h.b.d.D.a_2 optionsBuilder = b.h.b.d.D.a(this, cedarMap);
            optionsBuilder.a(true);
            b.h.b.d.D locationOptions = optionsBuilder.a();
            locationPlugin.a(locationOptions);
            locationPlugin.a(true);
            startLocationUpdates();
            return;
        }
        this.permissionHelper = new b.h.a.a.c.b_2((b.h.a.a.c.a_2) this);
        this.permissionHelper.a(this);
    }

    private void moveCamera(LatLng coordinate) {
        CameraPosition.Builder builder = new CameraPosition.Builder();
        builder.a(coordinate);
        builder.c(16.0);

        CameraPosition position = builder.a();
        MtaxiApplication.cedarMap.a(CameraUpdateFactory.a(position));
    }

    final void checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (android.support.v4.content.ContextCompat.checkSelfPermission(MtaxiApplication.currentActivity, "android.permission.ACCESS_FINE_LOCATION") != 0 && android.support.v4.content.ContextCompat.checkSelfPermission(MtaxiApplication.currentActivity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, this.permissionRequestCode);
            } else {
                startLocationListening();
            }
        }
    }

    private void startLocationUpdates() {
        this.locationClient = b.h.a.a.b.f_2.a(this);
        b.h.a.a.b.i.a_2 settingsBuilder = new b.h.a.a.b.i.a_2(1000L);
        settingsBuilder.a(0);
        settingsBuilder.b(5000L);
        b.h.a.a.b.i locationRequest = settingsBuilder.a();
        this.locationClient.a(locationRequest, this.locationCallback, getMainLooper());
        this.locationClient.a(this.locationCallback);
    }

    final void showEnableGpsDialog() {
        Dialog gpsDialog = new Dialog(this);
        gpsDialog.requestWindowFeature(1);
        gpsDialog.setContentView(R.layout.enable_gps);
        gpsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        gpsDialog.setCancelable(false);
        Button findMeButton = (Button) gpsDialog.findViewById(R.id.btn_enable_gps);
        Button cancelButton = (Button) gpsDialog.findViewById(R.id.btn_cloce_gps_min);
        cancelButton.setOnClickListener(new DismissDialogListener(this, gpsDialog));

        findMeButton.setOnClickListener(new InsertAddressGpsClickListener(this, gpsDialog));
        gpsDialog.show();
    }

    public void sendFroshgahPoint(LatLng coordinates) {
        org.json.JSONObject requestParams = new org.json.JSONObject();
        try {
            requestParams.put("latlocation", (Object) String.valueOf(coordinates.a()));
            requestParams.put("lnglocation", (Object) String.valueOf(coordinates.b()));
            requestParams.put("user_code", (Object) MtaxiApplication.userCode);

            MtaxiApplication.socketClient.emit("get_froshgah_point", requestParams);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean isGpsEnabled() {
        this.locationManager = MtaxiApplication.locationService;
        return this.locationManager.isProviderEnabled("gps");
    }

    public void startLocationListening() {
        this.locationManager = MtaxiApplication.locationService;
        if (android.support.v4.content.ContextCompat.checkSelfPermission(MtaxiApplication.currentActivity, "android.permission.ACCESS_FINE_LOCATION") == 0 || android.support.v4.content.ContextCompat.checkSelfPermission(MtaxiApplication.currentActivity, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            if (this.locationManager.isProviderEnabled("network")) {
                this.locationManager.requestLocationUpdates("network", 10000L, 1000.0f, this);
            }
            this.locationManager.requestLocationUpdates("gps", 10000L, 1000.0f, this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
        if (location.getProvider().equals("gps")) {
            if (android.support.v4.content.ContextCompat.checkSelfPermission(MtaxiApplication.currentActivity, "android.permission.ACCESS_FINE_LOCATION") == 0 || android.support.v4.content.ContextCompat.checkSelfPermission(MtaxiApplication.currentActivity, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                this.locationManager.removeUpdates(this);
            } else {
                return;
            }
        }
        if (this.waitingForFirstFix.booleanValue()) {
            this.waitingForFirstFix = Boolean.valueOf(false);
            moveCamera(position);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    private static class LocationCallbackHolder implements b.h.a.a.b.d_2<b.h.a.a.b.j> {
        private WeakReference<insert_address_sefaresh_mahsol> activityRef;

        LocationCallbackHolder(insert_address_sefaresh_mahsol activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void a(b.h.a.a.b.j result) {
            insert_address_sefaresh_mahsol activity = (insert_address_sefaresh_mahsol) this.activityRef.get();
            if (activity != null) {
                if (result.a() == null) {
                    return;
                }
                if (MtaxiApplication.cedarMap != null && result.a() != null) {
                    b.h.b.d.B locationPlugin = MtaxiApplication.cedarMap.f();
                    locationPlugin.a(result.a());
                }
            }
        }

        @Override
        public void a(Exception exception) {
            Log.d("LocationChange", exception.getLocalizedMessage());
        }
    }
}
