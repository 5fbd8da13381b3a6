/*
 * Runs the main map screen. It inflates the layout, publishes its views and the map through static
 * G fields, and wires click listeners and socket handlers. Once getMapAsync delivers the map, it
 * places the start marker and adds the camera and marker listeners. Location arrives two ways: the
 * Mapbox location engine feeds LocationResultCallback, which pushes fixes into the location
 * component, and the Android LocationManager calls onLocationChanged, which moves the start marker
 * and the camera. Reverse geocoding goes to CedarMaps, with results handed to
 * ReverseGeocodeCallback, and trip prices come from an HTTP distance request handled by
 * PriceCallback. Most methods read G.taxiMap or G.mapView, so they need onViewCreated to have run
 * and, for taxiMap, the map callback to have fired.
 */
package com.app.javad.minapp.map;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.app.javad.minapp.G;
import com.app.javad.minapp.MapCenter;
import com.app.javad.minapp.R;
import com.app.javad.minapp.ViewAnimator;
import com.app.javad.minapp.list_star_location;
import com.app.javad.minapp.list_user_servis_ok;
import com.cedarstudios.cedarmapssdk.CedarMaps;
import com.cedarstudios.cedarmapssdk.CedarMapsStyle;
import com.cedarstudios.cedarmapssdk.CedarMapsStyleConfigurator;
import com.cedarstudios.cedarmapssdk.model.geocoder.reverse.ReverseGeocode;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.location.modes.RenderMode;
import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineProvider;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.android.core.location.LocationEngineResult;
import com.mapbox.android.core.permissions.PermissionsListener;
import com.mapbox.android.core.permissions.PermissionsManager;

import okhttp3.Request;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own PermissionsListener, navigation menu listener and Android
 * LocationListener, so the same instance is passed to PermissionsManager, NavigationView and
 * LocationManager.
 */
