/*
 * Screen for entering a delivery address: name, family, phone and address text, plus a point
 * chosen on a map. Launched with extras, it opens in edit mode with the fields pre-filled and the
 * update button shown in place of save. The map is shared through G.mapView and G.cedarMap and
 * gets a marker at the saved point or the default centre, with listeners that react to marker taps
 * and camera moves. Two location sources run side by side. A Mapbox LocationEngine feeds the map's
 * location component, while the platform LocationManager can recentre the camera on a first fix.
 * sendFroshgahPoint emits the chosen point over the socket, and a listener registered in onCreate
 * handles set_froshgah_point.
 */
package com.app.javad.minapp;

import android.app.Dialog;
import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cedarstudios.cedarmapssdk.CedarMapsStyle;
import com.cedarstudios.cedarmapssdk.CedarMapsStyleConfigurator;
import com.cedarstudios.cedarmapssdk.MapView;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineProvider;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.android.core.location.LocationEngineResult;
import com.mapbox.android.core.permissions.PermissionsListener;
import com.mapbox.android.core.permissions.PermissionsManager;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.List;

public class insert_address_sefaresh_mahsol extends AppCompatActivity implements LocationListener, PermissionsListener {
    /**
     * Formats with six fixed decimals, so 35.7 becomes "35.700000" and 0.5 becomes ".500000",
     * since the integer part is optional.
     */
    static final DecimalFormat coordinateFormat = new DecimalFormat("#.000000");
    Boolean storeDeliversHere = false;
    Marker marker;
    EditText nameInput;
    EditText familyInput;
    EditText addressInput;
    EditText tellInput;
    /**
     * Stays null unless edit-mode extras supply lat and lng.
     */
    LatLng currentLocation = null;
    LocationManager locationManager;
    private PermissionsManager permissionsManager;
    /**
     * Request code passed to requestPermissions in checkLocationPermission.
     */
    int permissionRequestCode = 101;
    Boolean locationPicked = false;
    /**
     * A non-null value means the screen was opened to edit an existing address.
     */
    Bundle savedExtras = null;
    /**
     * Id of the address being edited, taken from the "id" extra.
     */
    String recordId;
    private LocationEngine locationClient = null;
    /**
     * Created once per activity and used for both the continuous updates and the last-location
     * query in startLocationUpdates.
     */
    private LocationCallbackHolder locationCallback = new LocationCallbackHolder(this);
    /**
     * While true, the next LocationManager fix recentres the camera once and clears the flag.
     */
    Boolean waitingForFirstFix = false;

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
        addressHelp.setText(G.addressHint);
        this.savedExtras = getIntent().getExtras();
        // parseDouble needs "lat" and "lng" to be numeric strings. A missing key yields null, and
        // either case throws and stops onCreate.
        if (this.savedExtras != null) {
            this.nameInput.setText(this.savedExtras.getString("name"));
            this.familyInput.setText(this.savedExtras.getString("family"));
            this.addressInput.setText(this.savedExtras.getString("address"));
            this.tellInput.setText(this.savedExtras.getString("tell"));
            this.recordId = this.savedExtras.getString("id");
            Double latitude = Double.parseDouble(this.savedExtras.getString("lat"));
            Double longitude = Double.parseDouble(this.savedExtras.getString("lng"));
            this.currentLocation = new LatLng(latitude, longitude);
            saveButton.setVisibility(View.GONE);
            updateButton.setVisibility(View.VISIBLE);
        }
        // The marker and camera start at the edited address when there is one, otherwise at
        // MapCenter.center.
        LatLng startPoint = this.currentLocation != null ? new LatLng(this.currentLocation) : new LatLng(MapCenter.center);

