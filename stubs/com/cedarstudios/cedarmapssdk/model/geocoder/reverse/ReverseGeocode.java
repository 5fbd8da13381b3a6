// Stand-in for the CedarMaps Android SDK (com.cedarstudios.cedarmapssdk), not the real library:
// only the members the app calls. Geocoding answers from places.tsv beside CedarMaps.java.
package com.cedarstudios.cedarmapssdk.model.geocoder.reverse;

/**
 * The address of a point: province, city, locality, street address and place name.
 */
public class ReverseGeocode {

    private final String province;
    private final String city;
    private final String locality;
    private final String address;
    private final String place;

    public ReverseGeocode(String province, String city, String locality, String address, String place) {
        this.province = province;
        this.city = city;
        this.locality = locality;
        this.address = address;
        this.place = place;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getLocality() {
        return locality;
    }

    public String getAddress() {
        return address;
    }

    public String getPlace() {
        return place;
    }
}
