package com.app.javad.minapp;

/**
 * Plain holder; all fields start as null.
 * As a past ride (a tbl_servis_ok row): title is the driver, subtitle the date and time, tell
 * the phone and driverImage the photo path.
 */
public class LinkData {

    public String title;
    public String tell;
    public String driverImage;
    public String subtitle;

}
