/*
 * Collects a car-for-sale listing and submits it as JSON to the add-car endpoint. Brand and
 * viewing address come back from other activities, fixed choices come from option, date and region
 * pickers, free values come from text boxes, and up to 14 photos come from an album picker. Every
 * input lands in the shared requestEntity, which validateInput fills from the text boxes and then
 * checks. Once validation passes, the photos are uploaded through ImageUploader, and submitData
 * posts the entity. publishType decides which used-car fields are shown and required, and photos
 * drives the grid built by buildPhotoItems, which ends with an add tile.
 */
package com.xp.taocheyizhan.ui.activity.info;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmevan.basics.ui.base.ProjectBaseEditActivity;
import com.ralmevan.basics.ui.view.recycler.OnRecyclerItemClickListener;
import com.ralmevan.regionlib.option.CarOptions;
import com.ralmevan.regionlib.picker.OptionsPickerHelper;
import com.ralmevan.regionlib.picker.TimePickerHelper;
import com.ralmevan.regionlib.picker.dialog.RegionPickerDialog;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.config.UrlConfig;
import com.xp.taocheyizhan.entity.bean.info.CarItemCallbackEntity;
import com.xp.taocheyizhan.entity.bean.other.SelectAddressEntity;
import com.xp.taocheyizhan.entity.bean.photo.PhotoItemEntity;
import com.xp.taocheyizhan.entity.page.info.PublishSellCarRequestEntity;
import com.xp.taocheyizhan.net.ImageUploader;
import com.xp.taocheyizhan.ui.activity.image.ImageViewpageActivity;
import com.xp.taocheyizhan.ui.activity.info.brand.BrandTypeActivity;
import com.xp.taocheyizhan.ui.activity.my.setting.SelectAddressActivity;
import com.xp.taocheyizhan.ui.adapter.my.ShopImageListAdapter;
import com.xp.taocheyizhan.ui.view.recycler.ProjectRecycleViewDivider;
import com.xp.taocheyizhan.imageloader.GlideImageLoader;

import app.http.HttpUtils;
import lib.basics.core.json.JsonUtil;
import lib.base.core.ui.dialog.LoadingDialog;
import app.util.LogUtil;
import app.util.ToastUtil;
import app.util.ColorUtil;
import lib.basics.core.util.statusbar.StatusBarUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The activity is the click listener for every tappable field, so one switch in onClick routes
 * them all; the nested listeners and callbacks are handed this activity so they can write back
 * into its state.
 */
