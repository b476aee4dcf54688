// Stand-in for the talnobex ("WM") ad SDK (not served here): an app download an ad offers (file and app name, icon, url, folder, ad extras).
package com.talnobex;

public class DownloadTask {
    private String fileName;
    private String appName;
    private String iconUrl;
    private String url;
    private String saveDir;
    private String adExtra;

    public String getUrl() {
        return url;
    }

    public static class Builder {
        private final DownloadTask task = new DownloadTask();

        public Builder fileName(String fileName) {
            task.fileName = fileName;
            return this;
        }

        public Builder appName(String appName) {
            task.appName = appName;
            return this;
        }

        public Builder iconUrl(String iconUrl) {
            task.iconUrl = iconUrl;
            return this;
        }

        public Builder url(String url) {
            task.url = url;
            return this;
        }

        public Builder saveDir(String saveDir) {
            task.saveDir = saveDir;
            return this;
        }

        public Builder adExtra(String adExtra) {
            task.adExtra = adExtra;
            return this;
        }

        public DownloadTask build() {
            return task;
        }
    }
}
