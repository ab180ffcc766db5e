/*
 * A plain holder of one field, the notice's title text.
 */
package com.xp.taocheyizhan.entity.bean.main;

/**
 * One notice of the home screen's notice line.
 */
public class NoticeEnitity {
    public String title;
}
