package com.app.javad.minapp.termenals;

/**
 * Holds a code together with the label shown for it.
 */
public class StationInfo {
    public String code;
    public String label;

}
