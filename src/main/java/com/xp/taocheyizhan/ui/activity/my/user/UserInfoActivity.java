/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, city, mobile number and
 * QQ/WeChat binding state. reloadUserData sends an authenticated profile request, and bindUserInfo
 * writes the loaded profile into the views. It enables the bind buttons only for accounts that are
 * not yet bound. Edits go out through the presenter (sex, nickname) or through helper listener
 * classes for the avatar, region and platform logins. A successful result of one of six update
 * types arriving in setPageView triggers a reload, so the screen redraws from the server copy
 * rather than from local edits. Activity and permission results are forwarded to the photo picker
 * and login manager before this class checks its own codes.
 */
package com.xp.taocheyizhan.ui.activity.my.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.user.UserManager;
import app.user.cache.query.filter.CacheFilter;
import lib.base.core.ui.dialog.LoadingDialog;
import com.ralmevan.basics.entity.UserEntity;
import app.http.HttpUtils;
import lib.base.core.image.ImageLoader;
import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.ralmevan.basics.ui.mvp.view.BaseMvpActivity;
import app.photo.popup.PhotoPickerPopup;
import lib.basics.core.util.statusbar.StatusBarUtils;
import com.ralmevan.regionlib.picker.dialog.RegionPickerDialog;
import app.umeng.login.LoginManager;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.config.UrlConfig;
import com.xp.taocheyizhan.entity.response.login.LoginUserInfo;
import com.xp.taocheyizhan.mvp.persenter.my.UserInfoPresenter;
import com.xp.taocheyizhan.ui.view.image.RoundImageView;
import com.xp.taocheyizhan.ui.view.pupo.SelectPicPopupWindow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description 个人中心activity
 */
public final class UserInfoActivity extends BaseMvpActivity<UserInfoPresenter, ResponceBean> implements View.OnClickListener {
    /**
     * Created in initPhotoUtils after the first data request starts. onClick, onActivityResult and
     * onRequestPermissionsResult all null-check it, and the latter two forward to it so the picker
     * sees the results of the flow it started.
     */
    private PhotoPickerPopup photoPicker;
    private RoundImageView userImage;
    private TextView userName;
    private TextView userSex;
    private TextView userCity;
    private TextView userMobile;
    private TextView btnWeixin;
    private TextView btnQq;
    private TextView btnWb;
    /**
     * Rebuilt on every showSexPopup call; the three sex cases in onClick dismiss whichever
     * instance is current.
     */
    private SelectPicPopupWindow menuWindow;// 弹出框
    /**
     * Holds the last sex code chosen ("1", "2" or "0"); this class writes it but only exposes it
     * through its getter.
     */
    private String requestSex;// 性别请求参数
    /**
     * Read by showAddressPicker to preselect the region. bindUserInfo does not assign it, so it
     * changes only through setUser; while it is null the picker opens on its fixed default region.
     */
    private UserEntity user;
    /**
     * One instance starts both QQ and WeChat logins and also receives handleActivityResult, so a
     * login's result returns to the same manager that began it.
     */
    private final LoginManager platformLoginManager = new LoginManager();

    @Override
    protected int getContentView() {
        return R.layout.activity_user_info;
    }

    /**
     * A null bean or any status other than 200 is dropped without feedback. For the six update
     * types below, success reloads the whole profile instead of patching a view. For example,
     * after presenter.updateSex("2") returns status 200 with the update-sex type, the profile is
     * fetched again and showSex draws whatever gender the server now holds.
     */
    @Override
    public void setPageView(ResponceBean t, int type) {
        if (t == null) {
            return;
        }

        if (t.status != 200) {
            return;
        }
        if (type == presenter.getUploadAvatarType() || type == presenter.getUpdateSexType()  // 更新逻辑相同
                || type == presenter.getBindQqType() || type == presenter.getUpdateCityType()
                || type == presenter.getBindWechatType() || type == presenter.getUpdateNicknameType()) {
            reloadUserData();
        }
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        // findViews must run first: the binding and listener code reads the view fields, and
        // without it every null check would silently skip its update.
        findViews();

        reloadUserData();

        initToolbar();
        // The QQ and WeChat buttons get no listener here; only updateBindButtons, called from
        // bindUserInfo, attaches them, so they do not respond until a profile has been bound.
        bindClickListeners();
        initPhotoUtils();
    }

    private void initPhotoUtils() {
        photoPicker = new PhotoPickerPopup(this, null);
        photoPicker.setCallback(new AvatarPickListener(this));
    }

