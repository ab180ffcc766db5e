/*
 * Stand-in for the JPush client SDK's service that the app subclasses and declares (a push
 * service that can't be had here). Nothing binds to it: the stand-in keeps no connection.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
