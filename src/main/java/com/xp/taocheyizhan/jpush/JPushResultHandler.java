/*
 * Logs the outcome of each tag, alias and mobile-number call. The four public handlers pick the
 * value to report and pass it to one private logger, which chooses info or error by the error
 * code. Nothing is kept between calls except the single lazily made instance.
 */
package com.xp.taocheyizhan.jpush;

import android.content.Context;

import app.util.LogUtil;

import cn.jpush.android.api.JPushMessage;

/**
 * 处理极光推送标签、别名、手机号操作的结果
 */
public class JPushResultHandler {
    private static final String TAG = "JPushResult";
    private static JPushResultHandler instance;

    private JPushResultHandler() {
    }

    /**
     * Synchronized so that two threads calling it first at the same moment still share one
     * instance.
     */
    public static synchronized JPushResultHandler getInstance() {
        if (instance == null) {
            instance = new JPushResultHandler();
        }
        return instance;
    }

    public void handleTagOperatorResult(Context context, JPushMessage message) {
        // String.valueOf turns a null tag set into the text null instead of failing.
        log("tags", message, String.valueOf(message.getTags()));
    }

    public void handleCheckTagOperatorResult(Context context, JPushMessage message) {
        // Joins the tag asked about with its bound state, for example vip bound: true.
        log("check tag", message, message.getCheckTag() + " bound: " + message.getTagCheckStateResult());
    }

    public void handleAliasOperatorResult(Context context, JPushMessage message) {
        log("alias", message, message.getAlias());
    }

    public void handleMobileNumberOperatorResult(Context context, JPushMessage message) {
        log("mobile number", message, message.getMobileNumber());
    }

    /** Error code 0 is success; any other code is logged as a failure. */
    private void log(String operation, JPushMessage message, String value) {
        if (message.getErrorCode() == 0) {
            LogUtil.info(TAG, operation + " done, sequence " + message.getSequence() + ": " + value);
        } else {
            LogUtil.error(TAG, operation + " failed, sequence " + message.getSequence()
                    + ", errorCode " + message.getErrorCode());
        }
    }
}
