package com.ralmevan.basics.okhttp3.entity;

/**
 * A server answer whose data is read as raw JSON text, for the caller to parse itself.
 */
public class ResponceBean {
    public int status;
    public String message;
    /** The answer's data as JSON text, whatever its shape. */
    @com.google.gson.annotations.JsonAdapter(RawJsonAdapter.class)
    public String data;

    public String getData() {
        return data;
    }
}
