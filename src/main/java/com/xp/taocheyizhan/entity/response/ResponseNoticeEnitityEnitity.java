package com.xp.taocheyizhan.entity.response;

import com.ralmevan.basics.okhttp3.entity.InfomationResponceListEntity;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.xp.taocheyizhan.entity.bean.main.NoticeEnitity;

/**
 * The notices of the home screen.
 */
public class ResponseNoticeEnitityEnitity extends ResponceJsonEntity<InfomationResponceListEntity<NoticeEnitity>> {

}
