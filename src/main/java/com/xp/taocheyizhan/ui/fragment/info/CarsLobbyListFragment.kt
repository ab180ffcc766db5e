/*
 * Shows a two-column grid of car listings that is loaded page by page from a list endpoint and
 * narrowed by the filter fields held in requestCarsLobbyListEntity. createRequest turns the page
 * number and every filled-in filter into a form POST, and bindViewHolder fills each grid cell from
 * a CarListItemEntity. Tapping a cell opens the car detail screen, while tapping its heart icon
 * sends a collection toggle request. When isInitData is false, the next first-page request parses
 * JSON from the fragment arguments instead of calling the network.
 */
package com.xp.taocheyizhan.ui.fragment.info

import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.http.HttpUtils
import app.util.LogUtil
import lib.basics.core.json.JsonUtil
import lib.base.core.image.ImageLoader
import lib.base.core.util.time.DateFormatter
import app.util.ColorUtil
import com.ralmevan.basics.ui.mvc.adapter.BaseRecyclerAdaHolder
import com.ralmevan.basics.ui.mvp.list.view.BaseListPackageFragment
import com.makeramen.roundedimageview.RoundedImageView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xp.taocheyizhan.R
import com.xp.taocheyizhan.bean.ItemListEntity
import com.xp.taocheyizhan.bean.ItemListJsonResponse
import com.xp.taocheyizhan.bean.ResponseItem
import com.xp.taocheyizhan.config.UrlConfig
import com.xp.taocheyizhan.entity.bean.info.CarListItemEntity
import com.xp.taocheyizhan.entity.page.info.RequestCarsLobbyListEntity
import com.xp.taocheyizhan.entity.response.info.ResponseCarListItemEntity
import com.xp.taocheyizhan.ui.activity.info.CarInfoActivity
import com.xp.taocheyizhan.ui.view.recycler.ProjectRecycleViewDivider
import okhttp3.FormBody
import com.lzy.okgo.request.base.Request
import java.text.DecimalFormat
import java.util.Date

class CarsLobbyListFragment : BaseListPackageFragment<CarListItemEntity, CarsLobbyListFragment.CarsLobbyListHolder>() {
    /**
     * Builds a response whose list holds nine default ResponseItem entries (the range 1..9 is
     * inclusive).
     */
    protected override fun getEntity(type: Int): ItemListJsonResponse {
        val demoRequestListEntity = ItemListJsonResponse()
        demoRequestListEntity.data = ItemListEntity()
        demoRequestListEntity.data.list = java.util.ArrayList()
        for (i in 1..9) {
            demoRequestListEntity.data.list.add(ResponseItem())
        }
        return demoRequestListEntity
    }

    /**
     * While this is true, requestFirstPage goes through the base request. Setting it to false
     * makes exactly one later call read the "json" argument instead, after which the flag switches
     * back to true.
     */
    var isInitData = true

    override fun requestFirstPage() {
        if (isInitData) {
            super.requestFirstPage()
        } else {
            // If the fragment has no arguments, the null string is passed straight on to the
            // parser.
            val string: String? = arguments?.getString("json")
            setCurrentPageListData(string)
            isInitData = true
        }
    }

    /**
     * Resets the page index to 1 and calls the base first-page request directly, so it ignores
     * isInitData and never reads the argument JSON.
     */
    fun reloadFirstPage() {
        presenter.pageIndex = 1
        super.requestFirstPage()
    }

    /**
     * Only when the parsed object, its data and its list are all non-null does this reset the page
     * to 1 and hand the list to onDataLoaded with type 1001. Otherwise the call changes nothing.
     */
    fun setCurrentPageListData(string: String?) {
        val jsonBean = JsonUtil.fromJson(string, ResponseCarListItemEntity::class.java)
        if (jsonBean?.data != null) {
            val data = jsonBean.data
            if (data.list != null) {
                presenter.pageIndex = 1
                onDataLoaded(data.list, 1001)
            }
        }
    }

    override fun getItemClass(type: Int): Class<*> {
        return ResponseCarListItemEntity::class.java
    }

