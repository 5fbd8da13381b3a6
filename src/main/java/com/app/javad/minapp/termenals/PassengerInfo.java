package com.app.javad.minapp.termenals;

/**
 * A passenger's full name and phone.
 */
public class PassengerInfo {
    public String fullName;
    public String phone;

}
