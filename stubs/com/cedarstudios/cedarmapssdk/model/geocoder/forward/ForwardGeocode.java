// Stand-in for the CedarMaps Android SDK (com.cedarstudios.cedarmapssdk), not the real library:
// only the members the app calls. Geocoding answers from places.tsv beside CedarMaps.java.
package com.cedarstudios.cedarmapssdk.model.geocoder.forward;

/**
 * A place found by name: its name, its kind in Persian, address parts and location.
 */
public class ForwardGeocode {

    private final String name;
    private final String persianType;
    private final Component components;
    private final Location location;

    public ForwardGeocode(String name, String persianType, Component components, Location location) {
        this.name = name;
        this.persianType = persianType;
        this.components = components;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public String getPersianType() {
        return persianType;
    }

    public Component getComponents() {
        return components;
    }

    public Location getLocation() {
        return location;
    }
}
