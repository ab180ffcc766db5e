/*
 * Bottom-anchored dialog with up to three wheels for choosing a province, city and district from a
 * region database. The dialog holds shared state that helper classes in this package read and
 * write directly: the three lists, the three selected indexes, the picker type and the repository.
 * selectRegion loads all levels at once in the background and binds the wheels on the main thread.
 * After that, each province or city selection starts a background load of the next level,
 * delivered on the main thread through a RegionCallback. Call setPickerType before selectRegion,
 * because loading and binding branch on pickerType.
 */
package com.ralmevan.regionlib.picker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.AppContextHolder;
import com.common.app.utils.display.DisplayUtil;
import app.util.ColorUtil;
import base.lib.core.util.thread.MainThreadExecutor;

import com.ralmevan.regionlib.R;
import com.ralmevan.regionlib.database.dao.RegionDao;
import com.ralmevan.regionlib.database.entity.Region;
import com.ralmevan.regionlib.view.wheel.view.RegionLibWheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 区域选择器Dialog
 */
public class RegionPickerDialog extends Dialog implements View.OnClickListener {
    /**
     * 区域选择器的回调
     * 如果需要获取选择的各个省市区的值，则需要设置该回调
     * 例如：可以在这里完成对TextView的赋值等操作
     */
    public interface OnRegionSelectedListener {
        /**
         * Called on submit with the entries at the current indexes. Each one is null when its list
         * is null or its index is past the end; with pickerType 1, city and district are both
         * null.
         */
        void onRegionSelected(Dialog dialog, Region province, Region city, Region district);
    }

    /**
     * 设置RegionPickerDialog的监听器
     *
     * @param clickRegionCallback OnRegionSelectedListener
     */
    public void setOnRegionSelectedListener(
            OnRegionSelectedListener clickRegionCallback) {
        // Replaces any earlier listener; passing null makes the submit button simply dismiss.
        regionSelectedListener = clickRegionCallback;
    }
    /**
     * 选中的省 - 下标（Index）
     */
    int provinceIndex;
    /**
     * 选中的市 - 下标（Index）
     */
    int cityIndex;
    /**
     * 选中的区（对于直辖市来说，其中包括区） - 下标（Index）
     */
    int districtIndex;
    /**
     * 区域列表中的省集合
     */
    List<Region> provinces;
    /**
     * 区域列表中的市集合
     */
    List<Region> cities;
    /**
     * 区域列表中的区（对于直辖市来说，其中包括区）信息
     */
    List<Region> districts;
    /**
     * Picker类型：
     * <ul>
     *     <li>1 - 只选择省</li>
     *     <li>2 - 选择省和市</li>
     *     <li>3 - 选择省、市、区</li>
     * </ul>
     */
    int pickerType = 3;
    /**
     * 省、市、区滚轮
     */
    RegionLibWheelView provinceWheel;
    /**
     * setPickerType hides these for the lower types, and dismiss sets all three wheels to null.
     */
    RegionLibWheelView cityWheel;
    RegionLibWheelView districtWheel;

    /**
     * Created in initViews; dismiss closes it and sets it to null, so loaders must not be started
     * after dismiss.
     */
    RegionDao regionRepository;
    private OnRegionSelectedListener regionSelectedListener;

    public RegionPickerDialog(Context context) {
        this(context, R.style.regionlib_custom_dialog);
    }

