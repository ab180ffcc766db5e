/*
 * Replacement for the banner library 1.4 (only 2.x, with another API, is served): an image pager
 * that cycles on its own, with only the members this app calls.
 */
package com.youth.banner.listener;

/** Told which image of the banner was tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
