/*
 * Creates threads named from a given prefix plus a running number, all in the thread group of
 * whoever built the factory. Every thread gets a shared handler that turns an uncaught exception
 * into an SDK error log event sent through LogDispatcher, instead of leaving it to the process
 * default handler.
 */
package com.seldenix.ssp.ad.core.internal;

import com.seldenix.ssp.ad.core.log.SDKLogStage;
import com.seldenix.ssp.ad.core.log.LogEvent;
import com.seldenix.ssp.ad.core.log.LogDispatcher;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class SDKDefaultThreadFactory implements ThreadFactory {

    private final static Thread.UncaughtExceptionHandler handler = new DefaultThreadCrashHandler();

    private final ThreadGroup group;

    /**
     * Per-factory counter, giving names such as "name-0", "name-1".
     */
    private final AtomicInteger num = new AtomicInteger(0);

    private final String prefix;

    public SDKDefaultThreadFactory(String name) {
        // Group is taken from the thread constructing the factory, not from later callers of
        // newThread.
        this.group = Thread.currentThread().getThreadGroup();
        this.prefix = name;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(group, r, prefix + "-" + num.getAndIncrement());
        // A per-thread handler takes precedence over the default one, so these crashes never reach
        // SDKCrashHandler.
        t.setUncaughtExceptionHandler(handler);
        return t;
    }


    public static class DefaultThreadCrashHandler implements Thread.UncaughtExceptionHandler {

        private DefaultThreadCrashHandler() {
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            String error = null;
            try {
                error = SDKCrashHandler.ex2str(e);
            } catch (IOException ignored) {}
            // If ex2str failed, the message ends with "null" instead of a trace.
            String threadInfo = "thread: " + t + ", " + error;
            Map<String, String> sdkInfo = new HashMap<>();
            sdkInfo.put("sdkecode", "ThreadFactory");
            sdkInfo.put("errmsg", threadInfo);
            LogEvent event = new LogEvent(SDKLogStage.YTAdSDKErrorStage, null, null, null, sdkInfo);
            LogDispatcher.getInstance().dispatch(event);
        }
    }
}
