/*
 * Shows the app's main screen: a bottom navigation bar with four tabs, each switching a page in
 * one content container. Pages are created the first time their tab is picked and then kept;
 * switching hides every page that exists and shows or adds the chosen one, all in one transaction.
 * onCreate builds the bar, adds the home page, restyles the tab views by reaching into the bar's
 * private tab container, starts a version check and reads the launch extra. The two restyling
 * calls must follow setupBottomNavigation, whose initialise builds the tab views they walk. The
 * fourth tab opens only for a logged-in user; otherwise the highlight returns to the previous tab
 * and the login screen opens.
 */
package com.xp.taocheyizhan.ui.activity.main

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.AppContextHolder
import app.http.HttpUtils
import com.ralmevan.basics.ui.base.ProjectBaseActivity
import com.ralmevan.basics.ui.manager.listener.MainActListener
import lib.basics.core.util.statusbar.StatusBarUtils
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.ashokvarma.bottomnavigation.ShapeBadgeItem
import com.ashokvarma.bottomnavigation.TextBadgeItem
import com.xp.taocheyizhan.R
import com.xp.taocheyizhan.config.UrlConfig
import com.xp.taocheyizhan.ui.activity.login.LoginActivity
import com.xp.taocheyizhan.ui.fragment.main.MainHomeFragment
import com.xp.taocheyizhan.ui.fragment.main.MainMyFragment
import com.xp.taocheyizhan.ui.fragment.main.MainPublishFragment
import com.xp.taocheyizhan.ui.fragment.main.MainSelectFragment

class MainActivity : ProjectBaseActivity(), BottomNavigationBar.OnTabSelectedListener, MainActListener {
    var llContent: FrameLayout? = null
    var bottomNavigationBar: BottomNavigationBar? = null
    /**
     * Index of the tab whose page is showing. It starts at 0 to match the home page added by
     * setDefaultFragment and the bar's first selection. It is used to skip work when the same tab
     * is picked again, and to restore the highlight when the fourth tab is refused.
     */
    var lastSelectedPosition: Int = 0
    private var textBadgeItem: TextBadgeItem? = null
    private var homeFragment: MainHomeFragment? = null
    private var publishFragment: MainPublishFragment? = null
    private var selectFragment: MainSelectFragment? = null
    private var myFragment: MainMyFragment? = null

    private var fragmentManager: FragmentManager? = null
    /**
     * Holds the most recent transaction. A transaction can be committed only once, so each tab
     * switch begins a new one here.
     */
    private var fragmentTransaction: FragmentTransaction? = null

     /**
      * Raw string from the launch intent's "requestData" extra, or null if the extra is absent. It
      * is set last in onCreate, so it is still null while the bar and the home page are being set
      * up.
      */
     var requestData: String? = null

    //Nav Item
    private var tabTexts: Array<String> = arrayOf("首页", "发布", "选车", "我的")

    /**
     * Index j here, in tabNormalDrawable and in tabTexts gives the icons and label of tab position
     * j that onTabSelected handles: 0 home, 1 publish, 2 select, 3 mine.
     */
    private var tabSelectDrawable: Array<Int> = arrayOf(
        R.drawable.tab_home_main_pressed, R.drawable.tab_home_publish_pressed,
        R.drawable.tab_home_select_pressed, R.drawable.tab_home_user_pressed
    )
    private var tabNormalDrawable: Array<Int> = arrayOf(
        R.drawable.tab_home_main_normal, R.drawable.tab_home_publish_normal,
        R.drawable.tab_home_select_normal, R.drawable.tab_home_user_normal
    )

    /**
     * These are color resource IDs, not color values. They go to the *ColorResource setters of
     * each item.
     */
    private var activeTextColor: Int = R.color.color_009cff
    private var inactiveTextColor: Int = R.color.color_666666


