package com.xp.taocheyizhan.entity.response.login;

import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;

/**
 * The answer to a login, register or profile request.
 */
public class ResponseUserEntity extends ResponceJsonEntity<LoginUserInfo> {

}
