/*
 * Plain holder for one driver's name, phone, image path and car type.
 */
package com.app.javad.minapp.paykMotori_and_vanet_onlin;

public class DriverInfo {
    public String carType;
    public String imageUrl;
    public String name;
    public String phone;

    public DriverInfo() {
    }
}
