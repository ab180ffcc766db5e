/*
 * Shows a full-width popup with two lists for choosing a car. setItems fills the first list with
 * series entries. A tap there goes through CarTypeClickListener, which posts that series' id.
 * CarTypeRequestCallback then fills the second list with the series' cars and their guide prices.
 * The popup, its click listener and its request callback share package-private state: the two list
 * views, the loading flag and selectedIndex. setItems must run before any tap, because it looks up
 * both lists and attaches their listeners. dismiss drops the view and context references, so a
 * dismissed popup cannot be filled or shown again.
 */
package com.xp.taocheyizhan.carselect;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmevan.basics.ui.mvc.adapter.BaseRecyclerAdaHolder;
import com.ralmevan.basics.ui.mvc.adapter.BaseRecyclerAdapter;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.entity.bean.info.CarItemCallbackEntity;
import com.xp.taocheyizhan.entity.bean.info.CarTypeItemEntity;
import com.xp.taocheyizhan.entity.bean.info.CarTypeItemInfoEntity;
import com.xp.taocheyizhan.ui.view.recycler.ProjectRecycleViewDivider;
import com.xp.taocheyizhan.config.UrlConfig;

import app.http.HttpUtils;
import lib.base.core.util.screen.ScreenUtils;
import app.util.ColorUtil;
import com.lzy.okgo.request.PostRequest;

import java.text.DecimalFormat;
import java.util.List;

public class CarTypePopupWindow extends PopupWindow {

    View contentView;
    RecyclerView groupOneList;
    RecyclerView groupTwoList;
    private Context context;
    /**
     * Set to true by loadSeriesCars and reset by the request callback's onSuccess or onError.
     * While it is true, the first list ignores taps.
     */
    boolean loading = false;
    /**
     * Row in the first list whose entity currently has its select flag set. It starts at 0, so the
     * first tap clears row 0 as if it were the previous selection.
     */
    int selectedIndex = 0;
    SelectCallback callback;

    public interface SelectCallback {
        void onItemSelected(CarItemCallbackEntity entity, int position);
    }


    /**
     * Sets loading before the request is sent, so taps made before the response arrives are
     * refused. The series id is sent as the seriesId parameter, and the response is handled by
     * CarTypeRequestCallback, which fills groupTwoList.
     */
    void loadSeriesCars(CarTypeItemEntity item) {
        loading = true;

        PostRequest request = HttpUtils.getWithAuth(UrlConfig.INSTANCE.getCarInfoListUrl()).params("seriesId", item.getId());
        request.execute(new CarTypeRequestCallback(this));
    }

