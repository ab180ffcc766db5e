/*
 * A plain title and value pair set once through the constructor; both fields stay public and can
 * be changed.
 */
package com.xp.taocheyizhan.entity.bean.other.info;

/**
 * One cell of the car detail's parameter grid: a title and its value.
 */
public class CarInfoTopListItemEntity {
    public String title;
    public String content;

    public CarInfoTopListItemEntity(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
