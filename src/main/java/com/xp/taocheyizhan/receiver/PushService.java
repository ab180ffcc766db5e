/*
 * Subclasses JPush's JCommonService without overriding anything.
 */
package com.xp.taocheyizhan.receiver;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
