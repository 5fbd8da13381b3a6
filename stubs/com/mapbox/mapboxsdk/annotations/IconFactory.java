// Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk), not the real library:
// only the members the app calls, under the real names. It draws nothing.
package com.mapbox.mapboxsdk.annotations;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Makes Icons. The id of a resource icon names the drawable ("resource:" + id), so a caller can
 * tell which drawable a marker shows; bitmap icons get "bitmap:" + a running number.
 */
public final class IconFactory {

    private static IconFactory instance;
    private int nextBitmapId;

    private IconFactory() {
    }

    public static synchronized IconFactory getInstance(Context context) {
        if (instance == null) {
            instance = new IconFactory();
        }
        return instance;
    }

    public Icon fromResource(int resourceId) {
        return new Icon("resource:" + resourceId);
    }

    public synchronized Icon fromBitmap(Bitmap bitmap) {
        return new Icon("bitmap:" + (nextBitmapId++));
    }
}
