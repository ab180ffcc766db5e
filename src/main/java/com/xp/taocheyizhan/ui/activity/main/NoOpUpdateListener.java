/*
 * Supplies an update callback whose confirmation does nothing; VersionCheckCallback passes its
 * shared INSTANCE to UpdateManager.
 */
package com.xp.taocheyizhan.ui.activity.main;

import app.update.UpdateManager;

final class NoOpUpdateListener implements UpdateManager.UpdateCallback {
    public static final NoOpUpdateListener INSTANCE = new NoOpUpdateListener();

    @Override
    public final void onConfirmed() {
    }
}
