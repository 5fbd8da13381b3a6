/*
 * Plain holder for a ticket's origin, destination, date-time and ticket id, all as strings.
 */
package com.app.javad.minapp.termenals;

public class BiletInfo {
    public String origin, dateTime, biletId;
    public String destination;
}
