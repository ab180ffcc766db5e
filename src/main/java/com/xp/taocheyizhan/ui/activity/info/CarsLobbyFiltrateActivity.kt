/*
 * Runs a filter screen that loads a car-list search request from the starting intent as JSON,
 * shows its values as choices in nine single-choice grids, and returns the edited request.
 * onCreate fills every grid with its fixed options, and only then parses the incoming request and
 * marks the matching option in each grid. Each filter has a setter that turns a request value into
 * a grid position and a getter that turns the chosen position back into a value. When the next
 * button is tapped, onClick runs every getter in turn, checks the custom price range, writes the
 * results into the same request object, and finishes with RESULT_OK and the request serialized
 * again under the same extra key.
 */
package com.xp.taocheyizhan.ui.activity.info

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListAdapter
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import lib.basics.core.json.JsonUtil
import app.util.ColorUtil
import lib.basics.core.util.statusbar.StatusBarUtils
import app.util.ToastUtil
import com.ralmevan.basics.ui.base.ProjectBaseEditActivity
import com.xp.taocheyizhan.R
import com.xp.taocheyizhan.f.filter.CarFilterOptions
import com.xp.taocheyizhan.entity.bean.info.CarsLobbyFiltrateGridItemEntity
import com.xp.taocheyizhan.entity.page.info.RequestCarsLobbyListEntity
import com.xp.taocheyizhan.ui.view.gridview.SingleFillGridView
import java.util.ArrayList

/**
 * Holds the request being edited in jsonBean for the whole screen. Each filter's option list, its
 * setter and its getter must agree on the same positions, so a change to one option list must be
 * made in all three places.
 */
class CarsLobbyFiltrateActivity : ProjectBaseEditActivity(), View.OnClickListener {

    //综合排序
    var gridViewZnpx: SingleFillGridView<CarsLobbyFiltrateGridItemEntity>? = null
    //价格选择
    var gridViewJiage: SingleFillGridView<CarsLobbyFiltrateGridItemEntity>? = null
    //车型选择
    var gridViewCheXing: SingleFillGridView<CarsLobbyFiltrateGridItemEntity>? = null
    //车龄选择
    var gridViewCheLing: SingleFillGridView<CarsLobbyFiltrateGridItemEntity>? = null
    //里程选择
    var gridViewLiCheng: SingleFillGridView<CarsLobbyFiltrateGridItemEntity>? = null
    //排量选择
    var gridViewPaiLiang: SingleFillGridView<CarsLobbyFiltrateGridItemEntity>? = null
    //排放选择
    var gridViewPaiFang: SingleFillGridView<CarsLobbyFiltrateGridItemEntity>? = null
    //变速箱
    var gridViewBianSuXiang: SingleFillGridView<CarsLobbyFiltrateGridItemEntity>? = null
    //颜色
    var gridViewColor: SingleFillGridView<CarsLobbyFiltrateGridItemEntity>? = null

    //价格输入
    var llIntupGroup: LinearLayout? = null
    /**
     * Lower bound of the custom price range. Its text is read only when the last price option is
     * selected.
     */
    var edtJgSmall: EditText? = null
    /**
     * Upper bound of the custom price range, used together with edtJgSmall.
     */
    var edtJgMax: EditText? = null

    //点击按钮
    var tvNext: TextView? = null

    /**
     * The request parsed in loadRequestEntity and changed in onClick. Every read and write goes
     * through ?., so when it is null the grids keep their defaults and nothing is written back.
     */
    var jsonBean: RequestCarsLobbyListEntity? = null

    /**
     * The order matters. The grids must have their option data before loadRequestEntity runs,
     * because the selection setters read the grid adapters' items and throw when no matching
     * adapter is found. The listener is attached last, once the views hold the incoming values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cars_lobby_filtrate_layout)
        findPageView()
        setPageActionBar()
        initPageView()
        loadRequestEntity()
        initListener()
    }

    private fun initListener() {
        tvNext?.setOnClickListener(this)
    }

    /**
     * Reads the request JSON from the "requestEntityStr" extra, the same key onClick uses for its
     * result, and then applies it to the grids.
     */
    private fun loadRequestEntity() {
        //取出intent中的请求参数
        val str = intent.getStringExtra("requestEntityStr")
        jsonBean = JsonUtil.fromJson(str, RequestCarsLobbyListEntity::class.java)
        applyRequestToViews()
    }

