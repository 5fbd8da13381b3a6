/*
 * Hosts the map screen behind a bottom navigation bar and handles voice search, the back key and
 * pending camera moves. The three int fields act as flags: initialState is 1 until MapFragment is
 * first loaded. After that the map tab does nothing and the mic tab starts speech recognition
 * instead of loading the map. A recognized phrase goes through onActivityResult into G.voiceQuery
 * and opens a search screen; back in onResume, any G.pendingPoint moves the camera,
 * G.pendingAddress is shown, and both are cleared. onCreate must run first, since it publishes
 * this activity in G and selects the map tab, which loads MapFragment through
 * onNavigationItemSelected.
 */
package com.app.javad.minapp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.Toast;

import com.app.javad.minapp.map.MapFragment;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class main extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener
{
    /**
     * Stays 1 until MapFragment has been loaded once; while it is 1, both the map tab and a back
     * press load the map.
     */
    int initialState=1;
    /**
     * Set to 1 by the first map load; onBackPressed only leaves the activity when this is not 0.
     */
    int MapSelected=0;
    /**
     * Once it is 1, tapping the mic tab starts speech recognition; before that, the mic tab loads
     * the map just like the map tab.
     */
    int MicSelected=0;

    /**
     * Builds a camera position targeted at latLng and hands it to G.taxiMap; G.taxiMap must
     * already be set when this runs.
     */
    private void moveCameraTo(LatLng latLng)
    {
        CameraPosition.Builder cameraBuilder = new CameraPosition.Builder();
        cameraBuilder.target(latLng);
        cameraBuilder.zoom(16);
        CameraPosition cameraPosition = cameraBuilder.build();
        // The second argument is the animation length in milliseconds, so 5 makes the move to zoom
        // 16 almost instant.
        G.taxiMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition),5);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Stays null for the speech branch and for repeat map taps, so the method returns false
        // and the bar does not mark the tapped item as selected.
        MapFragment fragment = null;
        switch (item.getItemId())
        {
            case R.id.navigation_mic:
                if(MicSelected==1)
                {
                    MapSelected = 1;
                    MicSelected = 1;
                    initialState = 0;

                    // Start voice input; the result arrives in onActivityResult
                    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,"fa");
                    intent.putExtra(RecognizerIntent.EXTRA_PROMPT,"چیزی بگویید...");
                    try {
                        // Request code 100 is what onActivityResult matches; the break below skips
                        // the fragment swap, so no MapFragment is built for this tap.
                        startActivityForResult(intent, 100);
                    } catch (ActivityNotFoundException ex) {
                        // Reached when no activity on the device handles ACTION_RECOGNIZE_SPEECH;
                        // the user only gets a short toast.
                        Toast.makeText(G.currentActivity,"دستگاه شما برای تشخیص صوت پشتیبانی نمی کند.جهت پشتیبانی نرم افزار google رو نصب کنید",Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                MapSelected = 1;
                MicSelected = 1;
                initialState = 0;
                setTitle(R.string.title_map);
                fragment = new MapFragment();
                break;
            case R.id.navigation_map:
                // Once the map is loaded, initialState is 0, so map taps change nothing and
                // fragment stays null.
                if(initialState==1) {
                    MapSelected = 1;
                    MicSelected = 1;
                    initialState = 0;
                    setTitle(R.string.title_map);
                    fragment = new MapFragment();
                }
                break;
        }
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // The first fragment is added; later ones replace whatever R.id.content holds, and the
            // options menu is rebuilt for the new fragment.
            if (getSupportFragmentManager().getFragments().isEmpty()) {
                fragmentTransaction.add(R.id.content, fragment,
                        String.format(Locale.US, "item: %d", item.getItemId()));
                fragmentTransaction.commit();
            } else {
                fragmentTransaction.replace(R.id.content, fragment,
                        String.format(Locale.US, "item: %d", item.getItemId()));
                fragmentTransaction.commit();
                invalidateOptionsMenu();
            }
            return true;
        }
        return false;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A cancelled recognition or a missing data intent is ignored; otherwise only the first
        // entry of EXTRA_RESULTS, the recognizer's top match, is used.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null)
        {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

            // The pending point and address are cleared before the search screen opens, so on
            // return onResume moves the camera only if something has set them again.
            G.pendingAddress=null;
            G.pendingPoint=null;
            G.voiceQuery=results.get(0);
            Intent searchIntent = new Intent(G.currentActivity, search_address_name.class);
            G.currentActivity.startActivity(searchIntent);
        }
    }


    @Override
    public void onBackPressed()
    {
        // Leaves only when the drawer is closed, a point is chosen (neither coordinate is 0) and
        // the map has been selected; the socket is sent "disconnect" first.
        if(!G.drawerLayout.isDrawerVisible(GravityCompat.START) && G.selectedLng!=0 && G.selectedLat!=0 && MapSelected!=0)
        {
            G.socketClient.emit("disconnect", "");
            super.onBackPressed();
        }
        else
        {
            // A reset stores -1 in both coordinates, which counts as chosen here. For example, a
            // first back press with lat 0 clears the map and stores -1. The next back press with
            // the drawer closed then leaves the activity.
            if (G.selectedLng!=0 && G.selectedLat!=0)
            {
                // Reached with a point chosen, which means the drawer is open or the map was never
                // selected; only the drawer is closed.
                G.drawerLayout.closeDrawer(GravityCompat.START);
            }
            else
            {
                G.selectedLat=-1;
                G.selectedLng=-1;
                G.taxiMap.clear();
                G.bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                G.carBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                moveCameraTo(G.defaultLocation);
            }
            // While the map has never been loaded, a back press loads it the same way
            // onNavigationItemSelected does, but with no fragment tag.
            if(initialState==1)
            {
                MapSelected = 1;
                MicSelected = 1;
                initialState = 0;
                setTitle(R.string.title_map);
                MapFragment fragment = new MapFragment();

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                if (getSupportFragmentManager().getFragments().isEmpty()) {
                    fragmentTransaction.add(R.id.content, fragment, null);
                    fragmentTransaction.commit();
                } else {
                    fragmentTransaction.replace(R.id.content, fragment, null);
                    fragmentTransaction.commit();
                    invalidateOptionsMenu();
                }
            }
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The globals are set before the navigation listener can fire, because the listener's
        // toast and the later screens read them.
        G.fragmentManager=getSupportFragmentManager();
        G.currentActivity=this;
        G.appContext=this;

        BottomNavigationView navigation = findViewById(R.id.navigationView);

        navigation.setOnNavigationItemSelectedListener(this);

        // Selecting the map item runs onNavigationItemSelected, which loads MapFragment because
        // initialState is still 1.
        navigation.setSelectedItemId(R.id.navigation_map);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // With no fragments the result is dropped, and super is not called.
        if (fragments.isEmpty()) return;

        // The last fragment in the manager's list is taken as the one on top.
        Fragment last_fragment = fragments.get(fragments.size() - 1);
        // Forwards the result only when the topmost fragment is a PermissionsListener; otherwise the
        // activity handles it.
        if (last_fragment instanceof com.mapbox.android.core.permissions.PermissionsListener) {
            last_fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume()
    {
        // Refreshed on every resume, because other activities such as main_cardviewda also write
        // these globals.
        G.currentActivity=this;
        G.appContext=this;

        // Each pending point is applied once: the camera moves there, the address text is shown,
        // and both values are cleared.
        if (G.pendingPoint != null)
        {
            moveCameraTo(G.pendingPoint);
            G.addressView.setText(G.pendingAddress);
            G.pendingAddress=null;
            G.pendingPoint=null;
        }
        super.onResume();
    }
}
