/*
 * Subclasses JCommonService with no overrides, so it inherits all its behaviour.
 */
package com.xp.taocheyizhan.jpush;

import cn.jpush.android.service.JCommonService;

public class MyReceiverTwo extends JCommonService {

}
