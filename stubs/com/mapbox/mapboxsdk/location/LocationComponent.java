// Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk), not the real library:
// only the members the app calls, under the real names. It draws nothing.
package com.mapbox.mapboxsdk.location;

import android.location.Location;

import com.mapbox.mapboxsdk.location.modes.RenderMode;

/**
 * The user's-location layer of a map: keeps whether it is activated and enabled, the render mode
 * (NORMAL at first) and the last location forced on it. Listens to no location source itself.
 */
public final class LocationComponent {

    private boolean activated;
    private boolean enabled;
    private int renderMode = RenderMode.NORMAL;
    private Location lastKnownLocation;

    public void activateLocationComponent(LocationComponentActivationOptions options) {
        activated = true;
    }

    public boolean isLocationComponentActivated() {
        return activated;
    }

    public void setLocationComponentEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isLocationComponentEnabled() {
        return enabled;
    }

    public void forceLocationUpdate(Location location) {
        lastKnownLocation = location;
    }

    /**
     * The location last given to forceLocationUpdate, or null.
     */
    public Location getLastKnownLocation() {
        return lastKnownLocation;
    }

    public int getRenderMode() {
        return renderMode;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }
}
