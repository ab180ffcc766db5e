/*
 * Shows one dealer's cars as a two-column paged grid, loaded by POSTing page, size and shopId to a
 * list URL. The base list fragment drives paging: it asks createRequest for each page, parses
 * replies as ResponseCarListItemEntity, and calls createViewHolder and bindViewHolder for each
 * item. shopId comes from the fragment arguments in initView. One listener handles both row clicks
 * and collect-icon clicks: it finds the item by the position stored in the view's tag, then either
 * opens the car detail screen or sends a collect toggle request.
 */
package com.xp.taocheyizhan.ui.fragment.my

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import okhttp3.FormBody
import com.lzy.okgo.request.base.Request

import app.http.HttpUtils
import lib.base.core.image.ImageLoader
import lib.base.core.util.time.DateFormatter
import app.util.ColorUtil

import com.ralmevan.basics.ui.mvc.adapter.BaseRecyclerAdaHolder
import com.ralmevan.basics.ui.mvp.list.view.BaseListPackageViewPagerFragment
import com.makeramen.roundedimageview.RoundedImageView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xp.taocheyizhan.R
import com.xp.taocheyizhan.config.UrlConfig
import com.xp.taocheyizhan.entity.bean.info.CarListItemEntity
import com.xp.taocheyizhan.entity.response.info.ResponseCarListItemEntity
import com.xp.taocheyizhan.ui.activity.info.CarInfoActivity
import com.xp.taocheyizhan.ui.view.recycler.ProjectRecycleViewDivider

import java.text.DecimalFormat
import java.util.Date

/**
 * 全部车辆
 */
class ShopCarAllListFragment : BaseListPackageViewPagerFragment<CarListItemEntity, ShopCarAllListFragment.ShopCarAllListHolder>() {
    /** 经销商 - id  */
    var shopId: String? = ""
    /** 价格格式化  */
    private val decimalFormat = DecimalFormat("#.##")

    /**
     * Every list type maps to the same response class, so all pages are parsed the same way.
     */
    override fun getItemClass(type: Int): Class<*> {
        return ResponseCarListItemEntity::class.java
    }

    /**
     * The server page is zero-based: pageNum 1 is posted as page "0". A null shopId is posted as
     * an empty string.
     */
    override fun createRequest(type: Int, pageNum: Int): Request<*, *> {
        return HttpUtils.postBody(getItemTag(type), FormBody.Builder().add("page", (pageNum - 1).toString() + "")
                .add("size", presenter?.pageSize.toString() + "")
                .add("shopId", shopId ?: "")
                .build())
    }

    override fun getItemTag(type: Int): String {
        // This getter has a side effect: it clears usePackageData on each call before returning
        // the list URL, which createRequest also uses as the request tag.
        usePackageData = false
        return UrlConfig.INSTANCE.fbListUrl
    }

    override fun initView(view: View) {
        super.initView(view)
        // Overwrites the default with the "shopId" argument; if it is missing, the field becomes
        // null and createRequest sends an empty string.
        shopId = arguments?.getString("shopId")
    }

    override fun onViewClick(v: View) {

    }

    override fun initLayoutManager(recyclerView: RecyclerView?) {
        //GridLayoutManager 表示N列的意思，类似于LinearLayoutManager
        recyclerView?.setLayoutManager(GridLayoutManager(activity, 2))
        //添加自定义分割线
        recyclerView?.addItemDecoration(ProjectRecycleViewDivider(activity, 2, ColorUtil.sp2px(5f)
                , ColorUtil.getColor(R.color.color_e8e8e8)))
        // Left padding matches the 5 sp divider width, while the top padding of 10 is raw pixels.
        recyclerView?.setPadding(ColorUtil.sp2px(5f), 10, 0, 0)
    }

    override fun onInitRefreshLayout(smartRefreshLayout: SmartRefreshLayout?) {
        super.onInitRefreshLayout(smartRefreshLayout)
        // The background uses the divider colour, so the gaps between cards look the same as the
        // divider lines.
        smartRefreshLayout?.setBackgroundResource(R.color.color_e8e8e8)
    }


