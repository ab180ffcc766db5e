/*
 * Collects a merchant verification form and submits it as JSON. The form covers shop role, shop
 * name, legal representative and ID, region, address, offered services, licence and avatar images,
 * company photos and a description. All values go into one ShopAuthenticationRequestEntity, and
 * the role, region, picker and upload callbacks are each given this activity. Tapping next runs
 * validateInput; if company photos exist, they are uploaded through ImageUploader first, otherwise
 * submitShopInfo sends the request. The photo grid mirrors selectedPhotos, followed by an add slot
 * until the limit is reached.
 */
package com.xp.taocheyizhan.ui.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmevan.basics.ui.base.ProjectBaseEditActivity;
import com.ralmevan.basics.ui.view.recycler.OnRecyclerItemClickListener;
import com.ralmevan.regionlib.picker.dialog.RegionPickerDialog;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.net.ImageUploader;
import com.xp.taocheyizhan.config.UrlConfig;
import com.xp.taocheyizhan.entity.bean.photo.PhotoItemEntity;
import com.xp.taocheyizhan.entity.bean.shop.ShopAuthenticationRequestEntity;
import com.xp.taocheyizhan.imageloader.GlideImageLoader;
import com.xp.taocheyizhan.ui.activity.image.ImageViewpageActivity;
import com.xp.taocheyizhan.ui.adapter.my.ShopImageListAdapter;
import com.xp.taocheyizhan.ui.adapter.my.ShopServiceListAdapter;
import com.xp.taocheyizhan.ui.view.recycler.ProjectRecycleViewDivider;

