/*
 * Restyles TabLayout tabs in MainSelectFragment as the selection moves. A tab that loses selection
 * is redrawn in normal weight at 16. A newly selected tab is passed to the fragment's setTabText,
 * which makes it bold at 20. Reselecting a tab changes nothing.
 */
package com.xp.taocheyizhan.ui.fragment.main

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import com.google.android.material.tabs.TabLayout

/**
 * Tablayout 的选中监听
 */
class TabSelectedListener (private val fragment: MainSelectFragment) : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // A null tab or empty text is left as it is.
        if (tab != null && !TextUtils.isEmpty(tab.text)) {
            // toString drops the bold and size spans already on the text, so the new spans start
            // from plain text.
            val temp = tab.text.toString()
            val tempStr = temp.trim()
            val spStr = SpannableString(tempStr)
            val styleSpan = StyleSpan(Typeface.NORMAL)
            // 16 density-independent pixels, smaller than the 20 that setTabText gives the
            // selected tab.
            spStr.setSpan(AbsoluteSizeSpan(16, true),
                    0, tempStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spStr.setSpan(styleSpan, 0, tempStr.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            tab.text = spStr
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        fragment.setTabText(tab)
    }


}
