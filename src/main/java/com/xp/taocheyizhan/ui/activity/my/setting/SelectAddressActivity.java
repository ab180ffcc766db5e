/*
 * Lets the user edit an address: a region picker fills in province, city and area, and a text
 * field holds the detailed location. onCreate binds views, sets up the toolbar with a save item,
 * attaches the text watcher, and then loads the address passed in as JSON. Picker choices and the
 * save action are handled by SelectAddressRegionListener and SelectAddressMenuListener. Both write
 * into the shared addressEntity, and saving returns it as JSON under the same extra key it arrived
 * with.
 */
package com.xp.taocheyizhan.ui.activity.my.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmevan.basics.ui.base.ProjectBaseEditActivity;
import com.ralmevan.regionlib.picker.dialog.RegionPickerDialog;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.entity.bean.other.SelectAddressEntity;

import lib.basics.core.json.JsonUtil;
import lib.basics.core.util.statusbar.StatusBarUtils;

/**
 * 设置详细地址，省市区
 */
public class SelectAddressActivity extends ProjectBaseEditActivity {

    @BindView(R.id.edtCkms)
    EditText edtCkms;
    @BindView(R.id.tvCkmsTextNum)
    TextView tvCkmsTextNum;
    @BindView(R.id.act_select_address_content)
    TextView actSelectAddressContent;
    /**
     * Parsed from the "SelectAddressEntity" intent extra, or empty when parsing yields nothing;
     * the region and menu listeners edit it in place.
     */
    SelectAddressEntity addressEntity;


    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_group);
        // Views must be bound before bindListeners and loadAddress, which use edtCkms and
        // actSelectAddressContent.
        ButterKnife.bind(this);
        initToolbar();
        bindListeners();
        // Runs after bindListeners, so setting the saved detail text in loadAddress also fires the
        // text watcher.
        loadAddress();
    }

    private void loadAddress(){
        String addressJson =getIntent().getStringExtra("SelectAddressEntity");
        addressEntity= JsonUtil.fromJson(addressJson,SelectAddressEntity.class);
        if (addressEntity!=null){
            actSelectAddressContent.setText(addressEntity.province+" "+addressEntity.city+" "+addressEntity.area);
            edtCkms.setText(addressEntity.locationVehicleInspection);
        } else {
            addressEntity = new SelectAddressEntity();
        }
    }

    private void bindListeners() {
        edtCkms.addTextChangedListener(new SelectAddressTextWatcher(this));
    }

    /**
     * Makes the field focusable, gives it focus, and sets the window's soft input mode so the
     * keyboard stays visible.
     */
    public void requestEditFocus( EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void initToolbar() {
        StatusBarUtils.initTransparentStatusBar(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        TextView tvTitle = (TextView) findViewById(R.id.toolbar_centre_title_right_button_title);
        tvTitle.setText("设置地址");
        toolbar.setNavigationOnClickListener(new SelectAddressBackListener(this));
        // The save item is looked up by id after the menu is inflated; the null check keeps the
        // toolbar working if the menu has no such item.
        toolbar.inflateMenu(R.menu.item_menu);
        final MenuItem item = toolbar.getMenu().findItem(R.id.item_menu_view);
        if (item != null) {
            item.setTitle("保存");
        }
        toolbar.setOnMenuItemClickListener(new SelectAddressMenuListener(this));

    }

    @OnClick(R.id.act_select_address_group)
    public void onViewClicked() {

        // The picker opens at a fixed default region, and each non-empty saved name replaces its
        // default. For example, a saved province with an empty city and area opens at that
        // province with the default city and area.
        String province="山东省";
        String city="济宁市";
        String area="梁山县";
        if (!TextUtils.isEmpty(addressEntity.province)){
            province=addressEntity.province;
        }
        if (!TextUtils.isEmpty(addressEntity.getCity())){
            city=addressEntity.getCity();
        }
        if (!TextUtils.isEmpty(addressEntity.getArea())){
            area=addressEntity.getArea();
        }
        RegionPickerDialog regionDialog=new RegionPickerDialog(this);
        regionDialog.setPickerType(3);
        regionDialog.selectRegion(province,city,area);
        regionDialog.setOnRegionSelectedListener(new SelectAddressRegionListener(this));
        regionDialog.show();

    }
}