import app.base.core.config.Constants;
import app.http.HttpUtils;
import lib.basics.core.json.JsonUtil;
import lib.base.core.ui.dialog.LoadingDialog;
import app.util.LogUtil;
import app.util.ToastUtil;
import app.photo.popup.PhotoPickerPopup;
import app.util.ColorUtil;
import lib.basics.core.util.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopAuthenticationActivity extends ProjectBaseEditActivity implements View.OnClickListener {

    /**
     * Request codes handed to the photo popup to tell the two image slots apart: 1001 is used for
     * the ivSjLogo slot and 1002 for ivYyzz.
     */
    private final int logoRequestCode = 1001;
    private final int licenseRequestCode = 1002;

    /**
     * Request body filled in across the form; initData creates it once, and buildRequestJson
     * serializes it.
     */
    ShopAuthenticationRequestEntity shopRequest;


    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rb01)
    RadioButton rb01;
    @BindView(R.id.rb02)
    RadioButton rb02;
    @BindView(R.id.rb03)
    RadioButton rb03;
    @BindView(R.id.edtShopName)
    EditText edtShopName;
    @BindView(R.id.edtShopFarenName)
    EditText edtShopFarenName;
    @BindView(R.id.edtShopIdCode)
    EditText edtShopIdCode;
    @BindView(R.id.tvShopRegion)
    TextView tvShopRegion;
    @BindView(R.id.llShopRegionGroup)
    LinearLayout llShopRegionGroup;
    @BindView(R.id.edtShopAddressCode)
    EditText edtShopAddressCode;
    @BindView(R.id.rvShopFuwu)
    RecyclerView rvShopFuwu;
    @BindView(R.id.rvShopImagList)
    RecyclerView rvShopImagList;

    @BindView(R.id.ivYyzz)
    ImageView ivYyzz;
    @BindView(R.id.ivSjLogo)
    ImageView ivSjLogo;
    @BindView(R.id.edtShopJianjie)
    EditText edtShopJianjie;
    @BindView(R.id.tvShopJianJieTextNum)
    TextView tvShopJianJieTextNum;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.main)
    View main;


    private PhotoPickerPopup photoPicker;

    /**
     * Service labels in display order. Each label's index, not its text, is what goes into
     * serveTypeGroup.
     */
    private String[] serviceNames = new String[]{
            "车辆置换",
            "分期贷款",
            "延长质保",
            "整车翻新",
            "车辆美容",
            "试乘试驾",
            "低价评估",
            "代办过户",
            "代办验车",
            "代办上牌",
            "代办专辑",
            "代办保险",
            "车辆急售",
            "代办手续",
    };
    /**
     * One flag per label, matching serviceNames by index. The same array is handed to
     * ShopServiceListAdapter and is read again by getSelectedServiceTypes at submit time.
     */
    private boolean[] serviceChecked = new boolean[serviceNames.length];
    /**
     * Company photos chosen so far. Their count decides whether the grid shows an add slot and
     * which uris get uploaded.
     */
    ArrayList<Photo> selectedPhotos = new ArrayList<>();
    private ArrayList<Photo> displayPhotos = new ArrayList<>();
    /**
     * Limit on company photos, used for both the album's selection count and the adapter's
     * maximum.
     */
    private int maxPhotoCount = 14;
    /**
     * The default of 1 makes initShopRole pre-check rb02 and store 1 in the request.
     */
    int shopRole = 1;
    ShopImageListAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_authentication_layout);
        ButterKnife.bind(this);
        initToolbar();
        initData();
    }

    /**
     * The request must exist before initShopRole writes shopRole into it, so creating it comes
     * first.
     */
    private void initData() {
        shopRequest = new ShopAuthenticationRequestEntity();
        initShopRole();
        initServiceList();
        initImageList();
        initPhotoPicker();
        bindListeners();
    }

    private void bindListeners() {
        ivYyzz.setOnClickListener(this);
        ivSjLogo.setOnClickListener(this);
        llShopRegionGroup.setOnClickListener(this);
        tvNext.setOnClickListener(this);

        edtShopJianjie.addTextChangedListener(new DescriptionTextWatcher(this));

    }

    private void initShopRole() {
        if (shopRole == 1) {
            radioGroup.check(R.id.rb02);
        }
        // Stored before any radio change, so the role check in validateInput already passes with
        // the default.
        shopRequest.shopRole = shopRole;
        radioGroup.setOnCheckedChangeListener(new ShopRoleCheckListener(this));
    }

    private void initPhotoPicker() {
        photoPicker = new PhotoPickerPopup(this, null);
        photoPicker.setCallback(new ImagePickResultCallback(this));
    }

    private void initServiceList() {
        rvShopFuwu.setLayoutManager(new GridLayoutManager(this, 3));

        ShopServiceListAdapter shopServiceListAdapter = new ShopServiceListAdapter(serviceChecked);
        shopServiceListAdapter.setData(Arrays.asList(serviceNames));
        rvShopFuwu.setAdapter(shopServiceListAdapter);
        rvShopFuwu.setHasFixedSize(true);
        rvShopFuwu.setNestedScrollingEnabled(false);
    }


    private void initImageList() {
        rvShopImagList.setLayoutManager(new GridLayoutManager(this, 4));

        imageAdapter = new ShopImageListAdapter();
        // Starts as a single add slot, because no photos are selected yet.
        imageAdapter.setData(buildDisplayPhotos());
        rvShopImagList.setAdapter(imageAdapter);

        // Taps go to PhotoItemClickListener: cells past the chosen photos open the album, and the
        // others open the viewer.
        rvShopImagList.addOnItemTouchListener(new PhotoItemClickListener(rvShopImagList));
        rvShopImagList.addItemDecoration(new ProjectRecycleViewDivider(
                this, 2, ColorUtil.dip2px(5.0F), ColorUtil.getColor(android.R.color.white)));

        imageAdapter.setMaxCount(maxPhotoCount);

        imageAdapter.setOnImageRemoveListener(new ShopImageRemoveListener(this));

        rvShopImagList.setHasFixedSize(true);
        rvShopImagList.setNestedScrollingEnabled(false);
    }

    private ArrayList<Photo> getSelectedPhotos() {
        return selectedPhotos;
    }


    /**
     * Rebuilds the grid source in place. With 0 photos it holds only an add slot; with 1 to 13
     * photos, the photos plus an add slot; with 14 or more, just the photos. For example, 3 photos
     * give 4 cells, and the last cell is the placeholder PhotoItemEntity.
     */
    final List<Photo> buildDisplayPhotos() {
        displayPhotos.clear();
        if (selectedPhotos.size() < 1) {
            //添加添加控件数据
            displayPhotos.add(new PhotoItemEntity());
        } else if (selectedPhotos.size() >= 1 && selectedPhotos.size() < maxPhotoCount) {
            displayPhotos.addAll(selectedPhotos);
            displayPhotos.add(new PhotoItemEntity());
        } else {
            displayPhotos.addAll(selectedPhotos);
        }
        return displayPhotos;
    }

    private void initToolbar() {
        StatusBarUtils.setStatusBarDark(this);

        Toolbar mToolbar = findViewById(R.id.my_toolbar);
        mToolbar.setBackgroundResource(android.R.color.white);
        TextView mToolbarText = findViewById(R.id.toolbar_centre_title_right_button_title);
        mToolbarText.setText("商户认证");

        mToolbar.setNavigationOnClickListener(new ShopAuthFinishListener(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivYyzz:
                // The licence and logo slots share one popup and differ only in the request code;
                // the root view main is passed along.
                photoPicker.showPopup(licenseRequestCode,main);
                break;

            case R.id.ivSjLogo:
                photoPicker.showPopup(logoRequestCode,main);
                break;

            case R.id.llShopRegionGroup:
                RegionPickerDialog regionDialog = new RegionPickerDialog(this);
                regionDialog.setPickerType(3);
                regionDialog.setOnRegionSelectedListener(new RegionPickCallback(this));
                regionDialog.show();
                // The preset region is selected just after showing the dialog, and the user's
                // choice is delivered to RegionPickCallback.
                regionDialog.selectRegion("山东省","济宁市","梁山县");
                break;

            case R.id.tvNext:
                // validateInput copies the fields into shopRequest as well as checking them;
                // nothing is sent if any check fails.
                if (validateInput()) {
                    if (selectedPhotos == null || selectedPhotos.size() <= 0) {
                        submitShopInfo();
                        break;
                    }

                    // Uris are collected in selection order and uploaded together, and
                    // CompanyPhotoUploadCallback receives the outcome.
                    Uri[] uris = new Uri[selectedPhotos.size()];
                    for (int x = 0; x < selectedPhotos.size(); x++) {
                        uris[x] = selectedPhotos.get(x).uri;
                    }
                    new ImageUploader().uploadImages(this, uris, 101, new CompanyPhotoUploadCallback(this));
                }
                break;
        }
    }

    /**
     * Tap handler for the photo grid, which ignores long clicks. The activity field exposes the
     * outer instance, and ShopAuthPhotoSelectCallback receives this listener.
     */
    class PhotoItemClickListener extends OnRecyclerItemClickListener {
        final ShopAuthenticationActivity activity = ShopAuthenticationActivity.this;

        public PhotoItemClickListener(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }


        @Override
        public void onItemClick(View view, int position) {
            int photoCount = selectedPhotos.size();
            // Positions at or beyond the photo count can only be the trailing add slot. For
            // example, with 3 photos position 3 opens the album, while positions 0 to 2 open the
            // viewer.
            if (position >= photoCount) {
                // Opens the album with the current selection preselected, a cap of maxPhotoCount,
                // and the puzzle and clean menus turned off.
                EasyPhotos.createAlbum(ShopAuthenticationActivity.this, true, GlideImageLoader.getInstance())
                        .setFileProviderAuthority(Constants.FILE_PROVIDER_AUTHORITY)
                        .setCount(maxPhotoCount)
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .setSelectedPhotos(getSelectedPhotos())
                        .start(new ShopAuthPhotoSelectCallback(this));
            } else {
                Intent intent = new Intent(ShopAuthenticationActivity.this, ImageViewpageActivity.class);
                intent.putExtra("openType", 0);
                // The viewer gets every selected uri along with the tapped index, so it can start
                // on that photo.
                intent.putExtra("currentPosition", position);
                ArrayList<Uri> listUris = new ArrayList<>();

                for (int x = 0; x < selectedPhotos.size(); x++) {
                    listUris.add(selectedPhotos.get(x).uri);
                }

                intent.putParcelableArrayListExtra("uriList", listUris);
                startActivity(intent);
            }
        }
    }

    /**
     * Shows a loading dialog, logs the JSON, and sends it as the "json" parameter of an
     * authenticated request to the create-shop URL; ShopAuthSubmitCallback handles the reply.
     */
    final void submitShopInfo() {
        LoadingDialog.getInstance().show(this, "提交数据");
        String requestJson = buildRequestJson();
        LogUtil.error("提交商户认证信息", "请求json = " + requestJson);
        HttpUtils.getWithAuth(UrlConfig.INSTANCE.getCreateShopInfoUrl())
                .params("json", requestJson, new boolean[0])
                .execute(new ShopAuthSubmitCallback(this));
    }

    private String buildRequestJson() {
        return JsonUtil.toJson(shopRequest);
    }

    /**
     * Copies the trimmed text fields and the service selection into shopRequest, then checks 11
     * fields in form order. Only the first missing one gets a toast, and true is returned only
     * when all checks pass. The copied values stay in shopRequest either way.
     */
    private boolean validateInput() {
        shopRequest.shopName = edtShopName.getText().toString().trim();
        shopRequest.legalPersonName = edtShopFarenName.getText().toString().trim();
        shopRequest.legalPersonId = edtShopIdCode.getText().toString().trim();

        shopRequest.shopAddress = edtShopAddressCode.getText().toString().trim();

        shopRequest.serveTypeGroup = getSelectedServiceTypes();

        shopRequest.shopDescription = edtShopJianjie.getText().toString().trim();


        if (shopRequest.shopRole == null) {
            ToastUtil.show("请选择商户类型");
        } else if (TextUtils.isEmpty(shopRequest.shopName)) {
            ToastUtil.show("请填写店铺名称");
        } else if (TextUtils.isEmpty(shopRequest.legalPersonName)) {
            ToastUtil.show("请填写法人姓名");
        } else if (TextUtils.isEmpty(shopRequest.legalPersonId)) {
            ToastUtil.show("请填写法人身份证号");
        } else if (TextUtils.isEmpty(shopRequest.provinceCode)) {
            ToastUtil.show("请选择所在地区");
        } else if (TextUtils.isEmpty(shopRequest.shopAddress)) {
            ToastUtil.show("请填写详情地址");
        } else if (TextUtils.isEmpty(shopRequest.serveTypeGroup)) {
            ToastUtil.show("请选择商家服务");
        } else if (TextUtils.isEmpty(shopRequest.businessLicense)) {
            ToastUtil.show("请上传营业执照");
        } else if (TextUtils.isEmpty(shopRequest.businessPhotoAddress)) {
            ToastUtil.show("请上传商家头像");
        } else if (selectedPhotos == null || selectedPhotos.size() <1) {
            ToastUtil.show("请上传公司图片");
        } else if (TextUtils.isEmpty(shopRequest.shopDescription)) {
            ToastUtil.show("请填写公司简介");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Joins the indexes of checked services with ",,,". For example, flags at 0, 2 and 5 give
     * "0,,,2,,,5". With none checked the result is an empty string, which validateInput rejects.
     */
    private String getSelectedServiceTypes() {
        String types = "";
        for (int x = 0; x < serviceChecked.length; x++) {
            if (serviceChecked[x]) {
                if (TextUtils.isEmpty(types)) {
                    types = types + x;
                } else {
                    types = types + ",,," + x;
                }
            }
        }
        return types;
    }

    private void resetPhotoPicker() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded only while the popup exists, since onDestroy clears it.
        if (photoPicker != null) {
            photoPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photoPicker != null) {
            photoPicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Releases and nulls the adapter and popup, so the null checks in the forwarding methods skip
     * any late result.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (imageAdapter != null) {
            imageAdapter.release();
            imageAdapter = null;
        }
        if (photoPicker != null) {
            photoPicker.release();
            photoPicker = null;
        }
    }


}
