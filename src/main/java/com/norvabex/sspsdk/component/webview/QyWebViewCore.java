/*
 * A WebView subclass that configures itself for landing pages in its constructor. It drops three
 * named JavaScript interfaces, enables JavaScript and DOM storage, and fits wide pages to the
 * screen. It also appends a version token to the user agent and accepts third-party cookies.
 * destroy blanks the page and history before the platform teardown, and touch handling moves the
 * scroll offset off zero at the start of each touch.
 */
package com.norvabex.sspsdk.component.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import core.SdkLog;

/**
 * Ad landing page webview core.
 *
 */
public class QyWebViewCore extends WebView {
    public QyWebViewCore(@NonNull Context context) {
        this(context, null);
    }

    public QyWebViewCore(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureWebView();
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        // Removes any JavaScript interfaces registered under these three names before a page is
        // loaded.
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
        // A failure while configuring is logged and swallowed, so construction still succeeds with
        // whatever settings were applied before it.
        try {
            WebSettings settings = getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setSupportZoom(false);
            settings.setBuiltInZoomControls(true);
            settings.setDomStorageEnabled(true);
            settings.setDisplayZoomControls(false);
            settings.setUserAgentString(settings.getUserAgentString() + " iad-version/1.17.002");
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);

            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

            // setSavePassword is deprecated, which is why the method suppresses deprecation
            // warnings.
            settings.setSavePassword(false);
        } catch (Throwable t) {
            SdkLog.error("ssp_web_view", "setWebView: ", t);
        }
    }

    @Override
    public void destroy() {
        // Loading an empty document and clearing history first leaves nothing of the old page in
        // the view as it is destroyed.
        loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        clearHistory();
        super.destroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // When a touch starts at the very top, the content is scrolled down by one pixel
            // before the event is handled; the event is always passed on to the superclass.
            if (getScrollY() <= 0) {
                scrollTo(0, 1);
            }
        }
        return super.onTouchEvent(event);
    }
    
}