    private void requestUserData() {
        // Shows the shared loading dialog, then fires an authenticated GET for the profile; the
        // response is handed to UserInfoCallback, which holds this activity.
        LoadingDialog.getInstance().show(this, "获取数据");
        HttpUtils.getWithAuth(UrlConfig.INSTANCE.getQueryUserInfoUrl())
                .execute(new UserInfoCallback(this));
    }

    /**
     * Each field tolerates a null response or null user: the text views get null text, the avatar
     * loader gets a null path with the default image, sex shows 保密 and both bind buttons get this
     * activity as their listener.
     */
    private void bindUserInfo(LoginUserInfo data) {
        loadAvatar(data == null ? null : data.getUser());

        if (userMobile != null){
            userMobile.setText(data != null && data.getUser() != null ? data.getUser().getUsername() : null);
        }

        if (userName != null) {
            userName.setText(data != null && data.getUser() != null ? data.getUser().nickName : null);
        }

        showSex(data == null ? null : data.getUser());

        showCity(data == null ? null : data.getUser());

        updateBindButtons(data == null ? null : data.getUser());
    }

    private void reloadUserData() {
        requestUserData();

        // The request is issued before the user cache's filter is reset to null; the cast fixes
        // which setCacheFilter overload the null argument resolves to.
        UserManager.getInstance().setCacheFilter((CacheFilter) null);
    }

    /**
     * A non-empty account number marks that platform as bound: the button shows 已绑定, switches
     * background and loses its listener so a second bind cannot start. A null or empty number
     * attaches this activity as the listener but leaves the text and background as they were.
     */
    private void updateBindButtons(UserEntity userInfo) {
        if (!TextUtils.isEmpty(userInfo == null ? null : userInfo.wechatNumber)) {
            if (btnWeixin != null) {
                btnWeixin.setText("已绑定");
            }
            if (btnWeixin != null) {
                btnWeixin.setBackgroundResource(R.drawable.bg_b_e898989_circular);
            }
            if (btnWeixin != null) {
                btnWeixin.setOnClickListener(null);
            }
        } else {
            if (btnWeixin != null) {
                btnWeixin.setOnClickListener(this);
            }
        }

        if (!TextUtils.isEmpty(userInfo == null ? null : userInfo.qqNumber)) {
            if (btnQq != null) {
                btnQq.setText("已绑定");
            }
            if (btnQq != null) {
                btnQq.setBackgroundResource(R.drawable.bg_b_e898989_circular);
            }
            if (btnQq != null) {
                btnQq.setOnClickListener(null);
            }
        } else {
            if (btnQq != null) {
                btnQq.setOnClickListener(this);
            }
        }
    }

    private void loadAvatar(UserEntity userInfo) {
        // The default head image is passed with every load, including when the user or its path is
        // null.
        ImageLoader.getInstance().load(userInfo == null ? null : userInfo.avatarPath,
                userImage, R.mipmap.img_user_head_img_default);
    }

    private void showCity(UserEntity userInfo) {
        // 显示城市
        if (userCity != null){
            userCity.setText(userInfo == null ? null : userInfo.city);
        }
    }

    /**
     * Falls back to 保密 when the user is null or the gender is empty; otherwise shows the server's
     * gender string as is. For example, gender "男" shows 男, and gender "" shows 保密.
     */
    private void showSex(UserEntity userInfo) {
        String sex = "保密";
        if (!TextUtils.isEmpty(userInfo == null ? null : userInfo.gender)) {
            sex = userInfo == null ? null : userInfo.gender;
        }
        // 显示性别
        if (userSex != null) {
            userSex.setText(sex);
        }
    }

    private void findViews() {
        userImage = (RoundImageView) findViewById(R.id.act_uodification_user_info_logo_image);
        userName = (TextView) findViewById(R.id.act_uodification_user_info_nickname_content);
        userSex = (TextView) findViewById(R.id.act_uodification_user_info_sex_content);
        userCity = (TextView) findViewById(R.id.act_uodification_user_info_city_content);
        userMobile = (TextView) findViewById(R.id.act_uodification_user_info_mobile_content);
        btnWeixin = (TextView) findViewById(R.id.act_uodification_user_info_weixin_button);
        btnQq = (TextView) findViewById(R.id.act_uodification_user_info_qq_button);
        btnWb = (TextView) findViewById(R.id.act_uodification_user_info_xinlang_button);
    }

