package com.xp.taocheyizhan.jpush;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

/** Shows a message as a Toast on a looper prepared for the running thread. */
final class ToastRunnable implements Runnable {

	final Context context;
	final String message;

	ToastRunnable(Context context, String message) {
		this.context = context;
		this.message = message;
	}

	@Override
	public void run() {
		// prepare() throws if this thread already has a looper, so run this on a fresh thread.
		Looper.prepare();

		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

		// Blocks until the looper quits, keeping the thread alive.
		Looper.loop();
	}
}