    public RegionPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The title feature must be requested before setContentView, because Android rejects
        // window feature requests once content is set. setupWindow and initViews both rely on the
        // inflated layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.region_lib_dialog_pickerview_options);
        setupWindow();
        initViews();
        findViewById(R.id.btnCancel).setOnClickListener(this);
        findViewById(R.id.btnSubmit).setOnClickListener(this);
    }

    /**
     * 设定Dialog大小、位置以及动画效果
     */
    private void setupWindow() {
        // The window width is set to the full display width from the display metrics, while the
        // height is left to the layout.
        DisplayMetrics dm = DisplayUtil.getDisplayMetrics(getContext());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = dm.widthPixels;
        getWindow().setAttributes(lp);

        getWindow().setWindowAnimations(R.style.regionlib_picker_view_scale_anim);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * 初始化界面控件
     */
    private void initViews() {
        // Uses the application context from AppContextHolder rather than the dialog's own context.
        regionRepository = new RegionDao(AppContextHolder.getInstance().context); // 获取对应的Repository

        provinceWheel = findViewById(R.id.options1);
        cityWheel = findViewById(R.id.options2);
        districtWheel = findViewById(R.id.options3);

        provinceWheel.setIsOptions(true);
        cityWheel.setIsOptions(true);
        districtWheel.setIsOptions(true);

        // 设置是否循环滚动
        setCyclic(false);
        // 点击外部不可取消
        setCanceledOnTouchOutside(false);
    }

    /**
     * 设置是否循环滚动
     */
    public void setCyclic(boolean cyclic) {
        provinceWheel.setCyclic(cyclic);
        cityWheel.setCyclic(cyclic);
        districtWheel.setCyclic(cyclic);
    }

    /**
     * 设定选择区域的类型
     * @param type 1 省/直辖市、2 加上市、3 加上区县
     */
    public void setPickerType(int type) {
        // Stored first so that later loads and bindings read the new type. Values other than 1, 2
        // and 3 are stored but leave wheel visibility unchanged.
        pickerType = type;
        if (type == 1) {
            cityWheel.setVisibility(View.GONE);
            districtWheel.setVisibility(View.GONE);
        } else if (type == 2) {
            cityWheel.setVisibility(View.VISIBLE);
            districtWheel.setVisibility(View.GONE);
        } else if (type == 3) {
            cityWheel.setVisibility(View.VISIBLE);
            districtWheel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 快速选中省市区
     *
     * @param provinceName 当前加载的省
     * @param cityName     当前加载的市
     * @param districtName 当前加载的区
     */
    public void selectRegion(String provinceName, String cityName, String districtName) {
        // Returns at once. The lists and indexes are filled in the background, and
        // UpdateWheelsRunnable binds the wheels later on the main thread. Null or empty names
        // select the first entry at each level.
        MainThreadExecutor.runInBackground(new LoadProvincesRunnable(this, provinceName, cityName, districtName));
    }

    /**
     * 调整滚动区域合适的宽/高
     */
    final void adjustWheelSize() {
        // A view that has not been laid out reports a size of 0. The under-10px checks below
        // therefore catch wheels that are not yet laid out and give them explicit layout params;
        // wheels that already have a size keep it.
        int provinceWheelHeight = provinceWheel.getHeight();
        int provinceWheelWidth = provinceWheel.getWidth();

        int heightTemp = computeItemHeight();
        if (pickerType == 3) {
            if (provinceWheelHeight < 10 || provinceWheelWidth < 10) {
                // Each of the three wheels gets a third of the screen width; on a 1080px screen
                // that is 1080 / 3 = 360px.
                int widthTemp = computeItemWidth(3);
                LinearLayout.LayoutParams layoutParams;

                layoutParams = (LinearLayout.LayoutParams) provinceWheel.getLayoutParams();
                layoutParams.height = heightTemp;
                layoutParams.width = widthTemp;
                provinceWheel.setLayoutParams(layoutParams);

                layoutParams = (LinearLayout.LayoutParams) cityWheel.getLayoutParams();
                layoutParams.height = heightTemp;
                layoutParams.width = widthTemp;
                cityWheel.setLayoutParams(layoutParams);

                layoutParams = (LinearLayout.LayoutParams) districtWheel.getLayoutParams();
                layoutParams.height = heightTemp;
                layoutParams.width = widthTemp;
                districtWheel.setLayoutParams(layoutParams);
            }
        } else if (pickerType == 2) {
            if (provinceWheelHeight < 10 || provinceWheelWidth < 10) {
                int widthTemp = computeItemWidth(3);
                LinearLayout.LayoutParams layoutParams;

                layoutParams = (LinearLayout.LayoutParams) provinceWheel.getLayoutParams();
                layoutParams.height = heightTemp;
                layoutParams.width = widthTemp;
                provinceWheel.setLayoutParams(layoutParams);

                layoutParams = (LinearLayout.LayoutParams) cityWheel.getLayoutParams();
                layoutParams.height = heightTemp;
                layoutParams.width = widthTemp;
                cityWheel.setLayoutParams(layoutParams);
            }
        } else {
            if (provinceWheelHeight < 10 || provinceWheelWidth < 10) {
                // Only the province wheel is shown here, so it gets the full screen width.
                int widthTemp = computeItemWidth(1);
                LinearLayout.LayoutParams layoutParams;

                layoutParams = (LinearLayout.LayoutParams) provinceWheel.getLayoutParams();
                layoutParams.height = heightTemp;
                layoutParams.width = widthTemp;
                provinceWheel.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 计算View的高度（px）
     * 调整滚动区域合适的宽/高
     *
     * @return height，单位：px
     */
    private int computeItemHeight() {
        return ColorUtil.dpToPx(420.0F);
    }

    /**
     * 根据列表数量来简单估算宽度值
     * 调整滚动区域合适的宽/高
     *
     * @param num int
     * @return width，单位：px
     */
    private int computeItemWidth(int num) {
        DisplayMetrics dm = DisplayUtil.getDisplayMetrics(getContext());
        // Integer division drops the remainder; a 1081px screen split into 3 gives 360px each.
        return dm.widthPixels / num;
    }

    /**
     * 重新计算区县列表
     *
     * @param districtName 目标区县名
     */
    void updateDistricts(String districtName) {
        // 第三级 区/区县
        if (pickerType == 3) {
            // Precondition: updateCities has run and left a non-empty cities list, because
            // cities.get(cityIndex) reads it directly.
            ArrayList<Region> result =
                    regionRepository.findChildren(cities.get(cityIndex));
            int positionDistrict = 0;
            if (!TextUtils.isEmpty(districtName)) {
                for (int i = 0; i < result.size(); i++) {
                    Region entity = result.get(i);
                    if (TextUtils.equals(districtName, entity.getRegionName())) {
                        positionDistrict = i;
                        break;
                    }
                }
            }
            // The index and the list are replaced together; for types 1 and 2 both keep their
            // previous values.
            districtIndex = positionDistrict;
            districts = result;
        }
    }

    /**
     * 重新计算市级列表
     *
     * @param cityName 目标市名
     */
    void updateCities(String cityName) {
        // Stays null for type 1 or any unknown type. That sets cities to null, which later gives a
        // null city on submit.
        ArrayList<Region> result = null;
        // 省市两级
        if (pickerType == 2) {
            // Two-level pickers use queryChildren and three-level pickers use
            // findChildrenWithMunicipalShortcut, the same choice CityLoadRunnable makes.
            result = regionRepository.queryChildren(provinces.get(provinceIndex));
        }
        // 省市区三级
        else if (pickerType == 3) {
            result = regionRepository.findChildrenWithMunicipalShortcut(provinces.get(provinceIndex));
        }

        int positionCity = 0;
        // Takes the first entry whose region name exactly equals cityName. An empty name or no
        // match keeps index 0.
        if (!TextUtils.isEmpty(cityName) && result != null) {
            for (int i = 0; i < result.size(); i++) {
                Region entity = result.get(i);
                if (TextUtils.equals(cityName, entity.getRegionName())) {
                    positionCity = i;
                    break;
                }
            }
        }

        cityIndex = positionCity;
        cities = result;
    }

    /**
     * Set the options selected listener.
     */
    final void setWheelListeners() {
        // Each listener writes its index back to the dialog. The province and city listeners also
        // start loading the next level.
        provinceWheel.setOnItemSelectedListener(new ProvinceSelectListener(this));
        cityWheel.setOnItemSelectedListener(new CitySelectListener(this));
        districtWheel.setOnItemSelectedListener(new DistrictSelectListener(this));
    }

    /**
     * 从数据库中加载省信息
     */
    private void loadProvinces(RegionCallback callback) {
        MainThreadExecutor.runInBackground(new ProvinceLoadRunnable(this, callback));
    }

    /**
     * 加载市级信息
     */
    void loadCities(Region regionEntity) {
        // Types 2 and 3 fetch the given province's children with a CityCallback. Type 1 loads
        // nothing because no city wheel is shown.
        if (pickerType == 2) {
            fetchCities(regionEntity, new CityCallback(this));
        }
        else if (pickerType == 3) {
            fetchCities(regionEntity, new CityCallback(this));
        }
    }

    /**
     * 加载区级信息或者直辖市
     */
    void loadDistricts(Region regionEntity) {
        // Only a three-level picker loads districts; otherwise the districts list stays as it was.
        if (pickerType == 3) {
            fetchDistricts(regionEntity, new DistrictCallback(this));
        }
    }

    /**
     * 查询数据库的市级信息
     *
     * @param regionEntity 省信息实体对象
     * @param callback     加载完成的回调
     */
    private void fetchCities(Region regionEntity, RegionCallback callback) {
        // The query runs on a background thread. CityLoadRunnable picks the query by pickerType
        // and hands the result to the callback on the main thread.
        MainThreadExecutor.runInBackground(new CityLoadRunnable(this, regionEntity, callback));
    }

    /**
     * 查询数据库的区级信息
     *
     * @param regionEntity 省/市信息实体对象
     * @param callback     加载完成的回调
     */
    private void fetchDistricts(Region regionEntity, RegionCallback callback) {
        // DistrictLoadRunnable queries the region's children off the main thread and delivers them
        // to the callback on the main thread.
        MainThreadExecutor.runInBackground(new DistrictLoadRunnable(this, regionEntity, callback));
    }

    /**
     * Receives loaded child regions on the main thread. The list is null when CityLoadRunnable met
     * a picker type other than 2 or 3.
     */
    interface RegionCallback {
        void onRegionsLoaded(List<Region> regions);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Dialog各种按钮
        if (id == R.id.btnCancel) {
            // Cancel only dismisses, which also closes the repository and clears all state.
            dismiss();
        } else if (id == R.id.btnSubmit) {
            // With a listener set, submit reports the selection but does not dismiss; the listener
            // receives the dialog so it can close it.
            if (regionSelectedListener != null) {
                Region province = null;
                Region city = null;
                Region district = null;

                // The size checks turn stale or empty lists into nulls. For example, index 0 on an
                // empty district list gives a null district instead of an exception.
                if (provinces != null && provinces.size() > provinceIndex)
                    province = provinces.get(provinceIndex);
                if (cities != null && cities.size() > cityIndex)
                    city = cities.get(cityIndex);
                if (districts != null && districts.size() > districtIndex)
                    district = districts.get(districtIndex);

                regionSelectedListener.onRegionSelected(this, province, city, district);
            }
            else {
                // Without a listener, submit behaves like cancel.
                dismiss();
            }
        }
    }

    @Override
    public void dismiss() {
        // Closes the window first. The cleanup below then drops the repository, views, lists and
        // listener, so a dismissed dialog has nothing left to show or query.
        super.dismiss();
        // The null check means a second dismiss does not close the repository again.
        if (regionRepository != null) {
            regionRepository.close();
            regionRepository = null;
        }

        provinces = null;
        cities = null;
        districts = null;
        provinceWheel = null;
        cityWheel = null;
        districtWheel = null;
        regionSelectedListener = null;
    }
}
