// Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk), not the real library:
// only the members the app calls, under the real names. It draws nothing.
package com.mapbox.mapboxsdk.annotations;

/**
 * Options of a plain Marker.
 */
public final class MarkerOptions extends BaseMarkerOptions<Marker, MarkerOptions> {

    public MarkerOptions() {
    }

    @Override
    public MarkerOptions getThis() {
        return this;
    }

    /**
     * A new, not yet added marker made from these options.
     */
    @Override
    public Marker getMarker() {
        return new Marker(this);
    }
}
