package com.app.javad.minapp;

/**
 * lat, lng and dataOnOff start as non-null strings; every other field is null until set.
 */
public class ItemData {
    public String family;
    public String password;
    public String tell;
    public String name;
    public String agencyCode;
    public String userName;
    public String image;
    public String lng = "221.22";
    public String lat = "12.24";
    public String dataOnOff = "0";
    public String access;
    public String dateTime;
}
