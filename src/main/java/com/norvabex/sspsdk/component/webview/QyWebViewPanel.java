/*
 * Hosts an ad landing page. setData inflates the panel layout and wires a progress-reporting
 * chrome client, a URL-routing view client and a download listener. It then loads the landing URL
 * and reads an optional ext-info JSON object that decides whether a download button, extra
 * injected scripts and an app-info footer appear. Navigation goes through handleUri, which dials
 * tel links, lets http(s) load in place and sends other schemes to external apps, optionally only
 * after the user has touched the panel. Button downloads go through handleDownload, which installs
 * or launches an already downloaded file or queues one cached DownloadTask.
 */
package com.norvabex.sspsdk.component.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import core.AppInfoViewHelper;
import core.ApkFileUtils;
import core.BaseWebChromeClient;
import core.SdkLog;
import core.DisplayUtils;
import core.BaseWebViewClient;
import core.UrlUtils;
import core.PanelDownloadListener;
import core.ToastUtils;

import com.norvabex.sspsdk.component.button.DownloadButtonView;
import com.talnobex.appsdkdex.R$id;
import com.talnobex.appsdkdex.R$layout;
import com.talnobex.DownloadTask;
import com.talnobex.LandingPageController;
import com.talnobex.DownloadDispatcher;
import com.talnobex.DownloadButtonBinder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Ad landing page webview panel, including progress bar, header and footer .
 *
 */
public class QyWebViewPanel extends ConstraintLayout implements View.OnClickListener {
    /**
     * Stays null until setupDownloadButton finds and configures the layout's button;
     * handleDownload dereferences it, so it must be set before any download.
     */
    public DownloadButtonView downloadButton = null;
    public String downloadName;
    public String downloadUrl;
    /**
     * Built on the first request for a file that is not yet downloaded, and reused afterwards.
     */
    public DownloadTask downloadTask = null;
    public JSONObject extInfo;
    /**
     * Read from ext info; when false, mode 1 download requests are refused with a toast.
     */
    public boolean canDownloadApk = true;
    /**
     * Script URLs injected as script elements after every page finishes loading, in insertion
     * order: the bean's script URL first, then any lpSdks entries.
     */
    public final List<String> scripts = new ArrayList<>();
    public QyWebViewCore webView;
    public ProgressBar progressBar;
    public Listener listener;

    public QyWebViewDataBean dataBean;
    /**
     * The caller's own context, kept for dialogs, toasts and activity launches, while the
     * superclass gets the application context.
     */
    public final Context context;
    /**
     * Set by any intercepted touch and read in handleUri from the web view's callbacks.
     */
    public volatile boolean touched = false;

    public QyWebViewPanel(@NonNull Context context) {
        this(context, null);
    }

