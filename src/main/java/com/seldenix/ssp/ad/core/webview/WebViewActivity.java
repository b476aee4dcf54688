/*
 * Shows an ad landing page in a WebView built from intent extras: the URL, header and tag
 * settings, and switches that control file access and caching. When an ad request id is passed, it
 * looks up the ad entry in the registry. That entry is used to log a landing-page event once on
 * the first start and to forward page download progress to the ad's download reporting. The back
 * button walks the WebView history before closing, and every close path finishes the activity and
 * reports the finish to ServiceReporter.
 */
package com.seldenix.ssp.ad.core.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.seldenix.ssp.ad.core.base.AdData;
import com.seldenix.ssp.ad.core.base.type.DownloadStatus;
import com.seldenix.ssp.ad.core.base.type.WebViewLifeCycle;
import com.seldenix.ssp.ad.core.impl.AdEntry;
import com.seldenix.ssp.ad.core.impl.AdRegistry;
import com.seldenix.ssp.ad.core.log.LogDispatcher;
import com.seldenix.ssp.ad.core.log.LogEvent;
import com.seldenix.ssp.ad.core.log.SDKLogStage;
import com.seldenix.ssp.ad.core.services.ServiceReporter;
import com.seldenix.ssp.ad.util.HeaderUtils;
import com.seldenix.ssp.ad.util.ListUtils;
import com.seldenix.ssp.ad.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends Activity {
    private WebViewLayout layout;
    private WebView webView;
    private DownloadListenerImpl downloadListener;
    private WebChromeClientImpl chromeClient;
    private WebViewClientImpl webViewClient;

    // 参数配置
    private String url;
    /**
     * Passed to the client helper too; with value 0 and a non-empty tagCode, the first load
     * carries an X-Requested-With header.
     */
    private int replaceCode;
    private String tagCode;
    /**
     * Zero, the default when the extra is absent, turns off file and content access; any other
     * value leaves the WebView defaults.
     */
    private int closeAccess;
    /**
     * Zero, the default, forces LOAD_NO_CACHE; any other value keeps the default cache mode.
     */
    private int closeCache;
    /**
     * Stays null when no request id is passed or the registry has no entry, which disables both
     * the landing log and the download reports.
     */
    private AdEntry adRecord;

    /**
     * onStart runs every time the activity returns to the foreground, so this flag keeps the
     * landing event to one per activity instance.
     */
    private boolean landingPageLogged = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 参数解析
        Intent intent = getIntent();
        if (intent == null) {
            Logger.error("WebViewActivity", "intent is nul, fail to create webView activity");
            // Returning here leaves the content view unset and every field null; onStart then does
            // nothing because adRecord is null.
            return;
        }
        url = getIntent().getStringExtra("adn_sdk_webView_url");
        replaceCode = getIntent().getIntExtra("adn_sdk_webView_replaceCode", 0);
        tagCode = getIntent().getStringExtra("adn_sdk_webView_tagCode");
        closeAccess = getIntent().getIntExtra("adn_sdk_webView_closeAccess", 0);
        closeCache = getIntent().getIntExtra("adn_sdk_webView_closeCache", 0);

        // 携带广告参数
        String initiatorAdRequestId = getIntent().getStringExtra("initiator_ad_request_id");
        if (ListUtils.isNotEmpty(initiatorAdRequestId)) {
            adRecord = AdRegistry.getInstance().getAd(initiatorAdRequestId);
        }

        // 布局渲染
        layout = new WebViewLayout(this);
        setContentView(layout.rootView);
        webView = layout.webView;
        // webView 生成失败，直接退出
        if (webView == null) {
            Logger.error("WebViewActivity", "webView is null, fail to render");
            // With no WebView there is nothing to show, so the activity finishes and the finish
            // report still goes out.
            closeWebView();
            return;
        }
        // 绑定按钮事件
        if (layout.backButton != null) {
            layout.backButton.setOnClickListener(view -> onBackClick(view));
        }
        if (layout.closeButton != null) {
            layout.closeButton.setOnClickListener(view -> onCloseClick(view));
        }

        // 设置 WebView 的一些属性
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        if (closeAccess == 0) {
            webSettings.setAllowFileAccess(false);
            webSettings.setAllowContentAccess(false);
        }

        if (closeCache == 0) {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int dpi = metrics.densityDpi;
        // Densities other than these three keep the WebView's default zoom.
        switch (dpi) {
            case 160: // 中等像素密度DisplayMetrics.DENSITY_MEDIUM=160
                webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
                break;
            case 120:// 低等像素密度DisplayMetrics.DENSITY_LOW=120
                webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
                break;
            case 240:// 高等像素密度DisplayMetrics.DENSITY_HIGH=240
                webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
                break;
        }

        //设置文件下载监听
        downloadListener = new DownloadListenerImpl(this::onDownloadStatus);
        webView.setDownloadListener(downloadListener);

        //WebChromeClient :辅助WebView处理Java Script的对话框、网站图标、网站标题等
        chromeClient = new WebChromeClientImpl();
        webView.setWebChromeClient(chromeClient);

        //WebViewClient: 帮助WebView处理一些页面控制和请求通知
        webViewClient = new WebViewClientImpl(this, replaceCode, tagCode);
        webView.setWebViewClient(webViewClient);

        // 附加 X-Requested-With 请求头
        if (ListUtils.isNotEmpty(tagCode)) {
            // The header is attached only when tagCode is non-empty and replaceCode is 0, with its
            // value taken from HeaderUtils. The early return stops a second, header-less load.
            if (replaceCode == 0) {
                Map<String, String> extraHeaders = new HashMap<>();
                String value = HeaderUtils.getHeaderValue(tagCode);
                extraHeaders.put("X-Requested-With", value);
                webView.loadUrl(url, extraHeaders);
                return;
            }
        }
        webView.loadUrl(url);
    }


    @Override
    public void onStart() {
        super.onStart();

        if (adRecord != null && !landingPageLogged) {
            WebViewLifeCycle phase = WebViewLifeCycle.CREATE;
            // If the entry has no ad data no event is sent, yet the flag below is still set, so a
            // later start does not retry.
            AdData ad = adRecord.data;
            if (ad != null) {
                LogEvent event = new LogEvent(SDKLogStage.YTAdAdLandingPageSuccessStage, ad.adId, ad.getSlot(), ad.getRequestId(), null);
                LogDispatcher.getInstance().dispatch(event);
            }
            landingPageLogged = true;
        }
    }

    private void onDownloadStatus(DownloadStatus status, int progress) {
        Logger.error((Object) "WebViewActivity", "download status: " + status + ", process: " + progress);
        if (adRecord != null) {
            // Only status and progress are known here, so the two extra values are passed as zero.
            adRecord.data.reportDownload(status, progress, 0L, 0L);
        }
    }

    private void onCloseClick(View ignored) {
        closeWebView();
    }

    private void onBackClick(View ignored) {
        // Back first moves through the page history and closes only when none is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            closeWebView();
        }
    }

    // 关闭 webView
    private void closeWebView() {
        // Reporting after finish means the report is sent on close clicks, on back with no
        // history, and on a failed render alike.
        finish();
        ServiceReporter.report("SA_TARGET_YT_WEB_ACTIVITY_FINISHED");
    }
}
