// Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk), not the real library:
// only the members the app calls, under the real names. It draws nothing.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * A marker on a map: position, icon and title. Its id is -1 until a map adds it.
 */
public class Marker {

    private long id = -1;
    private MapboxMap mapboxMap;
    private LatLng position;
    private Icon icon;
    private String title;

    Marker(BaseMarkerOptions options) {
        this.position = options.position;
        this.icon = options.icon;
        this.title = options.title;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMapboxMap(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }

    /**
     * Takes the marker off its map; without a map, nothing happens.
     */
    public void remove() {
        if (mapboxMap != null) {
            mapboxMap.removeMarker(this);
        }
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }
}
