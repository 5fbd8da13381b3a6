/*
 * Holds one terminal's id, name and service percent as strings.
 */
package com.app.javad.minapp.termenals;

public class TerminalEntry {
    public String terminalId;
    public String terminalName;
    public String servicePercent;
}
