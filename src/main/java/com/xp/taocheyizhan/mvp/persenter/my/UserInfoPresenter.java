/*
 * Each profile change becomes one authenticated POST to the same user-centre address, differing
 * only in its form fields. The public update and bind methods build the request through request(),
 * and send() runs it with a type constant. On success the parsed answer and that type go back to
 * the screen's setPageView, so one view method can tell the answers apart; the get...Type methods
 * expose the same constants for that comparison. A failed request takes the shared callback's
 * error path, and the screen gets no call.
 */
package com.xp.taocheyizhan.mvp.persenter.my;

import com.lzy.okgo.request.PostRequest;
import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.ralmevan.basics.ui.mvp.presenter.BasePresenter;
import com.xp.taocheyizhan.config.UrlConfig;
import com.xp.taocheyizhan.net.ResponseCallback;
import com.xp.taocheyizhan.ui.activity.my.user.UserInfoActivity;

import app.http.HttpUtils;

/**
 * Sends the profile changes of the personal info screen to the user-centre address and hands
 * each answer back to the screen with the kind of change it was.
 */
public class UserInfoPresenter extends BasePresenter<UserInfoActivity> {
    /**
     * Tags that tell setPageView which change an answer belongs to; each value must stay distinct.
     */
    private static final int UPLOAD_AVATAR = 1;
    private static final int UPDATE_NICKNAME = 2;
    private static final int UPDATE_SEX = 3;
    private static final int UPDATE_CITY = 4;
    private static final int BIND_QQ = 5;
    private static final int BIND_WECHAT = 6;

    public int getUploadAvatarType() {
        return UPLOAD_AVATAR;
    }

    public int getUpdateNicknameType() {
        return UPDATE_NICKNAME;
    }

    public int getUpdateSexType() {
        return UPDATE_SEX;
    }

    public int getUpdateCityType() {
        return UPDATE_CITY;
    }

    public int getBindQqType() {
        return BIND_QQ;
    }

    public int getBindWechatType() {
        return BIND_WECHAT;
    }

    public void updateAvatar(String url) {
        send(request().params("avatarPath", url), UPLOAD_AVATAR);
    }

    public void updateNickname(String nickname) {
        send(request().params("nickName", nickname), UPDATE_NICKNAME);
    }

    /** sex is the code: 1 male, 2 female, 0 not told. */
    public void updateSex(String sex) {
        send(request().params("sex", sex), UPDATE_SEX);
    }

    /**
     * All six place fields go in one request, so each name and its code change together.
     */
    public void updateArea(String province, String provinceCode, String city, String cityCode, String area, String areaCode) {
        send(request().params("province", province).params("provinceCode", provinceCode)
                .params("city", city).params("cityCode", cityCode)
                .params("area", area).params("areaCode", areaCode), UPDATE_CITY);
    }

    /** Binds the WeChat account (its union id). */
    public void bindPrimaryAccount(String unionId) {
        send(request().params("wechatNumber", unionId), BIND_WECHAT);
    }

    /** Binds the QQ account (its open id). */
    public void bindSecondaryAccount(String openId) {
        send(request().params("qqNumber", openId), BIND_QQ);
    }

    private PostRequest<String> request() {
        return HttpUtils.getWithAuth(UrlConfig.INSTANCE.getUpdateCenterUserUrl());
    }

    /**
     * type is final so that the anonymous callback can carry it through to the answer.
     */
    private void send(PostRequest<String> request, final int type) {
        request.execute(new ResponseCallback<ResponceBean>() {
            @Override
            public Class<ResponceBean> getResponseClass() {
                return ResponceBean.class;
            }

            @Override
            public void onSuccess(ResponceBean response) {
                // The view may be gone by the time the answer arrives, so a detached screen is
                // skipped instead of called.
                if (view != null) {
                    view.setPageView(response, type);
                }
            }
        });
    }
}
