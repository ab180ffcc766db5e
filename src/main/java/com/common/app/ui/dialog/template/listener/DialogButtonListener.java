/*
 * Callback for a dialog template's buttons; it passes the dialog along so the listener can act on
 * it.
 */
package com.common.app.ui.dialog.template.listener;

import android.app.Dialog;

/**
 * A button of a dialog template was clicked: 1 confirm, 2 cancel.
 */
public interface DialogButtonListener {
    void onButtonClick(Dialog dialog, int type);
}
