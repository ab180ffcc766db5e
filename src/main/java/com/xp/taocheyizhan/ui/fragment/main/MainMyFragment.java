/*
 * Shows the signed-in user's profile on a personal page and routes taps on its rows to other
 * screens, a phone dial, a complaint dialog, sharing or a shop status request. initData first
 * fills the avatar, nickname and masked mobile number from the locally stored user. Every onStart
 * then requests the user info again over HTTP behind a loading dialog. The static cacheUserInfo
 * opens cacheData to the response, which saves the user with its token and repaints the same
 * views. Sharing is gated on a permission helper that is created lazily. Views looked up on demand
 * are cached by id until the view is destroyed.
 */
package com.xp.taocheyizhan.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.AppContextHolder;
import app.user.UserManager;
import app.user.cache.query.filter.CacheFilter;
import com.ralmevan.basics.entity.UserEntity;
import app.http.HttpUtils;
import lib.base.core.image.ImageLoader;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.ralmevan.basics.ui.mvp.view.BaseMvpFragment;
import app.util.external.ExternalEquipmentOpener;
import lib.base.core.util.screen.ScreenUtils;
import app.permission.PermissionGroups;
import app.permission.PermissionHelper;
import app.util.ColorUtil;
import lib.base.core.ui.dialog.LoadingDialog;
import lib.social.core.share.ui.util.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.config.UrlConfig;
import com.xp.taocheyizhan.entity.response.login.LoginUserInfo;
import com.xp.taocheyizhan.mvp.persenter.main.MainMyPersenter;
import com.xp.taocheyizhan.ui.activity.my.ArrayMyFragmentActivity;
import com.xp.taocheyizhan.ui.activity.my.MyPublishActivity;
import com.xp.taocheyizhan.ui.activity.my.setting.SettingActivity;
import com.xp.taocheyizhan.ui.activity.my.user.UserInfoActivity;
import com.xp.taocheyizhan.ui.activity.other.search.SearchCarTextActivity;
import com.xp.taocheyizhan.widget.dialog.complaint.ComplaintDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

public final class MainMyFragment extends BaseMvpFragment<MainMyPersenter, ResponceJsonEntity<?>> implements View.OnClickListener {
    /**
     * Set in initView and null when initView got no view or the id is missing, which is why the
     * text setters check them before use.
     */
    private ImageView headImg;
    private TextView tvUserNickname;
    private TextView tvMobile;
    /**
     * Stays null until the first share tap. Until then onRequestPermissionsResult has no helper
     * and does nothing.
     */
    private PermissionHelper permissionUtil;
    /**
     * Raw map from a boxed view id to the looked-up view. findCachedView creates it lazily and
     * onDestroyView empties it.
     */
    private HashMap findViewCache;

    /**
     * Lets the user info callback reach the private cacheData.
     */
    public static final void cacheUserInfo(MainMyFragment fragment, LoginUserInfo jsonBean) {
        fragment.cacheData(jsonBean);
    }

    @Override
    @NotNull
    public MainMyPersenter createPresenter() {
        return new MainMyPersenter();
    }

