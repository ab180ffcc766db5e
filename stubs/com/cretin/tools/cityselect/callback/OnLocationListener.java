/*
 * Replacement for the city-select view com.cretin.tools.cityselect (not served by any registry):
 * a list grouped by first letter with search, with only the members this app calls.
 */
package com.cretin.tools.cityselect.callback;

/** Told when the location entry at the top of the list is tapped. */
public interface OnLocationListener {
    void onLocation();
}
