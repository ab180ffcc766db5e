/*
 * Stand-in for the Umeng share SDK's share-board entry (a share and sign-in service that can't
 * be had here): the platform an entry of the board stands for and the word it shows.
 */
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public final SHARE_MEDIA platform;
    public final String showWord;

    public SnsPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        this.showWord = platform.name();
    }
}