    /**
     * The page number is shifted down by one before sending, so the first page (pageNum 1) goes
     * out as page=0 and pageNum 3 goes out as page=2.
     */
    override fun createRequest(type: Int, pageNum: Int): Request<*, *> {
        val builder = FormBody.Builder()
        builder.add("page", (pageNum - 1).toString())
        builder.add("size", presenter?.pageSize.toString())
        // Text filters are added only when non-empty and numeric filters only when non-null, so
        // unset filters are left out of the body entirely rather than sent as blank values.
        if (!TextUtils.isEmpty(requestCarsLobbyListEntity.searchCarText)) {
            builder.add("searchCarText", requestCarsLobbyListEntity.searchCarText)
        }
        if (!TextUtils.isEmpty(requestCarsLobbyListEntity.sort)) {
            builder.add("sort", requestCarsLobbyListEntity.sort)
        }
        if (requestCarsLobbyListEntity.shopType != null) {
            builder.add("shopType", requestCarsLobbyListEntity.shopType.toString())
        }
        if (!TextUtils.isEmpty(requestCarsLobbyListEntity.priceStr)) {
            builder.add("priceStr", requestCarsLobbyListEntity.priceStr)
        }
        if (requestCarsLobbyListEntity.levelId != null) {
            builder.add("levelId", requestCarsLobbyListEntity.levelId.toString())
        }
        if (!TextUtils.isEmpty(requestCarsLobbyListEntity.carAgeStr)) {
            builder.add("carAgeStr", requestCarsLobbyListEntity.carAgeStr)
        }

        if (!TextUtils.isEmpty(requestCarsLobbyListEntity.kilometersTraveledStr)) {
            builder.add("kilometersTraveledStr", requestCarsLobbyListEntity.kilometersTraveledStr)
        }

        if (!TextUtils.isEmpty(requestCarsLobbyListEntity.displacementStr)) {
            builder.add("displacementStr", requestCarsLobbyListEntity.displacementStr)
        }

        if (requestCarsLobbyListEntity.transmissionCaseId != null) {
            builder.add("transmissionCaseId", requestCarsLobbyListEntity.transmissionCaseId.toString())
        }

        if (requestCarsLobbyListEntity.vehicleColorId != null) {
            builder.add("vehicleColorId", requestCarsLobbyListEntity.vehicleColorId.toString())
        }

        if (requestCarsLobbyListEntity.fuelType != null) {
            builder.add("fuelType", requestCarsLobbyListEntity.fuelType.toString())
        }

        if (requestCarsLobbyListEntity.carCategory != null) {
            builder.add("carCategory", requestCarsLobbyListEntity.carCategory.toString())
        }

        if (requestCarsLobbyListEntity.emissionCode != null) {
            builder.add("emissionCode", requestCarsLobbyListEntity.emissionCode.toString())
        }

        // Logs the whole filter entity as JSON each time a request is built.
        LogUtil.error("车辆查询条件", "请求如参 = " + JsonUtil.toJson(requestCarsLobbyListEntity))

        return HttpUtils.postBody(getItemTag(type), builder.build())
    }

    /**
     * Besides returning the list URL, which createRequest also uses as the POST target, each call
     * sets usePackageData to false. Every request built here therefore clears that flag.
     */
    override fun getItemTag(type: Int): String {
        usePackageData = false
        return UrlConfig.INSTANCE.carAllListUrl
    }

    var restartButton: ImageView? = null

    override fun initView(view: View) {
        super.initView(view)
    }

    override fun onViewClick(v: View) {}

    /**
     * Sets up two grid columns with a matching 2-column divider of 5dp in white. The padding is
     * 5dp on the left but a raw 10 pixels on top, because setPadding takes pixels.
     */
    override fun initLayoutManager(recyclerView: RecyclerView?) {
        recyclerView?.layoutManager = GridLayoutManager(activity, 2)
        recyclerView?.addItemDecoration(
            ProjectRecycleViewDivider(
                activity, 2, ColorUtil.dp2px(5f), ColorUtil.getColor(android.R.color.white)
            )
        )
        recyclerView?.setPadding(ColorUtil.dp2px(5f), 10, 0, 0)
    }

    override fun onInitRefreshLayout(smartRefreshLayout: SmartRefreshLayout?) {
        super.onInitRefreshLayout(smartRefreshLayout)
        smartRefreshLayout?.setBackgroundResource(android.R.color.white)
    }

    /**
     * Keeps at most two decimals and drops trailing zeros: 12.5 gives "12.5", 8.0 gives "8" and
     * 3.456 gives "3.46".
     */
    private val decimalFormat = DecimalFormat("#.##")

