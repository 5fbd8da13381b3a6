// Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk), not the real library:
// only the members the app calls, under the real names. It draws nothing.
package com.mapbox.mapboxsdk.location.modes;

/**
 * How the location layer shows the user's place.
 */
public final class RenderMode {

    public static final int COMPASS = 0x00000004;
    public static final int GPS = 0x00000008;
    public static final int NORMAL = 0x00000012;

    private RenderMode() {
    }
}
