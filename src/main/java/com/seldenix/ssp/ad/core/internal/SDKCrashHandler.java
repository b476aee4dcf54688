/*
 * Installs itself as the process default uncaught-exception handler, records the crash's stack
 * trace under Key in KeyValueStore, then passes the crash to the handler that was installed
 * before. init must be called to install it; the earlier handler is captured at that moment.
 * ex2str turns any Throwable into its printed stack trace and is shared with the thread factory's
 * handler.
 */
package com.seldenix.ssp.ad.core.internal;

import com.seldenix.ssp.ad.s.KeyValueStore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

public class SDKCrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String Key = "yt.ad.sdk.crash";

    private Thread.UncaughtExceptionHandler chain;

    private static final SDKCrashHandler instance = new SDKCrashHandler();

    public static SDKCrashHandler getInstance() {
        return instance;
    }

    private SDKCrashHandler() {

    }

    /**
     * The PrintWriter auto-flushes on each println that printStackTrace makes, so the buffer
     * already holds the full UTF-8 trace when toByteArray runs before close.
     */
    public static String ex2str(Throwable e) throws IOException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        OutputStreamWriter writer = new OutputStreamWriter(stream, StandardCharsets.UTF_8);
        PrintWriter printWriter = new PrintWriter(writer, true);
        e.printStackTrace(printWriter);
        String error = new String(stream.toByteArray(), StandardCharsets.UTF_8);
        printWriter.close();
        writer.close();
        stream.close();
        return error;
    }

    private void handleCrash(Thread thread, Throwable e) {
        String error = null;
        try {
            // If conversion throws, error stays null and null is what gets stored.
            error = ex2str(e);
        } catch (IOException ignored) {
        }
        KeyValueStore.getInstance().store.put(Key, error);
    }

    public void init() {
        chain = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        handleCrash(thread, e);
        // Storing happens first so the record exists before the earlier handler, which may end the
        // process, runs.
        chain.uncaughtException(thread, e);
    }
}
