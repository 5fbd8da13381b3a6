package com.app.javad.minapp;

/**
 * One saved delivery address (a tbl_address_sabad_khared row or a copied address entry). The code
 * fills it under two sets of names: id, name, family, lat, lng, addressAll, tell from the table,
 * and title, address, phone, latitude, longitude, description from DataCopier.
 */
public class AddressItem {
    public String id;
    public String name;
    public String family;
    public String lat;
    public String lng;
    public String addressAll;
    public String tell;
    public String title;
    public String address;
    public String phone;
    public String latitude;
    public String longitude;
    public String description;
}
