// Stand-in for the talnobex ("WM") ad SDK (not served here): runs work off the main thread.
package com.talnobex.common.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private ThreadUtils() {
    }

    public static void runOnThreadPool(Runnable task) {
        POOL.execute(task);
    }
}