    override fun bindViewHolder(holder: ShopCarAllListHolder?, position: Int, carListItemEntity: CarListItemEntity?) {
        if (carListItemEntity != null) {
            var carPhotoAdress = carListItemEntity.carPhotoAdress
            // Keeps only the first photo and writes it back into the entity, so later rebinds skip
            // the split. For example, "a.jpg,,,b.jpg,,," splits to a.jpg, b.jpg and a trailing
            // empty string, which is dropped, so the entity keeps "a.jpg".
            if (carPhotoAdress != null && carPhotoAdress.contains(",,,")) {
                //图片太多-只保存第一张
                val split = carPhotoAdress.split(",,,".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                carListItemEntity.carPhotoAdress = split[0]
            }
        }
        //图片
        ImageLoader.getInstance().load(carListItemEntity?.carPhotoAdress, holder?.ivCarImage)


        //车辆类型
        holder?.tvCarName!!.setText(carListItemEntity?.carInfoName)

        //创建时间
        holder?.tvTime!!.setText(DateFormatter.formatTime(carListItemEntity!!.createDate, "yyyy-MM-dd"))

        //新车or二手车
        if (carListItemEntity.shopType == 0L) {
            holder?.tvCarTypeShow!!.setText("新车")
            // Clears the content text so a recycled row does not keep a used car's year and
            // mileage.
            holder?.tvCarContent!!.setText("")
        } else {
            // Any shopType other than 0 is shown as a used car. "#.##" rounds to two decimals and
            // drops trailing zeros, so a 2018 licensing date with 3.50 gives "2018年3.5万公里".
            holder?.tvCarTypeShow!!.setText("二手车")
            //车辆内容
            holder?.tvCarContent!!.setText(DateFormatter.formatDate("yyyy年", Date(carListItemEntity.licensingDate))
                    + decimalFormat.format(carListItemEntity.kilometersTraveled) + "万公里")
        }


        //车辆价格
        holder?.tvMoney!!.setText("售价：" + decimalFormat.format(carListItemEntity.price) + "万元")

        //事件监听器
        val itemImageClickListener = ItemImageClickListener()
        // The adapter position goes into the view tag so the shared listener can look up the item.
        // A new listener is made on every bind.
        holder?.ivCollect!!.setTag(position)
        holder?.ivCollect!!.setOnClickListener(itemImageClickListener)

        holder?.itemView!!.setTag(position)
        holder?.itemView!!.setOnClickListener(itemImageClickListener)

        // Only a value of 1 shows the collected icon; any other value shows the normal one.
        if (carListItemEntity.isCollection == 1) {
            //已收藏
            holder?.ivCollect!!.setImageResource(R.drawable.icon_ax_pressed)
        } else {
            holder?.ivCollect!!.setImageResource(R.drawable.icon_ax_normal)
        }

    }

    override fun createViewHolder(parent: ViewGroup?, viewType: Int): ShopCarAllListHolder {
        // Inflates against the parent for layout params but does not attach, since the
        // RecyclerView adds the view itself.
        val layout = LayoutInflater.from(parent?.context).inflate(R.layout.item_car_def_two_layout, parent, false)
        return ShopCarAllListHolder(layout)
    }

    override fun onItemClick(view: View?, position: Int) {

    }


    //车辆列表项
    inner class ShopCarAllListHolder(convertView: View) : BaseRecyclerAdaHolder(convertView) {
        /**
         * Each view is looked up once per holder, so bindViewHolder does not repeat findViewById.
         */
        var ivCarImage: RoundedImageView? = convertView.findViewById(R.id.ivCarImage)
        var tvTime: TextView? = convertView.findViewById(R.id.tvTime)
        var tvCarName: TextView? = convertView.findViewById(R.id.tvCarName)

        var tvCarTypeShow: TextView? = convertView.findViewById(R.id.tvCarTypeShow)
        var tvCarContent: TextView? = convertView.findViewById(R.id.tvCarContent)

        var tvMoney: TextView? = convertView.findViewById(R.id.tvMoney)

        var ivCollect: ImageView? = convertView.findViewById(R.id.ivCollect)
    }

    //列表项、收藏点击
    internal inner class ItemImageClickListener : View.OnClickListener {
        // The fragment, for the collect callback.
        @JvmField val fragment = this@ShopCarAllListFragment

        override fun onClick(view: View?) {
            if (view != null) {
                // Clicks on views whose tag is not an Int are ignored.
                val index = view.tag as? Int
                if (index != null) {
                    //列表项数据
                    val car = adapter.data[index] as? CarListItemEntity

                    // The collect icon is recognised by its id. Every other tagged view, which is
                    // the row itself, opens the detail screen.
                    if (view.id == R.id.ivCollect) {
                        //收藏
                        if (car != null) {
                            // Sends the opposite state: isCollection 0 sends 1 to collect, and any
                            // other value sends 0 to uncollect.
                            requestCollect(car.carId, if (car.isCollection == 0) 1 else 0)
                        }
                    } else {
                        //列表项点击事件
                        //车辆详情跳转
                        CarInfoActivity.startFromFragment(this@ShopCarAllListFragment, car?.carId.toString())
                    }
                }
            }

        }

        /**
         * 收藏/取消收藏
         *
         * @param carId  车辆id
         * @param status 1 - 收藏 ，0 - 取消收藏
         */
        private fun requestCollect(carId: Long, status: Int) {
            // The car id and the new status go to the callback so it can update that car's row.
            HttpUtils.getWithAuth(UrlConfig.INSTANCE.updateCollectionUrl)
                    .params("carId", carId)
                    .params("status", status)
                    .execute(ShopCarCollectCallback(this, carId, status))
        }
    }

    /**
     * Lets the collect callback reach a given fragment's adapter through a static call.
     */
    companion object {
        /** The list's adapter, for the collect callback. */
        @JvmStatic
        fun getRecyclerAdapter(fragment: ShopCarAllListFragment) = fragment.adapter
    }
}
