package base.lib.core.util.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on the main thread or, in order, on one background thread.
 */
public final class MainThreadExecutor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    private MainThreadExecutor() {
    }

    /** Queues the task on the background thread. */
    public static void execute(Runnable task) {
        BACKGROUND.execute(task);
    }

    /** Queues the task on the main thread. */
    public static void post(Runnable task) {
        MAIN.post(task);
    }

    /** Queues the task on the background thread. */
    public static void runInBackground(Runnable task) {
        BACKGROUND.execute(task);
    }

    /** Queues the task on the main thread. */
    public static void runOnMainThread(Runnable task) {
        MAIN.post(task);
    }
}
