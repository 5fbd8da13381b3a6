// Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk), not the real library:
// only the members the app calls, under the real names. It draws nothing.
package com.mapbox.mapboxsdk.maps;

/**
 * A map style. Nothing is loaded.
 */
public class Style {

    Style() {
    }

    /**
     * Called once a style set with MapboxMap.setStyle has loaded.
     */
    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    /**
     * What MapboxMap.setStyle loads; the address is not kept.
     */
    public static class Builder {

        public Builder fromUrl(String url) {
            return this;
        }
    }
}
