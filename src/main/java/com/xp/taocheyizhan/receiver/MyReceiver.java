/*
 * Receives JPush broadcasts and dispatches on the intent action. Custom messages are only logged.
 * For a received notification, the title, alert and extras are logged and the extras are parsed as
 * JSON. For an opened notification, the extras are read. Any other action is logged as unhandled.
 */
package com.xp.taocheyizhan.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.util.LogUtil;

import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";

    private NotificationManager notificationManager;


    @Override
    public void onReceive(Context context, Intent intent) {
        // The NotificationManager is fetched once and kept on this receiver instance for later
        // broadcasts that reach the same instance.
        if (null == notificationManager) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        // Each action is compared with the literal on the left, so a null action falls through to
        // the final else instead of throwing.
        if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            LogUtil.error(TAG, "接受到推送下来的自定义消息");

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            LogUtil.error(TAG, "接受到推送下来的通知");
            handleNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtil.error(TAG, "用户点击打开了通知");
            handleNotificationOpened(context, bundle);

        } else {
            LogUtil.error(TAG, "Unhandled intent - " + intent.getAction());
        }
    }



    private void handleNotification(Context mContext, Bundle bundle) {
        // getString returns null for a missing key, and the log lines then print "null".
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        LogUtil.error(TAG, " title : " + title);
        String message = bundle.getString("cn.jpush.android.ALERT");
        LogUtil.error(TAG, "message : " + message);
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        LogUtil.error(TAG, "extras : " + extras);
        try {
            // A null or non-JSON extras value makes the JSONObject constructor throw. The catch
            // below logs it and the method returns with no further steps.
            JSONObject dataObject = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
            Intent intent_into_message = new Intent();
            intent_into_message.putExtras(bundle);
            intent_into_message.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // optString returns an empty string when "name" is absent, so the switch never
            // receives null.
            String nameStr = dataObject.optString("name");
            switch (nameStr) {
                case "cancelBind":
                    break;
            }

        } catch (Exception e) {
            LogUtil.error(TAG, "Unexpected: extras is not a valid json");
        }
    }

    private void handleNotificationOpened(Context mContext, Bundle bundle) {
        try {
            bundle.getString("cn.jpush.android.EXTRA");
        } catch (Exception e) {
            LogUtil.error(TAG, "Unexpected: extras is not a valid json");
        }
    }


    private void ignoreId(String id){
    }

}
