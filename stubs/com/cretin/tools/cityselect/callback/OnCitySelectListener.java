/*
 * Replacement for the city-select view com.cretin.tools.cityselect (not served by any registry):
 * a list grouped by first letter with search, with only the members this app calls.
 */
package com.cretin.tools.cityselect.callback;

import com.cretin.tools.cityselect.model.CityModel;

/** Told which entry was chosen, or that the choice was cancelled. */
public interface OnCitySelectListener {
    void onCitySelect(CityModel cityModel);

    void onSelectCancel();
}
