/*
 * Shows one car listing, fetched by the car id passed in the launching intent, and lets the user
 * act on it. onCreate binds views and sets up the toolbar, banner, parameter grid, photo grid and
 * recommendation tabs, then loadCarInfo requests the detail through CarInfoCallback. bindCarInfo
 * fills the screen from a CarInfoGroupEntity once one is available. The carInfo field, the
 * imageUrls list and the bannerAutoPlay flag are shared state, read by click handlers, image
 * viewer launches and the toolbar collapse and expand hooks. Collect, share link, take-down and
 * recommendation requests each show the loading dialog and hand this activity to a callback
 * object.
 */
package com.xp.taocheyizhan.ui.activity.info;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.request.PostRequest;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmevan.basics.entity.UserEntity;
import com.ralmevan.basics.ui.base.ProjectBaseActivity;
import com.ralmevan.basics.ui.mvc.adapter.BaseRecyclerAdaHolder;
import com.ralmevan.basics.ui.mvc.adapter.BaseRecyclerAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.config.UrlConfig;
import com.xp.taocheyizhan.entity.bean.info.CarListItemEntity;
import com.xp.taocheyizhan.entity.bean.other.info.CarInfoTopListItemEntity;
import com.xp.taocheyizhan.entity.bean.shop.ShopHomeItemEntity;
import com.xp.taocheyizhan.entity.page.info.CarInfoGroupEntity;
import com.xp.taocheyizhan.ui.activity.image.ImageViewpageActivity;
import com.xp.taocheyizhan.ui.activity.my.ShopInfoActivity;
import com.xp.taocheyizhan.ui.adapter.info.CarInfoGridLayoutAdapter;
import com.xp.taocheyizhan.ui.view.image.RoundImageView;
import com.xp.taocheyizhan.ui.view.recycler.ProjectRecycleViewDivider;
import com.xp.taocheyizhan.ui.view.text.DrawableTextView;
import com.youth.banner.Banner;

import app.http.HttpUtils;
import lib.base.core.image.ImageLoader;
import lib.basics.core.json.JsonUtil;
import lib.base.core.ui.dialog.LoadingDialog;
import app.ui.dialog.HintTwoButtonDialog;
import app.user.UserManager;
import lib.base.core.util.screen.ScreenUtils;
import lib.basics.core.util.statusbar.StatusBarUtils;
import lib.base.core.util.time.DateFormatter;
import app.permission.PermissionHelper;
import app.util.ColorUtil;
import app.util.ToastUtil;
import lib.social.core.share.ui.util.ShareUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The activity is its own banner listener and view click listener, so one onClick switch serves
 * every button bound in bindClicks, bindCarInfo and bindSellerInfo.
 */
public class CarInfoActivity extends ProjectBaseActivity implements com.youth.banner.listener.OnBannerListener, View.OnClickListener {

