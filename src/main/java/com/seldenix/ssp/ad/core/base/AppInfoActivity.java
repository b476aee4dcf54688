/*
 * Shows a dimmed, template-rendered app information screen for a download ad and drives that ad's
 * download from it. onCreate takes the ad data and a request id from the launching Intent, finds
 * the matching AdEntry in AdEntryRegistry, builds an orientation-sized template, binds the ad and
 * download info and sets the button state, finishing early when a step has nothing to work with.
 * Template events pass through TemplateEventParser and TemplateEventDispatcher back into this
 * class's callback methods. Download progress and results are posted to the UI thread, where the
 * destroyed flag keeps them off a torn-down template.
 */
package com.seldenix.ssp.ad.core.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.seldenix.ssp.ad.bean.Material;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.callback.ResultCallback;
import com.seldenix.ssp.ad.core.base.type.DownloadStatus;
import com.seldenix.ssp.ad.core.impl.AdEntry;
import com.seldenix.ssp.ad.core.impl.AdEntryRegistry;
import com.seldenix.ssp.ad.core.internal.SDKApplicationUtils;
import com.seldenix.ssp.ad.core.internal.SDKDeviceInfoManager;
import com.seldenix.ssp.ad.core.internal.SDKThreadDispatcher;
import com.seldenix.ssp.ad.core.log.LogEntry;
import com.seldenix.ssp.ad.core.log.LogReporter;
import com.seldenix.ssp.ad.core.template.TemplateEvent;
import com.seldenix.ssp.ad.core.template.TemplateEventDispatcher;
import com.seldenix.ssp.ad.core.template.TemplateEventHandler;
import com.seldenix.ssp.ad.core.template.TemplateEventParser;
import com.seldenix.ssp.ad.core.template.TemplateRepository;
import com.seldenix.ssp.ad.core.webview.WebViewActivity;
import com.seldenix.ssp.ad.download.DownloadTaskManager;
import com.seldenix.ssp.ad.screen.ScreenUtil;
import com.seldenix.ssp.ad.util.TextUtil;
import com.seldenix.ssp.ad.widget.ActionButton;
import com.raldador.templatesdk.ad.api.TemplateAd;
import com.raldador.templatesdk.ad.api.TemplateSdk;

import java.util.ArrayList;

public class AppInfoActivity extends Activity implements TemplateEventHandler.Callback {

    private SAAllianceAdData adData;
    private ArrayList<String> installStartUrls;
    private String requestId;
    private TemplateAd templateView;
    private final TemplateEventDispatcher templateListener = new TemplateEventDispatcher();
    private AdEntry adEntry;
    /**
     * Time of the last progress redraw in updateProgress; starting at 0 lets the first update
     * through the 200 ms limit.
     */
    private long lastProgressTime = 0;
    private boolean paused;
    /**
     * Set in onDestroy and checked by UI-thread work posted from download callbacks, which can
     * still run after the screen is gone.
     */
    private boolean destroyed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#75000000")));

        FrameLayout root = new FrameLayout(this);
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        setContentView(root);

        // 检查传入的参数并做对应的逻辑处理。
        if (getIntent() == null) return;

        // Without the ad data or its Material the screen finishes, since the download checks below
        // read the Material's deeplink.
        adData = getIntent().getParcelableExtra("app_info_ad_data_copy");
        if (adData == null || adData.getMaterial() == null) {
            finish();
            return;
        }
        installStartUrls = getIntent().getStringArrayListExtra("app_info_install_start_urls");
        requestId = getIntent().getStringExtra("initiator_ad_request_id");
        if (TextUtil.isNotEmpty(requestId)) {
            // The registry ties this screen to the ad object of the request that opened it; with
            // no request id adEntry stays null and the next check finishes the activity.
            this.adEntry = AdEntryRegistry.getInstance().find(requestId);
        }
        if (adEntry == null || adEntry.ad == null) {
            finish();
            return;
        }

