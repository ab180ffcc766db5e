/*
 * Sends two notification-received broadcasts, one whose extras are JSON and one whose extras are
 * plain text. It then reads the messages MyReceiver logged under its tag through ShadowLog, to
 * show that the receiver got both broadcasts and parsed only the JSON.
 */
package com.xp.taocheyizhan.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    @Test
    public void notificationBroadcastReachesTheReceiverAndItsExtrasAreParsed() {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(notification("{\"name\":\"cancelBind\"}"));
        app.sendBroadcast(notification("not json"));
        // Broadcast delivery is posted to the main looper, so idle() makes both broadcasts reach
        // the receiver before the logs are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> logged = ShadowLog.getLogsForTag("MyReceiver").stream()
                .map(item -> item.msg).collect(Collectors.toList());
        // The title line is logged once per broadcast, so a count of 2 means both were delivered.
        assertEquals(2, logged.stream().filter(" title : New car"::equals).count());
        assertTrue(logged.contains("extras : {\"name\":\"cancelBind\"}"));
        // only the second broadcast's extras fail to parse
        assertEquals(1, logged.stream().filter(m -> m.startsWith("Unexpected")).count());
    }

    private static Intent notification(String extras) {
        Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        // setPackage limits delivery to receivers inside this app. Both intents carry the same
        // title and alert; only EXTRA differs.
        intent.setPackage("com.xp.taocheyizhan");
        intent.addCategory("com.xp.taocheyizhan");
        intent.putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "New car");
        intent.putExtra("cn.jpush.android.ALERT", "A car you follow is on sale");
        intent.putExtra("cn.jpush.android.EXTRA", extras);
        return intent;
    }
}
