/*
 * Version-check response that binds VersionBean as the payload of the generic JSON response base.
 */
package com.xp.taocheyizhan.entity.response.updata;

import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;

public class ResponceVersionEntity extends ResponceJsonEntity<VersionBean> {

}