        int height;
        int width;
        String templatePosId;
        // Landscape renders style 1 at the full screen size converted to dp; portrait uses style 0
        // with the full width but a fixed height of 500, so every portrait screen gets the same
        // template height.
        if (SDKApplicationUtils.isLandscape(this)) {
            width = ScreenUtil.pxToDp(
                    this,
                    SDKDeviceInfoManager.getInstance().getDeviceInfoUtil().getScreenMetrics().widthPixels
            );
            height = ScreenUtil.pxToDp(
                    this,
                    SDKDeviceInfoManager.getInstance().getDeviceInfoUtil().getScreenMetrics().heightPixels
            );
            templatePosId = "template_app_info_style_1";
        } else {
            width = ScreenUtil.pxToDp(
                    this,
                    SDKDeviceInfoManager.getInstance().getDeviceInfoUtil().getScreenMetrics().widthPixels
            );
            height = 500;
            templatePosId = "template_app_info_style_0";
        }

        // Any exception while fetching the template code or creating the template is reported with
        // the chosen template id and the screen closes, so later code only runs once
        // createTemplate has returned.
        try {
            String code = TemplateRepository.getInstance().getTemplateCode("app_info", templatePosId, null);
            TemplateAd templateViewRes = TemplateSdk.getInstance().createTemplate(code, this, width, height, null);
            this.templateView = templateViewRes;
        } catch (Exception ex) {
            LogReporter.getInstance().report(
                    LogEntry.fromException(ex, "AppInfo", templatePosId)
            );

            finish();
            return;
        }

        root.addView(templateView.getView());
        // Raw template events go through dispatchTemplateEvent; setting the dispatcher's callback
        // next routes the parsed events to the Callback methods below.
        this.templateView.setEventListener(true, this, 1,
                (event, code, bundle) -> dispatchTemplateEvent(event, code, bundle));
        this.templateListener.callback = this;
        // Both bindings happen before updateActionButton, which reads the template's action view
        // and may redraw its download progress.
        TemplateBinder.bindAdInfo(this.templateView, adEntry.ad);
        TemplateBinder.bindDownloadInfo(this.templateView, adEntry.ad);

        updateActionButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Raised before the template is destroyed so callbacks posted afterwards skip the view.
        this.destroyed = true;
        if (this.templateView != null) {
            this.templateView.destroy();
        }
    }

    private void dispatchTemplateEvent(String event, String code, Bundle bundle) {
        TemplateEvent e = TemplateEventParser.parse(event, code, bundle);
        this.templateListener.dispatch(e);
    }

    /**
     * Checks run in a fixed order: an ongoing download for the deeplink is continued through
     * startInstall, a finished one relabels an ActionButton to install, and otherwise a paused ad
     * shows paused progress at 0 of 0. Without an action view nothing happens.
     */
    private void updateActionButton() {
        View button = this.templateView.getActionView();
        if (button == null) return;

        boolean appInstalled = DownloadTaskManager.getInstance().isDownloaded(adData.getMaterial().getDeeplink());
        boolean permissionWaiting = DownloadTaskManager.getInstance().isDownloading(adData.getMaterial().getDeeplink());
        if (permissionWaiting) {
            startInstall();
            return;
        }
        if (appInstalled) {
            if (button instanceof ActionButton) {
                ((ActionButton) button).setLabel("安装");
            }
            return;
        } else {
            if (adEntry.ad.downloadStatus == DownloadStatus.PAUSE) {
                TemplateBinder.updateDownloadProgress(templateView, DownloadStatus.PAUSE, 0, 0);
            }
        }
    }

    /**
     * Called from the download progress callback; the stage is not used and the update is moved to
     * the UI thread before touching the template.
     */
    private void reportProgress(long current, long total, String stage) {
        SDKThreadDispatcher.getInstance().runOnUiThread(() -> updateProgress(current, total));
    }

    /**
     * Redraws at most once per 200 ms except at completion: with the last redraw at 1000 ms, 40 of
     * 100 at 1150 ms is dropped while 100 of 100 at 1150 ms goes through. The ad's status is
     * updated even after destroy; only the view is skipped.
     */
    private void updateProgress(long current, long total) {
        long now = System.currentTimeMillis();
        // 限制进度刷新频率,下载完成时总是刷新
        if (now - lastProgressTime < 200 && current != total) return;

        adEntry.ad.updateDownloadStatus(DownloadStatus.DOING, -1, current, total);
        if (destroyed) return;
        TemplateBinder.updateDownloadProgress(templateView, DownloadStatus.DOING, current, total);

        lastProgressTime = now;
    }

    /**
     * Success posts a button refresh to the UI thread and marks the ad finished, failure goes to
     * pauseDownloadAsync, and progress goes to reportProgress; the static helpers below give the
     * anonymous callback access to this activity.
     */
    private void startInstall() {
        if (adEntry == null || adEntry.ad == null) return;

        AppInfoActivity activity = this;
        AppDownloadAd down = adEntry.ad;
        down.startDownload(new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                SDKThreadDispatcher.getInstance().runOnUiThread(() -> {
                    if (!activity.destroyed) refreshActionButton(activity);
                });
                if (getAdEntry(activity) != null) {
                    getAdEntry(activity).ad.updateDownloadStatus(DownloadStatus.FINISH, -1, 0L, 0L);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                activity.pauseDownloadAsync();
            }
        }, (current, total, stage)
                -> reportProgress(current, total, stage));
    }

    /**
     * Moves the pause onto the UI thread, since it is triggered from the download failure and
     * pause callbacks.
     */
    private void pauseDownloadAsync() {
        SDKThreadDispatcher.getInstance().runOnUiThread(() -> pauseDownload());
    }

    /**
     * The template shows paused progress only while the screen is alive, but the ad's status is
     * set to PAUSE in every case.
     */
    private void pauseDownload() {
        this.paused = true;
        if (!destroyed) TemplateBinder.updateDownloadProgress(this.templateView, DownloadStatus.PAUSE, 0, 0);
        adEntry.ad.updateDownloadStatus(DownloadStatus.PAUSE, -1, 0, 0);
    }

    public static void refreshActionButton(AppInfoActivity appInfoActivity) {
        appInfoActivity.updateActionButton();
    }

    public static AdEntry getAdEntry(AppInfoActivity appInfoActivity) {
        return appInfoActivity.adEntry;
    }

    @Override
    public final void onTemplateClick(String tag, Point downPoint, Point upPoint, Bundle bundle) {
        boolean appInstalled = DownloadTaskManager.getInstance().isDownloaded(adData.getMaterial().getDeeplink());
        boolean permissionWaiting = DownloadTaskManager.getInstance().isDownloading(adData.getMaterial().getDeeplink());
        adEntry.ad.reportClick("user");
        if (permissionWaiting) {
            AppInfoActivity activity = this;
            DownloadTaskManager.getInstance().pauseDownload(adData.getMaterial().getDeeplink(), () -> activity.pauseDownloadAsync());
        } else if (appInstalled) {
            adEntry.ad.installApp();
        } else {
            adEntry.ad.updateDownloadStatus(DownloadStatus.START, -1, 0L, 0L);
            startInstall();
        }
    }

    @Override
    public final void onTemplateVisibility(boolean visible) {
    }

    /**
     * Dismiss and close both just finish the activity.
     */
    @Override
    public final void onTemplateDismiss(Bundle bundle) {
        finish();
    }

    @Override
    public final void onTemplateClose(Bundle bundle) {
        finish();
    }

    @Override
    public final void onTemplateReady() {
    }

    /**
     * Maps the requested page type to a URL from the ad's Material; an unknown type or a missing
     * URL opens nothing, otherwise WebViewActivity gets the URL along with the ad data's web view
     * settings and tag code.
     */
    @Override
    public final void openWebPage(String type) {
        String url;
        Material material = this.adData.getMaterial();
        switch (type) {
            case "foundation":
                url = material.getAppIntro();
                break;
            case "permission":
                url = material.getPermissionUrl();
                break;
            case "privacy":
                url = material.getPrivacyUrl();
                break;
            default:
                url = null;
                break;
        }
        if (url != null) {
            Intent intent = new Intent(SDKApplicationUtils.getInstance().getContext(), WebViewActivity.class);
            intent.putExtra("adn_sdk_webView_url", url);
            intent.putExtra("adn_sdk_webView_closeAccess", adData.getWebViewCloseAccess());
            intent.putExtra("adn_sdk_webView_closeCache", adData.getWebViewCloseCache());
            intent.putExtra("adn_sdk_webView_replaceCode", adData.getWebViewReplaceTagCode());
            intent.putExtra("adn_sdk_webView_tagCode", adData.getTagCode());
            startActivity(intent);
        }
    }
}