    public QyWebViewPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QyWebViewPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context.getApplicationContext(), attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Button clicks use mode 2, which skips the confirmation dialog; the listener is cast to
        // LandingPageController, so any non-null listener must be one.
        if (v == downloadButton) {
            handleDownload(2);
            if (listener != null) {
                ((LandingPageController) listener).onDownloadButtonClick();
            }
        }
    }

    public boolean handleInterceptTouchEvent(MotionEvent ev) {
        // Records that the user has interacted, then keeps the default interception result.
        touched = true;
        return super.onInterceptTouchEvent(ev);
    }

    public void setData(@NonNull QyWebViewDataBean dataBean) {
        this.dataBean = dataBean;
        downloadUrl = dataBean.getDownloadUrl();
        downloadName = dataBean.getDownloadName();
        // A null or malformed ext-info string leaves extInfo null, which skips all ad-specific
        // setup below.
        try {
            scripts.add(this.dataBean.getScriptUrl());
            extInfo = new JSONObject(dataBean.getExtInfo());
        } catch (Exception e) {
            // Ignored.
        }

        // The lookups below rely on ids from this inflated layout, so inflation has to come first.
        LayoutInflater.from(getContext()).inflate(R$layout.qy_layout_web_view, this, true);
        progressBar = findViewById(R$id.qy_web_view_progressbar);
        webView = findViewById(R$id.qy_web_view_core);
        PanelWebViewClient webViewClient = new PanelWebViewClient(context);
        webView.setWebChromeClient(new PanelChromeClient(context));
        // chooseDialog equal to 1 turns on the view client's choose-dialog flag; any other value
        // or a missing key leaves it off.
        if (extInfo != null && extInfo.optInt("chooseDialog", 0) == 1) {
            webViewClient.setShowChooseDialog(true);
        }
        webView.setWebViewClient(webViewClient);
        webView.setDownloadListener(new PanelDownloadListener(this));
        webView.loadUrl(this.dataBean.getLandingPageUrl());
        // Ad-specific extras apply only to ad landing pages with parsed ext info; an exception
        // inside is logged and the rest of this block is skipped.
        if (this.dataBean.isAdLandingPage()) {
            if (null != extInfo) {
                try {
                    JSONObject landingPageBtn = extInfo.optJSONObject("landingPageBtn");
                    boolean landingPageButtonEnable = this.dataBean.isDownloadButtonEnabled();
                    int landingPageBtnShowType = 1;

                    // showType defaults to 1; any other value hides the button even when the bean
                    // enables it, so showType 2 leaves downloadButton null here.
                    if (null != landingPageBtn && landingPageBtn.has("showType")) {
                        landingPageBtnShowType = landingPageBtn.optInt("showType", 1);
                    }

                    if (landingPageButtonEnable && landingPageBtnShowType == 1) {
                        setupDownloadButton();
                    }

                    JSONArray scriptUrls = extInfo.optJSONArray("lpSdks");
                    if (scriptUrls != null) {
                        try {
                            for (int i = 0; i < scriptUrls.length(); i++) {
                                scripts.add(scriptUrls.optString(i));
                            }
                        } catch (Exception e) {
                            SdkLog.error("ssp_sdk", "ssp_web_view", e);
                        }
                    }

                    // Defaults to true when the key is absent.
                    canDownloadApk = extInfo.optBoolean("canDownloadApk", true);

                    // If shows the adinfo on the landing page.
                    int landingPageAppInfo = extInfo.optInt("landingPageAppInfo", 1);
                    // The default of 1 shows the footer; it becomes visible only if binding the
                    // appInfo object into the text view succeeds.
                    if (1 == landingPageAppInfo) {
                        JSONObject appInfo = extInfo.optJSONObject("appInfo");
                        if (null != appInfo) {
                            TextView bottomView = findViewById(R$id.qy_web_view_app_info);
                            if (AppInfoViewHelper.bindAppInfo(context, appInfo, bottomView)) {
                                bottomView.setVisibility(View.VISIBLE);
                                bottomView.setGravity(Gravity.CENTER);
                            }
                        }
                    }
                } catch (Exception e) {
                    SdkLog.error("ssp_web_view", "setAdLandingPageView extInfo is null", e);
                }
            }
        }

        // Auto download can create the button here even when showType suppressed it above, because
        // this path does not read showType.
        if (this.dataBean.isAutoDownload()) {
            if (null == downloadButton) {
                setupDownloadButton();
            }
            // setupDownloadButton can still leave the button null, hence the recheck; performClick
            // goes through onClick, so it runs handleDownload(2) and notifies the listener.
            if (null != downloadButton && downloadButton.getState() != 1) {
                downloadButton.performClick();
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public QyWebViewCore getWebView() {
        return webView;
    }

    /**
     * Views are removed before the web view is destroyed; both fields are nulled afterwards
     * whether or not a web view existed, so the helpers below do nothing later.
     */
    public void release() {
        if (webView != null) {
            removeAllViews();
            webView.destroy();
        }
        webView = null;
        progressBar = null;
    }

    public void goBack() {
        if (null != webView) {
            webView.goBack();
        }
    }

    /**
     * Returns true when there is no web view, as after release.
     */
    public boolean canGoBack() {
        if (null != webView) {
            return webView.canGoBack();
        }
        return true;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void enableJavaScript() {
        if (null != webView) {
            webView.getSettings().setJavaScriptEnabled(true);
        }
    }

    public void disableJavaScript() {
        if (null != webView) {
            webView.getSettings().setJavaScriptEnabled(false);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setupDownloadButton() {
        // check download button enable
        boolean buttonEnable = dataBean.isDownloadButtonEnabled()
                && downloadButton == null
                && !TextUtils.isEmpty(downloadUrl);
        // Setup is skipped when the bean disables the button, a button is already set up, or there
        // is no download URL; downloadButton is then left as it was.
        if (!buttonEnable) {
            dataBean.isDownloadButtonEnabled();
            return;
        }
        // Without a name, the file name is taken from the download URL.
        if (ApkFileUtils.isEmpty(downloadName)) {
            downloadName = UrlUtils.getFileNameFromUrl(downloadUrl);
        }
        downloadButton = findViewById(R$id.qy_web_view_download_btn);
        downloadButton.setVisibility(VISIBLE);
        // The 8 dp corner radius and 3 dp stroke are converted to pixels for the current display.
        downloadButton.setCornerRadius(DisplayUtils.dpToPx(context, 8f));
        downloadButton.setStrokeWidth(DisplayUtils.dpToPx(context, 3f));
        DownloadButtonBinder buttonLoader =  new DownloadButtonBinder(downloadButton);
        // The binder gets the bean's own URL and name, not the name derived from the URL above.
        buttonLoader.bind(dataBean.getDownloadUrl(), dataBean.getDownloadName());
        downloadButton.setBinder(buttonLoader);
        // Clicks come back to onClick, which starts a mode 2 download.
        downloadButton.setOnClickListener(this);
    }

    private boolean handleUri(Uri uri) {
        String scheme = uri.getScheme();
        // Returning false hands URIs without a scheme back to the web view's default handling.
        if (scheme == null) {
            return false;
        }

        // The listener hears about every URI that has a scheme, before it is routed.
        if (listener != null) {
            ((LandingPageController) listener).onUrlLoading(uri.toString());
        }
        // Scheme matching ignores case: tel opens the dialer with the number filled in, anything
        // starting with http (so https too) loads in place, and every other scheme goes to an
        // external app.
        if (scheme.toLowerCase().equals("tel")) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(uri);
            // NEW_TASK lets the launch work when the kept context is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
            return true;
        } else if (scheme.toLowerCase().startsWith("http")) {
            return false;
        } else {
            if (!touched && dataBean.isBlockSchemeWithoutTouch()) {
                return true;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                // A failed launch, such as no app for the scheme, is still reported as handled, so
                // the web view does not try to load the URI itself.
                SdkLog.warn("ssp_web_view", "handlerNewUri: ", e);
                return true;
            }
        }
    }

    /**
     * Mode 1 asks for confirmation and honours canDownloadApk; mode 2 queues at once.
     */
    private void handleDownload(int mode) {
        if (mode == 1 && !canDownloadApk) {
            ToastUtils.show(context, "请点击最底部的【下载按钮】进行下载。");
            return;
        }
        // The button's file name wins; an empty one falls back to downloadName.
        String fileName = downloadButton.getFileName();
        // if empty set download name default.
        if (TextUtils.isEmpty(fileName)){
            fileName = downloadName;
        }
        // An already downloaded file is installed, or, if that fails, the app is launched, and a
        // toast appears only when both fail; nothing is queued in this case.
        if(ApkFileUtils.isDownloaded(fileName)) {
            String dir = dataBean.getDownloadDir();
            if (!ApkFileUtils.installApk(true, context, dir, fileName)) {
                if (!ApkFileUtils.launchApp(context, fileName)) {
                    // Unexpected download condition.
                    ToastUtils.show(context, "发生未知错误。");
                }
            }
            return;
        }
        // The task is built once from downloadName and the bean, then reused, so later changes to
        // these fields are not picked up.
        if (null == downloadTask) {
            downloadTask = new DownloadTask.Builder()
                    .fileName(downloadName)
                    .appName(dataBean.getAppName())
                    .iconUrl(dataBean.getIconUrl())
                    .url(downloadUrl)
                    .saveDir(dataBean.getDownloadDir())
                    .adExtra(dataBean.getAdExtra())
                .build();
        }

        // State 1 takes its own branch: mode 1 only shows a toast, while mode 2 queues the task
        // again.
        if (downloadButton.getState() == 1) {
             if(1 == mode) {
                 ToastUtils.show(context, "已添加下载管理器中");
             } else if(2 == mode) {
                 DownloadDispatcher.getInstance().enqueue(downloadTask);
             }
        } else {
            if (mode == 1) {
                // The confirm action rechecks the button state, which may have changed while the
                // dialog was open, then re-enters with mode 2.
                new AlertDialog.Builder(context).setTitle("是否下载该应用？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (downloadButton.getState() == 1) {
                                    ToastUtils.show(context, "已添加下载管理器中");
                                } else {
                                    handleDownload(2);
                                }
                            }
                        })
                        .create().show();
            } else {
                // Any mode other than 1 queues immediately.
                DownloadDispatcher.getInstance().enqueue(downloadTask);
            }
        }
    }

    /**
     * An empty type; the panel casts its listener to LandingPageController before calling it.
     */
    public interface Listener {
    }

    public class PanelChromeClient extends BaseWebChromeClient {

        public PanelChromeClient(Context context) {
            super(context);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress updates after release are ignored because progressBar is null then.
            if(null != progressBar) {
                progressBar.setProgress(newProgress);
            }
        }
    }

    public class PanelWebViewClient extends BaseWebViewClient {

        public PanelWebViewClient(@NonNull Context context) {
            super(context);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if(null != progressBar) {
                progressBar.setVisibility(VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if(null != progressBar) {
                progressBar.setVisibility(GONE);
            }

            // Runs on every page finish, including later navigations, so the scripts are added
            // again to each page loaded.
            for (int i = 0; i < scripts.size(); i++) {
                String scriptSource = scripts.get(i);
                // JSONObject.quote wraps the URL in double quotes and escapes quotes and
                // backslashes, making it a valid JavaScript string literal.
                String js = "var newscript = document.createElement(\"script\");" + "newscript.src=" + JSONObject.quote(scriptSource) + ";"
                        + "newscript.setAttribute(\"charset\", \"utf-8\");"
                        + "document.body.appendChild(newscript);";

                if (view != null) {
                    view.evaluateJavascript(js, null);
                }
            }
        }

        /**
         * Both overloads, the request-based one and the older string-based one, route through
         * handleUri and fall back to the base client when it declines.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            request.getUrl();
            if (handleUri(request.getUrl())) {
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, request);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (handleUri(Uri.parse(url))) {
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }
}
