// Stand-in for the CedarMaps Android SDK (com.cedarstudios.cedarmapssdk), not the real library:
// only the members the app calls. Geocoding answers from places.tsv beside CedarMaps.java.
package com.cedarstudios.cedarmapssdk;

import android.os.Handler;
import android.os.Looper;

import com.cedarstudios.cedarmapssdk.listeners.OnStyleConfigurationListener;
import com.mapbox.mapboxsdk.maps.Style;

/**
 * Turns a CedarMapsStyle into a Style.Builder. Nothing is fetched: the builder names the style
 * ("cedarmaps://vector_light") and onSuccess is posted to the main looper.
 */
public final class CedarMapsStyleConfigurator {

    private CedarMapsStyleConfigurator() {
    }

    public static void configure(CedarMapsStyle style, final OnStyleConfigurationListener listener) {
        final Style.Builder builder = new Style.Builder().fromUrl("cedarmaps://" + style.name().toLowerCase());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(builder);
            }
        });
    }
}