public class MapFragment extends Fragment implements PermissionsListener, NavigationView.OnNavigationItemSelectedListener,
        LocationListener {
    /**
     * Mapbox engine client created by startLocationUpdates. It is null until that runs, which is
     * why onDestroyView checks it before unregistering.
     */
    private LocationEngine locationClient = null;
    /**
     * Built once per fragment instance, so the same object can be unregistered in onDestroyView().
     */
    private LocationResultCallback locationCallback = new LocationResultCallback(this);
    private ArrayList<Object> items = new ArrayList<>();
    private View rootView;
    /**
     * Whether the mic and call layouts are shown. toggleButtons flips it and hidePopup sets it
     * back to false.
     */
    private boolean layoutsVisible = false;
    int state = 0;
    private int mapType = 1;
    LatLng startPoint;
    LatLng endPoint;
    /**
     * Assigned and hidden in onViewCreated; toggleButtons shows or collapses them.
     */
    View layMicControl, layCallControl;
    /**
     * The same two views under the names the dialog listeners use.
     */
    View micLayout, callLayout;
    LatLng currentPoint;
    /**
     * Holds the add button once onViewCreated runs, and is null before that.
     */
    View popupView = null;
    /**
     * Created only on the branch of showMyLocation where permission is missing, so it stays null
     * otherwise.
     */
    private PermissionsManager gpsHelper;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; results
     * with other codes only reach super.
     */
    int LOCATION_REQUEST = 101;
    ArrayList<Marker> driverMarkers = new ArrayList<>();
    ArrayList<Marker> agencyMarkers = new ArrayList<>();
    /**
     * Id of the start marker, set when the map callback adds it, and null before that.
     */
    Long startMarkerId;
    // -1 until the destination marker exists; MarkerClickListener compares every tapped marker with it.
    Long endMarkerId = -1L;


    /**
     * A static nested class holding only a weak reference, so a pending engine request does not
     * keep the fragment alive. Results go to the shared G.taxiMap, not to the referenced fragment.
     */
    private static class LocationResultCallback implements LocationEngineCallback<LocationEngineResult> {
        private WeakReference<MapFragment> callbackRef;

        LocationResultCallback(MapFragment fragment) {
            callbackRef = new WeakReference<>(fragment);
        }

        @Override
        public void onSuccess(LocationEngineResult locationResult) {
            // A cleared reference means the fragment has been collected, so the result is
            // discarded.
            if (callbackRef.get() == null) {
                return;
            }
            // An engine result can carry no location. Only non-null fixes are forced into the
            // location component.
            if (locationResult.getLastLocation() == null) {
                return;
            }
            // Results that arrive before the map callback has assigned taxiMap are dropped, not
            // queued.
            if (G.taxiMap != null) {
                if (locationResult.getLastLocation() != null) {
                    G.taxiMap.getLocationComponent().forceLocationUpdate(locationResult.getLastLocation());
                }
            }
        }

        @Override
        public void onFailure(Exception e) {
            // String.valueOf turns a null message into the text "null", so Log.d always gets a
            // string.
            Log.d("LocationChange", String.valueOf(e.getLocalizedMessage()));
        }

    }

    /**
     * Joins the non-empty parts in the order province, city, locality, address, place, separated
     * by the comma string and a space. Only the province gets the getString(R.string.province) prefix.
     * Example: province "A", city "B", nothing else gives "<province label> A<comma> B". If every
     * part is empty, the result is "".
     */
    String formatAddress(ReverseGeocode results) {

        // Starts empty. Each later part checks whether the result so far is empty to decide
        // between starting the string and appending a separator.
        String formattedAddress = "";

        if (!TextUtils.isEmpty(results.getProvince())) {
            formattedAddress = getString(R.string.province) + " " +
                    results.getProvince();
        }

        if (!TextUtils.isEmpty(results.getCity())) {
            if (TextUtils.isEmpty(formattedAddress)) {
                formattedAddress = results.getCity();
            } else {
                formattedAddress += getString(R.string.comma) + " " +
                        results.getCity();
            }
        }
        if (!TextUtils.isEmpty(results.getLocality())) {
            if (TextUtils.isEmpty(formattedAddress)) {
                formattedAddress = results.getLocality();
            } else {
                formattedAddress += getString(R.string.comma) + " " +
                        results.getLocality();
            }
        }

        if (!TextUtils.isEmpty(results.getAddress())) {
            if (TextUtils.isEmpty(formattedAddress)) {
                formattedAddress = results.getAddress();
            } else {
                formattedAddress += getString(R.string.comma) + " " +
                        results.getAddress();
            }
        }

        if (!TextUtils.isEmpty(results.getPlace())) {
            if (TextUtils.isEmpty(formattedAddress)) {
                formattedAddress = results.getPlace();
            } else {
                formattedAddress += getString(R.string.comma) + " " +
                        results.getPlace();
            }
        }

        return formattedAddress;
    }

    /**
     * Looks up the address at the camera's target. The request is asynchronous, so this returns
     * before any result arrives.
     */
    void reverseGeocodeAt(CameraPosition cameraPosition, int pointType) {
        // Only an INVISIBLE bar is made visible; a bar set to GONE stays hidden.
        if (progressBar.getVisibility() == View.INVISIBLE)
            progressBar.setVisibility(View.VISIBLE);
        // The result goes to ReverseGeocodeCallback along with pointType.
        CedarMaps.getInstance().reverseGeocode(
                cameraPosition.target,
                new ReverseGeocodeCallback(this,pointType)
        );
    }

    /**
     * When permission is held, activates the Mapbox location component on the given style and then
     * starts engine updates. Otherwise it asks for location permissions through
     * PermissionsManager.
     */
    void showMyLocation(Style style) {
        // A detached fragment has no activity to check permissions or build options with, so
        // nothing is done.
        if (getActivity() == null) {
            return;
        }
        if (PermissionsManager.areLocationPermissionsGranted(getActivity())) {
            // Reads G.taxiMap, so the map callback must already have set it.
            LocationComponent lc = G.taxiMap.getLocationComponent();
            LocationComponentActivationOptions.Builder opt = LocationComponentActivationOptions.builder(getActivity(), style);
            opt.useDefaultLocationEngine(true);
            // Activation has to come before setLocationComponentEnabled, which is why the two
            // calls are in this order.
            lc.activateLocationComponent(opt.build());
            lc.setLocationComponentEnabled(true);
            startLocationUpdates();
        } else {
            this.gpsHelper = new PermissionsManager(this);
            this.gpsHelper.requestLocationPermissions(this.getActivity());
        }
    }

    /**
     * Renders a view that need not be attached. It measures the view with no constraints, lays it
     * out at its measured size and draws it into an ARGB_8888 bitmap of that size. A view that
     * measures to zero width or height makes createBitmap throw.
     */
    public static Bitmap viewToBitmap(View view) {

        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Bitmap bmp = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // An unattached view has no bounds until layout is called, and draw needs those bounds.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(canvas);
        return bmp;

    }

    /**
     * setHasOptionsMenu makes the system call onCreateOptionsMenu. The inflated view is wired up
     * later, in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_map, container, false);
    }

    /**
     * Centres on the end point at zoom 18, the same value as the maximum zoom set in the map
     * callback, and asks for the price from start to end. The camera animation and the HTTP call
     * run independently of each other.
     */
    void moveCameraToRoute(LatLng start, LatLng end) {
        CameraPosition.Builder position = new CameraPosition.Builder();
        position.target(end);
        position.zoom(18);
        CameraPosition pos = position.build();
        G.taxiMap.animateCamera(CameraUpdateFactory.newCameraPosition(pos));


        fetchDistance(start, end);


    }


    /**
     * Flips layoutsVisible, rotates the arrow on the passed view to match, and shows or collapses
     * the mic and call layouts. Calling it twice restores the first state.
     */
    void toggleButtons(View bottomSheet) {
        boolean isExpand = !layoutsVisible;

        ViewAnimator.rotateArrow(bottomSheet, isExpand);
        layoutsVisible = isExpand;

        if (layoutsVisible) {
            ViewAnimator.showView(layMicControl);
            ViewAnimator.showView(layCallControl);

        } else {
            ViewAnimator.collapseView(layMicControl);
            ViewAnimator.collapseView(layCallControl);
        }

    }

    /**
     * Shared by the map callback and onLocationChanged to jump to a point.
     */
    private void moveCameraTo(LatLng latLng) {

        CameraPosition.Builder position = new CameraPosition.Builder();
        position.target(latLng);
        position.zoom(16);

        CameraPosition pos = position.build();

        // The 5 ms duration makes the animation almost an instant jump, whereas centerCamera uses
        // the same zoom with the default duration.
        G.taxiMap.animateCamera(CameraUpdateFactory.newCameraPosition(pos), 5);

    }

    private void centerCamera(LatLng position) {

        CameraPosition.Builder builder = new CameraPosition.Builder();
        builder.target(position).zoom(16);
        G.taxiMap.animateCamera(
                CameraUpdateFactory.newCameraPosition(builder.build()));
    }

    final void checkLocationPermission() {
        // Below M the permissions were granted at install, so tracking starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Asks only when neither permission is granted. If either one is held,
            // startLocationTracking runs at once.
            if (android.support.v4.content.ContextCompat.checkSelfPermission(G.currentActivity, android.Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED &&
                    android.support.v4.content.ContextCompat.checkSelfPermission(G.currentActivity, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {

                // This is the fragment's own requestPermissions, so the answer arrives in this
                // class's onRequestPermissionsResult.
                requestPermissions(new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST);

            } else {
                startLocationTracking();
            }


        } else {
            startLocationTracking();
        }

    }

    /**
     * Returns false and shows a toast while the map callback has not yet assigned taxiMap.
     */
    private boolean isMapReady() {
        if (G.taxiMap == null) {
            Toast.makeText(G.currentActivity, "error load map", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == LOCATION_REQUEST) {
            // Results follow the order of the requested array, so grantResults[0] is the coarse
            // permission. An empty array, from an interrupted request, is ignored.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocationTracking();
            }
        }
        // super is called for every request code, so requests started elsewhere still pass
        // through.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void startLocationUpdates() {
        if (getActivity() == null) {
            return;
        }
        // A new client replaces the field on each call. Only the last one is unregistered in onDestroyView().
        this.locationClient = LocationEngineProvider.getBestLocationEngine(getActivity());
        // Requests an update every 1000 ms, lets results be batched for at most 5000 ms, and asks
        // for high-accuracy priority.
        LocationEngineRequest.Builder requestBuilder = new LocationEngineRequest.Builder(1000L);
        requestBuilder.setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY);
        requestBuilder.setMaxWaitTime(5000L);
        LocationEngineRequest request = requestBuilder.build();
        // Updates are delivered on the main looper, so the callback can touch the map directly.
        this.locationClient.requestLocationUpdates(request, this.locationCallback, Looper.getMainLooper());
        // getLastLocation feeds the same callback once, so a cached fix can appear before the
        // first periodic update.
        this.locationClient.getLastLocation(locationCallback);

    }

    /**
     * Centres on the last known location and cycles the render mode, so repeated calls alternate
     * between NORMAL and COMPASS.
     */
    @SuppressLint("MissingPermission")
    final void refreshMapState() {
        // Nothing happens unless the location component is both activated and enabled.
        if (G.taxiMap.getLocationComponent().isLocationComponentActivated() && G.taxiMap.getLocationComponent().isLocationComponentEnabled()) {

            // There is no last known location before the first fix. In that case the camera stays
            // where it is, but the render mode still changes.
            Location location = G.taxiMap.getLocationComponent().getLastKnownLocation();
            if (location != null) {
                centerCamera(new LatLng(location.getLatitude(), location.getLongitude()));
            }
            int currentMode = G.taxiMap.getLocationComponent().getRenderMode();
            // COMPASS and GPS switch to NORMAL, NORMAL switches to COMPASS
            switch (currentMode) {
                case RenderMode.COMPASS:
                case RenderMode.GPS: {
                    G.taxiMap.getLocationComponent().setRenderMode(RenderMode.NORMAL);
                    break;
                }
                case RenderMode.NORMAL: {
                    G.taxiMap.getLocationComponent().setRenderMode(RenderMode.COMPASS);
                    break;
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the two handlers onViewCreated registered, so no reply reaches this fragment
        // once it is gone.
        G.socketClient.off("get_driver_point");
        G.socketClient.off("get_ajans_point");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (locationClient != null)
            this.locationClient.removeLocationUpdates(locationCallback);
        // Updates that startLocationTracking asked for stop here when no GPS fix ended them.
        G.locationManager.removeUpdates(this);
        // The map view is destroyed along with the fragment's view, but G.mapView itself stays set
        // until onDetach.
        G.mapView.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the shared reference. Any later call that goes through G.mapView
        // needs a new view from onViewCreated.
        G.mapView = null;
    }

    /**
     * Each lifecycle callback from here on forwards to G.mapView, which must be non-null. It is
     * set in onViewCreated and cleared in onDetach.
     */
    @Override
    public void onPause() {
        super.onPause();
        G.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        G.mapView.onResume();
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
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        G.mapView.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Added in the map callback. onLocationChanged moves it, so it must exist before the first
     * location arrives.
     */
    Marker startMarker;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Inflates the menu through the activity's inflater and then clears the whole menu after
        // super, so the menu ends up empty.
        G.currentActivity.getMenuInflater().inflate(R.menu.menu, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
        menu.clear();

    }

    /**
     * Found in onViewCreated. reverseGeocodeAt shows it, so it must be set before that runs.
     */
    ProgressBar progressBar;

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        progressBar = rootView.findViewById(R.id.progress_line_load_makan_name);

        final Button btndaha = rootView.findViewById(R.id.btn_darkhast_servis);
        TextView detail = rootView.findViewById(R.id.txt_gozeney_beshtar);
        // Several views are published through static G fields. Each new view
        // overwrites them, so other code always sees the latest instance.
        G.priceText = rootView.findViewById(R.id.txt_mablagh);
        //set onclick for bottomsheet button
        btndaha.setOnClickListener(new RideRequestClickListener(MapFragment.this));
        //set onclick for bottomsheet textview
        detail.setOnClickListener(new OpenPanelListener(MapFragment.this));
        // bottom sheets from the included layouts
        LinearLayout layoutBottomSheetaddress = rootView.findViewById(R.id.bottom_sheet2);
        LinearLayout layoutBottomSheetCars = rootView.findViewById(R.id.bottom_sheet_type_car);
        // The behaviors are published through G, so other classes can open and hide these two
        // sheets.
        G.bottomSheet = BottomSheetBehavior.from(layoutBottomSheetaddress);
        G.carBottomSheet = BottomSheetBehavior.from(layoutBottomSheetCars);


        //car type icons and online counts
        ImageView btnicontaxi = rootView.findViewById(R.id.img_taxi_select_car);
        ImageView btniconvanet = rootView.findViewById(R.id.img_vanet_select_car);
        ImageView btniconsavarimotori= rootView.findViewById(R.id.img_paykmotori_select_car);
        TextView txtcounttaxi=rootView.findViewById(R.id.txt_taxi_count_onlin);
        TextView txtcountvanet=rootView.findViewById(R.id.txt_vanet_count_onlin);
        TextView txtcountpaykmotori=rootView.findViewById(R.id.txt_motor_count_onlin);
        //set onclick for imageview
        btnicontaxi.setOnClickListener(new StockClickListener(MapFragment.this,btnicontaxi));
        btniconvanet.setOnClickListener(new VanetClickListener(this,btniconvanet));
        btniconsavarimotori.setOnClickListener(new PaymentClickListener(this,btniconsavarimotori));

        // Each sheet is asked to collapse and then to hide. The later calls win, so both sheets
        // are requested hidden at the start.
        G.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        G.carBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        G.bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        G.carBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        // Kept so onNavigationItemSelected can look the drawer up again.
        this.rootView = rootView;

        //define widget for click to onclick and work with another code
        G.addressView = rootView.findViewById(R.id.txtsearch);
        G.searchButton = rootView.findViewById(R.id.btn_search);
        G.drawerLayout = rootView.findViewById(R.id.drawer_layout);
        G.gpsFab = rootView.findViewById(R.id.fab_gps);
        final FloatingActionButton sabootServisFab = rootView.findViewById(R.id.fab_servis_sa_soot);
        final FloatingActionButton ajansServisFab = rootView.findViewById(R.id.fab_servis_ajans);
        final FloatingActionButton addFab = rootView.findViewById(R.id.fab_add);
        // popupView and addFab refer to the same button.
        popupView = addFab;
        layMicControl = rootView.findViewById(R.id.lyt_mic);
        layCallControl = rootView.findViewById(R.id.lyt_call);
        // Both layouts start hidden, which matches the initial value false of layoutsVisible.
        ViewAnimator.hideView(layMicControl);
        ViewAnimator.hideView(layCallControl);
        micLayout = layMicControl;
        callLayout = layCallControl;
        //set onclick in some widget and button
        addFab.setOnClickListener(new SelectionClickListener(this));
        sabootServisFab.setOnClickListener(new TabClickListener(this));
        ajansServisFab.setOnClickListener(new ActionClickListener(this));
        G.searchButton.setOnClickListener(new AddressClickListener(this));

        final Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        android.support.v4.widget.DrawerLayout drawer = rootView.findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's navigation icon to the drawer, and syncState sets the
        // icon to match the drawer's current open or closed state.
        android.support.v7.app.ActionBarDrawerToggle toggle = new android.support.v7.app.ActionBarDrawerToggle(
                G.currentActivity, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        //set onclick to gps button
        G.gpsFab.setOnClickListener(new GpsButtonClickListener(MapFragment.this));
        //handle navigationview menu items
        NavigationView navigationView = rootView.findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Handlers are registered here, and onDestroy() removes them.
        G.socketClient.on("get_driver_point", new DriverListCallback(MapFragment.this,btnicontaxi,btniconvanet,btniconsavarimotori,txtcounttaxi,txtcountvanet,txtcountpaykmotori));
        G.socketClient.on("get_ajans_point", new AgencyListCallback(MapFragment.this));
        // G.mapView.onCreate must run before getMapAsync, and it must run before any of the
        // lifecycle forwards below use the view.
        G.mapView = rootView.findViewById(R.id.map);
        G.mapView.onCreate(savedInstanceState);
        // taxiMap stays null until this runs. moveCameraTo, centerCamera and refreshMapState
        // rely on it being set.
        G.mapView.getMapAsync(map -> {
            G.taxiMap = map;
            // Style setup runs asynchronously and receives the same map through
            // StyleConfigListener.
            CedarMapsStyleConfigurator.configure(CedarMapsStyle.VECTOR_LIGHT, new StyleConfigListener(MapFragment.this,map));
            // Together with the next line, this limits zoom to the range 6 through 18.
            G.taxiMap.setMaxZoomPreference(18);
            G.taxiMap.setMinZoomPreference(6);
            // Called right after taxiMap is assigned, so its toast shows only if the delivered map
            // were null.
            isMapReady();
            LatLng center = new LatLng(MapCenter.center);
            Icon startIcon = IconFactory.getInstance(G.currentActivity).fromResource(R.drawable.location_start1);
            Icon endIcon = IconFactory.getInstance(G.currentActivity).fromResource(R.drawable.location_end1);
            // Both markers start at MapCenter.center. Only the start marker is added now;
            // endMarkerOptions is handed to MarkerClickListener.
            MarkerOptions startMarkerOptions = new MarkerOptions().position(center).title("مبدا").icon(startIcon);
            MarkerOptions endMarkerOptions = new MarkerOptions().position(center).title("مقصد").icon(endIcon);
            startMarker = G.taxiMap.addMarker(startMarkerOptions);
            // Saved so the start marker can be recognised by id, the same way endMarkerId is.
            startMarkerId = startMarker.getId();
            moveCameraTo(center);
            // Each listener receives both the fragment and the same map.
            G.taxiMap.addOnCameraMoveListener(new CameraMoveEndListener(MapFragment.this,map));
            G.taxiMap.addOnCameraIdleListener(new CameraIdleListener(MapFragment.this,map));
            G.taxiMap.setOnMarkerClickListener(new MarkerClickListener(MapFragment.this,endMarkerOptions,map));
            G.taxiMap.setInfoWindowAdapter(new MarkerInfoWindowAdapter(MapFragment.this));

        });
    }

    /**
     * Emits an "ajans_point" event carrying the point as decimal strings, not numbers, plus
     * G.userCode.
     */
    public void sendUserLocation(LatLng location) {

        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("latlocation", String.valueOf(location.getLatitude()));
            jsonObject.put("lnglocation", String.valueOf(location.getLongitude()));
            jsonObject.put("user_code", G.userCode);
            G.socketClient.emit("ajans_point", jsonObject);

        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a path URL with the start latitude and longitude, then the end latitude and
     * longitude. For example, start (35.7, 51.4) and end (35.8, 51.5) give a path ending in
     * getDistance/35.7/51.4/35.8/51.5. enqueue runs the call off the main thread, and
     * PriceCallback receives the response. Each call creates a new OkHttpClient.
     */
    public void fetchDistance(LatLng startpoint, LatLng endpoint) {
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(G.baseUrl + "webservice/getDistance/" + startpoint.getLatitude() + "/" + startpoint.getLongitude() + "/" + endpoint.getLatitude() + "/" + endpoint.getLongitude());
        client.newCall(requestBuilder.build()).enqueue(new PriceCallback(MapFragment.this));

    }

    @Override
    public void onExplanationNeeded(List<String> perms) {
        // tell the user why location permission is needed
        Toast.makeText(getActivity(), R.string.location_is_needed_to_function, Toast.LENGTH_LONG).show();
    }

    /**
     * Not reached: nobody forwards the permission result to gpsHelper; onRequestPermissionsResult
     * handles it.
     */
    @Override
    public void onPermissionResult(boolean granted) {
    }

    /**
     * Depending on the item, opens one of two list activities, loads friends, or shows the service
     * dialog with argument 0; ids that match no case do nothing. In every case the drawer is
     * closed afterwards. Returning false leaves the item unmarked as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.maser_alagheh: {
                intent = new Intent(G.currentActivity, list_star_location.class);
                G.currentActivity.startActivity(intent);
                break;
            }
            case R.id.moarefe_dostan: {
                loadFriends();
                break;
            }
            case R.id.servis_ok: {
                intent = new Intent(G.currentActivity, list_user_servis_ok.class);
                G.currentActivity.startActivity(intent);
                break;
            }
            case R.id.servie_maser: {
                showServiceDialog(0);
                break;
            }
        }
        // The drawer is looked up again from rootView and republished to G before it is closed.
        G.drawerLayout = rootView.findViewById(R.id.drawer_layout);
        G.drawerLayout.closeDrawer(Gravity.START);
        return false;
    }

    /**
     * Same payload as sendUserLocation, but sent under the "driver_point" event.
     */
    public void sendDriverLocation(LatLng location) {

        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("latlocation", String.valueOf(location.getLatitude()));
            jsonObject.put("lnglocation", String.valueOf(location.getLongitude()));
            jsonObject.put("user_code", G.userCode);
            G.socketClient.emit("driver_point", jsonObject);

        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The dialog cannot be cancelled, so the user has to press one of the two buttons. Both
     * listeners receive the same int argument.
     */
    public void showServiceDialog(int alagheh) {
        AlertDialog.Builder builder = new AlertDialog.Builder(G.currentActivity);
        builder.setMessage("آیا میخواهید از خدمات حمل و نقل استفاده کنید؟");
        builder.setCancelable(false);
        builder.setPositiveButton("بله", new ConfirmDialogListener(MapFragment.this, alagheh));
        builder.setNegativeButton("نه", new CancelDialogListener(MapFragment.this, alagheh));
        AlertDialog alert = builder.create();
        alert.show();

    }


    LocationManager locationManager;


    /**
     * Also copies G.locationManager into the field. Only the GPS provider is checked, so a device
     * with just network location reports false.
     */
    public boolean isGpsEnabled() {
        this.locationManager = G.locationManager;
        if (!this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return false;
        }
        return true;
    }

    /**
     * Unlike showServiceDialog, this dialog can be cancelled, so Back or a tap outside closes it
     * without calling either listener.
     */
    public void showAgencyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(G.currentActivity);
        builder.setMessage("آیا میخواهید از خدمات آژانس ها استفاده کنید؟");
        builder.setCancelable(true);
        builder.setPositiveButton("بله", new ResetDialogListener(MapFragment.this));
        builder.setNegativeButton("نه", new AcceptDialogListener(MapFragment.this));
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Closes the "+" menu after one of its dialogs was answered: turns popupView (the "+" button)
     * back and marks the menu closed. The dialog listeners hide the two service buttons
     * themselves.
     */
    void hidePopup(View popupView) {
        ViewAnimator.rotateArrow(popupView, false);
        layoutsVisible = false;
    }

    /**
     * Asks again for the agencies (ride mode 0) or the online drivers (ride mode 1) around the
     * origin the user fixed, so the request goes to those near it.
     */
    void submitUserPoint(LatLng point) {
        if (G.rideMode == 1) {
            sendDriverLocation(point);
        } else {
            sendUserLocation(point);
        }
    }

    public void loadFriends() {
        // G.friends is emptied before the request goes out, so the list stays blank until
        // ShareCallback handles the response.
        if (G.friends.size() > 0) {
            G.friends.clear();
        }
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        Request.Builder requestBuilder = new Request.Builder();
        // The user code is appended directly to G.friendsUrl.
        requestBuilder.url(G.friendsUrl + G.userCode);
        client.newCall(requestBuilder.build()).enqueue(new ShareCallback(MapFragment.this));
    }

    /**
     * Registers this fragment with the Android LocationManager for updates every 2000 ms or every
     * 2 m of movement.
     */
    public void startLocationTracking() {
        locationManager = G.locationManager;

        // check permission
        if (android.support.v4.content.ContextCompat.checkSelfPermission(G.currentActivity, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                android.support.v4.content.ContextCompat.checkSelfPermission(G.currentActivity, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {

            // When neither permission is held, it returns without registering anything.
            return;

        }
        // Network updates are added only when that provider is enabled, while GPS is requested in
        // every case.
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000, (float) 2.0, this);
        }

        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, (float) 2.0, this);


    }

    /**
     * Network fixes keep arriving until the first GPS fix, whose removeUpdates call drops every
     * provider registered with this listener.
     */
    @Override
    public void onLocationChanged(Location location) {
        LatLng currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
        if (location.getProvider().equals(LocationManager.GPS_PROVIDER)) {

            // check permission
            if (android.support.v4.content.ContextCompat.checkSelfPermission(G.currentActivity, android.Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED &&
                    android.support.v4.content.ContextCompat.checkSelfPermission(G.currentActivity, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                return;

            }

            locationManager.removeUpdates(this);
        }
        // Each fix, whether from network or GPS, moves the start marker and the camera to that
        // point.
        startMarker.setPosition(currentLocation);
        moveCameraTo(currentLocation);
    }

    /**
     * This and the next two callbacks are required by LocationListener; status and provider
     * changes are ignored.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * Passes the system's low-memory signal on to the map view.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        G.mapView.onLowMemory();
    }

}