    /**
     * The first block writes the first photo address back into the list item itself, so later
     * binds of the same row see a single URL. For example, "a.jpg,,,b.jpg" becomes "a.jpg".
     */
    override fun bindViewHolder(holder: CarsLobbyListHolder?, position: Int, carListItemEntity: CarListItemEntity?) {
        if (carListItemEntity != null) {
            val carPhotoAdress = carListItemEntity.carPhotoAdress

            if (carPhotoAdress != null) {
                // several photo addresses are joined by ",,,"; only the first one is shown
                if (carPhotoAdress.contains(",,,")) {
                    val split = carPhotoAdress.split(",,,".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                    val postImageUrl = split[0]
                    carListItemEntity.carPhotoAdress = postImageUrl
                }

            }

        }

        ImageLoader.getInstance().load(carListItemEntity?.carPhotoAdress, holder?.ivCarImage)
        holder!!.tvCarName!!.text = carListItemEntity?.carInfoName
        // From here on, the holder and entity must be non-null because of the !! assertions.
        holder.tvTime!!.text = DateFormatter.formatTimestamp(carListItemEntity!!.createDate, "yyyy-MM-dd")
        // A shopType of 0 is labelled as a new car with empty detail text. Any other value is
        // labelled as used and shows the licensing year followed by the mileage, so
        // kilometersTraveled 3.5 yields a text ending in "3.5万公里".
        if (carListItemEntity.shopType == 0.toLong()) {
            holder.tvCarTypeShow!!.text = "新车"
            holder.tvCarContent!!.text = ""
        } else {
            holder.tvCarTypeShow!!.text = "二手车"
            holder.tvCarContent!!.text = DateFormatter.formatDate("yyyy年", Date(carListItemEntity.licensingDate)) + decimalFormat.format(carListItemEntity.kilometersTraveled) + "万公里"
        }
        // A price of 12.8 is shown as "售价：12.8万元".
        holder.tvMoney!!.text = "售价："+ decimalFormat.format(carListItemEntity.price) + "万元"


        // The heart icon and the whole cell share one listener, which tells them apart by view id.
        // The icon's tag carries the position that onClick reads back.
        holder.ivCollect!!.tag = position
        var itemImageClickListener = ItemImageClickListener(position)
        holder.ivCollect!!.setOnClickListener(itemImageClickListener)

        holder.itemView.tag = position
        holder.itemView.setOnClickListener(itemImageClickListener)

        // Only an isCollection of exactly 1 shows the pressed heart; every other value shows the
        // normal one.
        if (carListItemEntity?.isCollection == 1) {
            holder.ivCollect!!.setImageResource(R.drawable.icon_ax_pressed)
        } else {
            holder.ivCollect!!.setImageResource(R.drawable.icon_ax_normal)
        }
    }

    /**
     * Captures the bound position for cell taps, while heart taps use the position stored in the
     * view tag.
     */
    inner class ItemImageClickListener(var position: Int) : View.OnClickListener {
        fun getListAdapter() = adapter

        override fun onClick(view: View?) {
            // For the heart, a tag that is not an Int or a row that is not a CarListItemEntity is
            // silently ignored. The new state is 1 when isCollection is 0 and 0 for any other
            // value, so 1 toggles to 0.
            if (view != null && view.id == R.id.ivCollect) {
                if (view.tag != null) {
                    var tag = view.tag

                    var tagPosition = tag as? Int
                    if (tagPosition != null) {
                        var entity = adapter.data[tagPosition] as? CarListItemEntity
                        if (entity != null) {
                            var state = 0
                            if (entity.isCollection == 0) {
                                state = 1
                            }
                            requestCollect(entity.carId, state)
                        }
                    }
                }

            } else {
                // Any other tapped view opens the detail screen with the carId converted to a
                // string.
                var entity = adapter.data[position] as? CarListItemEntity
                CarInfoActivity.startFromFragment(this@CarsLobbyListFragment, entity?.carId.toString())
            }

        }

        /**
         * Sends an authenticated GET with carId and the target status. The response goes to
         * CarCollectCallback, which receives this listener together with the same id and status.
         */
        private fun requestCollect(carId: Long, status: Int) {
            HttpUtils.getWithAuth(UrlConfig.INSTANCE.updateCollectionUrl)
                    .params("carId", carId)
                    .params("status", status)
                    .execute(CarCollectCallback(this, carId, status))
        }

    }

    /**
     * Appends colorStr after text inside a font tag with a fixed blue color and enables link
     * movement so clickable spans respond.
     */
    private fun setTextColor(view: TextView, text: String, colorStr: String) {
        view.text = Html.fromHtml(text + "<font color='#11C3FE' >" + colorStr + "</font></br>")
        view.movementMethod = LinkMovementMethod.getInstance() //如果有点击事件必须添加
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the item view itself.
     */
    override fun createViewHolder(parent: ViewGroup?, viewType: Int): CarsLobbyListHolder {
        val itemView: View = LayoutInflater.from(parent?.context).inflate(R.layout.item_car_def_two_layout, parent, false)
        return CarsLobbyListHolder(itemView)
    }

    override fun onItemClick(view: View?, position: Int) {}

    /**
     * Looks up every child view once when the holder is created, so each bind only sets values.
     */
    inner class CarsLobbyListHolder(convertView: View) : BaseRecyclerAdaHolder(convertView) {
        var ivCarImage: RoundedImageView?
        var tvTime: TextView?
        var tvCarName: TextView?
        var tvCarTypeShow: TextView?
        var tvCarContent: TextView?
        var tvMoney: TextView?
        var ivCollect: ImageView?

        init {
            ivCarImage = itemView.findViewById<View>(R.id.ivCarImage) as RoundedImageView?
            tvTime = itemView.findViewById<View>(R.id.tvTime) as TextView?
            tvCarName = itemView.findViewById<View>(R.id.tvCarName) as TextView?
            tvCarTypeShow = itemView.findViewById<View>(R.id.tvCarTypeShow) as TextView?
            tvCarContent = itemView.findViewById<View>(R.id.tvCarContent) as TextView?
            tvMoney = itemView.findViewById<View>(R.id.tvMoney) as TextView?
            ivCollect = itemView.findViewById<View>(R.id.ivCollect) as ImageView?
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 123 with result code 666 triggers a refresh. Because this goes through
        // requestFirstPage, it reads the argument JSON instead of the network if isInitData is
        // false at that moment.
        if (requestCode == 123 && resultCode == 666) {
            requestFirstPage()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This is the filter state read by createRequest on every request. Changing its fields and
     * then calling reloadFirstPage refetches page 1 with the new filters.
     */
    var requestCarsLobbyListEntity = RequestCarsLobbyListEntity()
}
