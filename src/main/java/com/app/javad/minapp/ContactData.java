package com.app.javad.minapp;

/**
 * Plain holder; all fields start as null.
 * As a favourite route (a tbl_star_location row): name/family are the start lat/lng, tell/userName
 * the end lat/lng, code/image the origin and destination names.
 */
public class ContactData {

        public String name;
        public String family;
        public String tell;
        public String code;
        public String image;
        public String userName;

}
