/*
 * Base server answer whose public fields Gson fills. With ResponceBean, the data arrives as raw
 * JSON text.
 */
package com.ralmevan.basics.okhttp3.entity;

/**
 * A server answer: status (200 on success), message, and the data of the type the subclass names.
 * Data of type String takes any JSON value as its text.
 */
public class ResponceJsonEntity<T> {
    public int status;
    public String message;
    /**
     * The factory sees data's resolved type, so raw-text reading applies only when T is String.
     */
    @com.google.gson.annotations.JsonAdapter(RawJsonAdapter.class)
    public T data;

    public T getData() {
        return data;
    }
}
