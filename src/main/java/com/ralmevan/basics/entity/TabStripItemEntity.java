/*
 * Plain holder whose three public fields are filled by the constructor. The bundle is kept as
 * passed, so later changes to it show through.
 */
package com.ralmevan.basics.entity;

import android.os.Bundle;

/**
 * One tab of a TabStripAdapter: its title, the fragment class shown under it and that fragment's
 * arguments.
 */
public class TabStripItemEntity {
    public String titleStr;
    public Class<?> fragmentClass;
    public Bundle bundle;

    public TabStripItemEntity(String titleStr, Class<?> fragmentClass, Bundle bundle) {
        this.titleStr = titleStr;
        this.fragmentClass = fragmentClass;
        this.bundle = bundle;
    }
}
