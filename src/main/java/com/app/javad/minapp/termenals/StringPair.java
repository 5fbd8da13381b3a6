/*
 * Mutable pair of two public strings with an explicit empty constructor.
 */
package com.app.javad.minapp.termenals;

public class StringPair {
    public String first;
    public String second;

    public StringPair() {
    }

}