    @Override
    @NotNull
    protected View createView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Inflating with a null parent means the layout_ attributes on the XML root are not
        // resolved against any container.
        View view = inflater.inflate(R.layout.fragment_main_my_layout, (ViewGroup)null);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026ent_main_my_layout, null)");
        return view;
    }

    @Override
    protected void initView(@Nullable View view) {
        // Every lookup tolerates a null view, leaving the fields null and listeners unset rather
        // than throwing.
        this.headImg = view != null ? (ImageView)view.findViewById(R.id.ivHeadImg) : null;
        this.tvUserNickname = view != null ? (TextView)view.findViewById(R.id.tvUserNickname) : null;
        this.tvMobile = view != null ? (TextView)view.findViewById(R.id.tvMobile) : null;
        LinearLayout settingGroup = view != null ? (LinearLayout)view.findViewById(R.id.llSettingGroup) : null;
        if (settingGroup != null) {
            settingGroup.setOnClickListener(this);
        }

        ImageView headImgView = this.headImg;
        if (headImgView != null) {
            headImgView.setOnClickListener(this);
        }

        TextView nicknameView = this.tvUserNickname;
        if (nicknameView != null) {
            nicknameView.setOnClickListener(this);
        }

        // These rows get only this fragment as their click listener. onClick dispatches on their
        // ids, so a row registered here also needs a case there.
        View clickView = view != null ? view.findViewById(R.id.ivShare) : null;
        if (clickView != null) {
            clickView.setOnClickListener(this);
        }

        clickView = view != null ? view.findViewById(R.id.llMyPublishGroup) : null;
        if (clickView != null) {
            clickView.setOnClickListener(this);
        }

        clickView = view != null ? view.findViewById(R.id.llEnshrineGroup) : null;
        if (clickView != null) {
            clickView.setOnClickListener(this);
        }

        clickView = view != null ? view.findViewById(R.id.llBrowsingHistoryGroup) : null;
        if (clickView != null) {
            clickView.setOnClickListener(this);
        }

        clickView = view != null ? view.findViewById(R.id.llMyStoreGroup) : null;
        if (clickView != null) {
            clickView.setOnClickListener(this);
        }

        clickView = view != null ? view.findViewById(R.id.llStoreAuthenticationGroup) : null;
        if (clickView != null) {
            clickView.setOnClickListener(this);
        }

        clickView = view != null ? view.findViewById(R.id.llContactServiceGroup) : null;
        if (clickView != null) {
            clickView.setOnClickListener(this);
        }

        clickView = view != null ? view.findViewById(R.id.llCardSelectGroup) : null;
        if (clickView != null) {
            clickView.setOnClickListener(this);
        }

        clickView = view != null ? view.findViewById(R.id.llCarShangHzGroup) : null;
        if (clickView != null) {
            clickView.setOnClickListener(this);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so each return to this page sends a new user-info request.
        this.initUserData();
    }

    private final void initUserData() {
        LoadingDialog.getInstance().show(this.getActivity(), "获取数据");
        // An authenticated GET of the user-info endpoint, with this fragment handed to the
        // callback object. The loading dialog is shown just before the request is sent.
        HttpUtils.getWithAuth(UrlConfig.INSTANCE.getQueryUserInfoUrl()).execute(new UserInfoCallback(this));
    }

    private final void cacheData(LoginUserInfo jsonBean) {
        // A null response object is ignored and the views keep what they showed.
        if (jsonBean != null) {
            UserEntity tmpUser = jsonBean.getUser();
            if (tmpUser == null) {
                // A response without a user fails here with a NullPointerException before anything
                // is saved.
                Intrinsics.throwNpe();
            }

            // The token comes beside the user in the response, so it is copied onto the user
            // first. This way the stored user carries it.
            tmpUser.setToken(jsonBean.getToken());
            UserManager.getInstance().saveUser(tmpUser, null, null);
            // Repaints from the same user object that was just saved.
            this.setViewData(jsonBean.getUser());
        }

    }

    @Override
    protected void initData(@Nullable View view, @Nullable Bundle savedInstanceState) {
        // initData needs the view, and a null view throws a NullPointerException.
        if (view == null) {
            Intrinsics.throwNpe();
        }

        this.setStatusBarHeight(view);
        // Shows whatever user is stored locally. If none is stored the result may be null, and
        // setViewData then leaves every view unchanged.
        UserEntity tmpUser = UserManager.getInstance().getUser((CacheFilter)null);
        this.setViewData(tmpUser);
    }

    private final void setViewData(UserEntity userInfo) {
        if (userInfo != null) {
            ImageLoader.getInstance().load(userInfo.avatarPath, this.headImg, R.mipmap.img_user_head_img_default);
            TextView textView = this.tvUserNickname;
            if (textView != null) {
                textView.setText(userInfo.getNickName());
            }

            // The username is what is shown as the mobile number. A null or empty username leaves
            // tvMobile untouched.
            String tmpMobileNum = userInfo.getUsername();
            if (!TextUtils.isEmpty(tmpMobileNum)) {
                if (tmpMobileNum == null) {
                    Intrinsics.throwNpe();
                }

                // Values shorter than 11 characters are shown as they are. Longer ones have the
                // four characters from length minus 8 up to length minus 4 replaced: for example
                // 12345678901 (length 11) replaces indices 3 to 6, giving 123****8901. For a
                // 12-character value the mask starts at index 4.
                if (tmpMobileNum.length() < 11) {
                    textView = this.tvMobile;
                    if (textView != null) {
                        textView.setText(tmpMobileNum);
                    }
                } else {
                    // Mask four digits in the middle of the number
                    tmpMobileNum = StringsKt.replaceRange(tmpMobileNum, tmpMobileNum.length() - 8, tmpMobileNum.length() - 4, "****").toString();
                    textView = this.tvMobile;
                    if (textView != null) {
                        textView.setText(tmpMobileNum);
                    }
                }
            }
        }

    }

    private final void setStatusBarHeight(View view) {
        // Sizes the placeholder view to the device's status bar height so the content below starts
        // beneath the status bar. It throws a NullPointerException if the layout has no
        // statusBarView.
        View statusBarView = view.findViewById(R.id.statusBarView);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this.getActivity());
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        statusBarView.setLayoutParams(layoutParams);
    }

    public final void pageReStart() {
    }

    /**
     * Puts "type" equal to x into a new bundle only for 0 or 1. Any other value returns an empty
     * bundle.
     */
    private final Bundle getBundle(int x) {
        Bundle bundle = new Bundle();
        switch(x) {
            case 0:
                bundle.putInt("type", 0);
                break;
            case 1:
                bundle.putInt("type", 1);
        }

        return bundle;
    }

    @Override
    public void bindData(@Nullable ResponceJsonEntity<?> t, int type) {
    }

    @Override
    public void onClick(@Nullable View v) {
        // Clicks arrive only from the views registered in initView. A null view or an id with no
        // case does nothing.
        if (v != null) {
            switch(v.getId()) {
                case R.id.ivHeadImg:
                case R.id.tvUserNickname:
                    this.startActivity(new Intent(this.getActivity(), UserInfoActivity.class));
                    break;
                case R.id.ivShare:
                    // Created once and kept in the field, so onRequestPermissionsResult later
                    // works with the same helper that made the request.
                    if (this.permissionUtil == null) {
                        this.permissionUtil = new PermissionHelper();
                    }

                    PermissionHelper permissionUtil = this.permissionUtil;
                    if (permissionUtil == null) {
                        Intrinsics.throwNpe();
                    }

                    PermissionGroups cuttingModel = permissionUtil.permissionGroups;
                    Intrinsics.checkExpressionValueIsNotNull(cuttingModel, "permissionUtil!!.permissionGroups");
                    // The same permission array is used both for the check and for the request
                    // below.
                    String[] locationPhones = cuttingModel.locationPhonePermissions();
                    permissionUtil = this.permissionUtil;
                    if (permissionUtil == null) {
                        Intrinsics.throwNpe();
                    }

                    // Shares at once when the helper reports the permissions as held. Otherwise it
                    // asks for them with request code 700 and leaves sharing to
                    // onRequestPermissionsResult.
                    if (permissionUtil.hasPermissions(this.getActivity(), locationPhones)) {
                        this.shareUrl();
                    } else {
                        // Copies the array into an ArrayList because requestPermissions takes a
                        // list.
                        ArrayList permissionList = new ArrayList(locationPhones.length);
                        Collections.addAll(permissionList, (String[])Arrays.copyOf(locationPhones, locationPhones.length));
                        permissionUtil = this.permissionUtil;
                        if (permissionUtil == null) {
                            Intrinsics.throwNpe();
                        }

                        permissionUtil.requestPermissions(this, permissionList, 700);
                    }
                    break;
                case R.id.llBrowsingHistoryGroup:
                    // History and favorites start the same activity, and the "fragment" extra is
                    // the only difference between the two intents.
                    Intent intent = new Intent(this.getActivity(), ArrayMyFragmentActivity.class);
                    intent.putExtra("fragment", "MyBrowseHistoryListFragment");
                    this.startActivity(intent);
                    break;
                case R.id.llCarShangHzGroup:
                    (new ExternalEquipmentOpener()).dial(this.getActivity(), ColorUtil.getString(R.string.mobile_num));
                    break;
                case R.id.llCardSelectGroup:
                    this.startActivity(new Intent(this.getActivity(), SearchCarTextActivity.class));
                    break;
                case R.id.llContactServiceGroup:
                    ComplaintDialog tmpDialog = new ComplaintDialog(this.getActivity());
                    tmpDialog.show();
                    break;
                case R.id.llEnshrineGroup:
                    intent = new Intent(this.getActivity(), ArrayMyFragmentActivity.class);
                    intent.putExtra("fragment", "MyCollectListFragment");
                    this.startActivity(intent);
                    break;
                case R.id.llMyPublishGroup:
                    this.startActivity(new Intent(this.getActivity(), MyPublishActivity.class));
                    break;
                case R.id.llMyStoreGroup:
                    // The store row passes 2 and the authentication row below passes 1.
                    // getShopAuthenticationStatus hands this value to ShopAuthCallback along with
                    // this fragment.
                    this.getShopAuthenticationStatus(2);
                    break;
                case R.id.llSettingGroup:
                    this.startActivity(new Intent(this.getActivity(), SettingActivity.class));
                    break;
                case R.id.llStoreAuthenticationGroup:
                    this.getShopAuthenticationStatus(1);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper permissionUtil = this.permissionUtil;
        // A missing helper gives null here instead of calling handleResult.
        Boolean verifyPermissions = permissionUtil != null ? permissionUtil.handleResult(this.getActivity(), permissions, grantResults, null, null, "取消", null, false) : null;
        // areEqual accepts null, so only an explicit true leads to sharing. A false or null result
        // ends here.
        if (Intrinsics.areEqual(verifyPermissions, Boolean.valueOf(true))) {
            this.shareUrl();
        }

    }

    private final void shareUrl() {
        // Opens the share board with this fragment's listener, limited to the four SHARE_MEDIA
        // targets listed and in that order.
        ShareUtils.share(this.getActivity(), new ShareBoardListener(this),
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE
        );
    }

    private final void getShopAuthenticationStatus(int openType) {
        // An authenticated GET of the shop status endpoint; openType travels with the callback so
        // the result stays tied to the row that was tapped.
        HttpUtils.getWithAuth(UrlConfig.INSTANCE.getShopAuthStatusUrl()).execute(new ShopAuthCallback(this, openType));
    }

    @Override
    public void clear() {
    }

    public void clearViewCache() {
        HashMap viewCache = this.findViewCache;
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    public View findCachedView(int id) {
        // The map is created on first use, so clearViewCache before any lookup finds nothing to
        // clear.
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }

        View view = (View)this.findViewCache.get(id);
        // On a miss, or when the cached entry is null, the view tree is searched again and the
        // result is stored, even when it is null.
        if (view == null) {
            View rootView = this.getView();
            // Returns null without caching while the fragment has no view, such as before creation
            // or after destruction.
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here means views from the destroyed hierarchy are not returned once a
        // new view is created.
        this.clearViewCache();
    }
}
