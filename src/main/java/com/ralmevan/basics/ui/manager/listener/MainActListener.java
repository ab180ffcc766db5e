package com.ralmevan.basics.ui.manager.listener;

/**
 * Marks the main activity.
 */
public interface MainActListener {
}
