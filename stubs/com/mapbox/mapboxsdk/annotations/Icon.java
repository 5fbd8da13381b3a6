// Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk), not the real library:
// only the members the app calls, under the real names. It draws nothing.
package com.mapbox.mapboxsdk.annotations;

/**
 * A marker image, known by its id (see IconFactory).
 */
public class Icon {

    private final String id;

    Icon(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
