/*
 * Runnable that finishes app startup: it builds the shared HTTP client, starts push messaging,
 * then configures and initializes UmengManager with the application.
 */
package com.xp.taocheyizhan;

import app.umeng.UmengManager;

class AppInitTask implements Runnable {

    final ProjectApplication application;

    AppInitTask(ProjectApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        application.initHttpClient();
        application.initJPush();
        UmengManager.getInstance().configPlatforms(application,3);
        UmengManager.getInstance().initialize(application,3);
    }
}
