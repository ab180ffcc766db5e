/*
 * A plain data holder pairing a user object with its token string, both read through getters.
 */
package com.xp.taocheyizhan.entity.response.login;

import com.ralmevan.basics.entity.UserEntity;

/**
 * The signed-in user and the token the server handed out for it.
 */
public class LoginUserInfo {
    public UserEntity user;
    public String token;

    public UserEntity getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }
}
