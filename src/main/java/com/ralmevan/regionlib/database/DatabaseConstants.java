/*
 * Holds the version number that DatabaseHelper compares against the cached database file's
 * getVersion.
 */
package com.ralmevan.regionlib.database;

public class DatabaseConstants {

    /**
     * 区域库版本
     */
    public static final int version = 1;

}