    /**
     * Calls each setter with its field of the request. Each setter leaves its grid's default from
     * initPageView in place when the value is null, empty or not recognised.
     */
    private fun applyRequestToViews() {
        /***
         * 统一对View进行赋值，
         */
        this.setSortSelection(jsonBean?.sort)
        // 价格
        this.setPriceSelection(jsonBean?.priceStr)
        // 等级
        this.setLevelSelection(jsonBean?.levelId)
        // 车龄
        this.setCarAgeSelection(jsonBean?.carAgeStr)
        // 里程
        this.setMileageSelection(jsonBean?.kilometersTraveledStr)
        // 排量
        this.setDisplacementSelection(jsonBean?.displacementStr)
        // 排放
        this.setEmissionSelection(jsonBean?.emissionCode)
        // 变速箱
        this.setTransmissionSelection(jsonBean?.transmissionCaseId)
        // 颜色
        this.setColorSelection(jsonBean?.vehicleColorId)


    }

    private fun findPageView() {
        gridViewZnpx = findViewById(R.id.gridViewZnpx)
        gridViewJiage = findViewById(R.id.gridViewJiage)
        gridViewCheXing = findViewById(R.id.gridViewCheXing)
        gridViewCheLing = findViewById(R.id.gridViewCheLing)
        gridViewLiCheng = findViewById(R.id.gridViewLiCheng)
        gridViewPaiLiang = findViewById(R.id.gridViewPaiLiang)
        gridViewPaiFang = findViewById(R.id.gridViewPaiFang)
        gridViewBianSuXiang = findViewById(R.id.gridViewBianSuXiang)
        gridViewColor = findViewById(R.id.gridViewColor)

        //价格输入
        llIntupGroup = findViewById(R.id.llIntupGroup)
        edtJgSmall = findViewById(R.id.edtJgSmall)
        edtJgMax = findViewById(R.id.edtJgMax)

        tvNext = findViewById(R.id.tvNext)
    }

    /**
     * Sets the centred title, the navigation click handler and a menu item titled as reset. The
     * menu item is renamed only if the inflated menu contains it.
     */
    private fun setPageActionBar() {
        StatusBarUtils.setLightStatusBar(this)
        val toolbar: Toolbar = findViewById(R.id.my_toolbar)
        val tvTitle = findViewById<TextView>(R.id.toolbar_centre_title_right_button_title)
        tvTitle.setText("筛选")
        toolbar.setNavigationOnClickListener(CarsLobbyFiltrateBackClickListener(this))
        toolbar.inflateMenu(R.menu.item_menu)
        val resetItem = toolbar.menu.findItem(R.id.item_menu_view)
        if (resetItem != null) {
            resetItem.setTitle("重置")
        }
        toolbar.setOnMenuItemClickListener(CarsLobbyFiltrateMenuListener(this))
    }

    /**
     * Gives every grid its item layout, its binder and its option list. Most grids also preselect
     * position 0 here, which is the "no limit" entry in those lists.
     */
    fun initPageView() {
        //综合排序
        this.initZnsxView()
        //价格
        this.initJiageView()

        //车型
        this.initCheXingView()

        //车龄
        this.initCheLingView()

        //里程
        this.initLiChengView()
        //排量
        this.initPaiLiangView()
        //排放
        this.initPaiFangView()

        //变速箱
        this.initBiansuXiangView()

        //颜色
        this.initColorView()
    }

    /**
     * Maps a sort string to its index in buildSortOptions, for example "price,desc" to 2. Only one
     * of the independent checks can match. Any other value, null included, leaves position at -1.
     */
    private fun setSortSelection(sort: String?) {
        /**
         * 未匹配
         */
        var position = -1
        /**
         * 最新上架
         */
        if ("createDate,desc" == sort) {
            position = 0
        }

        /**
         * 价格升序
         */
        if ("price,asc" == sort) {
            position = 1
        }

        /**
         * 价格降序
         */
        if ("price,desc" == sort) {
            position = 2
        }

        /**
         * 车龄升序
         */
        if ("carAge,asc" == sort) {
            position = 3
        }

        /**
         * 里程升序
         */
        if ("kilometersTraveled,asc" == sort) {
            position = 4
        }

        // Unknown sort strings change nothing. Because initZnsxView sets no default position, the
        // sort grid may then show no choice.
        if (position >= 0) {
            gridViewZnpx?.setClickItemPosition(position)
            gridViewZnpx?.refresh()
        }
    }

