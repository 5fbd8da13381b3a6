package com.app.javad.minapp.termenals;

/**
 * Plain data holder. All four fields are strings and start as null.
 */
public class TerminalInfo {
    public String title, description, code;
    public String subtitle;
}