        G.mapView = (MapView) findViewById(R.id.map_insert_address);
        // The MapView must get onCreate with the saved state before getMapAsync, and the lifecycle
        // overrides below forward the rest.
        G.mapView.onCreate(savedInstanceState);
        // The lambda runs only once the map is ready, so G.cedarMap is unset until then, and
        // anything using it (moveCamera, the location callback) depends on this step.
        G.mapView.getMapAsync(
                map -> {
                    G.cedarMap = map;

                    CedarMapsStyleConfigurator.configure(CedarMapsStyle.VECTOR_LIGHT, new StyleConfigurationListener(this, map));

                    // Zoom is limited to the range 6 to 18. moveCamera's zoom of 16 falls inside
                    // it.
                    G.cedarMap.setMaxZoomPreference(18.0);
                    G.cedarMap.setMinZoomPreference(6.0);
                    Icon customIcon = IconFactory.getInstance(G.currentActivity).fromResource(R.drawable.location_start1);
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(startPoint);
                    markerOptions.icon(customIcon);
                    // The marker is kept on the activity so listeners that hold this activity can
                    // reach it.
                    this.marker = G.cedarMap.addMarker(markerOptions);
                    this.moveCamera(startPoint);
                    G.cedarMap.setOnMarkerClickListener(new MarkerClickListener(this));
                    G.cedarMap.addOnCameraIdleListener(new MapLoadedListener(this));
                    G.cedarMap.addOnCameraMoveListener(new StartMarkerOnMapReady(this, map));
                }
        );
        ((FloatingActionButton) findViewById(R.id.fab_address_user_karid_mahsol)).setOnClickListener(new AddressNextClickListener(this));

        updateButton.setOnClickListener(new UpdateAddressClickListener(this));

        saveButton.setOnClickListener(new InsertAddressClickListener(this));

