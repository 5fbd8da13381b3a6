package com.app.javad.minapp;

/** Another name the code uses for the state in G. */
public class MtaxiApplication extends G {
}