    @BindView(R.id.rvJbxxGroup)
    RecyclerView rvJbxxGroup;
    @BindView(R.id.rvCarImageGroup)
    RecyclerView rvCarImageGroup;
    @BindView(R.id.tvXiajia)
    TextView tvXiajia;
    @BindView(R.id.rlBottomGroup)
    RelativeLayout rlBottomGroup;
    @BindView(R.id.rvCarList)
    RecyclerView rvCarList;
    @BindView(R.id.ivUserImg)
    RoundImageView ivUserImg;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserRz)
    TextView tvUserRz;
    @BindView(R.id.tvUserAddress)
    TextView tvUserAddress;
    @BindView(R.id.tabstrip)
    TabLayout tabLayout;
    @BindView(R.id.headerBanner)
    Banner banner;
    @BindView(R.id.tvCarInfoShowText)
    TextView tvCarInfoShowText;
    @BindView(R.id.tvCarTypeText)
    TextView tvCarTypeText;
    @BindView(R.id.tvCarInfoShowTextTitle)
    TextView tvCarInfoShowTextTitle;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.my_toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.toolbar_centre_title_right_button_title)
    TextView toolbarTitle;
    @BindView(R.id.tvTitleOne)
    TextView tvTitleOne;
    @BindView(R.id.tvBianHao)
    TextView tvBianHao;
    @BindView(R.id.tvShowNum)
    DrawableTextView tvShowNum;
    @BindView(R.id.tvXcjTitle)
    TextView tvXcjTitle;
    @BindView(R.id.tvXcj)
    TextView tvXcj;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvShowCarAddress)
    DrawableTextView tvShowCarAddress;
    @BindView(R.id.tvSPTime)
    TextView tvSPTime;
    @BindView(R.id.tvGuoHuNum)
    TextView tvGuoHuNum;
    @BindView(R.id.tvShowAllImage)
    DrawableTextView tvShowAllImage;
    @BindView(R.id.tvTouSu)
    TextView tvTouSu;
    @BindView(R.id.rlUserGroup)
    RelativeLayout rlUserGroup;
    @BindView(R.id.tvJbTopText)
    TextView tvJbTopText;
    @BindView(R.id.tvJbBottomText)
    TextView tvJbBottomText;
    @BindView(R.id.ivJb)
    ImageView ivJb;
    @BindView(R.id.ivCollect)
    ImageView ivCollect;
    @BindView(R.id.tvOpenShop)
    TextView tvOpenShop;
    @BindView(R.id.dtvMobileYj)
    DrawableTextView dtvMobileYj;
    @BindView(R.id.dtvSqfq)
    DrawableTextView dtvSqfq;
    @BindView(R.id.dtvPtdb)
    DrawableTextView dtvPtdb;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;
    @BindView(R.id.tvXingChengGl)
    TextView tvXingChengGl;

    //车辆id
    String carId;

    /**
     * Starts true to match banner.isAutoPlay(true) in initBanner, and is only changed by the
     * collapse and expand hooks.
     */
    private boolean bannerAutoPlay = true;

    /**
     * Prints at most two decimals and drops trailing zeros: 12.5 prints as "12.5" and 12.0 as
     * "12". It is used for prices in 万 and for mileage.
     */
    DecimalFormat priceFormat = new DecimalFormat("#.##");
    /**
     * Always prints exactly one decimal: 2 prints as "2.0" and 1.5 as "1.5".
     */
    private DecimalFormat displacementFormat = new DecimalFormat("#.0");

    private TopListAdapter topListAdapter;
    private CarImageAdapter carImageAdapter;
    private CarInfoGridLayoutAdapter carListAdapter;

    /**
     * Holds the full photo list from the latest bindCarInfo. The banner, the photo grid and the
     * image viewer extras all read this same list, and it stays null when the detail had no photo
     * string.
     */
    List<String> imageUrls;

    //分享权限辅助类
    PermissionHelper permissionHelper;

    //车辆详情
    CarInfoGroupEntity carInfo;
    String extraText;

    /**
     * The extra key "carId" must match the key readCarId reads. Request code 123 lets the caller
     * tell this screen's result apart in onActivityResult.
     */
    public static void startFromActivity(Activity activity, String carId) {
        Intent intent = new Intent(activity, CarInfoActivity.class);
        intent.putExtra("carId", carId);
        activity.startActivityForResult(intent, 123);
    }

    /**
     * Same launch as startFromActivity, but the result is delivered to the fragment's
     * onActivityResult.
     */
    public static void startFromFragment(Fragment fragment, String carId) {
        Intent intent = new Intent(fragment.getActivity(), CarInfoActivity.class);
        intent.putExtra("carId", carId);
        fragment.startActivityForResult(intent, 123);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. Views are bound before any init method touches them, initTabs
        // creates the recommendation adapter before the tabs exist, and the network load comes
        // last, so every adapter exists before any response can arrive.
        setContentView(R.layout.activity_car_info_layout_two);
        ButterKnife.bind(this);
        readCarId();
        initToolbar();
        initBanner();
        initParamList();
        initCarImageList();
        initTabs();
        bindClicks();
        loadCarInfo();
    }

    /**
     * Null if the activity was launched without the extra; the value is then sent as is in every
     * request that uses it.
     */
    private void readCarId() {
        carId = getIntent().getStringExtra("carId");
    }

    /**
     * ivCollect and tvOpenShop are left out here. They get this listener only inside bindCarInfo
     * and bindSellerInfo, after a detail has been bound.
     */
    private void bindClicks() {
        tvShowAllImage.setOnClickListener(this);
        tvBianHao.setOnClickListener(this);
        tvTouSu.setOnClickListener(this);
        dtvMobileYj.setOnClickListener(this);
        dtvSqfq.setOnClickListener(this);
        dtvPtdb.setOnClickListener(this);
        tvXiajia.setOnClickListener(this);
        ivShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvShowAllImage:
                // Opens the viewer at the first image. OnBannerClick builds the same intent but
                // starts at the tapped position.
                Intent intent = new Intent(this, ImageViewpageActivity.class);
                intent.putExtra("openType", 2);
                intent.putExtra("currentPosition", 0);
                intent.putExtra("urlPathList", JsonUtil.toJson(imageUrls));
                startActivity(intent);
                break;
            case R.id.tvTouSu://投诉
                // A null number makes callPhone fall back to the R.string.mobile_num string.
                callPhone(null);
                break;
            case R.id.dtvMobileYj:
                // Dials the platform number from the detail, or the same fallback when it is
                // empty. carInfo must already be set or this throws NullPointerException.
                callPhone(carInfo.platformTel);
                break;
            case R.id.dtvSqfq:
            case R.id.dtvPtdb:
                callPhone(null);
                break;
            case R.id.tvXiajia:
                UserManager.getInstance().getUserInfo(null);
                HintTwoButtonDialog dialog = new HintTwoButtonDialog(CarInfoActivity.this);
                dialog.setTitleText("您是否下架当前车辆？");
                dialog.setCancelAndConfirmText("取消", "确定");
                // The take-down request itself is requestTakeDown. This branch only shows the
                // confirmation dialog with CarInfoDialogListener attached.
                dialog.setListener(new CarInfoDialogListener(this));
                dialog.show();
                break;
            case R.id.ivCollect:
                // Toggles the state: a stored 0 requests status 1, and any other stored value
                // requests 0. The icon is not changed here; the requested status is handed to the
                // collect callback.
                int collectNum = carInfo.isCollection == 0 ? 1 : 0;
                requestCollect(carInfo.carId, collectNum);
                break;
            case R.id.ivShare:
                // Uses the intent's car id, so it does not depend on the detail having loaded.
                requestShareLink(carId);
                break;
            case R.id.tvBianHao:
                // Does nothing until the detail is loaded.
                if (carInfo != null) {
                    //获取剪贴板管理器
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("carCode", carInfo.getCarCode());
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.show("复制成功");
                }
                break;
            case R.id.tvOpenShop:
                Intent intentShop = new Intent(this, ShopInfoActivity.class);
                // This listener is attached only in the shop branch of bindSellerInfo, so the shop
                // entry exists whenever this branch runs.
                int shopId = carInfo.getSysShopInfoTableDto().shopId;
                intentShop.putExtra("shopId", String.valueOf(shopId));
                startActivity(intentShop);
                break;
            default:
                break;
        }
    }

    public void callPhone(String phoneNum) {
        // An empty or null number falls back to R.string.mobile_num. ACTION_DIAL only opens the
        // dialer with the number filled in; the user still places the call, so no call permission
        // is requested.
        phoneNum = TextUtils.isEmpty(phoneNum) ? ColorUtil.getString(R.string.mobile_num) : phoneNum;
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    private void loadCarInfo() {
        // The empty boolean array fills the optional varargs flag of OkGo's params call without
        // setting it; the same pattern recurs in every request below.
        LoadingDialog.getInstance().show(this, "获取数据");
        String url = UrlConfig.INSTANCE.getOneCarInfoUrl();
        HttpUtils.getWithAuth(url)
                .params("carId", carId, new boolean[0])
                .execute(new CarInfoCallback(this));
    }

    /**
     * Reads the carInfo field, so it must run after that field is set. Ownership is decided by
     * matching the logged-in username against the car's userId string, and a user who is not
     * logged in counts as not the owner.
     */
    final void updateActionButtons() {
        UserEntity loginInfo = UserManager.getInstance().getUserInfo(null);
        //如果是自己的车辆，隐藏联系按钮并显示下架
        if (loginInfo != null && TextUtils.equals(loginInfo.username, carInfo.userId)) {
            dtvMobileYj.setVisibility(View.GONE);
            dtvSqfq.setVisibility(View.GONE);
            dtvPtdb.setVisibility(View.GONE);
            tvXiajia.setVisibility(View.VISIBLE);
        } else {
            dtvMobileYj.setVisibility(View.VISIBLE);
            dtvSqfq.setVisibility(View.VISIBLE);
            dtvPtdb.setVisibility(View.VISIBLE);
            tvXiajia.setVisibility(View.GONE);
        }
    }

    /**
     * The parameter shadows the carInfo field and does not assign it, yet updateCollectIcon below
     * writes to the field. The field must therefore already hold a detail before this is called.
     */
    void bindCarInfo(CarInfoGroupEntity carInfo) {
        //先设置轮播图
        if (!TextUtils.isEmpty(carInfo.carPhotoAdress)) {
            //图片地址以,,,分隔
            String splitString = ",,,";
            // String.split drops trailing empty parts. "a.jpg,,,b.jpg" gives two images and the
            // label reads 展示全部(2)图片. ",,," alone gives none, so the banner is not started and
            // setCarImages returns early.
            String[] images = carInfo.carPhotoAdress.split(splitString);
            List<String> imageList = Arrays.asList(images);
            setBannerImages(imageList);
            // setBannerImages has just stored the list in imageUrls, so this call must stay after
            // it or the grid would get a stale or null list.
            setCarImages(imageUrls);
            tvShowAllImage.setText("展示全部(" + images.length + ")图片");
        }
        //创建时间
        tvCreateTime.setText(DateFormatter.format(new Date(carInfo.createDate), "yyyy-MM-dd") + "上架");
        tvTitleOne.setText(carInfo.carInfoName);
        tvBianHao.setText("车辆编码：" + carInfo.carCode);
        tvShowNum.setText(String.valueOf(carInfo.views));
        // Shows the new-car guide price struck through, next to the asking price.
        tvXcj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvXcj.setText(priceFormat.format(carInfo.newCarGuideprice) + "万");
        tvMoney.setText("价格：" + priceFormat.format(carInfo.price) + "万");
        // shopType 0 is shown as a new car, with no plate date and no transfer count. Every other
        // value takes the used-car branch.
        if (carInfo.shopType == 0) {
            tvSPTime.setText("");
            tvCarTypeText.setVisibility(View.VISIBLE);
            tvCarTypeText.setText("(新车)");
            tvGuoHuNum.setVisibility(View.GONE);

        } else {
            tvSPTime.setText(DateFormatter.format("yyyy-MM-dd", carInfo.licensingDate) + "上牌");
            tvCarTypeText.setVisibility(View.VISIBLE);
            tvGuoHuNum.setVisibility(View.VISIBLE);
            tvGuoHuNum.setText(carInfo.numberOfTransfer + "过户");

        }
        //显示信息
        updateCollectIcon(carInfo.isCollection);
        // The collect click is enabled only here, once a detail has been bound.
        ivCollect.setOnClickListener(this);
        // The content of the parameter grid depends on shopType; see buildParamList.
        ArrayList<CarInfoTopListItemEntity> contentEntities = buildParamList(carInfo);
        setParamList(contentEntities);
        bindSellerInfo(carInfo);
        // Joins province, city and inspection location with single spaces.
        tvShowCarAddress.setText("看车地点：" + carInfo.province + " " + carInfo.city + " " + carInfo.locationVehicleInspection);

    }

    /**
     * Any value other than 1 is stored back as 0, so the field holds only 0 or 1 after this runs.
     * The next collect click then requests the opposite of the icon shown.
     */
    final void updateCollectIcon(int isCollection) {
        if (isCollection == 1) {
            carInfo.setIsCollection(1);
            ivCollect.setImageResource(R.drawable.icon_ax_pressed);
        } else {
            carInfo.setIsCollection(0);
            ivCollect.setImageResource(R.drawable.icon_ax_normal);
        }
    }

    private void bindSellerInfo(CarInfoGroupEntity carInfo) {
        // With no shop, the seller is the individual user. userDto must then be non-null, and the
        // certification label and user group are hidden.
        if (carInfo.sysShopInfoTableDto == null) {
            ImageLoader.getInstance().load(carInfo.userDto.avatarPath, ivUserImg);
            tvUserRz.setVisibility(View.GONE);
            rlUserGroup.setVisibility(View.GONE);
        } else {
            //如果有卖家 显示卖家
            ShopHomeItemEntity shopHomeItemEntity = carInfo.sysShopInfoTableDto;
            ImageLoader.getInstance().load(shopHomeItemEntity.businessPhotoAddress, ivUserImg);

            // tvOpenShop gets its click listener only in this branch.
            tvOpenShop.setVisibility(View.VISIBLE);
            tvOpenShop.setOnClickListener(this);
            tvUserName.setText(shopHomeItemEntity.shopName);
            // Province, city and area are joined with no separator.
            tvUserAddress.setText(shopHomeItemEntity.province + shopHomeItemEntity.city + shopHomeItemEntity.area);
            tvUserRz.setText("企业认证");
        }
        // Set in both branches.
        tvCarInfoShowText.setText(carInfo.overviewVehicleCondition);
    }

    /**
     * Builds the label and value pairs for the three-column parameter grid. shopType 0 yields 9
     * rows, shopType 1 yields 17, and any other value yields an empty list. Flag fields print "否"
     * for 0 and "是" for any other value.
     */
    private ArrayList<CarInfoTopListItemEntity> buildParamList(CarInfoGroupEntity carInfo) {
        ArrayList<CarInfoTopListItemEntity> contentList = new ArrayList<>();
        if (carInfo.shopType == 0) {
            contentList.add(new CarInfoTopListItemEntity("急售", carInfo.isUrgentSale == 0 ? "否" : "是"));
            contentList.add(new CarInfoTopListItemEntity("车辆暂存地", carInfo.city + carInfo.area));
            contentList.add(new CarInfoTopListItemEntity("排量显示", displacementFormat.format(carInfo.displacement)));
            contentList.add(new CarInfoTopListItemEntity("车身颜色", carInfo.vehicleColor));
            contentList.add(new CarInfoTopListItemEntity("变速箱", carInfo.transmissionCase));
            contentList.add(new CarInfoTopListItemEntity("燃油类型", carInfo.fuelName));
            contentList.add(new CarInfoTopListItemEntity("排放标准", TextUtils.isEmpty(carInfo.emissionName) ? "未知" : carInfo.emissionName));
            contentList.add(new CarInfoTopListItemEntity("可分期", carInfo.installableNumber == 0 ? "否" : "是"));
            contentList.add(new CarInfoTopListItemEntity("可0元购", carInfo.carCategory == 0 ? "否" : "是"));

        } else if (carInfo.shopType == 1) {
            // Dates in the used-car rows print as year and month, and a 0 inspection or insurance
            // date prints as 未知. Mileage uses priceFormat, so 3.5 prints as 3.5万公里.
            contentList.add(new CarInfoTopListItemEntity("上牌时间", DateFormatter.format("yyyy-MM", carInfo.licensingDate)));
            contentList.add(new CarInfoTopListItemEntity("行驶里程", priceFormat.format(carInfo.kilometersTraveled) + "万公里"));
            contentList.add(new CarInfoTopListItemEntity("急售", carInfo.isUrgentSale == 0 ? "否" : "是"));
            contentList.add(new CarInfoTopListItemEntity("车牌所在地", carInfo.licensePlateAddress));
            contentList.add(new CarInfoTopListItemEntity("车辆暂存地", carInfo.city + carInfo.area));
            contentList.add(new CarInfoTopListItemEntity("排量显示", displacementFormat.format(carInfo.displacement)));
            contentList.add(new CarInfoTopListItemEntity("过户次数", String.valueOf(carInfo.numberOfTransfer)));
            contentList.add(new CarInfoTopListItemEntity("年检到期", carInfo.yearlyInspectionDate == 0 ? "未知" : DateFormatter.format("yyyy-MM", carInfo.yearlyInspectionDate)));
            contentList.add(new CarInfoTopListItemEntity("强险到期", carInfo.rescueDueDate == 0 ? "未知" : DateFormatter.format("yyyy-MM", carInfo.rescueDueDate)));
            contentList.add(new CarInfoTopListItemEntity("车身颜色", carInfo.vehicleColor));
            contentList.add(new CarInfoTopListItemEntity("有无事故", carInfo.vehicleAccident == 0 ? "无" : "有"));
            contentList.add(new CarInfoTopListItemEntity("变速箱", carInfo.transmissionCase));
            contentList.add(new CarInfoTopListItemEntity("燃油类型", carInfo.fuelName));
            contentList.add(new CarInfoTopListItemEntity("排放标准", TextUtils.isEmpty(carInfo.emissionName) ? "未知" : carInfo.emissionName));
            contentList.add(new CarInfoTopListItemEntity("可质保", carInfo.stageOrNot == 0 ? "否" : "是"));
            contentList.add(new CarInfoTopListItemEntity("可分期", carInfo.installableNumber == 0 ? "否" : "是"));
            contentList.add(new CarInfoTopListItemEntity("可0元购", carInfo.carCategory == 0 ? "否" : "是"));
        }
        return contentList;
    }

    public void initToolbar() {
        //设置状态栏
        StatusBarUtils.setTransparent(this);
        // The layout's statusBarView placeholder is sized to the real status bar height, because
        // the transparent status bar lets content draw underneath it.
        View statusBar = findViewById(R.id.statusBarView);
        View llTitleBarGroup = findViewById(R.id.llTitleBarGroup);
        int statusHeight = ScreenUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
        layoutParams.height = statusHeight;
        statusBar.setLayoutParams(layoutParams);

        //需要调整Collapsing内部各个控件的外边距。
        CollapsingToolbarLayout.LayoutParams toolbarLayoutParams = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        // Each cast requires the view's layout params to be CollapsingToolbarLayout.LayoutParams,
        // or it throws ClassCastException. A top margin equal to the status bar height keeps the
        // toolbar, title and share icon below the system bar.
        toolbarLayoutParams.setMargins(0, statusHeight, 0, 0);
        toolbar.setLayoutParams(toolbarLayoutParams);
        CollapsingToolbarLayout.LayoutParams toolbarTitleLayoutParams = (CollapsingToolbarLayout.LayoutParams) toolbarTitle.getLayoutParams();
        toolbarTitleLayoutParams.setMargins(0, statusHeight, 0, 0);
        toolbarTitle.setLayoutParams(toolbarTitleLayoutParams);
        CollapsingToolbarLayout.LayoutParams ivShareLayoutParams = (CollapsingToolbarLayout.LayoutParams) ivShare.getLayoutParams();
        ivShareLayoutParams.setMargins(0, statusHeight, 0, 0);
        ivShare.setLayoutParams(ivShareLayoutParams);

        toolbar.setNavigationOnClickListener(new CarInfoBackClickListener(this));
        toolbar.inflateMenu(R.menu.item_menu);
        AppBarLayout mAppBarLayout = findViewById(R.id.appbar);
        mAppBarLayout.addOnOffsetChangedListener(new CarInfoOffsetListener(this, llTitleBarGroup));
    }

    /**
     * Scales only the alpha channel and keeps red, green and blue. For an opaque color and 0.5,
     * alpha becomes (int)(255 × 0.5) = 127, since the cast truncates 127.5.
     */
    public int withAlpha(int color, float alphaPercentage) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * alphaPercentage);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // handleResult reports whether the requested permissions were granted, and only then does
        // the share sheet open.
        boolean hasPermission = permissionHelper.handleResult(this, permissions, grantResults, null, null, "取消", null, false);
        if (hasPermission) {
            showShareDialog();
        }
    }

    /**
     * status is the toggled value computed in onClick. CollectCallback receives the same value
     * together with this activity.
     */
    private void requestCollect(long carId, int collectNum) {
        LoadingDialog.getInstance().show(this, "获取数据");
        String url = UrlConfig.INSTANCE.getUpdateCollectionUrl();
        HttpUtils.getWithAuth(url)
                .params("carId", carId, new boolean[0])
                .params("status", collectNum, new boolean[0])
                .execute(new CollectCallback(this, collectNum));
    }

    /**
     * Requests share data with the intent's car id. The share sheet itself is opened separately by
     * showShareDialog.
     */
    private void requestShareLink(String carId) {
        LoadingDialog.getInstance().show(this, "获取数据");
        String url = UrlConfig.INSTANCE.getWebIdUrl();
        HttpUtils.getWithAuth(url)
                .params("carId", carId, new boolean[0])
                .execute(new ShareLinkCallback(this));
    }

    /**
     * Reads carInfo, so the detail must be loaded. checkOrNot is always sent as 3, together with
     * the car id taken from the detail.
     */
    final void requestTakeDown() {
        LoadingDialog.getInstance().show(this, "获取数据");
        String url = UrlConfig.INSTANCE.getUpdateCarInfoUrl();
        HttpUtils.getWithAuth(url)
                .params("checkOrNot", 3, new boolean[0])
                .params("carId", carInfo.getCarId(), new boolean[0])
                .execute(new CarInfoModifyCallback(this));
    }


    /**
     * The flag makes repeated calls a no-op until the toolbar reaches the expanded state again.
     * Only the first collapse changes the title and calls banner.stopAutoPlay().
     */
    final void onToolbarCollapsed() {
        if (banner != null && bannerAutoPlay) {
            bannerAutoPlay = false;
            toolbarTitle.setText("车辆详情");
            banner.stopAutoPlay();
        }
    }


    /**
     * With one image or none, the flag stays false and the title keeps "车辆详情". Only a multi-image
     * banner resets the title and calls banner.startAutoPlay(). imageUrls is read here, and it is assigned
     * only when the detail has photos.
     */
    final void onToolbarExpanded() {
        if (banner != null && !bannerAutoPlay) {
            //多张 切换标题
            if (imageUrls != null && imageUrls.size() > 1) {
                toolbarTitle.setText(" ");
                bannerAutoPlay = true;
                banner.startAutoPlay();
            }
        }
    }

    /**
     * Also stores the list for the photo grid and the viewer. The banner is started only when at
     * least one image exists, so an empty list leaves it idle.
     */
    private void setBannerImages(List<String> images) {
        imageUrls = images;
        banner.setImages(images);
        if (images.size() >= 1) {
            banner.start();
        }
    }

    /**
     * Configures the banner once; images arrive later through setBannerImages. Pages change every
     * 3000 ms, and clicks reach OnBannerClick because this activity is the listener.
     */
    private void initBanner() {
        if (banner != null) {
            //设置图片加载器
            banner.setBannerStyle(1);
            banner.setBannerAnimation(com.youth.banner.Transformer.Default);
            banner.setImageLoader(new BannerImageLoader());
            banner.setDelayTime(3000);
            banner.isAutoPlay(true);
            banner.setIndicatorGravity(6).setOnBannerListener(this);
        }
    }


    @Override
    public void OnBannerClick(int position) {
        // Opens the viewer at the tapped banner page and passes the full imageUrls list as JSON.
        Intent intent = new Intent(this, ImageViewpageActivity.class);
        intent.putExtra("openType", 2);
        intent.putExtra("currentPosition", position);
        intent.putExtra("urlPathList", JsonUtil.toJson(imageUrls));
        startActivity(intent);
    }

    /**
     * The banner only receives a List<String> through setBannerImages, so the String cast holds.
     * Images are center-cropped to fill the page.
     */
    class BannerImageLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().load((String) path, imageView);
        }
    }

    /**
     * Replaces the grid contents through the adapter; initParamList must have created
     * topListAdapter first.
     */
    public void setParamList(ArrayList<CarInfoTopListItemEntity> paramList) {
        topListAdapter.setData(paramList);
    }

    public void initParamList() {
        // Lays out three columns with 5 dp white dividers. Fixed size and disabled nested
        // scrolling let the grid sit inside the outer scrolling layout without scrolling on its
        // own.
        rvJbxxGroup.setLayoutManager(new GridLayoutManager(this, 3));
        rvJbxxGroup.addItemDecoration(new ProjectRecycleViewDivider(this, 2,
                ColorUtil.dpToPx(5.0F), ColorUtil.getColor(android.R.color.white)));
        topListAdapter = new TopListAdapter();
        rvJbxxGroup.setAdapter(topListAdapter);
        rvJbxxGroup.setHasFixedSize(true);
        rvJbxxGroup.setNestedScrollingEnabled(false);
    }

    /**
     * A null or empty list leaves the grid unchanged. Lists longer than 9 show only the first 9,
     * so 12 photos show positions 0 to 8; subList is a view over the same list.
     */
    public void setCarImages(List<String> images) {
        if (images == null || images.size() <= 0) {
            return;
        }
        //最多显示9张
        if (images.size() > 9) {
            List<String> subList = images.subList(0, 9);
            carImageAdapter.setData(subList);
        } else {
            carImageAdapter.setData(images);
        }
    }

    public void initCarImageList() {
        // Lays out two columns. CarInfoSpanSizeLookup decides how many columns each photo spans,
        // and CarInfoPhotoClickListener handles taps through the RecyclerView.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvCarImageGroup.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new CarInfoSpanSizeLookup(this));
        rvCarImageGroup.addItemDecoration(new ImageSpaceDecoration());
        carImageAdapter = new CarImageAdapter();
        rvCarImageGroup.setAdapter(carImageAdapter);
        rvCarImageGroup.setHasFixedSize(true);
        rvCarImageGroup.setNestedScrollingEnabled(false);
        rvCarImageGroup.addOnItemTouchListener(new CarInfoPhotoClickListener(this, rvCarImageGroup));
    }

    /**
     * Replaces the contents of the recommendation grid.
     */
    public void setRecommendCars(List<CarListItemEntity> carList) {
        carListAdapter.setData(carList);
    }

    /**
     * initCarList runs first so that carListAdapter exists. The first tab is added already
     * selected and before the listener is attached, so that selection does not reach
     * CarInfoTabListener. Tags 0 and 1 mark the same-price and same-series tabs.
     */
    public void initTabs() {
        initCarList();
        tabLayout.addTab(tabLayout.newTab().setText("同价位推荐").setTag(0), true);
        tabLayout.addTab(tabLayout.newTab().setText("同车系推荐").setTag(1));
        tabLayout.addOnTabSelectedListener(new CarInfoTabListener(this));
    }

    /**
     * Uses the same two-column divider setup as the parameter grid; the adapter is cleared in
     * onDestroy.
     */
    public void initCarList() {
        rvCarList.setLayoutManager(new GridLayoutManager(this, 2));
        rvCarList.addItemDecoration(new ProjectRecycleViewDivider(this, 2,
                ColorUtil.dpToPx(5.0F), ColorUtil.getColor(android.R.color.white)));
        carListAdapter = new CarInfoGridLayoutAdapter(this);
        rvCarList.setAdapter(carListAdapter);
        rvCarList.setHasFixedSize(true);
        rvCarList.setNestedScrollingEnabled(false);
    }

    /**
     * Builds a window of 5 on either side of the asking price, in the same units as price. For
     * 12.5 the string is "7.5,17.5"; for 3 it is "-2.0,8.0", since doubles concatenate with a
     * decimal part. carInfo must already be loaded.
     */
    final void requestRecommendByPrice() {
        double price = carInfo.price;
        double lowPrice = price - 5;
        double upPrice = price + 5;
        String priceStr = lowPrice + "," + upPrice;
        requestRecommendCars(carId, priceStr, null);
    }

    /**
     * A null or empty price range or series name is left out of the request, so either filter can
     * be used alone. currentCarId is always sent, and page 0 with size 10 is requested.
     */
    final void requestRecommendCars(String carId, String priceRange, String carSeriesName) {
        LoadingDialog.getInstance().show(this, "获取数据");
        PostRequest<String> postRequest = HttpUtils.getWithAuth(UrlConfig.INSTANCE.getCarPriceOrBrandUrl());
        if (!TextUtils.isEmpty(priceRange)) {
            postRequest.params("priceStr", priceRange, new boolean[0]);
        }
        if (!TextUtils.isEmpty(carSeriesName)) {
            postRequest.params("searchCarText", carSeriesName, new boolean[0]);
        }
        postRequest.params("currentCarId", carId, new boolean[0]);
        postRequest.params("page", 0, new boolean[0]).params("size", 10, new boolean[0])
                .execute(new CarListCallback(this));
    }

    /**
     * Adds a 5 dp bottom gap to every photo. From position 5 on, only even positions (6, 8, ...)
     * also get a 5 dp left gap, since (position + 1) % 2 == 1 holds exactly for even positions;
     * positions 0 to 4 never get one.
     */
    private class ImageSpaceDecoration extends RecyclerView.ItemDecoration {
        private int spacing = ColorUtil.dpToPx(5.0F);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildLayoutPosition(view);
            if (position > 4) {
                if ((position + 1) % 2 == 1) {
                    outRect.left = spacing;
                }
            }
            outRect.bottom = spacing;
        }
    }

    /**
     * Codes 101 and 102 serve as RecyclerView view types for the photo grid; only IMAGETYPEONE is
     * compared anywhere in this class.
     */
    enum ImageType {

        IMAGETYPEONE(101), IMAGETYPETWO(102);

        public int code;

        ImageType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Binds each parameter entry's title and content into an item_car_info_top_list_layout row.
     */
    class TopListAdapter extends BaseRecyclerAdapter<TopListAdapter.TopListHolder, CarInfoTopListItemEntity> {

        @Override
        public void onBindItemHolder(TopListHolder viewHolder, int position) {
            CarInfoTopListItemEntity item = data.get(position);

            viewHolder.contentView.setText(item.content);
            viewHolder.titleView.setText(item.title);

        }

        @Override
        public TopListHolder onCreateItemHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_info_top_list_layout, parent, false);
            return new TopListHolder(inflate);
        }

        class TopListHolder extends BaseRecyclerAdaHolder {
            public TextView titleView, contentView;

            public TopListHolder(View itemView) {
                super(itemView);

                titleView = itemView.findViewById(R.id.tvItemTitle);
                contentView = itemView.findViewById(R.id.tvItemContent);
            }

        }
    }

    /**
     * Photos at positions 0 to 4 use the one-image layout. Later positions use whatever type the
     * base adapter returns, and onCreateItemHolder turns any type other than 101 into the
     * two-image layout.
     */
    class CarImageAdapter extends BaseRecyclerAdapter<BaseRecyclerAdaHolder, String> {

        public static final int imageOneType = 101;

        @Override
        public void onBindItemHolder(BaseRecyclerAdaHolder viewHolder, int position) {

            String url = data.get(position);

            // Both holder kinds load the URL the same way; the branch only picks the right image
            // field.
            if (viewHolder instanceof OneImageHolder) {
                OneImageHolder itemOneHolder = (OneImageHolder) viewHolder;
                ImageLoader.getInstance().load(url, itemOneHolder.image);
            } else if (viewHolder instanceof TwoImageHolder) {
                TwoImageHolder itemTwoHolder = (TwoImageHolder) viewHolder;
                ImageLoader.getInstance().load(url, itemTwoHolder.image);
            }
        }

        @Override
        public BaseRecyclerAdaHolder onCreateItemHolder(ViewGroup parent, int viewType) {
            if (viewType == ImageType.IMAGETYPEONE.getCode()) {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_info_image_one_layout, parent, false);
                return new OneImageHolder(inflate);
            } else {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_info_image_two_layout, parent, false);
                return new TwoImageHolder(inflate);
            }

        }

        @Override
        public int getItemType(int position) {
            //前5张使用第一种布局
            if (position <= 4) {
                return ImageType.IMAGETYPEONE.getCode();
            }
            return super.getItemType(position);
        }

        class OneImageHolder extends BaseRecyclerAdaHolder {
            public ImageView image;

            public OneImageHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.itemOneImage);
            }
        }

        class TwoImageHolder extends BaseRecyclerAdaHolder {

            public ImageView image;

            public TwoImageHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.itemTowImage);
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Clears the recommendation adapter's data when the screen is destroyed.
        super.onDestroy();
        if (carListAdapter != null) {
            carListAdapter.clear();
        }
    }

    final void showShareDialog() {
        // Offers WeChat Moments, WeChat, QQ and QZone as targets; CarInfoShareListener receives
        // the share events.
        ShareUtils.share(this, new CarInfoShareListener(this), SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
    }


}
