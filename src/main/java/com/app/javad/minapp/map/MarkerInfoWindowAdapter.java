package com.app.javad.minapp.map;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.app.javad.minapp.R;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Builds the info window for a marker. A new view is inflated on every call and shows the marker's
 * getTitle() text.
 */
class MarkerInfoWindowAdapter implements MapboxMap.InfoWindowAdapter {

    final MapFragment owner;

    MarkerInfoWindowAdapter(MapFragment owner) {
        this.owner = owner;
    }

    @Nullable
    @Override
    public View getInfoWindow(@NonNull Marker marker) {
        View customView;
        TextView ajansName;
        // The view is inflated without a parent, so layout parameters on its root are ignored.
        customView = owner.getLayoutInflater().inflate(R.layout.info_marker, null);
        ajansName = customView.findViewById(R.id.txt_info_name_ajans);
        ajansName.setText(marker.getTitle());

        return customView;
    }
}
