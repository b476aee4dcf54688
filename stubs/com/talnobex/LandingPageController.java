// Stand-in for the talnobex ("WM") ad SDK (not served here): what an ad landing page reports to its host (download button taps, url loads).
package com.talnobex;

public interface LandingPageController {
    void onDownloadButtonClick();

    void onUrlLoading(String url);
}
