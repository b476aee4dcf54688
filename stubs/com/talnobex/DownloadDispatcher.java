// Stand-in for the talnobex ("WM") ad SDK (not served here): the ad SDK's app downloads; no ad apps are downloaded here, so a task is dropped.
package com.talnobex;

public final class DownloadDispatcher {
    private static final DownloadDispatcher INSTANCE = new DownloadDispatcher();

    public static DownloadDispatcher getInstance() {
        return INSTANCE;
    }

    public void enqueue(DownloadTask task) {
    }
}