        // The socket listener is added each time the activity is created. Replies to
        // sendFroshgahPoint's emit arrive there.
        G.socketClient.on("set_froshgah_point", new AddressSefareshCallback(this));
    }

    /**
     * Each lifecycle callback is forwarded to the shared MapView, which map views built on Mapbox
     * need in order to start, pause, save and release their rendering.
     */
    @Override
    public void onResume() {
        super.onResume();
        G.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        G.mapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        G.mapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        G.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        G.mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        G.mapView.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Updates that startLocationListening asked for stop here when no GPS fix ended them.
        G.locationManager.removeUpdates(this);
    }

    /**
     * With location permission, this activates the map's location component for the given style
     * using the default engine, shows it, and starts engine updates. Without permission, it only
     * asks for permission through a new PermissionsManager, and tracking does not start here.
     */
    void enableLocationTracking(Style style) {
        if (PermissionsManager.areLocationPermissionsGranted(this)) {
            LocationComponent locationPlugin = G.cedarMap.getLocationComponent();
            LocationComponentActivationOptions.Builder optionsBuilder = LocationComponentActivationOptions.builder(this, style);
            optionsBuilder.useDefaultLocationEngine(true);
            LocationComponentActivationOptions locationOptions = optionsBuilder.build();
            locationPlugin.activateLocationComponent(locationOptions);
            locationPlugin.setLocationComponentEnabled(true);
            startLocationUpdates();
            return;
        }
        this.permissionsManager = new PermissionsManager(this);
        this.permissionsManager.requestLocationPermissions(this);
    }

    @Override
    public void onExplanationNeeded(List<String> permissionsToExplain) {
    }

    /**
     * Not reached: nobody forwards the permission result to permissionsManager.
     */
    @Override
    public void onPermissionResult(boolean granted) {
    }

    /**
     * Animates to the coordinate at zoom 16. It uses G.cedarMap, so it is only valid after the map
     * is ready.
     */
    private void moveCamera(LatLng coordinate) {
        CameraPosition.Builder builder = new CameraPosition.Builder();
        builder.target(coordinate);
        builder.zoom(16.0);

        CameraPosition position = builder.build();
        G.cedarMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
    }

    /**
     * On API 23 and above, permission is requested only when neither fine nor coarse location is
     * granted, so either one is enough to start listening. Below API 23 it starts straight away.
     */
    final void checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (android.support.v4.content.ContextCompat.checkSelfPermission(G.currentActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && android.support.v4.content.ContextCompat.checkSelfPermission(G.currentActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, this.permissionRequestCode);
            } else {
                startLocationListening();
            }
        } else {
            startLocationListening();
        }
    }

    /**
     * Asks for high-accuracy fixes every 1000 ms, allowing delivery to be batched for up to 5000
     * ms, with callbacks on the main looper. The last-location query gives the same callback an
     * immediate fix if one is cached.
     */
    private void startLocationUpdates() {
        this.locationClient = LocationEngineProvider.getBestLocationEngine(this);
        LocationEngineRequest.Builder settingsBuilder = new LocationEngineRequest.Builder(1000L);
        settingsBuilder.setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY);
        settingsBuilder.setMaxWaitTime(5000L);
        LocationEngineRequest locationRequest = settingsBuilder.build();
        this.locationClient.requestLocationUpdates(locationRequest, this.locationCallback, getMainLooper());
        this.locationClient.getLastLocation(this.locationCallback);
    }

    /**
     * The dialog cannot be cancelled by Back or an outside tap, so only its two buttons close it.
     * The find-me button is handled by InsertAddressGpsClickListener.
     */
    final void showEnableGpsDialog() {
        Dialog gpsDialog = new Dialog(this);
        gpsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        gpsDialog.setContentView(R.layout.enable_gps);
        gpsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        gpsDialog.setCancelable(false);
        Button findMeButton = (Button) gpsDialog.findViewById(R.id.btn_enable_gps);
        Button cancelButton = (Button) gpsDialog.findViewById(R.id.btn_cloce_gps_min);
        cancelButton.setOnClickListener(new DismissDialogListener(this, gpsDialog));

        findMeButton.setOnClickListener(new InsertAddressGpsClickListener(this, gpsDialog));
        gpsDialog.show();
    }

    /**
     * Latitude and longitude go as strings, together with the session's user code. A JSONException
     * while building the object is printed and nothing is emitted.
     */
    public void sendFroshgahPoint(LatLng coordinates) {
        org.json.JSONObject requestParams = new org.json.JSONObject();
        try {
            requestParams.put("latlocation", String.valueOf(coordinates.getLatitude()));
            requestParams.put("lnglocation", String.valueOf(coordinates.getLongitude()));
            requestParams.put("user_code", G.userCode);

            G.socketClient.emit("get_froshgah_point", requestParams);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Also stores G.locationManager in the field that onLocationChanged uses later.
     */
    public boolean isGpsEnabled() {
        this.locationManager = G.locationManager;
        return this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Either permission is enough. Network updates are requested only if that provider is on,
     * while GPS is requested regardless. With 10000 ms and 1000 m, a provider reports at most
     * every 10 s and only after about 1 km of movement.
     */
    public void startLocationListening() {
        this.locationManager = G.locationManager;
        if (android.support.v4.content.ContextCompat.checkSelfPermission(G.currentActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || android.support.v4.content.ContextCompat.checkSelfPermission(G.currentActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (this.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                this.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 10000L, 1000.0f, this);
            }
            this.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000L, 1000.0f, this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // A GPS fix unregisters this listener from every provider, so the first GPS fix ends all
        // LocationManager updates while network fixes keep coming until then. If permission has
        // been withdrawn, a GPS fix returns before touching the camera.
        LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
        if (location.getProvider().equals(LocationManager.GPS_PROVIDER)) {
            if (android.support.v4.content.ContextCompat.checkSelfPermission(G.currentActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || android.support.v4.content.ContextCompat.checkSelfPermission(G.currentActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                this.locationManager.removeUpdates(this);
            } else {
                return;
            }
        }
        // Clearing the flag first means only one fix recentres the camera, and later fixes leave
        // the user's view alone.
        if (this.waitingForFirstFix) {
            this.waitingForFirstFix = false;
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

    /**
     * Static, with a weak reference, so pending engine callbacks do not keep a closed activity in
     * memory. Once the activity is gone, results are dropped.
     */
    private static class LocationCallbackHolder implements LocationEngineCallback<LocationEngineResult> {
        private WeakReference<insert_address_sefaresh_mahsol> activityRef;

        LocationCallbackHolder(insert_address_sefaresh_mahsol activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(LocationEngineResult result) {
            insert_address_sefaresh_mahsol activity = this.activityRef.get();
            if (activity != null) {
                // Results without a location are ignored, and the location component is only fed
                // once the map exists.
                if (result.getLastLocation() == null) {
                    return;
                }
                if (G.cedarMap != null && result.getLastLocation() != null) {
                    LocationComponent locationPlugin = G.cedarMap.getLocationComponent();
                    locationPlugin.forceLocationUpdate(result.getLastLocation());
                }
            }
        }

        @Override
        public void onFailure(Exception exception) {
            // Failures are only logged, and the location component keeps its previous location.
            Log.d("LocationChange", String.valueOf(exception.getLocalizedMessage()));
        }
    }
}
