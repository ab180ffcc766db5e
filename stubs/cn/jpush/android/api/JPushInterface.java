/*
 * Stand-in for the JPush client SDK, a push service that can't be had here. Nothing is pushed:
 * init registers this device and tells the app's receivers so, as the SDK does. The registration
 * id is a setting (system property "jpush.registrationId"); without it a local id is made once.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {
    public static final String REGISTRATION_ID_SETTING = "jpush.registrationId";

    private static final String TAG = "JPush";
    private static boolean debugMode;
    private static String registrationId;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Registers once and broadcasts cn.jpush.android.intent.REGISTRATION to the app. */
    public static synchronized void init(Context context) {
        if (registrationId == null) {
            registrationId = System.getProperty(REGISTRATION_ID_SETTING,
                    UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        }
        if (debugMode) {
            Log.d(TAG, "registered as " + registrationId);
        }
        // Sent on every init call before init returns; the SDK broadcasts this only after its
        // registration with the push server completes.
        Intent intent = new Intent("cn.jpush.android.intent.REGISTRATION");
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        intent.putExtra("cn.jpush.android.REGISTRATION_ID", registrationId);
        context.sendBroadcast(intent);
    }

    /** The id init registered under; "" before init, as the SDK gives before registration. */
    public static synchronized String getRegistrationID(Context context) {
        return registrationId == null ? "" : registrationId;
    }
}
