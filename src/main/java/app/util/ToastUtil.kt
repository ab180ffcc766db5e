/*
 * Shows short toasts from any thread through the application context from AppContextHolder, and
 * every entry point ends in show.
 */
package app.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.AppContextHolder

/**
 * Short toasts over the application context, shown on the main thread from any thread.
 */
class ToastUtil {
    companion object {
        private val main = Handler(Looper.getMainLooper())

        @JvmStatic
        fun show(message: String?) {
            // Null or empty text shows nothing, and so does a missing context before init.
            if (message.isNullOrEmpty()) return
            val context = AppContextHolder.getInstance().context ?: return
            // Off the main thread, the toast is posted to the main looper's handler.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            } else {
                main.post { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
            }
        }

        @JvmStatic
        fun showToast(message: String?) = show(message)

        @JvmStatic
        fun showToast(resId: Int) = showTextRes(resId)

        fun showText(message: String?) = show(message)

        fun showTextRes(resId: Int) {
            val context = AppContextHolder.getInstance().context ?: return
            show(context.getString(resId))
        }
    }
}
