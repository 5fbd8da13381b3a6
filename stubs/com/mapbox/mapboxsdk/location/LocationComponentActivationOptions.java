// Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk), not the real library:
// only the members the app calls, under the real names. It draws nothing.
package com.mapbox.mapboxsdk.location;

import android.content.Context;

import com.mapbox.mapboxsdk.maps.Style;

/**
 * What LocationComponent.activateLocationComponent is given; the stand-in keeps nothing of it.
 */
public final class LocationComponentActivationOptions {

    private LocationComponentActivationOptions() {
    }

    public static Builder builder(Context context, Style style) {
        return new Builder(context, style);
    }

    public static class Builder {

        public Builder(Context context, Style style) {
        }

        public Builder useDefaultLocationEngine(boolean useDefaultLocationEngine) {
            return this;
        }

        public LocationComponentActivationOptions build() {
            return new LocationComponentActivationOptions();
        }
    }
}
