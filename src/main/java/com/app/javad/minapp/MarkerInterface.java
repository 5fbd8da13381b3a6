/*
 * Declares an empty interface with no methods, which adds no behavior.
 */
package com.app.javad.minapp;

public interface MarkerInterface {
}
