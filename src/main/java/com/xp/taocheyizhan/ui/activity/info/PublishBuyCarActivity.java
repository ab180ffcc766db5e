/*
 * Shows a form for publishing a buy-car request, with the toolbar title chosen by the "openType"
 * intent extra. onCreate reads the extra before binding views and building the toolbar, because
 * both the title and publishType depend on it. Tapping next copies the trimmed contact, phone,
 * wanted model and description into a PublishBuyCarRequestEntity and checks that the first three
 * are filled. If they are, it sends the entity as JSON to the add-car-info URL. The photo picker
 * popup opens from the image view, and it receives this activity's permission and activity results
 * until onDestroy releases it.
 */
package com.xp.taocheyizhan.ui.activity.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import lib.base.core.ui.dialog.LoadingDialog;
import app.http.HttpUtils;
import lib.basics.core.json.JsonUtil;
import app.photo.popup.PhotoPickerPopup;
import lib.basics.core.util.statusbar.StatusBarUtils;
import app.util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmevan.basics.ui.base.ProjectBaseEditActivity;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.config.UrlConfig;
import com.xp.taocheyizhan.entity.page.info.PublishBuyCarRequestEntity;

public class PublishBuyCarActivity extends ProjectBaseEditActivity {

    /**
     * 发布类型
     */
    private int openType = 0;//默认为 求购车型

    @BindView(R.id.tvLianXiRen)
    EditText tvLianXiRen;
    @BindView(R.id.tvLianXiPhone)
    EditText tvLianXiPhone;
    @BindView(R.id.tvQiuGouCarType)
    EditText tvQiuGouCarType;
    @BindView(R.id.ivYyzz)
    ImageView ivYyzz;
    @BindView(R.id.edtMiaoShu)
    EditText edtMiaoShu;
    @BindView(R.id.tvShowMiaoShuNum)
    TextView tvShowMiaoShuNum;
    @BindView(R.id.tvNext)
    TextView tvNext;

    @BindView(R.id.main)
    LinearLayout main;

    /**
     * A single entity lives for the whole activity and validateInput refills it on each tap. After
     * a failed check it still holds the entered text.
     */
    PublishBuyCarRequestEntity publishRequest = new PublishBuyCarRequestEntity();

    private PhotoPickerPopup imagePicker;
    /**
     * Passed to showPopup as the request code for the picker.
     */
    private final int imagePickRequestCode = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_buy_car_layout);
        // Must run before setupToolbar, which reads openType to choose the title.
        readIntentType();
        // Binding must come before setupViews, which adds a watcher to the bound edtMiaoShu.
        ButterKnife.bind(this);
        setupToolbar();
        setupViews();


    }

    private void readIntentType() {
        // A missing extra gives 0. A value other than 0, 1 or 2 sets no title but is still sent as
        // publishType.
        openType = getIntent().getIntExtra("openType", 0);
        publishRequest.publishType = openType;
    }

    private void setupViews() {
        setupImagePicker();
        setupDescriptionCounter();
    }

    private void setupDescriptionCounter() {
        edtMiaoShu.addTextChangedListener(new DescriptionTextWatcher(this));
    }

    private void setupToolbar() {
        StatusBarUtils.initStatusBar(this);

        Toolbar toolbar = findViewById(R.id.my_toolbar);

        TextView tvTitle = findViewById(R.id.toolbar_centre_title_right_button_title);
        if (openType == 0) {
            tvTitle.setText("求购");
        } else if (openType == 1) {
            tvTitle.setText("0元购");
        } else if (openType == 2) {
            tvTitle.setText("先贷款在选车");
        }

        toolbar.setNavigationOnClickListener(new PublishBuyCarBackClickListener(this));
    }


    @OnClick({R.id.ivYyzz, R.id.tvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivYyzz:
                // Passes request code 1001 and the root layout to the popup.
                imagePicker.showPopup(imagePickRequestCode, main);
                break;
            case R.id.tvNext:
                // Nothing is sent unless contact, phone and wanted model are all non-empty.
                if (validateInput()) {
                    submitRequest();
                }
                break;
        }
    }

    private boolean validateInput() {
        // Values are trimmed before the checks, so input made only of whitespace counts as empty.
        publishRequest.contacts = tvLianXiRen.getText().toString().trim();
        publishRequest.contactNumber = tvLianXiPhone.getText().toString().trim();
        publishRequest.brandSeriesName = tvQiuGouCarType.getText().toString().trim();
        publishRequest.overviewVehicleCondition = edtMiaoShu.getText().toString().trim();

        String errorTips = null;
        // The checks run in form order and only the first missing field is reported. For example,
        // if contact and phone are both empty, only the contact prompt appears.
        if (TextUtils.isEmpty(publishRequest.contacts)) {
            errorTips = "请输入联系人";
        } else if (TextUtils.isEmpty(publishRequest.contactNumber)) {
            errorTips = "请输入联系电话";
        } else if (TextUtils.isEmpty(publishRequest.brandSeriesName)) {
            errorTips = "请输入求购车型";
        }

        if (errorTips != null) {


            ToastUtil.show(errorTips);
            return false;
        }
        return true;
    }

    private void submitRequest() {
        // The loading dialog is not dismissed in this method.
        LoadingDialog.getInstance().show(this, "提交数据");
        // The whole entity, including publishType and the unchecked description, goes out as the
        // single "json" parameter through HttpUtils.getWithAuth.
        String jsonStr = JsonUtil.toJson(publishRequest);
        HttpUtils.getWithAuth(UrlConfig.INSTANCE.getAddCarInfoUrl())
                .params("json", jsonStr, new boolean[0])
                .execute(new PublishBuyCarCallback(this));
    }

    private void setupImagePicker() {
        // The second constructor argument is null; picks are delivered through the
        // PublishBuyCarPickListener set just below.
        imagePicker = new PhotoPickerPopup(this, null);
        imagePicker.setCallback(
                new PublishBuyCarPickListener(this)
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // imagePicker is null before setupViews runs and after onDestroy, so results arriving then
        // are ignored.
        if (imagePicker != null) {
            imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void reserved() {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (imagePicker != null) {
            // Clearing the reference after release keeps the forwarding methods above from
            // reaching a released popup.
            imagePicker.release();
            imagePicker = null;
        }
    }
}
