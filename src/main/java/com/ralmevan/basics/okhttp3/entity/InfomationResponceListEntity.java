/*
 * Generic page wrapper; list stays null until it is set.
 */
package com.ralmevan.basics.okhttp3.entity;

import java.util.List;

/**
 * A page of a list answer: the rows in list.
 */
public class InfomationResponceListEntity<T> {
    public List<T> list;

    public List<T> getList() {
        return list;
    }
}
