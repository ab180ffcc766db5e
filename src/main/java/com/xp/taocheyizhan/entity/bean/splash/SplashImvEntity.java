/*
 * A plain holder of a single field, the image's address.
 */
package com.xp.taocheyizhan.entity.bean.splash;

/**
 * One advert image.
 */
public class SplashImvEntity {
    public String imageUrl;
}
