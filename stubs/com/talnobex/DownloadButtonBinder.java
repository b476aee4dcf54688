// Stand-in for the talnobex ("WM") ad SDK (not served here): ties a download button to an ad app's download (url and name); no downloads run here, so the button keeps its state.
package com.talnobex;

import android.view.View;

public class DownloadButtonBinder {
    public DownloadButtonBinder(View button) {
    }

    public void bind(String url, String name) {
    }
}