public class PublishSellCarActivity extends ProjectBaseEditActivity implements View.OnClickListener {
    @BindView(R.id.main)
    View main;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.toolbar_centre_title_right_button_title)
    TextView toolbarCentreTitleRightButtonTitle;
    @BindView(R.id.rb01)
    RadioButton rb01;
    @BindView(R.id.rb02)
    RadioButton rb02;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.llCarPinpai)
    LinearLayout llCarPinpai;
    @BindView(R.id.tvCarPinpai)
    TextView tvCarPinpai;
    @BindView(R.id.tvCheXing)
    TextView tvCheXing;
    @BindView(R.id.tvCarColor)
    TextView tvCarColor;
    @BindView(R.id.tvCarRanYouType)
    TextView tvCarRanYouType;
    @BindView(R.id.tvCarPaiFangType)
    TextView tvCarPaiFangType;
    @BindView(R.id.tvGuoHuNum)
    TextView tvGuoHuNum;
    @BindView(R.id.tvGuoHuNumGroup)
    LinearLayout tvGuoHuNumGroup;
    @BindView(R.id.tvBianSuXiang)
    TextView tvBianSuXiang;
    @BindView(R.id.tvShangPaiTime)
    TextView tvShangPaiTime;
    @BindView(R.id.tvShangPaiTimeGroup)
    LinearLayout tvShangPaiTimeGroup;
    @BindView(R.id.tvQiangXianTime)
    TextView tvQiangXianTime;
    @BindView(R.id.tvQiangXianTimeGroup)
    LinearLayout tvQiangXianTimeGroup;
    @BindView(R.id.tvQiangXianNianJianTime)
    TextView tvQiangXianNianJianTime;
    @BindView(R.id.tvChePaiAddress)
    TextView tvChePaiAddress;
    @BindView(R.id.tvChePaiAddressGroup)
    LinearLayout tvChePaiAddressGroup;
    @BindView(R.id.tvShowCarAddress)
    TextView tvShowCarAddress;
    @BindView(R.id.tvXingShiGongLi)
    EditText tvXingShiGongLi;
    @BindView(R.id.tvXingShiGongLiGroup)
    LinearLayout tvXingShiGongLiGroup;
    @BindView(R.id.tvPaiLiang)
    EditText tvPaiLiang;
    @BindView(R.id.rbSg01)
    RadioButton rbSg01;
    @BindView(R.id.rbSg02)
    RadioButton rbSg02;
    @BindView(R.id.rgShigu)
    RadioGroup rgShigu;
    @BindView(R.id.tvShiGuGroup)
    LinearLayout tvShiGuGroup;
    @BindView(R.id.rbJs01)
    RadioButton rbJs01;
    @BindView(R.id.rbJs02)
    RadioButton rbJs02;
    @BindView(R.id.rgJiShou)
    RadioGroup rgJiShou;
    @BindView(R.id.tvJiShouGroup)
    LinearLayout tvJiShouGroup;
    @BindView(R.id.tvPiFaJiaGe)
    EditText tvPiFaJiaGe;
    @BindView(R.id.tvXinCheZhiDaoJiaGe)
    EditText tvXinCheZhiDaoJiaGe;
    @BindView(R.id.tvLianXiRen)
    EditText tvLianXiRen;
    @BindView(R.id.tvLianXiPhone)
    EditText tvLianXiPhone;
    @BindView(R.id.edtCkms)
    EditText edtCkms;
    @BindView(R.id.tvCkmsTextNum)
    TextView tvCkmsTextNum;
    @BindView(R.id.rvImagList)
    RecyclerView rvImagList;
    @BindView(R.id.tvNext)
    TextView tvNext;

    //发布类型，为1时需填写上牌、过户、事故、里程等信息
    int publishType = 1;

    /**
     * Grid adapter fed from buildPhotoItems; onDestroy releases it and sets it to null.
     */
    ShopImageListAdapter imageAdapter;
    /**
     * Photos the user picked, in order. The same list supplies the upload URIs, the preview URIs
     * and the preselection when the album is reopened.
     */
    ArrayList<Photo> photos = new ArrayList<>();
    /**
     * Cleared and refilled in place by buildPhotoItems, so every call returns this same list
     * object.
     */
    private ArrayList<Photo> photoItems = new ArrayList<>();
    /**
     * One cap for both the adapter and the album picker, so the grid and the picker agree on when
     * the add tile disappears.
     */
    private int maxPhotoCount = 14;

    /**
     * Single request shared by the pickers, the activity results, validation and submission; a
     * value stays until it is overwritten or cleared.
     */
    PublishSellCarRequestEntity requestEntity = new PublishSellCarRequestEntity();
    /**
     * Request codes that tell onActivityResult which screen is replying.
     */
    private final int brandRequestCode = 1001;
    private final int addressRequestCode = 1002;
    // A point as decimal separator whatever the locale, so that Double.valueOf reads its output.
    private DecimalFormat priceFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_sell_car_layout);
        // Binding must come before initView, whose steps use the bound fields; otherwise those
        // fields would still be null.
        ButterKnife.bind(this);

        initToolbar();
        initView();
    }

    private void initView() {
        // The radio groups are set up before the image list and the click listeners are attached.
        initRadioGroups();
        initImageList();
        setListeners();
    }

    private void setListeners() {
        // Each view registered here needs a matching case in onClick, or its taps are silently
        // ignored.
        llCarPinpai.setOnClickListener(this);
        tvCheXing.setOnClickListener(this);
        tvCarColor.setOnClickListener(this);
        tvCarRanYouType.setOnClickListener(this);
        tvCarPaiFangType.setOnClickListener(this);
        tvGuoHuNum.setOnClickListener(this);
        tvBianSuXiang.setOnClickListener(this);
        tvShangPaiTime.setOnClickListener(this);
        tvQiangXianTime.setOnClickListener(this);
        tvQiangXianNianJianTime.setOnClickListener(this);
        tvChePaiAddress.setOnClickListener(this);
        tvShowCarAddress.setOnClickListener(this);
        tvNext.setOnClickListener(this);

        //总览车况文本监听器
        edtCkms.addTextChangedListener(new OverviewTextWatcher(this));

        // 急售选项改变监听
        rgJiShou.setOnCheckedChangeListener(new UrgentSaleChangeListener(this));

        // 事故状态选项改变监听
        rgShigu.setOnCheckedChangeListener(new VehicleAccidentChangeListener(this));
    }

    /**
     * 清空上牌时间、车牌所在地、过户次数、事故、行驶公里、保险及年检日期
     */
    final void clearUsedCarFields() {
        // Only the entity values are reset; the text shown in the affected views stays as it is.
        if (requestEntity != null) {
            requestEntity.licensingDate = null;
            requestEntity.licensePlateAddress = null;
            requestEntity.numberOfTransfer = null;
            requestEntity.vehicleAccident = null;
            requestEntity.kilometersTraveled = null;
            requestEntity.rescueDueDate = null;
            requestEntity.yearlyInspectionDate = null;
        }
    }

    @Override
    public void onClick(View v) {
        // A tap rejected by isRapidClick shows a toast and opens nothing.
        if (isRapidClick()) {
            ToastUtil.show("操作太过频繁");
            return;
        }
        Intent intent = null;
        switch (v.getId()) {
            case R.id.llCarPinpai: {
                intent = new Intent(this, BrandTypeActivity.class);
                startActivityForResult(intent, brandRequestCode);
                break;
            }
            case R.id.tvCheXing: {
                // Each option picker gets the field's current text plus a callback holding this
                // activity; the picked option is handled in that callback.
                String title = tvCheXing.getText().toString();
                VehicleModelCallback callback = new VehicleModelCallback(this);
                OptionsPickerHelper.showOptionsPicker(this, CarOptions.getCarTypes(1), "车型选择", title, callback);
                break;
            }

            case R.id.tvCarColor: {
                String title = tvCarColor.getText().toString();
                VehicleColorCallback callback = new VehicleColorCallback(this);
                OptionsPickerHelper.showOptionsPicker(this, CarOptions.getCarColors(1), "车身颜色", title, callback);
                break;
            }

            case R.id.tvCarRanYouType: {
                String title = tvCarRanYouType.getText().toString();
                FuelTypeCallback callback = new FuelTypeCallback(this);
                OptionsPickerHelper.showOptionsPicker(this, CarOptions.getFuelTypes(), "燃油类型", title, callback);
                break;
            }

            case R.id.tvCarPaiFangType: {
                String title = tvCarPaiFangType.getText().toString();
                EmissionCallback callback = new EmissionCallback(this);
                OptionsPickerHelper.showOptionsPicker(this, CarOptions.getEmissionStandards(), "排放标准", title, callback);
                break;
            }

            case R.id.tvGuoHuNum: {
                String title = tvGuoHuNum.getText().toString();
                TransferCountCallback callback = new TransferCountCallback(this);
                OptionsPickerHelper.showOptionsPicker(this, CarOptions.getTransferTimes(), "过户次数", title, callback);
                break;
            }

            case R.id.tvBianSuXiang: {
                String title = tvBianSuXiang.getText().toString();
                TransmissionCallback callback = new TransmissionCallback(this);
                OptionsPickerHelper.showOptionsPicker(this, CarOptions.getGearboxTypes(1), "变速箱", title, callback);
                break;
            }

            case R.id.tvShangPaiTime: {
                // The licensing-date picker is passed the current moment as its end bound, while
                // the two pickers below are passed now plus two years.
                Calendar endDate = Calendar.getInstance();
                TimePickerHelper.showTimePicker(this, null, endDate, null, new PublishSellCarLicensingDateListener(this));
                break;
            }

            case R.id.tvQiangXianNianJianTime: {
                Calendar endDateNj = Calendar.getInstance();
                endDateNj.add(Calendar.YEAR, 2);
                TimePickerHelper.showTimePicker(this, null, endDateNj, null, new PublishSellCarInspectionDateListener(this));
                break;
            }

            case R.id.tvQiangXianTime: {
                Calendar endDate = Calendar.getInstance();
                endDate.add(Calendar.YEAR, 2);
                TimePickerHelper.showTimePicker(this, null, endDate, null, new PublishSellCarRescueDateListener(this));
                break;
            }

            case R.id.tvChePaiAddress: {
                RegionPickerDialog dialog = new RegionPickerDialog(this);
                dialog.setPickerType(2);
                dialog.setOnRegionSelectedListener(new RegionPickListener(this));
                dialog.show();
                // Called after show, this preselects a default province, city and county before
                // the user picks.
                dialog.selectRegion("山东省", "济宁市", "梁山县");
                break;
            }

            case R.id.tvShowCarAddress: {
                // Seeded from the current request so the address screen opens with the earlier
                // choice; it is sent as JSON under the same key that onActivityResult reads back.
                SelectAddressEntity entity = new SelectAddressEntity();
                entity.province = requestEntity.province;
                entity.provinceCode = requestEntity.provinceCode;
                entity.city = requestEntity.city;
                entity.cityCode = requestEntity.cityCode;
                entity.area = requestEntity.area;
                entity.areaCode = requestEntity.areaCode;
                entity.locationVehicleInspection = requestEntity.locationVehicleInspection;

                String entityTemp = JsonUtil.toJson(entity);
                Intent intentSelectAddress = new Intent(this, SelectAddressActivity.class);
                intentSelectAddress.putExtra("SelectAddressEntity", entityTemp);
                startActivityForResult(intentSelectAddress, addressRequestCode);
                break;
            }

            case R.id.tvNext: {
                // Validation also copies the text boxes into requestEntity, so it must run before
                // anything is uploaded or posted.
                if (validateInput()) {
                    //先上传图片
                    if (photos != null && photos.size() > 0) {
                        // Photo URIs are copied in grid order into the array handed to the
                        // uploader.
                        Uri[] uriArr = new Uri[photos.size()];
                        for (int i = 0; i < photos.size(); i++) {
                            uriArr[i] = photos.get(i).uri;
                        }
                        new ImageUploader().uploadImages(this, uriArr, 101, new PhotoUploadListener(this));
                    } else {
                        submitData();
                    }
                }
                break;
            }
        }
    }

    /**
     * 提交数据
     */
    final void submitData() {
        // The loading dialog appears before the request starts; PublishCallback receives the
        // activity to handle the reply.
        LoadingDialog.getInstance().show(this, "提交数据");
        String json = buildJson();

        LogUtil.error("发布车辆信息", "请求json = " + json);

        // An authenticated GET that carries the whole entity as one json parameter.
        HttpUtils.getWithAuth(UrlConfig.INSTANCE.getAddCarInfoParamsUrl())
                .params("json", json)
                .execute(new PublishCallback(this));
    }

    /**
     * 组装{@link PublishSellCarRequestEntity}对象Json
     */
    private String buildJson() {
        // Serializes the whole shared entity, so every value left from earlier picks is sent too.
        return JsonUtil.toJson(requestEntity);
    }

    /**
     * 校验数据
     */
    private boolean validateInput() {
        // Works in two phases: first the text boxes are copied into requestEntity, then the checks
        // run in a fixed order. The first failing check shows its toast and returns false, so the
        // user sees one message at a time.
        String tempPrice;

        tempPrice = tvXinCheZhiDaoJiaGe.getText().toString().trim();
        if (!TextUtils.isEmpty(tempPrice)) {
            try {
                // Rounds to two decimals by formatting and parsing again, for example "12.3456"
                // becomes "12.35" and then 12.35, and "10.00" becomes "10" and then 10.0. Unlike
                // the price below, an empty or unreadable box keeps the earlier value, such as the
                // one set from the brand result.
                requestEntity.newCarGuideprice = Double.valueOf(priceFormat.format(Double.valueOf(tempPrice)));
            } catch (Exception e) {
            }
        }

        // An empty or unreadable price box leaves the price unset, so validation asks for it.
        tempPrice = tvPiFaJiaGe.getText().toString().trim();
        requestEntity.price = null;
        if (!TextUtils.isEmpty(tempPrice)) {
            try {
                requestEntity.price = Double.valueOf(priceFormat.format(Double.valueOf(tempPrice)));
            } catch (Exception e) {
            }
        }

        // Mileage is re-read from its text box here. A value cleared by clearUsedCarFields comes
        // back on the next validation if the box still holds text; an empty or unreadable box
        // unsets it.
        String temp = tvXingShiGongLi.getText().toString().trim();
        requestEntity.kilometersTraveled = null;
        if (!TextUtils.isEmpty(temp)) {
            try {
                // Mileage is parsed as typed, without the two-decimal rounding used for prices.
                requestEntity.kilometersTraveled = Double.valueOf(temp);
            } catch (Exception e) {
            }
        }

        temp = tvPaiLiang.getText().toString().trim();
        if (!TextUtils.isEmpty(temp)) {
            try {
                // Displacement is stored as raw text; an empty box keeps whatever value was stored
                // before.
                requestEntity.displacement = temp;
            } catch (Exception e) {
            }
        }

        // These are stored as trimmed text and may be empty strings, which the isEmpty checks
        // below reject.
        requestEntity.contacts = tvLianXiRen.getText().toString().trim();
        requestEntity.contactNumber = tvLianXiPhone.getText().toString().trim();
        requestEntity.overviewVehicleCondition = edtCkms.getText().toString().trim();

        // Photos are checked first, so a listing without photos fails here before any field check.
        if (photos == null || photos.size() < 1) {
            ToastUtil.show("请选择车辆图片");
            return false;
        }

        // brandSeriesName is set only from the brand screen's result, so this check fails until a
        // brand has been picked.
        if (TextUtils.isEmpty(requestEntity.brandSeriesName)) {
            ToastUtil.show("请选择车辆品牌");
            return false;
        }
        if (requestEntity.levelId == null) {
            ToastUtil.show("请选择车型");
            return false;
        }
        // Checks guarded by publishType == 1 cover the same fields that updateGroupVisibility
        // hides and clearUsedCarFields resets when the type is 0.
        if (publishType == 1 && requestEntity.licensingDate == null) {
            ToastUtil.show("请选择上牌时间");
            return false;
        }
        if (publishType == 1 &&TextUtils.isEmpty(requestEntity.licensePlateAddress)) {
            ToastUtil.show("请选择车牌所在地");
            return false;
        }
        // The viewing address is required for both publish types; it comes only from the address
        // screen's result.
        if (TextUtils.isEmpty(requestEntity.locationVehicleInspection)) {
            ToastUtil.show("请选择看车地点");
            return false;
        }
        if (requestEntity.price == null) {
            ToastUtil.show("请输入批发价格");
            return false;
        }
        if (requestEntity.vehicleColorId == null) {
            ToastUtil.show("请选择车身颜色");
            return false;
        }
        if (requestEntity.fuelType == null) {
            ToastUtil.show("请选择燃油类型");
            return false;
        }
        if (requestEntity.emissionCode == null) {
            ToastUtil.show("请选择排放标准");
            return false;
        }

        if (publishType == 1 && requestEntity.numberOfTransfer == null) {
            ToastUtil.show("请选择过户次数");
            return false;
        }
        if (publishType == 1 && requestEntity.vehicleAccident == null) {
            ToastUtil.show("请选择车辆有无事故");
            return false;
        }
        if (publishType == 1 && requestEntity.kilometersTraveled == null) {
            ToastUtil.show("请输入行驶公里");
            return false;
        }
        if (TextUtils.isEmpty(requestEntity.transmissionCase)) {
            ToastUtil.show("请选择变速箱类型");
            return false;
        }
        // Only null is rejected here; because an empty box never sets displacement, it fails until
        // the box has held text at least once.
        if (requestEntity.displacement == null) {
            ToastUtil.show("请输入排量");
            return false;
        }
        if (TextUtils.isEmpty(requestEntity.contacts)) {
            ToastUtil.show("请输入联系人");
            return false;
        }
        if (TextUtils.isEmpty(requestEntity.contactNumber)) {
            ToastUtil.show("请输入联系电话");
            return false;
        }

        return true;
    }

    private void initRadioGroups() {
        // The listener is attached before check, so the initial selection also reaches
        // ShopTypeCheckListener, since RadioGroup reports a change of checked id.
        radioGroup.setOnCheckedChangeListener(new ShopTypeCheckListener(this));
        // publishType starts at 1, so rb01 is checked on first open.
        if (publishType == 1) {
            radioGroup.check(R.id.rb01);
        } else if (publishType == 0) {
            radioGroup.check(R.id.rb02);
        }
    }

    /**
     * 根据类型更新相关View的可见性
     */
    final void updateGroupVisibility() {
        // Any publishType other than 1 or 0 leaves the visibility untouched. The inspection-date
        // row is not among the six groups toggled here.
        if (publishType == 1) {
            tvShangPaiTimeGroup.setVisibility(View.VISIBLE);
            tvChePaiAddressGroup.setVisibility(View.VISIBLE);
            tvGuoHuNumGroup.setVisibility(View.VISIBLE);
            tvShiGuGroup.setVisibility(View.VISIBLE);
            tvXingShiGongLiGroup.setVisibility(View.VISIBLE);
            tvQiangXianTimeGroup.setVisibility(View.VISIBLE);
        } else if (publishType == 0) {
            tvShangPaiTimeGroup.setVisibility(View.GONE);
            tvChePaiAddressGroup.setVisibility(View.GONE);
            tvGuoHuNumGroup.setVisibility(View.GONE);
            tvShiGuGroup.setVisibility(View.GONE);
            tvXingShiGongLiGroup.setVisibility(View.GONE);
            tvQiangXianTimeGroup.setVisibility(View.GONE);
        }
    }

    private void initImageList() {
        // Four columns; the divider adds 5dp white gaps between tiles.
        rvImagList.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new ShopImageListAdapter();
        imageAdapter.setData(buildPhotoItems());
        rvImagList.setAdapter(imageAdapter);
        // Touches are mapped to adapter positions by PhotoItemClickListener, which separates the
        // add tile from photo tiles.
        rvImagList.addOnItemTouchListener(new PhotoItemClickListener(rvImagList));
        rvImagList.addItemDecoration(new ProjectRecycleViewDivider(this, 2, ColorUtil.dp2px(5f), ColorUtil.getColor(android.R.color.white)));
        // The adapter gets the same cap as the album picker.
        imageAdapter.setMaxCount(maxPhotoCount);

        // 图片删除监听
        imageAdapter.setOnImageRemoveListener(new ImageRemoveListener(this));

        rvImagList.setHasFixedSize(true);
        // With nested scrolling off, the grid does not take scroll gestures from the surrounding
        // page.
        rvImagList.setNestedScrollingEnabled(false);
    }

    private ArrayList<Photo> getPhotos() {
        return photos;
    }

    /**
     * 构造图片显示集合
     */
    final List<Photo> buildPhotoItems() {
        // Clearing first keeps repeated calls from duplicating entries.
        photoItems.clear();

        // The display list is photos plus a trailing PhotoItemEntity that acts as the add tile.
        // With 3 of 14 photos it holds 4 items, with 14 photos only the 14 photos.
        if (photos.size() < 1) {//如果没有选择照片
            photoItems.add(new PhotoItemEntity());
        } else if (photos.size() >= 1 && photos.size() < maxPhotoCount) {//如果已经选择了照片并且没有达到照片最大数量
            photoItems.addAll(photos);
            photoItems.add(new PhotoItemEntity());
        } else {//如果已经选满了
            photoItems.addAll(photos);
        }

        return photoItems;
    }

    private void initToolbar() {
        StatusBarUtils.initStatusBar(this);

        Toolbar toolbar = findViewById(R.id.my_toolbar);//获取toolbar对象：
        TextView title = findViewById(R.id.toolbar_centre_title_right_button_title);//获取标题控件对象
        title.setText("发布车源");

        // The toolbar's back arrow is handed to FinishClickListener along with the activity.
        toolbar.setNavigationOnClickListener(new FinishClickListener(this));//设置toolBar导航栏可点击返回事件
    }

    private void reserved() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK replies are handled; a cancelled screen leaves requestEntity unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == brandRequestCode && data != null) {
                String callBackJson = data.getStringExtra("callEntity");
                CarItemCallbackEntity entity = JsonUtil.fromJson(callBackJson, CarItemCallbackEntity.class);
                if (entity != null) {
                    tvCarPinpai.setText(entity.getFullName());

                    requestEntity.brandId = Long.valueOf(entity.getBrandId());
                    requestEntity.brandName = entity.getBrandName();
                    requestEntity.seriesId = Long.valueOf(entity.getSeriesId());
                    requestEntity.seriesName = entity.getSeriesName();
                    // brandSeriesName takes the series name, and this is the field that
                    // validateInput checks for a chosen brand.
                    requestEntity.brandSeriesName = entity.getSeriesName();
                    requestEntity.carInfoId = entity.getCarInfoId();
                    requestEntity.carInfoName = entity.getFullName();

                    // The maximum price is divided by 10000, so 158000 becomes 15.8 and is shown
                    // as "15.8". This overwrites whatever the guide-price box held, and
                    // validateInput later reads the value back from that box.
                    requestEntity.newCarGuideprice = Double.valueOf(entity.getMaxprice()) / 10000;
                    DecimalFormat decimalFormat = new DecimalFormat("#.##");
                    tvXinCheZhiDaoJiaGe.setText(decimalFormat.format(requestEntity.newCarGuideprice));
                }
            } else if (requestCode == addressRequestCode && data != null) {
                String adressEntityJson = data.getStringExtra("SelectAddressEntity");
                SelectAddressEntity adressEntity = JsonUtil.fromJson(adressEntityJson, SelectAddressEntity.class);

                // Every address field is replaced with the returned values, but only the area is
                // shown as the field's label.
                requestEntity.province = adressEntity.province;
                requestEntity.provinceCode = adressEntity.provinceCode;
                requestEntity.city = adressEntity.city;
                requestEntity.cityCode = adressEntity.cityCode;
                requestEntity.area = adressEntity.area;
                requestEntity.areaCode = adressEntity.areaCode;
                requestEntity.locationVehicleInspection = adressEntity.locationVehicleInspection;

                tvShowCarAddress.setText(requestEntity.area);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After release the adapter is set to null, so a second pass through here skips it.
        if (imageAdapter != null) {
            imageAdapter.release();
            imageAdapter = null;
        }
    }

    /**
     * An inner class, so it reads the activity's photos and maxPhotoCount directly; every tap on
     * the grid arrives here with its adapter position.
     */
    class PhotoItemClickListener extends OnRecyclerItemClickListener {
        final PublishSellCarActivity activity = PublishSellCarActivity.this;

        public PhotoItemClickListener(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        public void onItemClick(View v, int position) {
            // Positions below photos.size() are photos, and the position equal to it is the
            // trailing add tile. With 14 photos there is no tile, so every tap opens the preview.
            final int photoSize = photos.size();
            if (position >= photoSize) { // 添加按钮是一直显示在最后的,单独处理添加

                // The album reopens with the current selection, so the user edits the whole set
                // within the 14-photo cap; PhotoSelectCallback receives this listener to take the
                // result.
                EasyPhotos.createAlbum(PublishSellCarActivity.this, true, GlideImageLoader.getInstance())
                        .setCount(maxPhotoCount)
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .setSelectedPhotos(getPhotos())
                        .start(new PhotoSelectCallback(this));

            } else {//预览照片
                Intent intent = new Intent(PublishSellCarActivity.this, ImageViewpageActivity.class);

                // The URI list is built in the same order as the grid, so the tapped position
                // indexes the same photo in the viewer.
                intent.putExtra("openType", 0);
                intent.putExtra("currentPosition", position);

                ArrayList<Uri> listUris = new ArrayList<>();
                for (int i = 0; i < photos.size(); i++) {
                    listUris.add(photos.get(i).uri);
                }
                intent.putParcelableArrayListExtra("uriList", listUris);
                startActivity(intent);

            }
        }

        /**
         * A long press on a tile does nothing.
         */
        @Override
        public void onItemLongClick(View v, int position) {

        }
    }
}
