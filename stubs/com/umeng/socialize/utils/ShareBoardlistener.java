/*
 * Stand-in for the Umeng share SDK's share-board callback (a share and sign-in service that can't
 * be had here): hears which platform was chosen on the board.
 */
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA platform);
}
