/*
 * Holds a mutable pair of a string name and an untyped value, with public fields that are also
 * exposed through plain getters and setters.
 */
package com.xp.taocheyizhan.bean;

public class NameValueHolder {

    public String name;
    /**
     * Declared as Object, so readers must cast it to the type they expect.
     */
    public Object value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
