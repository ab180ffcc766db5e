/*
 * Contract for supplying a fragment's view and the title and subtitle for each position.
 */
package com.ralmevan.basics.ui.mvc.fragment;

import android.view.LayoutInflater;
import android.view.View;

public interface FragmentViewProvider {
    View createView(LayoutInflater inflater);
    String getTitle(int position);
    String getSubtitle(int position);
}
