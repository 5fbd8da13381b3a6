package com.app.javad.minapp;

/**
 * One selectable row (an agency or a service) of the lists NoteAdapter shows; selected and
 * checked are the row's two tick states.
 */
public class SelectionInfo {
    public String id;
    public String title;
    public String code;
    public String value;
    public boolean selected;
    public boolean checked;
}
