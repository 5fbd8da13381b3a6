package com.app.javad.minapp;

public class UserRecord {
    public String name;
    public String family;
    public String phone;
    public String userName;
    public Integer code;

    public UserRecord() {
        // code stays null until it is set, which keeps "not set" apart from 0.
        this.code = null;
    }
}
