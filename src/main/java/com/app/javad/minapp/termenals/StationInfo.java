package com.app.javad.minapp.termenals;

/**
 * A passenger's full name and phone.
 */
public class StationInfo {
    public String fullName;
    public String phone;

}
