/*
 * Turns a price-filter radio selection into a new car-list query on MainSelectOneListFragment. It
 * writes the chosen range into the fragment's shared priceRange and page fields, then asks the
 * fragment to reload.
 */
package com.xp.taocheyizhan.ui.fragment.main;

import android.widget.RadioGroup;

import com.xp.taocheyizhan.R;

class PriceRangeCheckListener implements RadioGroup.OnCheckedChangeListener {


    PriceRangeCheckListener(MainSelectOneListFragment fragment) {
        this.fragment = fragment;
    }

    final MainSelectOneListFragment fragment;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int typeValue = -1;
        // Each button maps to two comma-separated bounds. For example, checking rb02 stores
        // "5,10", resets page to 1, and calls getCarList("5,10").
        switch (checkedId) {
            case R.id.rb01:
                if (typeValue != 0) {
                    fragment.priceRange = "0,5";
                    // The page is reset so the reload starts at the first page of the new range
                    // instead of continuing the previous range's paging.
                    fragment.page = 1;
                    fragment.getCarList(fragment.priceRange);
                }
                break;
            case R.id.rb02:
                if (typeValue != 1) {
                    fragment.priceRange = "5,10";
                    fragment.page = 1;
                    fragment.getCarList(fragment.priceRange);
                }
                break;
            case R.id.rb03:
                if (typeValue != 2) {
                    fragment.priceRange = "10,20";
                    fragment.page = 1;
                    fragment.getCarList(fragment.priceRange);
                }
                break;
            case R.id.rb04:
                if (typeValue != 3) {
                    // Here page is set before priceRange, but both are assigned before getCarList
                    // runs, so the request sees the same state as in the other branches.
                    fragment.page = 1;
                    fragment.priceRange = "20,100000";
                    fragment.getCarList(fragment.priceRange);
                }
                break;
            // Any other checked id leaves priceRange and page unchanged and triggers no reload.
            default:
        }
    }
}