    public CarTypePopupWindow(Activity context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the popup window supplies its own container once
        // content is set.
        contentView = inflater.inflate(R.layout.pop_selecte_car_type, null);

        // Lets the popup window extend beyond the screen bounds instead of being clipped to them.
        setClippingEnabled(false);
        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimRight);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x60000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置触摸监听
        contentView.setOnTouchListener(new CarTypePopupTouchListener(this));

    }

    /**
     * setItems calls this, so both RecyclerViews exist and have their touch listeners before any
     * adapter is attached.
     */
    public void initLists() {
        initGroupOne();
        initGroupTwo();
    }

    private void initGroupOne() {
        groupOneList = (RecyclerView) contentView.findViewById(R.id.rvGroup);
        groupOneList.setLayoutManager(new LinearLayoutManager(context));
        // Rows are separated by a 2dp white divider drawn by ProjectRecycleViewDivider.
        groupOneList.addItemDecoration(new ProjectRecycleViewDivider(context,
                0, ColorUtil.dp2px(2.0F),
                ColorUtil.getColor(android.R.color.white)));
        // Tapping a row here selects that series and triggers loadSeriesCars.
        groupOneList.addOnItemTouchListener(new CarTypeClickListener(this, groupOneList));
        //查询车系item
    }


    private void initGroupTwo() {
        groupTwoList = (RecyclerView) contentView.findViewById(R.id.rvGroupTwo);
        groupTwoList.setLayoutManager(new LinearLayoutManager(context));
        groupTwoList.addItemDecoration(new ProjectRecycleViewDivider(context,
                0, ColorUtil.dp2px(2.0F),
                ColorUtil.getColor(R.color.color_f8f8f8)));
        // Taps in the second list are passed to CarTypeTwoClickListener together with this popup.
        groupTwoList.addOnItemTouchListener(new CarTypeTwoClickListener(this, groupTwoList));
    }

    private void adjustStatusBarHeight() {
        View titleView = contentView.findViewById(R.id.title);
        int height = ScreenUtils.getStatusBarHeight(context);
        ViewGroup.LayoutParams params = titleView.getLayoutParams();
        params.height = height;
        titleView.setLayoutParams(params);
    }


    public void setCallback(SelectCallback selectCarTypeItemCallback) {
        callback = selectCarTypeItemCallback;
    }

    public void setTitle(String string) {
        TextView titleView = (TextView) contentView.findViewById(R.id.title);
        titleView.setText(string);
    }

    /**
     * Builds both lists, then gives the first a new CarTypeAdapter holding the series. The second
     * list has no adapter until a series is tapped and its request succeeds.
     */
    public void setItems(List<CarTypeItemEntity> list) {
        initLists();
        CarTypeAdapter adapter = new CarTypeAdapter();
        adapter.addData(list);
        groupOneList.setAdapter(adapter);
    }

    /**
     * Rows of the first list. Each row's highlight follows the entity's select flag, which the
     * click listener flips before calling notifyDataSetChanged.
     */
    class CarTypeAdapter extends BaseRecyclerAdapter<CarTypeAdapter.CarTypeViewHolder, CarTypeItemEntity> {

        @Override
        public void onBindItemHolder(CarTypeViewHolder viewHolder, int position) {
            CarTypeItemEntity item = data.get(position);
            viewHolder.nameView.setText(item.getName());
            // Both branches set a background because row holders are recycled. Without the else
            // branch, a reused row would keep the grey highlight.
            if (item.isSelect()) {
                viewHolder.itemView.setBackgroundResource(R.color.color_f8f8f8);
            } else {
                viewHolder.itemView.setBackgroundResource(android.R.color.white);
            }

        }

        @Override
        public CarTypeViewHolder onCreateItemHolder(ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View view = inflater.inflate(R.layout.item_pop_select_car_type_layout, viewGroup, false);
            return new CarTypeViewHolder(view);
        }

        class CarTypeViewHolder extends BaseRecyclerAdaHolder {
            public TextView nameView;

            public CarTypeViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.tvSearchText);
            }
        }
    }

    /**
     * Rows of the second list, showing each car's name and new-car guide price for the chosen
     * series.
     */
    class CarTypeTwoAdapter extends BaseRecyclerAdapter<CarTypeTwoAdapter.CarTypeTwoViewHolder, CarTypeItemInfoEntity> {

        /**
         * Keeps at most two decimals and drops trailing zeros.
         */
        DecimalFormat priceFormat = new DecimalFormat("#.##");

        @Override
        public void onBindItemHolder(CarTypeTwoViewHolder viewHolder, int position) {
            CarTypeItemInfoEntity item = data.get(position);
            viewHolder.nameView.setText(item.getName());
            // maxprice is divided by 10000 to show the price in units of ten thousand yuan. For
            // example, 158800 shows as 15.88 and 150000 shows as 15, each followed by the unit
            // text.
            viewHolder.priceView.setText("新车指导价：" + priceFormat.format(item.maxprice / 10000.0) + "万元");
        }

        @Override
        public CarTypeTwoViewHolder onCreateItemHolder(ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View view = inflater.inflate(R.layout.item_pop_select_car_type_two_layout, viewGroup, false);
            return new CarTypeTwoViewHolder(view);
        }

        class CarTypeTwoViewHolder extends BaseRecyclerAdaHolder {
            public TextView priceView;
            public TextView nameView;

            public CarTypeTwoViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.tvSearchText);
                priceView = (TextView) itemView.findViewById(R.id.tvSearchPriceText);
            }
        }
    }

    /**
     * Drops the references to the view tree and context held by this popup. After this, setItems
     * or setTitle would dereference null, so the popup must not be reused.
     */
    public void release() {
        contentView = null;
        context = null;
        groupOneList = null;
    }

    @Override
    public void dismiss() {
        // The window is removed first and only then are its view references dropped.
        super.dismiss();
        release();
    }
}
