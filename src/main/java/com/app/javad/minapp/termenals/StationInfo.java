package com.app.javad.minapp.termenals;

/**
 * Holds a code together with the label shown for it.
 */
public class StationInfo {
    public String code;
    public String label;
    /** The passenger's full name and phone, as the passenger list and its click listener read them. */
    public String fullName;
    public String id;

}
