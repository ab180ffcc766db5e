package com.ralmevan.regionlib.db.entity;

/**
 * The type the picker's loaders hold their region rows under; Region is the row class.
 */
public interface RegionEntity {
}
