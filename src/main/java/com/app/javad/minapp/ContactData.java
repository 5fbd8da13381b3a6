package com.app.javad.minapp;

/**
 * Plain holder; all fields start as null.
 */
public class ContactData {

        public String name;
        public String family;
        public String tell;
        public String code;
        public String image;
        public String userName;

}
