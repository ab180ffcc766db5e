package com.xp.taocheyizhan.entity.response;

import com.ralmevan.basics.okhttp3.entity.InfomationResponceListEntity;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.xp.taocheyizhan.entity.bean.main.NoticeEntity;

/**
 * The notices of the home screen.
 */
public class ResponseNoticeEntity extends ResponceJsonEntity<InfomationResponceListEntity<NoticeEntity>> {

}
