package com.app.javad.minapp;

public class UserRecord {
    public String name;
    public String family;
    public String phone;
    public String userName;
    public Integer code;
    // One slider page of the home screen: picture, title, brief and the user's name.
    public String image;
    public String title;
    public String brief;
    public String marketerName;

    public UserRecord() {
        // code stays null until it is set, which keeps "not set" apart from 0.
        this.code = null;
    }
}
