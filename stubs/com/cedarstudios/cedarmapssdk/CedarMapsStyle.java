// Stand-in for the CedarMaps Android SDK (com.cedarstudios.cedarmapssdk), not the real library:
// only the members the app calls. Geocoding answers from places.tsv beside CedarMaps.java.
package com.cedarstudios.cedarmapssdk;

/**
 * The map styles.
 */
public enum CedarMapsStyle {
    VECTOR_LIGHT
}
