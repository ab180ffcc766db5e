package com.xp.taocheyizhan.config;

/**
 * Holds a public, mutable static string used as the splash image key.
 */
public class SplashConfig {
    public static String SPLASH_IMAGE_KEY = "SPLASHIMAGEENTITYKEY";

}
