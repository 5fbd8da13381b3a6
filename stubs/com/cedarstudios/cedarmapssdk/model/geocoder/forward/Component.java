// Stand-in for the CedarMaps Android SDK (com.cedarstudios.cedarmapssdk), not the real library:
// only the members the app calls. Geocoding answers from places.tsv beside CedarMaps.java.
package com.cedarstudios.cedarmapssdk.model.geocoder.forward;

import java.util.List;

/**
 * The parts of a found place's address: its city and localities.
 */
public class Component {

    private final String city;
    private final List<String> localities;

    public Component(String city, List<String> localities) {
        this.city = city;
        this.localities = localities;
    }

    public String getCity() {
        return city;
    }

    public List<String> getLocalities() {
        return localities;
    }
}
