package com.app.javad.minapp;

/**
 * NumberFormatter under the name the shop screens call it by; the static helpers are inherited.
 */
public class PersianConverter extends NumberFormatter {
}
