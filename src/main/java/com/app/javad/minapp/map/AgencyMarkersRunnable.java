/*
 * Rebuilds the agency markers on the map from a JSON array of agencies, on the UI thread. It first
 * clears G.ajansCodes and the fragment's driverMarkers. For each entry it parses lat, long,
 * ajans_name and ajans_cod, renders a name label into a bitmap icon and adds a marker to
 * G.taxiMap. The fragment's state becomes 1 when agencies were found and 0 otherwise, and a toast
 * reports the count or the empty result.
 */
package com.app.javad.minapp.map;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.javad.minapp.G;
import com.app.javad.minapp.R;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;

import org.json.JSONArray;
import org.json.JSONException;

class AgencyMarkersRunnable implements Runnable {

    final AgencyListCallback parent;
    final Object[] args;

    AgencyMarkersRunnable(AgencyListCallback parent, Object[] args) {
        this.parent = parent;
        this.args = args;
    }

    @Override
    public void run() {
        // args[0] must be a JSONArray, since this cast sits outside both try blocks.
        JSONArray agencies = (JSONArray) args[0];
        try {
            // A JSONException is caught by the inner block and only printed. Any other exception reaches the
            // outer block and shows the error toast.
            try {
                View customView;
                TextView ajansName;
                Bitmap bitmap;
                Icon icon;

                // Cleared so it holds only this array's codes, appended in the same order as the
                // markers added below.
                if (G.ajansCodes.size() > 0) {
                    G.ajansCodes.clear();
                }

                // Agency markers live in driverMarkers. remove() is called on each one from the
                // previous round.
                if (parent.owner.driverMarkers.size() > 0) {
                    for (int e = 0; e < parent.owner.driverMarkers.size(); e++) {
                        parent.owner.driverMarkers.get(e).remove();
                    }
                    parent.owner.driverMarkers.clear();
                }

                if (agencies.length() > 0) {

                    // The toast starts with the entry count, so an array of 3 agencies gives a
                    // text beginning with "3".
                    Toast.makeText(G.currentActivity, String.valueOf(agencies.length()) + " آژانس پیدا شد", Toast.LENGTH_SHORT).show();
                    parent.owner.state = 1;

                    for (int i = 0; i < agencies.length(); i++) {
                        // lat and long arrive as strings and are parsed with Double.valueOf. A
                        // non-numeric value throws NumberFormatException, which the outer catch
                        // turns into the error toast, and markers added before it stay on the map.
                        Double lat = Double.valueOf(agencies.getJSONObject(i).getString("lat"));
                        Double lng = Double.valueOf(agencies.getJSONObject(i).getString("long"));
                        String name = agencies.getJSONObject(i).getString("ajans_name");

                        G.ajansCodes.add(agencies.getJSONObject(i).getString("ajans_cod"));

                        LatLng position = new LatLng(lat, lng);

                        // the marker icon is a rendered layout showing the agency name
                        customView = G.layoutInflater.inflate(R.layout.custom_marker_layout, null);
                        ajansName = customView.findViewById(R.id.txt_name_ajans);
                        ajansName.setText(name);
                        // The label view is never attached to a window and is used only to produce
                        // the icon's bitmap.
                        bitmap = MapFragment.viewToBitmap(customView);

                        icon = IconFactory.getInstance(G.currentActivity).fromBitmap(bitmap);

                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(position);
                        markerOptions.icon(icon);
                        // addMarker returns the Marker, which is kept so the next round can remove
                        // it from the map.
                        parent.owner.driverMarkers.add(G.taxiMap.addMarker(markerOptions));
                    }


                } else {
                    // State 0 marks that no agency was found. Earlier markers were already removed
                    // above, so the map shows none.
                    parent.owner.state = 0;
                    Toast.makeText(G.currentActivity, "در این محدوده هیچ آژانسی ثبت نشده", Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(G.currentActivity, "error:", Toast.LENGTH_SHORT).show();
        }
    }
}
