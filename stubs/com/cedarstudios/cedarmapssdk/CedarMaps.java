// Stand-in for the CedarMaps Android SDK (com.cedarstudios.cedarmapssdk), not the real library:
// only the members the app calls. Geocoding answers from places.tsv beside CedarMaps.java.
package com.cedarstudios.cedarmapssdk;

import android.os.Handler;
import android.os.Looper;

import com.cedarstudios.cedarmapssdk.listeners.ForwardGeocodeResultsListener;
import com.cedarstudios.cedarmapssdk.listeners.ReverseGeocodeResultListener;
import com.cedarstudios.cedarmapssdk.model.geocoder.forward.Component;
import com.cedarstudios.cedarmapssdk.model.geocoder.forward.ForwardGeocode;
import com.cedarstudios.cedarmapssdk.model.geocoder.forward.Location;
import com.cedarstudios.cedarmapssdk.model.geocoder.reverse.ReverseGeocode;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Geocoding over a fixed list of places, read once from places.tsv, a class path resource beside
 * this class or else the file PLACES_FILE (one place a line, tab-separated: name, kind, province, city, localities joined by ",",
 * street address, latitude, longitude; lines starting with # are skipped).
 * Forward geocoding returns the places whose name contains the query (ignoring case), in list
 * order; reverse geocoding returns the address of the place nearest to the point. Answers are
 * posted to the main looper, as the real SDK does with its network replies.
 */
public final class CedarMaps {

    /** places.tsv when it is not on the class path (the Maven base directory is the working one). */
    static final String PLACES_FILE = "stubs/com/cedarstudios/cedarmapssdk/places.tsv";

    private static CedarMaps instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<String[]> places;

    private CedarMaps() {
    }

    public static synchronized CedarMaps getInstance() {
        if (instance == null) {
            instance = new CedarMaps();
        }
        return instance;
    }

    public void forwardGeocode(String searchTerm, final ForwardGeocodeResultsListener listener) {
        final List<ForwardGeocode> results = new ArrayList<>();
        String query = searchTerm == null ? "" : searchTerm.trim().toLowerCase();
        for (String[] place : places()) {
            if (place[0].toLowerCase().contains(query)) {
                List<String> localities = place[4].isEmpty()
                        ? new ArrayList<String>() : Arrays.asList(place[4].split(","));
                results.add(new ForwardGeocode(place[0], place[1], new Component(place[3], localities),
                        new Location(pointOf(place))));
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(results);
            }
        });
    }

    public void reverseGeocode(LatLng coordinate, final ReverseGeocodeResultListener listener) {
        String[] nearest = null;
        double best = Double.MAX_VALUE;
        double cosLat = Math.cos(Math.toRadians(coordinate.getLatitude()));
        for (String[] place : places()) {
            LatLng point = pointOf(place);
            double dLat = point.getLatitude() - coordinate.getLatitude();
            double dLng = (point.getLongitude() - coordinate.getLongitude()) * cosLat;
            double distance = dLat * dLat + dLng * dLng;
            if (distance < best) {
                best = distance;
                nearest = place;
            }
        }
        final String[] place = nearest;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (place == null) {
                    listener.onFailure("No address found");
                } else {
                    String locality = place[4].isEmpty() ? "" : place[4].split(",")[0];
                    listener.onSuccess(new ReverseGeocode(place[2], place[3], locality, place[5], place[0]));
                }
            }
        });
    }

    private static LatLng pointOf(String[] place) {
        return new LatLng(Double.parseDouble(place[6]), Double.parseDouble(place[7]));
    }

    private synchronized List<String[]> places() {
        if (places == null) {
            places = new ArrayList<>();
            InputStream in = CedarMaps.class.getResourceAsStream("places.tsv");
            try {
                if (in == null) {
                    in = new FileInputStream(PLACES_FILE);
                }
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (!line.trim().isEmpty() && !line.startsWith("#")) {
                            places.add(line.split("\t", -1));
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return places;
    }
}
