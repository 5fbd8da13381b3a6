// Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk), not the real library:
// only the members the app calls, under the real names. It draws nothing.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * What a new marker gets: position, icon and title.
 */
public abstract class BaseMarkerOptions<U extends Marker, T extends BaseMarkerOptions<U, T>> {

    LatLng position;
    Icon icon;
    String title;

    public T position(LatLng position) {
        this.position = position;
        return getThis();
    }

    public T icon(Icon icon) {
        this.icon = icon;
        return getThis();
    }

    public T title(String title) {
        this.title = title;
        return getThis();
    }

    public abstract T getThis();

    public abstract U getMarker();
}
