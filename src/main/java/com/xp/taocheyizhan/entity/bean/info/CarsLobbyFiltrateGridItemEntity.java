/*
 * A plain holder that its constructor fills once. The fields stay public, so a grid can change
 * selected in place.
 */
package com.xp.taocheyizhan.entity.bean.info;

/**
 * One option of a filter grid on the lobby filter screen: its id, the label shown, and whether it
 * starts selected.
 */
public class CarsLobbyFiltrateGridItemEntity {
    public String id;
    public String name;
    public boolean selected;

    public CarsLobbyFiltrateGridItemEntity(String id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }
}
