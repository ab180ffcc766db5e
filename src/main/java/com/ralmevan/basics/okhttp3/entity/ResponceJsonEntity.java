package com.ralmevan.basics.okhttp3.entity;

/**
 * A server answer: status (200 on success), message, and the data of the type the subclass names.
 */
public class ResponceJsonEntity<T> {
    public int status;
    public String message;
    public T data;

    public T getData() {
        return data;
    }
}
