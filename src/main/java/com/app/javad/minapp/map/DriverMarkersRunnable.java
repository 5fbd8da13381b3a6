/*
 * Rebuilds the driver markers and the vehicle-type summary from a JSON array of drivers, on the UI
 * thread. Markers from the previous round, G.socketIds and G.driverIds are cleared first. For a
 * non-empty array, the taxi, van and motor icons start greyed and disabled. Each entry of type t,
 * v or m enables its icon, adds to its count and adds a randomly rotated marker, and the counts
 * then go to the labels and a toast. An empty array only sets G.driverFound to 0.
 */
package com.app.javad.minapp.map;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.Toast;

import com.app.javad.minapp.G;
import com.app.javad.minapp.R;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Collections;
import java.util.Random;

class DriverMarkersRunnable implements Runnable{

    final DriverListCallback parent;
    final Object[] args;

    DriverMarkersRunnable(DriverListCallback parent, Object[] args) {
        this.parent = parent;
        this.args = args;
    }

    @Override
    public void run() {
        // args[0] must be a JSONArray, or the cast throws before the try and nothing is caught here.
        JSONArray driverList = (JSONArray) args[0];
        Log.i("ksjldkfjlk", driverList.toString());

        try {

            Bitmap bitmap;
            String totalText = "";

            // Every marker from the previous round is removed, and the list emptied, before the new ones are added.
            if (parent.owner.agencyMarkers.size() > 0) {

                for (int e = 0; e < parent.owner.agencyMarkers.size(); e++) {
                    parent.owner.agencyMarkers.get(e).remove();
                }
                parent.owner.agencyMarkers.clear();
            }

            if (G.socketIds.size() > 0) {
                G.socketIds.clear();
            }

            if (G.driverIds.size() > 0) {
                G.driverIds.clear();
            }


            if (driverList.length() > 0) {

                Matrix matrix = new Matrix();
                // driverFound becomes 1 for any non-empty array, even when no entry has a known
                // type_car.
                G.driverFound = 1;

                int taxiCount = 0;
                int vanCount = 0;
                int motorCount = 0;
                // Holds the drawable for the current entry's type. The continue below keeps an
                // unknown type from reusing the previous entry's drawable.
                BitmapDrawable bitmapdraw = null;

                boolean taxiAlive = false;
                boolean vanAlive = false;
                boolean motorAlive = false;

                // every vehicle icon starts greyed out and is enabled once a driver of its type shows up
                ColorMatrix colorMatrix = new ColorMatrix();
                // Saturation 0 makes the filter draw the icons in greyscale.
                colorMatrix.setSaturation(0.0f);
                ColorMatrixColorFilter greyFilter = new ColorMatrixColorFilter(colorMatrix);


                parent.taxiIcon.setColorFilter(greyFilter);
                parent.taxiIcon.setEnabled(false);

                parent.vanIcon.setColorFilter(greyFilter);
                parent.vanIcon.setEnabled(false);

                parent.motorIcon.setColorFilter(greyFilter);
                parent.motorIcon.setEnabled(false);

                for (int i = 0; i < driverList.length(); i++) {

                    if (driverList.getJSONObject(i).getString("type_car").equals("t")) {
                        taxiCount++;

                        bitmapdraw = (BitmapDrawable) parent.owner.getResources().getDrawable(R.drawable.icondriverservismaser);

                        // The alive flag makes each icon get recolored only once per round,
                        // however many drivers share its type.
                        if (!taxiAlive) {
                            // Saturation 1 gives this icon back its full color.
                            colorMatrix.setSaturation(1.0f);
                            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
                            parent.taxiIcon.setColorFilter(colorFilter);
                            parent.taxiIcon.setEnabled(true);
                            taxiAlive = true;
                        }

                    } else if (driverList.getJSONObject(i).getString("type_car").equals("v")) {

                        // Only van and motor entries add their driver_id to G.driverIds; taxi
                        // entries add none.
                        G.driverIds.add(driverList.getJSONObject(i).getString("driver_id"));
                        vanCount++;
                        bitmapdraw = (BitmapDrawable) parent.owner.getResources().getDrawable(R.drawable.vanetbar1);

                        if (!vanAlive) {
                            colorMatrix.setSaturation(1.0f);
                            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
                            parent.vanIcon.setColorFilter(colorFilter);
                            parent.vanIcon.setEnabled(true);
                            vanAlive = true;
                        }

                    } else if (driverList.getJSONObject(i).getString("type_car").equals("m")) {

                        G.driverIds.add(driverList.getJSONObject(i).getString("driver_id"));
                        motorCount++;
                        bitmapdraw = (BitmapDrawable) parent.owner.getResources().getDrawable(R.drawable.paykmotori2);

                        if (!motorAlive) {
                            colorMatrix.setSaturation(1.0f);
                            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
                            parent.motorIcon.setColorFilter(colorFilter);
                            parent.motorIcon.setEnabled(true);
                            motorAlive = true;
                        }
                    } else {
                        // Another type has no icon: it gets no marker, as it gets no count.
                        continue;
                    }

                    bitmap = bitmapdraw.getBitmap();

                    // adds a random rotation of 10..99 degrees to the shared matrix
                    matrix.postRotate((float) (10 + ((new Random()).nextDouble()*89)));
                    // The matrix is shared across the loop, so each bitmap is turned by the sum of
                    // all rotations so far. Draws of 30 and 50 degrees give the second marker 80
                    // degrees.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                    // lat and long are strings parsed with Double.valueOf. A bad value throws
                    // NumberFormatException, which the general catch reports with the error toast
                    // after this round's icons and markers have already changed.
                    Double lat = Double.valueOf(driverList.getJSONObject(i).getString("lat"));
                    Double lng = Double.valueOf(driverList.getJSONObject(i).getString("long"));

                    LatLng position = new LatLng(lat, lng);

                    Icon icon = IconFactory.getInstance(G.currentActivity).fromBitmap(bitmap);
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(position);
                    markerOptions.title("راننده");
                    markerOptions.icon(icon);
                    // The returned Marker is kept in agencyMarkers so that the next round can
                    // remove it.
                    parent.owner.agencyMarkers.add(G.taxiMap.addMarker(markerOptions));

                    // Added after the marker, so each entry that completes adds one socket id in
                    // the same order as the markers.
                    G.socketIds.add(driverList.getJSONObject(i).getString("socket"));
                }

                // The total counts only t, v and m entries: an array of 5 with 2 taxis, 1 van and
                // 2 unknown types gives "3".
                totalText = String.valueOf(taxiCount + vanCount + motorCount);
                Toast.makeText(G.currentActivity, totalText + " سرویس", Toast.LENGTH_SHORT).show();
                // After shuffling, the order of G.driverIds no longer follows the array or the
                // markers.
                Collections.shuffle(G.driverIds);


                // Labels are written only for a non-empty array; an empty one leaves the previous
                // counts and icon states showing.
                parent.taxiCountText.setText(String.valueOf(taxiCount));
                parent.vanCountText.setText(String.valueOf(vanCount));
                parent.motorCountText.setText(String.valueOf(motorCount));

            } else {
                // The old markers were already removed above, so an empty array leaves no drivers
                // on the map.
                G.driverFound = 0;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        catch (Exception ex) {

            ex.printStackTrace();
            Toast.makeText(G.currentActivity, "error:", Toast.LENGTH_SHORT).show();
        }
    }
}
