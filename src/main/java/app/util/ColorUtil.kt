/*
 * Resolves resources and converts dp and sp to pixels through the application context from
 * AppContextHolder, which is read again on every call.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat
import app.AppContextHolder

/**
 * Colours, strings and dp/sp sizes from the application's resources.
 */
class ColorUtil {
    companion object {
        private val context: Context
            get() = AppContextHolder.getInstance().context

        @JvmStatic
        fun getResources(): Resources = context.resources

        @JvmStatic
        fun getColor(resId: Int): Int = ContextCompat.getColor(context, resId)

        @JvmStatic
        fun getString(resId: Int): String = context.getString(resId)

        @JvmStatic
        fun dp2px(dp: Float): Int = dp2px(context, dp)

        @JvmStatic
        fun dp2px(context: Context, dp: Float): Int =
            (dp * context.resources.displayMetrics.density + 0.5f).toInt()

        @JvmStatic
        fun dpToPx(dp: Float): Int = dp2px(dp)

        @JvmStatic
        fun dip2px(dp: Float): Int = dp2px(dp)

        /**
         * Uses scaledDensity, so the result also follows the user's font size setting.
         */
        @JvmStatic
        fun sp2px(sp: Float): Int = (sp * getResources().displayMetrics.scaledDensity + 0.5f).toInt()
    }
}
