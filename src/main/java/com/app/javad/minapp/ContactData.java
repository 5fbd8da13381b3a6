package com.app.javad.minapp;

/**
 * Plain holder; all fields start as null.
 * One favourite route (a tbl_star_location row): its start and end coordinates and the names of
 * its origin and destination.
 */
public class ContactData {

        public String startLat;
        public String startLng;
        public String endLat;
        public String origin;
        public String destination;
        public String endLng;

}