    /**
     * The reverse of setSortSelection. Positions 0 to 4 give the same strings; any other position,
     * or a missing grid, gives null.
     */
    private fun getSortValue(): String? {
        var value: String? = null
        val position = gridViewZnpx?.clickItemPosition
        if (position == 0) {
            value = "createDate,desc"
        }

        if (position == 1) {
            value = "price,asc"
        }

        if (position == 2) {
            value = "price,desc"
        }

        if (position == 3) {
            value = "carAge,asc"
        }

        if (position == 4) {
            value = "kilometersTraveled,asc"
        }

        return value
    }

    /**
     * Unlike the other grids, no default position is set here, so a selection appears only when
     * the request carries a known sort string.
     */
    private fun initZnsxView() {
        gridViewZnpx?.setItemViewRes(R.layout.item_grid_car_lobby_info_layout)

        gridViewZnpx?.setClickItemListener(GridItemBinder())

        gridViewZnpx?.setData(this.buildSortOptions())
    }

    /**
     * The order of these five entries is the order that setSortSelection and getSortValue use for
     * positions 0 to 4.
     */
    private fun buildSortOptions(): MutableList<CarsLobbyFiltrateGridItemEntity> {
        val arr = ArrayList<CarsLobbyFiltrateGridItemEntity>()

        arr.add(CarsLobbyFiltrateGridItemEntity("1", "最新上架", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("2", "价格最低", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("3", "价格最高", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("4", "年限最少", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("5", "里程最少", false))

        return arr
    }

    /**
     * Chooses a price grid position from a "min,max" string. The seven fixed ranges map to
     * positions 1 to 7, and any other non-empty string counts as a custom range at position 8. A
     * null or empty value keeps the default of 0 set in initJiageView.
     */
    private fun setPriceSelection(priceStr: String?) {

        /**
         * 1  不限
         */
        var position = 0
        if (TextUtils.isEmpty(priceStr) == false) {
            /**
             * 2  3 万元以内
             */
            if ("0,3" == priceStr) {
                position = 1
            }
            /**
             * 3  3-5 万元
             */
            if ("3,5" == priceStr) {
                position = 2
            }
            /**
             * 4  5-8 万元
             */
            if ("5,8" == priceStr) {
                position = 3
            }
            /**
             * 5  8-10 万元
             */
            if ("8,10" == priceStr) {
                position = 4
            }

            /**
             * 6  10-15 万元
             */
            if ("10,15" == priceStr) {
                position = 5
            }
            /**
             * 7  15-20 万元
             */
            if ("15,20" == priceStr) {
                position = 6
            }

            /**
             * 8  20万元以上
             */
            if ("20,10000" == priceStr) {
                position = 7
            }

            /**
             *  9 自定义
             */
            if (priceStr != "0,3"
                && priceStr != "3,5"
                && priceStr != "5,8"
                && priceStr != null && priceStr != "8,10" && priceStr != "10,15" && priceStr != "15,20" && priceStr != "20,10000") {
                // Reached for any non-empty string outside the seven fixed ranges. For example,
                // "4.5,6.0" is treated as a custom range.
                position = 8
            }

            if (position > 0) {
                gridViewJiage?.setClickItemPosition(position)
                gridViewJiage?.refresh()

                if (position == 8) {

                    llIntupGroup?.setVisibility(View.VISIBLE)
                    // The text before the first comma fills the lower box and the text after it
                    // fills the upper box. For "4.5,6.0" that gives 4.5 and 6.0. A string with no
                    // comma, such as "7", fills only the lower box.
                    val strArr = priceStr!!.split(",")

                    edtJgSmall?.setText(strArr[0])
                    if (strArr.size > 1) {
                        edtJgMax?.setText(strArr[1])
                    }

                } else {
                    llIntupGroup?.setVisibility(View.GONE)
                }
            }

        }
    }

    /**
     * Writes the price choice into jsonBean. Returns false only when the custom option is chosen
     * but no complete range could be read. Position 0, or any position not listed, writes a null
     * price string, meaning no price filter.
     */
    private fun validatePriceInput(): Boolean {
        var flag = true
        var priceStr: String? = null
        val pricePosition = gridViewJiage?.clickItemPosition
        when (pricePosition) {
            1 -> {
                priceStr = "0,3"
            }
            2 -> {
                priceStr = "3,5"
            }
            3 -> {
                priceStr = "5,8"
            }
            4 -> {
                priceStr = "8,10"
            }
            5 -> {
                priceStr = "10,15"
            }
            6 -> {

                priceStr = "15,20"
            }
            7 -> {
                priceStr = "20,10000"
            }
            8 -> {
                //自定义
                var small: Double? = null

                var big: Double? = null
                var smallStr: String? = ""
                // Both values must parse as numbers. If either box is empty or holds text that is
                // not a number, the exception is swallowed and at least one bound stays null.
                try {
                    smallStr = edtJgSmall?.getText().toString().trim()
                    small = java.lang.Double.parseDouble(smallStr)

                    val maxStr = edtJgMax?.getText().toString().trim()
                    big = java.lang.Double.parseDouble(maxStr)
                } catch (e: Exception) {
                }

                priceStr = ""
                // A range is built only when both bounds parsed. Each bound is formatted by
                // Double.toString, so the inputs 4 and 6 become "4.0,6.0". If a bound is missing,
                // the string stays empty.
                if (small != null && big != null) {

                    priceStr = small.toString() + "," + big.toString()
                }
            }
        }
        // An incomplete custom range shows a toast and leaves jsonBean.priceStr unchanged.
        if (pricePosition == 8 && TextUtils.isEmpty(priceStr)) {
            ToastUtil.show("请输入价格区间")
            flag = false
        } else {
            jsonBean?.priceStr = priceStr
        }
        return flag
    }

    /**
     * The binder receives the index of the last option, 8 here, which is the custom entry.
     * Selecting that entry shows the input boxes, and selecting any other entry hides them.
     */
    private fun initJiageView() {

        gridViewJiage?.setItemViewRes(R.layout.item_grid_car_lobby_info_layout)

        gridViewJiage?.setClickItemPosition(0)

        val list = buildPriceOptions()

        gridViewJiage?.setClickItemListener(SelectedItemBinder(list.size - 1))

        gridViewJiage?.setData(list)
    }

    /**
     * Positions 1 to 7 must match the fixed strings in setPriceSelection and validatePriceInput,
     * and "自定义" must stay last, because the index passed to SelectedItemBinder is list.size - 1.
     */
    private fun buildPriceOptions(): MutableList<CarsLobbyFiltrateGridItemEntity> {
        val arr = ArrayList<CarsLobbyFiltrateGridItemEntity>()

        arr.add(CarsLobbyFiltrateGridItemEntity("1", "不限", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("2", "3万元以内", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("3", "3-5万元", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("4", "5-8万元", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("5", "8-10万元", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("6", "10-15万元", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("7", "15-20万元", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("8", "20万元以上", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("9", "自定义", false))
        return arr
    }

    // 变速箱
    private fun setTransmissionSelection(transmissionId: Int?) {
        // Searches the options for an id equal to the request value, but then uses the value
        // itself as the position. This selects the right item only while every transmission id
        // equals its index, as "0", "1" and "2" do in buildTransmissionOptions.
        if (transmissionId != null) {
            val adapter: ListAdapter? =
                gridViewBianSuXiang?.adapter
            val carFilterOptionAdapter =
                adapter as? SingleFillGridView.GridItemAdapter<CarsLobbyFiltrateGridItemEntity> ?: throw NullPointerException()
            for (entity in carFilterOptionAdapter.items) {
                if (TextUtils.equals(
                        transmissionId.toString(),
                        entity.id
                    )
                ) {
                    gridViewBianSuXiang?.setClickItemPosition(transmissionId)
                    gridViewBianSuXiang?.refresh()
                }
            }
        }
    }

    /**
     * The "不限" entry with id "0" means no filter and becomes null. Any other entry's id is parsed
     * as an Int, so 2 becomes 2.
     */
    private fun getTransmissionId(): Int? {
        val entity: CarsLobbyFiltrateGridItemEntity? = gridViewBianSuXiang?.clickItemEntity
        if (TextUtils.equals("0", entity?.id)) {
            return null
        } else {
            var id: String? = entity?.id
            return id!!.toInt()
        }
    }

    // 变速箱
    private fun initBiansuXiangView() {


        // Position 0 is the "不限" entry with id "0", which getTransmissionId turns into null.
        gridViewBianSuXiang?.setItemViewRes(R.layout.item_grid_car_lobby_info_layout)

        gridViewBianSuXiang?.setClickItemPosition(0)

        gridViewBianSuXiang?.setClickItemListener(GridItemBinder())

        gridViewBianSuXiang?.setData(buildTransmissionOptions())
    }

    /**
     * Ids are equal to indices here, and setTransmissionSelection relies on that.
     */
    private fun buildTransmissionOptions(): MutableList<CarsLobbyFiltrateGridItemEntity> {
        val arr = ArrayList<CarsLobbyFiltrateGridItemEntity>()

        arr.add(CarsLobbyFiltrateGridItemEntity("0", "不限", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("1", "手动", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("2", "自动", false))
        return arr
    }

    // 颜色
    private fun setColorSelection(colorId: Int?) {
        // Unlike the transmission and level setters, this one finds the position by the index of
        // the matching entry. It therefore works for any id order in the color options.
        if (colorId != null) {
            val adapter: ListAdapter? =
                gridViewColor?.adapter
            val carFilterOptionAdapter =
                adapter as? SingleFillGridView.GridItemAdapter<CarsLobbyFiltrateGridItemEntity> ?: throw NullPointerException()
            for (entity in carFilterOptionAdapter.items) {
                if (TextUtils.equals(
                        colorId.toString(),
                        entity.id
                    )
                ) {
                    gridViewColor?.setClickItemPosition(carFilterOptionAdapter.items.indexOf(entity))
                    gridViewColor?.refresh()
                }
            }
        }
    }

    /**
     * Returns null when the grid reports no chosen entity. Otherwise the chosen id is parsed as an
     * Int, so every color option id must be numeric.
     */
    private fun getColorId(): Int? {
        val entity = gridViewColor?.clickItemEntity
        return entity?.let { entity.id!!.toInt() }
    }

    // 颜色
    private fun initColorView() {


        // The color options come from CarFilterOptions, and no default position is set here.
        gridViewColor?.setItemViewRes(R.layout.item_grid_car_lobby_info_layout)

        gridViewColor?.setClickItemListener(GridItemBinder())

        gridViewColor?.setData(CarFilterOptions.getColorOptions())
    }


    //车型
    private fun setLevelSelection(carLevel: Int?) {
        // Like setTransmissionSelection, this uses the level value itself as the position. That is
        // correct only because each id in buildCheXingOptions equals its index, for example "3" at
        // index 3.
        if (carLevel != null) {
            val adapter: ListAdapter? =
                gridViewCheXing?.adapter
            val carFilterOptionAdapter =
                adapter as? SingleFillGridView.GridItemAdapter<CarsLobbyFiltrateGridItemEntity> ?: throw NullPointerException()
            for (entity in carFilterOptionAdapter.items) {
                if (TextUtils.equals(
                        carLevel.toString(),
                        entity.id
                    )
                ) {
                    gridViewCheXing?.setClickItemPosition(carLevel)
                    gridViewCheXing?.refresh()
                }
            }
        }
    }

    /**
     * The id "0" at position 0 means no level filter and gives null. Any other id is parsed, for
     * example "4" gives 4.
     */
    private fun getLevelId(): Int? {
        val entity: CarsLobbyFiltrateGridItemEntity? = gridViewCheXing?.clickItemEntity
        if (TextUtils.equals("0", entity?.id)) {
            return null
        } else {
            var id: String? = entity?.id
            return id!!.toInt()
        }
    }

    //车型
    private fun initCheXingView() {


        gridViewCheXing?.setItemViewRes(R.layout.item_grid_car_lobby_info_layout)

        gridViewCheXing?.setClickItemPosition(0)

        gridViewCheXing?.setClickItemListener(GridItemBinder())

        gridViewCheXing?.setData(buildCheXingOptions())
    }

    /**
     * These ids must keep matching their indices for setLevelSelection to select the right item.
     */
    private fun buildCheXingOptions(): MutableList<CarsLobbyFiltrateGridItemEntity> {
        val arr = ArrayList<CarsLobbyFiltrateGridItemEntity>()

        arr.add(CarsLobbyFiltrateGridItemEntity("0", "不限", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("1", "两厢轿车", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("2", "三厢轿车", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("3", "SUV", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("4", "MPV", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("5", "跑车", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("6", "皮卡", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("7", "面包车", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("8", "其他", false))
        return arr
    }

    //车龄
    private fun setCarAgeSelection(carAge: String?) {

        /**
         * 不限
         */
        var position = 0

        // Only the five listed ranges move the grid, to positions 1 to 5. An unknown non-empty
        // string, like an empty one, leaves the default position 0 from initCheLingView.
        if (TextUtils.isEmpty(carAge) == false) {
            /**
             * 1年以内
             */
            if ("0,1" == carAge) {
                position = 1
            }

            /**
             * 1-3年
             */
            if ("1,3" == carAge) {
                position = 2
            }

            /**
             * 3-5年
             */
            if ("3,5" == carAge) {
                position = 3
            }

            /**
             * 5-8年
             */
            if ("5,8" == carAge) {
                position = 4
            }

            /**
             * 8-10年
             */
            if ("8,10" == carAge) {
                position = 5
            }


            if (position > 0) {
                gridViewCheLing?.setClickItemPosition(position)
                gridViewCheLing?.refresh()

            }
        }
    }

    /**
     * Turns positions 1 to 5 back into the same range strings. Position 0 ("不限") gives null, which
     * means no age filter.
     */
    private fun getCarAgeValue(): String? {
        var value: String? = null
        val position = gridViewCheLing?.clickItemPosition
        if (position == 1) {
            //1年以内
            value = "0,1"
        }

        if (position == 2) {
            //1-3年
            value = "1,3"
        }

        if (position == 3) {
            //3-5年
            value = "3,5"
        }

        if (position == 4) {
            //5-8年
            value = "5,8"
        }

        if (position == 5) {
            //8-10年
            value = "8,10"
        }

        return value
    }

    //车龄
    private fun initCheLingView() {


        gridViewCheLing?.setItemViewRes(R.layout.item_grid_car_lobby_info_layout)

        gridViewCheLing?.setClickItemPosition(0)

        gridViewCheLing?.setClickItemListener(GridItemBinder())

        gridViewCheLing?.setData(buildCarAgeOptions())

    }

    /**
     * The order here is the order used by the positions in setCarAgeSelection and getCarAgeValue.
     * Index 0 is "不限".
     */
    private fun buildCarAgeOptions(): MutableList<CarsLobbyFiltrateGridItemEntity> {
        val arr = ArrayList<CarsLobbyFiltrateGridItemEntity>()
        arr.add(CarsLobbyFiltrateGridItemEntity("1", "不限", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("2", "1年以内", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("3", "1-3年", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("4", "3-5年", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("5", "5-8年", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("6", "8-10年", false))
        return arr
    }

    //里程
    private fun setMileageSelection(mileage: String?) {

        /**
         * 不限
         */
        var position = 0

        // This uses the same range strings and positions as the car age filter, but against the
        // mileage grid. Unknown values keep the default position 0.
        if (TextUtils.isEmpty(mileage) == false) {
            /**
             * 1万公里以内
             */
            if ("0,1" == mileage) {
                position = 1
            }

            /**
             * 1-3万公里
             */
            if ("1,3" == mileage) {
                position = 2
            }

            /**
             * 3-5万公里
             */
            if ("3,5" == mileage) {
                position = 3
            }

            /**
             * 5-8万公里
             */
            if ("5,8" == mileage) {
                position = 4
            }

            /**
             * 8-10万公里
             */
            if ("8,10" == mileage) {
                position = 5
            }

            if (position > 0) {
                gridViewLiCheng?.setClickItemPosition(position)
                gridViewLiCheng?.refresh()
            }
        }
    }

    /**
     * Positions 1 to 5 give the five mileage range strings. Position 0 gives null, which means no
     * mileage filter.
     */
    private fun getMileageValue(): String? {
        var value: String? = null
        val position = gridViewLiCheng?.clickItemPosition
        if (position == 1) {
            /**
             * 1万公里以内
             */
            value = "0,1"
        }

        if (position == 2) {
            /**
             * 1-3万公里
             */
            value = "1,3"
        }

        if (position == 3) {
            /**
             * 3-5万公里
             */
            value = "3,5"
        }

        if (position == 4) {
            /**
             * 5-8万公里
             */
            value = "5,8"
        }

        if (position == 5) {
            /**
             * 8-10万公里
             */
            value = "8,10"
        }
        return value
    }

    //里程
    private fun initLiChengView() {

        gridViewLiCheng?.setItemViewRes(R.layout.item_grid_car_lobby_info_layout)

        gridViewLiCheng?.setClickItemPosition(0)

        gridViewLiCheng?.setClickItemListener(GridItemBinder())

        gridViewLiCheng?.setData(buildMileageOptions())

    }

    /**
     * Index 0 is "不限", and indices 1 to 5 line up with the strings in setMileageSelection and
     * getMileageValue.
     */
    private fun buildMileageOptions(): MutableList<CarsLobbyFiltrateGridItemEntity> {
        val arr = ArrayList<CarsLobbyFiltrateGridItemEntity>()

        arr.add(CarsLobbyFiltrateGridItemEntity("1", "不限", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("2", "1万公里以内", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("3", "1-3万公里", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("4", "3-5万公里", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("5", "5-8万公里", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("6", "8-10万公里", false))
        return arr
    }

    //排量
    private fun setDisplacementSelection(displacement: String?) {
        /**
         * 不限
         */
        var position = 0
        // Compares the exact text, so "1,1.6" does not match "1.0,1.6". Unmatched values keep the
        // default position 0.
        if (TextUtils.isEmpty(displacement) == false) {
            /**
             * 1.0以下
             */
            if ("0,1.0" == displacement) {
                position = 1
            }

            /**
             * 1.0-1.6
             */
            if ("1.0,1.6" == displacement) {
                position = 2
            }

            /**
             * 1.6-2.0
             */
            if ("1.6,2.0" == displacement) {
                position = 3
            }

            /**
             * 2.0-2.5
             */
            if ("2.0,2.5" == displacement) {
                position = 4
            }

            /**
             * 2.5-3.0
             */
            if ("2.5,3.0" == displacement) {
                position = 5
            }
            if (position > 0) {
                gridViewPaiLiang?.setClickItemPosition(position)
                gridViewPaiLiang?.refresh()

            }
        }
    }

    /**
     * Positions 1 to 5 give the displacement range strings, which must match
     * setDisplacementSelection exactly. Position 0 gives null.
     */
    private fun getDisplacementValue(): String? {

        var value: String? = null
        val position = gridViewPaiLiang?.clickItemPosition
        if (position == 1) {
            /**
             * 1.0以下
             */
            value = "0,1.0"
        }
        if (position == 2) {
            /**
             * 1.0-1.6
             */
            value = "1.0,1.6"
        }
        if (position == 3) {
            /**
             * 1.6-2.0
             */
            value = "1.6,2.0"
        }
        if (position == 4) {
            /**
             * 2.0-2.5
             */
            value = "2.0,2.5"
        }
        if (position == 5) {
            /**
             * 2.5-3.0
             */
            value = "2.5,3.0"
        }

        return value
    }

    //排量
    private fun initPaiLiangView() {

        gridViewPaiLiang?.setItemViewRes(R.layout.item_grid_car_lobby_info_layout)

        gridViewPaiLiang?.setClickItemPosition(0)

        gridViewPaiLiang?.setClickItemListener(GridItemBinder())

        gridViewPaiLiang?.setData(buildDisplacementOptions())
    }

    /**
     * Index 0 is "不限". The remaining order must follow the positions used by the displacement
     * setter and getter.
     */
    private fun buildDisplacementOptions(): MutableList<CarsLobbyFiltrateGridItemEntity> {
        val arr = ArrayList<CarsLobbyFiltrateGridItemEntity>()
        arr.add(CarsLobbyFiltrateGridItemEntity("1", "不限", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("2", "1.0以下", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("3", "1.0-1.6", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("4", "1.6-2.0", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("5", "2.0-2.5", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("6", "2.5-3.0", false))
        return arr
    }

    //排放
    private fun setEmissionSelection(emission: Int?) {
        // The emission ids are not in index order, so the position is found by scanning for the
        // matching id. For example, the code 5 matches "5" at index 3.
        if (emission != null) {
            val adapter: ListAdapter? =
                gridViewPaiFang?.adapter
            val carFilterOptionAdapter =
                adapter as? SingleFillGridView.GridItemAdapter<CarsLobbyFiltrateGridItemEntity> ?: throw NullPointerException()
            val size = carFilterOptionAdapter.items.size
            for (i in 0 until size) {
                if (TextUtils.equals(
                        emission.toString(),
                        carFilterOptionAdapter.items[i].id
                    )
                ) {
                    gridViewPaiFang?.setClickItemPosition(i)
                    gridViewPaiFang?.refresh()
                }
            }
        }
    }

    /**
     * Hard-codes the reverse of buildEmissionOptions: position 1 gives 7 and so on down to
     * position 6, which gives 2. Position 0, or any other position, gives null. This must be
     * edited whenever that option list changes.
     */
    private fun getEmissionCodeId(): Int? {
        var value: Int? = null
        val emissionPosition = gridViewPaiFang?.clickItemPosition
        if (emissionPosition == 1) {
            value = 7
        } else if (emissionPosition == 2) {
            value = 6
        } else if (emissionPosition == 3) {
            value = 5
        } else if (emissionPosition == 4) {
            value = 4
        } else if (emissionPosition == 5) {
            value = 3
        } else if (emissionPosition == 6) {
            value = 2
        }
        return value
    }

    //排放
    private fun initPaiFangView() {

        gridViewPaiFang?.setItemViewRes(R.layout.item_grid_car_lobby_info_layout)

        gridViewPaiFang?.setClickItemPosition(0)

        gridViewPaiFang?.setClickItemListener(GridItemBinder())

        gridViewPaiFang?.setData(buildEmissionOptions())

    }

    /**
     * The order "0", then 7 down to 2, defines the positions that getEmissionCodeId maps back to
     * codes.
     */
    private fun buildEmissionOptions(): MutableList<CarsLobbyFiltrateGridItemEntity> {
        val arr = ArrayList<CarsLobbyFiltrateGridItemEntity>()

        arr.add(CarsLobbyFiltrateGridItemEntity("0", "不限", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("7", "国七", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("6", "国六", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("5", "国五", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("4", "国四", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("3", "国三", false))
        arr.add(CarsLobbyFiltrateGridItemEntity("2", "国二", false))
        return arr
    }

    /**
     * Copies every grid choice into jsonBean in a fixed order. Price validation can stop the
     * method early.
     */
    override fun onClick(v: View?) {
        //综合排序
        jsonBean?.sort = this.getSortValue()

        // 价格
        if (this.validatePriceInput() == false) {
            // The screen stays open so the range can be corrected. The sort value written just
            // above is already in jsonBean, but no result has been set.
            return
        }

        // 车型
        jsonBean?.levelId = this.getLevelId()

        //车龄
        jsonBean?.carAgeStr = this.getCarAgeValue()
        //里程
        jsonBean?.kilometersTraveledStr = this.getMileageValue()
        //排量
        jsonBean?.displacementStr = this.getDisplacementValue()
        //排放
        jsonBean?.emissionCode = this.getEmissionCodeId()
        // 变速箱
        jsonBean?.transmissionCaseId = this.getTransmissionId()
        // 颜色
        jsonBean?.vehicleColorId = this.getColorId()

        // The text search term is always cleared from the returned request.
        jsonBean?.searchCarText = null

        val intent = Intent()

        // The result uses the same "requestEntityStr" key that loadRequestEntity reads. If
        // jsonBean is null, JsonUtil receives null.
        intent.putExtra("requestEntityStr", JsonUtil.toJson(jsonBean))

        // RESULT_OK hands the edited request back to the caller.
        this.setResult(RESULT_OK, intent)

        finish()
    }

    /**
     * A nested class, not an inner one, so it cannot reach the activity's views. It only draws
     * item text and the selected or unselected look. It is open so that SelectedItemBinder can add
     * the price input toggle.
     */
    open class GridItemBinder() : SingleFillGridView.GridItemClickListener<CarsLobbyFiltrateGridItemEntity> {
        override fun onBind(view: View?, position: Int, t: CarsLobbyFiltrateGridItemEntity?) {
            if (view != null && t != null) {
                val tv: TextView? = view.findViewById(R.id.tvText)
                tv?.setText(t.name)
            }
        }

        /**
         * Marks the chosen item with a filled background and white text. The item layout must
         * contain both R.id.group and R.id.tvText.
         */
        override fun onSelected(view: View?, position: Int, t: CarsLobbyFiltrateGridItemEntity?) {
            if (view != null && t != null) {
                var v = view.findViewById<View>(R.id.group)
                v.setBackgroundResource(R.drawable.bg_b_4a86ee_bj_5dp)
                val tv: TextView? = view.findViewById(R.id.tvText)
                tv?.setTextColor(ColorUtil.getColor(android.R.color.white))
            }
        }

        /**
         * Restores the outlined background and grey text used for items that are not chosen.
         */
        override fun onUnselected(view: View?, position: Int, t: CarsLobbyFiltrateGridItemEntity?) {
            if (view != null && t != null) {
                var v = view.findViewById<View>(R.id.group)
                v.setBackgroundResource(R.drawable.bg_bx_999999_bj_5dp)
                val tv: TextView? = view.findViewById(R.id.tvText)
                tv?.setTextColor(ColorUtil.getColor(R.color.color_999999))
            }
        }
    }

    /**
     * An inner class so that it can reach llIntupGroup. showPosition is the index of the entry
     * that opens the custom price inputs.
     */
    inner class SelectedItemBinder(var showPosition: Int) : GridItemBinder() {
        override fun onSelected(
            view: View?,
            position: Int,
            t: CarsLobbyFiltrateGridItemEntity?
        ) {
            super.onSelected(view, position, t)
            //判断Item的位置是否最后一个
            if (showPosition == position) {
                // Shows the inputs when the custom entry is selected and hides them for any other
                // entry. This keeps the boxes in step with what validatePriceInput will read.
                llIntupGroup?.setVisibility(View.VISIBLE)
            } else {
                llIntupGroup?.setVisibility(View.GONE)
            }
        }


    }


}
