package com.ralmevan.basics.okhttp3.entity;

/**
 * A server answer whose data is read as raw JSON text, for the caller to parse itself.
 */
public class ResponceBean extends ResponceJsonEntity<String> {
}
