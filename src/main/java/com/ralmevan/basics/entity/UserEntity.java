/*
 * Plain data holder for the user's profile fields and session token. All fields are public, and
 * only some have accessors.
 */
package com.ralmevan.basics.entity;

/**
 * The signed-in user as the server sends it and as it is kept between starts.
 */
public class UserEntity {
    public String username;
    public String nickName;
    public String avatarPath;
    public String gender;
    public String province;
    public String city;
    public String area;
    public String wechatNumber;
    public String qqNumber;
    /**
     * The token is the only field with a setter; the other fields are written directly.
     */
    public String token;

    public String getUsername() {
        return username;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
