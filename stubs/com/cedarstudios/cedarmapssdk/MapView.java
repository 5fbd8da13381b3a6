// Stand-in for the CedarMaps Android SDK (com.cedarstudios.cedarmapssdk), not the real library:
// only the members the app calls. Geocoding answers from places.tsv beside CedarMaps.java.
package com.cedarstudios.cedarmapssdk;

import android.content.Context;
import android.util.AttributeSet;

/**
 * CedarMaps' map view: the Mapbox stand-in MapView, unchanged.
 */
public class MapView extends com.mapbox.mapboxsdk.maps.MapView {

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
