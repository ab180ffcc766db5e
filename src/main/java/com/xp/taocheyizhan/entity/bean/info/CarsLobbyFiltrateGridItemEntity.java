package com.xp.taocheyizhan.entity.bean.info;

/**
 * One option of a filter grid: its id, its label and whether it is chosen.
 */
public class CarsLobbyFiltrateGridItemEntity {
    public String id;
    public String name;
    public boolean select;

    public CarsLobbyFiltrateGridItemEntity(String id, String name, boolean select) {
        this.id = id;
        this.name = name;
        this.select = select;
    }
}
