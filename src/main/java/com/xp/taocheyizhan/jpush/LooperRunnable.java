package com.xp.taocheyizhan.jpush;

import android.os.Looper;

/**
 * Prepares a looper for the running thread and starts its message loop.
 */
final class LooperRunnable implements Runnable {

	@Override
	public void run() {
		// Fails on a thread that already has a looper; loop() then blocks until quit.
		Looper.prepare();

		Looper.loop();
	}
}