    private void bindClickListeners() {
        // These findViewById results are not null-checked, so the layout must contain all four
        // group ids or this throws a NullPointerException.
        findViewById(R.id.act_uodification_user_info_sex_group).setOnClickListener(this);              // 性别
        findViewById(R.id.act_uodification_user_info_mobile_group).setOnClickListener(this);           // 手机号
        findViewById(R.id.act_uodification_user_info_city_group).setOnClickListener(this);             // 地址
        findViewById(R.id.act_uodification_user_info_nickname_group).setOnClickListener(this);         // 昵称

        if (userImage != null) {
            userImage.setOnClickListener(this);
        }
    }

    private void initToolbar() {
        // The toolbar and title are looked up after the status bar is made transparent; both are
        // null-checked, so a layout without them still opens.
        StatusBarUtils.setTransparent(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        TextView tvTitle = (TextView) findViewById(R.id.toolbar_centre_title_right_button_title);

        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new UserInfoBackListener(this));
        }

        if (tvTitle != null) {
            tvTitle.setText("个人中心");
        }
    }

    /**
     * 选择性别
     */
    private void showSexPopup() {
        // 实例化SelectPicPopupWindow
        menuWindow = new SelectPicPopupWindow(this, this);
        // 实例化一些按钮title
        menuWindow.setButtonTexts("男", "女", "保密");
        // 显示窗口
        menuWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public void onClick(View v) {
        // isRapidClick drops clicks that come too close together, so one quick double tap cannot
        // open two popups or start two logins.
        if (v == null || isRapidClick()) {// 防止快速点击
            return;
        }
        switch (v.getId()) {
            case R.id.act_uodification_user_info_logo_image:
                if (photoPicker != null) {
                    // The popup is anchored to the root view R.id.main. The chosen image goes to
                    // AvatarPickListener, and the picker's activity and permission results reach
                    // it through the forwarding below.
                    photoPicker.showPopup(1, findViewById(R.id.main));
                }
                break;
            case R.id.act_uodification_user_info_nickname_group:// 昵称
                Intent intent = new Intent(UserInfoActivity.this, UpdateNicknameActivity.class);
                // Request code 1 is the one onActivityResult matches to read the nickname extra,
                // so the two must change together.
                startActivityForResult(intent, 1);
                break;
            case R.id.act_uodification_user_info_sex_group:// 性别
                showSexPopup();
                break;
            case R.id.act_uodification_user_info_city_group:// 地址
                showAddressPicker();
                break;
            // These ids come from the popup's own layout. btn_pick_photo picks 女, btn_take_photo
            // picks 男 and btn_cancel picks 保密. The presenter receives the code, which requestSex
            // keeps too.
            case R.id.btn_pick_photo:// 女
                // The presenter is null-checked, but requestSex is written either way, so without
                // a presenter the field records a code that was never sent; the popup is dismissed
                // in both cases.
                if (presenter != null) {
                    presenter.updateSex("2");
                }
                requestSex = "2";
                // 返回参数值：1：男，2：女，0：保密
                if (menuWindow != null) {
                    menuWindow.dismiss();
                }
                break;
            case R.id.btn_take_photo:// 男
                if (presenter != null) {
                    presenter.updateSex("1");
                }
                requestSex = "1";
                if (menuWindow != null) {
                    menuWindow.dismiss();
                }
                break;
            case R.id.btn_cancel:// 保密
                if (presenter != null) {
                    presenter.updateSex("0");
                }
                requestSex = "0";
                if (menuWindow != null) {
                    menuWindow.dismiss();
                }
                break;
            case R.id.act_uodification_user_info_qq_button:
                // QQ passes 0 and a QqBindListener, and WeChat passes 1 and a
                // WechatBindListener. These clicks only arrive while the matching account is
                // unbound, because updateBindButtons removes the listener once it is bound.
                platformLoginManager.login(UserInfoActivity.this, 0, new QqBindListener(this));
                break;
            case R.id.act_uodification_user_info_weixin_button:
                platformLoginManager.login(UserInfoActivity.this, 1, new WechatBindListener(this));
                break;
            default:
                break;
        }
    }

    /**
     * 地址选择器
     */
    public final void showAddressPicker() {
        // Fallback region used when user is null. Each level is replaced separately, and only by a
        // non-empty user value, so the picker can mix user and default parts. For example,
        // province 江苏省 with an empty city and area preselects 江苏省 / 济宁市 / 梁山县.
        String province = "山东省";
        String city = "济宁市";
        String area = "梁山县";
        // 根据用户数据设置显示问题
        if (user != null) {
            String uProvince = user.getProvince();
            if (!TextUtils.isEmpty(uProvince)) {
                province = uProvince;
            }
            String uCity = user.getCity();
            if (!TextUtils.isEmpty(uCity)) {
                city = uCity;
            }
            String uArea = user.getArea();
            if (!TextUtils.isEmpty(uArea)) {
                area = uArea;
            }
        }

        RegionPickerDialog regionDialog = new RegionPickerDialog(this);
        regionDialog.setPickerType(3);
        regionDialog.selectRegion(province, city, area);
        // The chosen region is handled by RegionPickListener, which holds this activity.
        regionDialog.setOnRegionSelectedListener(new RegionPickListener(this));
        regionDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is offered to the photo picker and the login manager before the checks
        // below, whatever its request code. One result can therefore be seen by several handlers.
        if (photoPicker != null) {
            photoPicker.onActivityResult(requestCode, resultCode, data);
        }

        platformLoginManager.handleActivityResult(UserInfoActivity.this, requestCode, resultCode, data);

        // A result code of 666 reloads the profile whichever request returned it, and it is
        // checked before the nickname case.
        if (resultCode == 666) {
            reloadUserData();
        } else if (resultCode == RESULT_OK && requestCode == 1) {// 昵称返回
            if (data != null) {
                // A missing nickname extra yields null, which is still passed to updateNickname; a
                // successful update then comes back through setPageView and reloads.
                String nickname = data.getStringExtra("nickname");
                if (presenter != null) {
                    presenter.updateNickname(nickname);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        // The base class handles the permission result first; the picker then gets it so it can go
        // on with the flow it asked permission for.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (photoPicker != null) {
            photoPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Plain accessors over the view and state fields. A setter only swaps the reference: a
     * replaced view gets no click listener, and it shows data only after the next bindUserInfo.
     */
    public final RoundImageView getUserImage() {
        return this.userImage;
    }

    public final void setUserImage(@Nullable RoundImageView userImage) {
        this.userImage = userImage;
    }

    public final TextView getUserName() {
        return this.userName;
    }

    public final void setUserName(@Nullable TextView userName) {
        this.userName = userName;
    }

    public final TextView getUserSex() {
        return this.userSex;
    }

    public final void setUserSex(@Nullable TextView userSex) {
        this.userSex = userSex;
    }

    public final TextView getUserCity() {
        return this.userCity;
    }

    public final void setUserCity(@Nullable TextView userCity) {
        this.userCity = userCity;
    }

    public final TextView getUserMobile() {
        return this.userMobile;
    }

    public final void setUserMobile(@Nullable TextView userMobile) {
        this.userMobile = userMobile;
    }

    public final TextView getBtnWeixin() {
        return this.btnWeixin;
    }

    public final void setBtnWeixin(@Nullable TextView btnWeixin) {
        this.btnWeixin = btnWeixin;
    }

    public final TextView getBtnQq() {
        return this.btnQq;
    }

    public final void setBtnQq(@Nullable TextView btnQq) {
        this.btnQq = btnQq;
    }

    public final TextView getBtnWb() {
        return this.btnWb;
    }

    public final void setBtnWb(@Nullable TextView btnWb) {
        this.btnWb = btnWb;
    }

    public final SelectPicPopupWindow getMenuWindow() {
        return this.menuWindow;
    }

    public final void setMenuWindow(@Nullable SelectPicPopupWindow menuWindow) {
        this.menuWindow = menuWindow;
    }

    public final String getRequestSex() {
        return this.requestSex;
    }

    public final void setRequestSex(@Nullable String requestSex) {
        this.requestSex = requestSex;
    }

    public final UserEntity getUserEntity() {
        return this.user;
    }

    public final void setUser(@Nullable UserEntity user) {
        this.user = user;
    }

    public final PhotoPickerPopup getPhotoPicker() {
        return this.photoPicker;
    }

    public final void setPhotoPicker(@Nullable PhotoPickerPopup photoPicker) {
        this.photoPicker = photoPicker;
    }

    @Override
    public void clear() {

    }

    /**
     * Lets the listeners reach the presenter.
     */
    static UserInfoPresenter getPresenter(UserInfoActivity activity) {
        // Takes the activity as an argument, so the listener classes need only an activity
        // reference to reach its presenter.
        return activity.presenter;
    }

    /**
     * Lets the user info callback show the loaded profile.
     */
    static void showUserInfo(UserInfoActivity activity, LoginUserInfo data) {
        // A null data argument goes straight through; bindUserInfo then empties the fields as
        // described there.
        activity.bindUserInfo(data);
    }
}
