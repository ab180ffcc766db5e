package com.xp.taocheyizhan.entity.response;

import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.xp.taocheyizhan.entity.response.image.CloudauthGetassumeroleEntity;

/**
 * The object store's address and upload credentials.
 */
public class ResponseCloudauthGetassumeroleEntity extends ResponceJsonEntity<CloudauthGetassumeroleEntity> {

}
