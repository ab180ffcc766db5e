/*
 * Receives JPush broadcast intents, branches on the action string and logs what each one carries:
 * registration id, custom message, notification id, rich-push extra or connection state.
 * bundleToString renders every extra for the first log line, and opened notifications go to
 * handleNotificationOpened. Any exception thrown while handling is caught and logged, so it never
 * escapes onReceive.
 */
package com.xp.taocheyizhan.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.util.LogUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class PushMsgReceive extends BroadcastReceiver {

	private static final String LOG_TAG = "JIGUANG";

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			Bundle bundle = intent.getExtras();
			LogUtil.info(LOG_TAG, "[PushMsgReceive] onReceive - "
					+ intent.getAction() + ", extras: " + bundleToString(bundle));
			// Calling equals on the literal means a null action falls through to the unhandled
			// branch instead of throwing.
			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
				if (bundle == null) {
					return;
				}
				String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
				LogUtil.info(LOG_TAG, "[PushMsgReceive] 接收Registration Id : " + regId);

			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
				if (bundle == null) {
					return;
				}
				String message = bundle.getString("cn.jpush.android.MESSAGE");
				LogUtil.info(LOG_TAG, "[PushMsgReceive] 接收到推送下来的自定义消息: " +  message);
			}else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
				if (bundle == null) {
					return;
				}
				// These values are read but discarded; only the notification id is logged.
				bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
				int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
				bundle.getString("cn.jpush.android.ALERT");
				bundle.getString("cn.jpush.android.EXTRA");
				bundle.getString("cn.jpush.android.HTML_PATH");
				LogUtil.info(LOG_TAG, "[PushMsgReceive] 接收到推送下来的通知的ID: " + notificationId);
			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
				LogUtil.info(LOG_TAG, "[PushMsgReceive] 用户点击打开了通知");
				// Unlike the other branches, this one passes the bundle on even when it is null.
				handleNotificationOpened(context, bundle);
			} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
				if (bundle == null) {
					return;
				}
				LogUtil.info(LOG_TAG, "[PushMsgReceive] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
			} else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
				// Read straight from the intent, so it works without a bundle; the state defaults
				// to false when the extra is absent.
				boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
				LogUtil.info(LOG_TAG, "[PushMsgReceive]" + intent.getAction() +" connected state change to "+connected);
			} else {
				LogUtil.info(LOG_TAG, "[PushMsgReceive] Unhandled intent - " + intent.getAction());
			}
		} catch (Exception e){
			// getMessage may be null, which logs as "exception=null".
			LogUtil.info(LOG_TAG, "exception=" + e.getMessage());
		}

	}

	// 打印所有的 intent extra 数据
	private static String bundleToString(Bundle bundle) {
		if (bundle == null) {
			return "bundle is null";
		}
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			// Typed getters are used for the int and boolean keys, because Bundle.getString
			// returns null for a value of another type.
			switch (key) {
				case "cn.jpush.android.NOTIFICATION_ID":
					sb.append("\nkey:").append(key).append(", value:").append(bundle.getInt(key));
					break;
				case "cn.jpush.android.CONNECTION_CHANGE":
					sb.append("\nkey:").append(key).append(", value:").append(bundle.getBoolean(key));
					break;
				case "cn.jpush.android.EXTRA":
					// An empty or missing extra is skipped with continue, so no line is appended
					// for that key.
					if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
						LogUtil.w(LOG_TAG, "This message has no Extra data");
						continue;
					}
					try {
						// Each JSON field becomes its own line; for example, {"a":"1","b":"2"}
						// appends "key:cn.jpush.android.EXTRA, value: [a - 1]" and then the line
						// for b.
						JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
						Iterator<String> it =  json.keys();
						while (it.hasNext()) {
							String myKey = it.next();
							sb.append("\nkey:").append(key).append(", value: [")
									.append(myKey).append(" - ").append(json.optString(myKey)).append("]");
						}
					} catch (JSONException e) {
						// Lines appended before the parse failure stay in the output.
						LogUtil.info(LOG_TAG, "Get message extra JSON error!");
					}
					break;
				default:
					sb.append("\nkey:").append(key).append(", value:").append(bundle.getString(key));
					break;
			}

		}
		return sb.toString();
	}

	// 处理用户打开通知栏
	private void handleNotificationOpened(Context context,@Nullable Bundle bundle) throws Exception{
		// Only logs, under a different tag from the rest of the class.
		LogUtil.d("PushMessageReceiver", "处理用户打开通知栏");
	}
}