    override fun onCreate(savedInstanceState: Bundle?) {
        multiTouchBlocked = false
        // The tab fragments are not restored after a recreation: setDefaultFragment adds home
        // again and the tabs create theirs on first use, so each page exists once and is tracked.
        super.onCreate(null)
        StatusBarUtils.setStatusBar(this)//设置状态栏

        setContentView(R.layout.activity_home_main_layout)

        llContent = findViewById<FrameLayout>(R.id.ll_content)
        bottomNavigationBar = findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar)

        setupBottomNavigation()

        // fragmentManager is first assigned inside this call. onTabSelected dereferences it with
        // !!, so this call must run before the user can pick a tab.
        setDefaultFragment()

        /**
         * 去除底部导航栏内部的背景
         */
        removeTabBackground(bottomNavigationBar!!)

        /**
         * 自定义icon和文字的位置大小
         */
        setBottomNavigationItem(bottomNavigationBar!!, 6, 26, 14)


        // Starts an asynchronous request. The response is handled by VersionCheckCallback, which
        // receives this activity.
        checkVersion()

        /**
         * 接收相关请求数据
         */
        loadRequestData()
        
    }
    
    private fun loadRequestData() {
        requestData = intent.getStringExtra("requestData")
    }

    /**
     * The home page is added without show or hide because it is the only page at this point. The
     * manager cached here is reused by every later tab switch.
     */
    private fun setDefaultFragment() {
        homeFragment = MainHomeFragment()
        fragmentManager=supportFragmentManager
        fragmentTransaction = fragmentManager!!.beginTransaction()
        fragmentTransaction!!.add(R.id.ll_content, homeFragment!!)
        fragmentTransaction!!.commit()
    }

    //************************************************************底部导航栏start
    private fun setupBottomNavigation() {

        bottomNavigationBar?.setMode(1)
        bottomNavigationBar?.setBackgroundStyle(1)//样式
        bottomNavigationBar?.setBarBackgroundColor(android.R.color.white)//背景色

        /**
         * Badge
         */
        textBadgeItem = TextBadgeItem()
            .setBorderWidth(4)
            .setBackgroundColorResource(R.color.color_ff0000)
            .setText("5")
            .setTextColorResource(android.R.color.white)
            .setHideOnSelect(false)


        //icon、title、颜色
        for (j in tabTexts.indices){
            // Each item uses the pressed drawable as its main icon and the normal drawable as its
            // inactive icon.
            bottomNavigationBar!!
                .addItem(
                    BottomNavigationItem(tabSelectDrawable[j], tabTexts[j])
                        .setActiveColorResource(activeTextColor)
                        .setInactiveIconResource(tabNormalDrawable[j])
                        .setInActiveColorResource(inactiveTextColor)
                )


        }

        /**
         * 提示小角标 Badge
         * 设置Item角标属性
         */
        ShapeBadgeItem()
            .setShape(0)
            .setShapeColorResource(R.color.color_ff0000)
            .setShapeColor(R.color.color_ff0000)
            .setSizeInDp(this, 10, 10)
            .setEdgeMarginInDp(this, 2)
            .setGravity(Gravity.TOP or Gravity.END)
            .setHideOnSelect(false)

        // lastSelectedPosition is still 0 here, so the bar starts on the home tab. The listener is
        // attached only after initialise, so building the bar triggers no tab switch.
        bottomNavigationBar!!
            .setFirstSelectedPosition(lastSelectedPosition)
            .initialise()
        bottomNavigationBar?.setTabSelectedListener(this)
    }

    /**
     * For tabs 0 to 2, picking the tab that is already showing does nothing. For example, with
     * home showing, picking tab 2 for the first time hides home, adds a new MainSelectFragment,
     * sets lastSelectedPosition to 2 and commits. Picking it again later shows the kept instance
     * and calls pageReStart.
     */
    override fun onTabSelected(position: Int) {
        when (position) {
            0 -> {//首页

                if (lastSelectedPosition != position) {
                    fragmentTransaction = fragmentManager!!.beginTransaction()
                    hideFragments(fragmentTransaction!!)
                    if (homeFragment == null) {
                        homeFragment = MainHomeFragment()
                        if (fragmentTransaction != null) {
                            fragmentTransaction!!.add(R.id.ll_content, homeFragment!!)
                        }
                    } else {
                        fragmentTransaction?.show(homeFragment!!)
                        // reset and pageReStart are called before commit, so they run before the
                        // show in the same transaction takes effect.
                        homeFragment?.reset()
                    }
                    lastSelectedPosition = position
                    fragmentTransaction?.commit()
                }
            }
            1 -> {//发布吆车

                if (lastSelectedPosition != position) {
                    fragmentTransaction = fragmentManager!!.beginTransaction()
                    hideFragments(fragmentTransaction!!)
                    if (publishFragment == null) {
                        publishFragment = MainPublishFragment()
                        if (fragmentTransaction != null) {
                            fragmentTransaction!!.add(R.id.ll_content, publishFragment!!)
                        }
                    } else {
                        fragmentTransaction?.show(publishFragment!!)
                        publishFragment?.pageReStart()
                    }
                    lastSelectedPosition = position
                    fragmentTransaction?.commit()
                }
            }

            2 -> {//选车
                if (lastSelectedPosition != position) {
                    fragmentTransaction = fragmentManager!!.beginTransaction()
                    hideFragments(fragmentTransaction!!)
                    if (selectFragment == null) {
                        selectFragment =  MainSelectFragment()
                        if (fragmentTransaction != null) {
                            fragmentTransaction!!.add(R.id.ll_content, selectFragment!!)
                        }
                    } else {
                        fragmentTransaction?.show(selectFragment!!)
                        selectFragment?.pageReStart()
                    }
                    lastSelectedPosition = position
                    fragmentTransaction?.commit()
                }
            }
            3 -> {//我的
                // The tab is refused before any transaction begins. If selectTab reports the
                // previous tab as selected, that branch sees position equal to
                // lastSelectedPosition and makes no change.
                if (!AppContextHolder.getInstance().loggedIn) {
                    bottomNavigationBar?.selectTab(lastSelectedPosition)
                    startActivity(Intent(this, LoginActivity::class.java))
                    return
                }

                // Unlike tabs 0 to 2, this branch has no same-tab check. Every call that reaches
                // it hides the pages, shows this one and calls pageReStart.
                fragmentTransaction = fragmentManager!!.beginTransaction()
                hideFragments(fragmentTransaction!!)
                if (myFragment == null) {
                    myFragment = MainMyFragment()
                    if (fragmentTransaction != null) {
                        fragmentTransaction!!.add(R.id.ll_content, myFragment!!)
                    }
                } else {
                    fragmentTransaction?.show(myFragment!!)
                    myFragment?.pageReStart()
                }
                lastSelectedPosition = position
                fragmentTransaction?.commit()
            }
        }
    }

    /**
     * Tapping the tab that is already showing leaves the page as it is and does not refresh it.
     */
    override fun onTabReselected(position: Int) {

    }

    override fun onTabUnselected(position: Int) {
    }

    // 隐藏全部Fragment
    private fun hideFragments(transaction: FragmentTransaction) {
        // Pages stay added after their first use, so each existing page is hidden here before one
        // is shown. Without this, pages would stack in the container. Fields still null belong to
        // pages never created and are skipped.
        if (homeFragment != null) {
            transaction.hide(homeFragment!!)
        }
        if (publishFragment != null) {
            transaction.hide(publishFragment!!)
        }
        if (selectFragment != null) {
            transaction.hide(selectFragment!!)
        }
        if (myFragment != null) {
            transaction.hide(myFragment!!)
        }
    }

    /**
     * 去掉原来的背景
     */
    private fun removeTabBackground(bottomNavigationBar: BottomNavigationBar) {
        // Only fields declared directly on the runtime class are searched. If no field is named
        // mTabContainer, the loop changes nothing. Only IllegalAccessException is caught, so a
        // failed cast or a missing child view still throws.
        val barClass = bottomNavigationBar.javaClass
        val fields = barClass.declaredFields

        for (field in fields) {
            field.isAccessible = true
            if (field.name == "mTabContainer") {
                try {
                    val mTabContainer = field[bottomNavigationBar] as LinearLayout
                    for (i in 0 until mTabContainer.childCount) {
                        val view = mTabContainer.getChildAt(i)
                        val layout = view
                            .findViewById<View>(R.id.fixed_bottom_navigation_container) as FrameLayout
                        // Clears the background of each tab's container view, one child per tab.
                        layout.background = null
                    }
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * 调整BottomNavigationItem图片和文字的大小
     */
    private fun setBottomNavigationItem(
        bottomNavigationBar: BottomNavigationBar,
        space: Int,
        imgLen: Int,
        textSize: Int
    ) {
        val barClass = bottomNavigationBar.javaClass
        val fields = barClass.declaredFields
        for (field in fields) {
            field.isAccessible = true
            if (field.name == "mTabContainer") {
                try {
                    val mTabContainer = field[bottomNavigationBar] as LinearLayout
                    for (i in 0 until mTabContainer.childCount) {
                        val view = mTabContainer.getChildAt(i)
                        // Each tab container is 56 dp tall, with 12 dp of padding on the left and
                        // right.
                        val params = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            dip2px(56f)
                        )
                        val containerView =
                            view.findViewById<View>(R.id.fixed_bottom_navigation_container) as FrameLayout
                        containerView.layoutParams = params
                        containerView.setPadding(
                            dip2px(12f), dip2px(0f), dip2px(
                                12f
                            ), dip2px(0f)
                        )
                        val labelView =
                            view.findViewById<View>(R.id.fixed_bottom_navigation_title) as TextView
                        // The size is in dp rather than sp, so the label does not grow with the
                        // user's font scale.
                        labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                        labelView.includeFontPadding = false
                        // With the values from onCreate, the bottom padding is 20 - 14 - 6 / 2 = 3
                        // dp, and the division is integer. The padding stays zero or above only
                        // while textSize + space / 2 is at most 20. For example, textSize 18 gives
                        // -1 dp.
                        labelView.setPadding(
                            0,
                            0,
                            0,
                            dip2px((20 - textSize - space / 2).toFloat())
                        )
                        // Labels are looked up by child index, so the container must not have more
                        // children than tabTexts has entries.
                        labelView.text = tabTexts[i]
                        val iconView =
                            view.findViewById<View>(R.id.fixed_bottom_navigation_icon) as ImageView
                        val iconParams = FrameLayout.LayoutParams(
                            dip2px(imgLen.toFloat()), dip2px(
                                imgLen.toFloat()
                            )
                        )
                        // setMargins takes pixels, so space / 2 is converted from dp like the
                        // other sizes: 6 gives a 3 dp bottom margin.
                        iconParams.setMargins(0, 0, 0, dip2px((space / 2).toFloat()))
                        // The icon is a square of imgLen dp (26 in onCreate), pinned to the bottom
                        // center and lifted by space / 2 dp.
                        iconParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                        iconView.layoutParams = iconParams
                    }
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * 根据屏幕密度将dp转为px
     */
    fun dip2px(dpValue: Float):Int {
        val scale = application.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. At density
        // 3.0, 12 dp gives 36.5, which becomes 36. Negative values truncate toward zero, so -1 dp
        // gives -2.5, which becomes -2.
        return (dpValue * scale + 0.5f).toInt()
    }
    //************************************************************底部导航栏end

    /**
     * 请求最新版本
     */
    private fun checkVersion() {
        // Sends a GET request to the version URL with the header type set to "Android". The result
        // is not handled here but in VersionCheckCallback.
        HttpUtils.get(UrlConfig.INSTANCE.versionUrl).headers("type", "Android")
            .execute(VersionCheckCallback(this))
    }

}
