/*
 * Holds the custom permission name string used for push messages.
 */
package com.xp.taocheyizhan;

public final class Permissions {
    public static final class PushPermission {
        public static final String JPUSH_MESSAGE_PERMISSION = "com.xp.taocheyizhan.permission.JPUSH_MESSAGE";
    }
}
