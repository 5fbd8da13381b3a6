/*
 * Shows forward-geocoding results in a RecyclerView, one row per ForwardGeocode, with the name,
 * the type in parentheses, the city and up to three localities. Each holder keeps the result it
 * was last bound to. Tapping a row stores that result's name and center point in G.pendingAddress
 * and G.pendingPoint, then finishes G.currentActivity. The list is kept as the same reference that
 * was passed in, so changes made by the caller show up here once the adapter is notified.
 */
package com.app.javad.minapp;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cedarstudios.cedarmapssdk.model.geocoder.forward.Component;
import com.cedarstudios.cedarmapssdk.model.geocoder.forward.ForwardGeocode;

import java.util.List;

public class GeocodeSearchAdapter extends RecyclerView.Adapter<GeocodeSearchAdapter.GeocodeViewHolder> {
    /**
     * Must not be null, because getItemCount calls size on it.
     */
    private List<ForwardGeocode> results;

    public GeocodeSearchAdapter(List<ForwardGeocode> results) {
        this.results = results;
    }

    @Override
    public int getItemCount() {
        return this.results.size();
    }

    @Override
    public void onBindViewHolder(GeocodeViewHolder holder, int position) {
        holder.bind(this.results.get(position));
    }

    @Override
    public GeocodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        return new GeocodeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_search_autocomplete_item, parent, false));
    }

    static class GeocodeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView cityText;
        private ForwardGeocode geocode;
        private TextView localityText;
        private TextView nameText;
        private TextView typeText;

        GeocodeViewHolder(View view) {
            super(view);
            this.nameText = ((TextView) view.findViewById(R.id.search_view_list_item_name));
            this.typeText = ((TextView) view.findViewById(R.id.search_view_list_item_type));
            this.cityText = ((TextView) view.findViewById(R.id.search_view_list_city));
            this.localityText = ((TextView) view.findViewById(R.id.search_view_list_item_locality));
            // The holder is its own click listener, so a tap anywhere on the row reaches onClick.
            view.setOnClickListener(this);
        }

        void bind(ForwardGeocode geocode) {
            String city;
            // Stored so that onClick reports the result shown now, since holders are reused across
            // positions.
            this.geocode = geocode;
            if (TextUtils.isEmpty(geocode.getName())) {
                this.nameText.setText("");
            } else {
                this.nameText.setText(geocode.getName());
            }

            if (TextUtils.isEmpty(geocode.getPersianType())) {
                this.typeText.setText("");
            } else {
                // For example, a type "x" is shown as "(x) " with a trailing space.
                this.typeText.setText("(" + geocode.getPersianType() + ") ");
            }

            Component components = geocode.getComponents();
            // The city line is GONE when components are missing or the city is empty.
            if (components != null) {
                // city is kept for later, when the locality line may rewrite the city text.
                city = geocode.getComponents().getCity();
                if (TextUtils.isEmpty(city)) {
                    this.cityText.setText("");
                    this.cityText.setVisibility(View.GONE);
                } else {
                    this.cityText.setText(city);
                    this.cityText.setVisibility(View.VISIBLE);
                }
            } else {
                this.cityText.setText("");
                this.cityText.setVisibility(View.GONE);
                city = null;
            }

            // Join at most three localities with a Persian comma
            StringBuilder localities = null;
            if (geocode.getComponents() != null && geocode.getComponents().getLocalities() != null) {
                // Given localities A, B, C and D, only A, B and C are joined, each later one
                // preceded by the comma and a space.
                for (int i = 0; i < Math.min(geocode.getComponents().getLocalities().size(), 3); ++i) {
                    String locality = geocode.getComponents().getLocalities().get(i);
                    if (localities == null) {
                        localities = new StringBuilder(locality);
                    } else {
                        localities.append("\u060c").append(" ").append(locality);
                    }
                }
            }

            // localityLine is null when there are no localities, and that hides the line.
            String localityLine = localities != null ? localities.toString() : null;
            if (TextUtils.isEmpty(localityLine)) {
                this.localityText.setText("");
                this.localityText.setVisibility(View.GONE);
            } else {
                this.localityText.setText(localities.toString());
                this.localityText.setVisibility(View.VISIBLE);
                // This runs only when a locality line is shown and the city line has text. The
                // city then gets a trailing comma, so city "X" becomes "X" followed by the comma.
                // The city line has text only when it was set from a non-empty city.
                if (this.cityText.getText().length() != 0) {
                    String cityLine;
                    if (city != null) {
                        cityLine = city + "\u060c";
                    } else {
                        cityLine = "";
                    }

                    this.cityText.setText(cityLine);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // The pick is handed on only through G.pendingAddress and G.pendingPoint.
            G.pendingAddress = this.geocode.getName();
            G.pendingPoint = this.geocode.getLocation().getCenter();
            // Finishes whichever activity G.currentActivity holds at the moment of the tap.
            G.currentActivity.finish();
        }
    }
}
