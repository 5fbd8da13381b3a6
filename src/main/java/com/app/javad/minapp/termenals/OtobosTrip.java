package com.app.javad.minapp.termenals;

/**
 * One bus trip of a route search reply; reservedSeats is the comma list of booked seats and
 * freeSeatCount is worked out from it.
 */
public class OtobosTrip {
    public String id;
    public String busName;
    public String originId;
    public String destinationId;
    public String reservedSeats;
    public String busModel;
    public String departureDate;
    public String departureTime;
    public String price;
    public String originTerminalName;
    public String destinationTerminalName;
    public String discountAmount;
    public String companyName;
    public String iconPath;
    public String discountType;
    public String freeSeatCount;
}
