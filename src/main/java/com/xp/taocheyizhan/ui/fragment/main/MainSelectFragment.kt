/*
 * Builds a home page with three tabs of car listings on a ViewPager, plus a placeholder view sized
 * to the system status bar. The page view is inflated in onCreateView and bound with ButterKnife.
 * onViewCreated then looks up the tab and pager views, sizes the placeholder, and fills the pager
 * through TabStripAdapter. Each tab's fragment receives a Bundle holding its index as "type". The
 * first tab shown is styled here, and TabSelectedListener restyles tabs as the selection changes.
 */
package com.xp.taocheyizhan.ui.fragment.main

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import butterknife.ButterKnife
import butterknife.Unbinder
import lib.base.core.util.screen.ScreenUtils
import com.ralmevan.basics.entity.TabStripItemEntity
import com.ralmevan.basics.ui.mvc.adapter.TabStripAdapter
import com.ralmevan.basics.ui.mvc.fragment.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.xp.taocheyizhan.R

/**
 * 首页--选车
 */
class MainSelectFragment : BaseFragment() {
    /**
     * Set in onCreateView and released and cleared in onDestroyView.
     */
    var unbinder: Unbinder? = null

    //页面view
    var pageView: View? = null

    var tabLayout: TabLayout? = null
    var viewPager: ViewPager? = null

    //默认显示请求的item的索引
    var showItemAt = 0
    /**
     * Title order matches the order of the tab items and their getBundle index, so index 2 is the
     * shop tab.
     */
    var mTitleArray = arrayOf("全部车源", "分期购车", "店铺")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onDestroyView clears pageView, so after each view teardown this branch inflates a new
        // layout.
        if (pageView == null) {
            //只添加一次
            pageView = inflater.inflate(R.layout.fragment_main_select_layout, container, false)
            unbinder = ButterKnife.bind(this, pageView!!)
        } else {
            //view重复使用时候，unbinder也要重新绑定
            unbinder = ButterKnife.bind(this, pageView!!)
        }
        return pageView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, because setPageActionBar and initData read tabLayout, viewPager and the
        // placeholder.
        findPageView()
        setPageActionBar()
        initData(savedInstanceState)
    }

    private fun findPageView() {
        tabLayout = pageView?.findViewById(R.id.tabLayout)
        viewPager = pageView?.findViewById(R.id.vpGroup)
    }

    fun pageReStart() {}

    private fun setPageActionBar() {
        val statusBarView = pageView?.findViewById<View>(R.id.statusBarView)
        var height = ScreenUtils.getStatusBarHeight(activity)
        var bar = statusBarView?.layoutParams
        // Gives the placeholder view the status bar's height, so the content below it starts under
        // the bar.
        bar?.height = height
        statusBarView?.layoutParams = bar
    }

    protected fun initData(savedInstanceState: Bundle?) {
        // Uses childFragmentManager, so the tab fragments are nested in this fragment.
        val adapter = TabStripAdapter(childFragmentManager, tabLayout, activity)
        viewPager?.adapter = adapter
        tabLayout?.setupWithViewPager(viewPager)
        val arr = mutableListOf<TabStripItemEntity>()
        arr.add(TabStripItemEntity(mTitleArray[0], MainSelectOneListFragment::class.java, getBundle(0)))
        arr.add(TabStripItemEntity(mTitleArray[1], MainSelectTwoListFragment::class.java, getBundle(1)))
        arr.add(TabStripItemEntity(mTitleArray[2], MainSelectThreeListFragment::class.java, getBundle(2)))
        adapter.addTabItems(arr)
        tabLayout?.addOnTabSelectedListener(TabSelectedListener(this))
        // showItemAt defaults to 0, which opens the "全部车源" tab.
        viewPager?.currentItem = showItemAt
        val preTab = tabLayout?.getTabAt(showItemAt)
        // Styles the starting tab here, because TabSelectedListener handles only later selection
        // changes.
        setTabText(preTab)
    }

    // 选中的tab：加粗、20sp
    internal fun setTabText(tab: TabLayout.Tab?) {
        // Skips a null tab or empty text, leaving it unchanged.
        if (tab != null && !TextUtils.isEmpty(tab.text)) {
            val temp = tab.text.toString()
            // The spans cover the whole trimmed string, so " 店铺 " becomes "店铺" with spans over 0
            // to 2.
            val tempStr = temp.trim()
            val spStr = SpannableString(tempStr)
            val styleSpan = StyleSpan(Typeface.BOLD)
            // Passing true means the 20 is measured in density-independent pixels.
            spStr.setSpan(AbsoluteSizeSpan(20, true),
                    0, tempStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spStr.setSpan(styleSpan, 0, tempStr.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            tab.text = spStr
        }
    }

    /**
     * Returns a new Bundle with "type" set to the tab index, so getBundle(1) goes to the
     * instalment tab.
     */
    fun getBundle(type: Int): Bundle {
        var bundle = Bundle()
        bundle.putInt("type", type)
        return bundle
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
        unbinder = null
        // Clearing the cached view makes the next onCreateView build a new one.
        pageView = null
    }
}
