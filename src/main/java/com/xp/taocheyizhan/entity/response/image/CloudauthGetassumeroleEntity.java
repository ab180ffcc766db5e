/*
 * A plain holder of five strings, each read straight from its public field.
 */
package com.xp.taocheyizhan.entity.response.image;

/**
 * The object store's address, bucket and short-lived upload credentials.
 */
public class CloudauthGetassumeroleEntity {
    public String url;
    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public String bucketName;
}
