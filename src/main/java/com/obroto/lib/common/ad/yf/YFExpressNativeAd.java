/*
 * Wraps one yf mix-banner ad as a custom native ad for the Pangle mediation layer, flagged as
 * express so the SDK supplies the rendered view. The adapter calls loadAd, then forwards the yf
 * SDK's render, exposure, click and close events to the matching methods here, which report them
 * through the mediation base class. expressView is set only by a successful render, and it decides
 * both getExpressView and readiness.
 */
package com.obroto.lib.common.ad.yf;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.yfanads.android.core.mixbanner.YFAdMixBannerAd;
import com.yfanads.android.model.ExpView;
import com.yfanads.android.model.YFAdError;

import java.util.List;

/**
 * The one express (SDK-rendered) ad YFGMNativeAdapter hands to the mediation layer, over the yf
 * mix-banner object: it loads through it and reports the adapter's render, show, click and close
 * callbacks as its own.
 */
public class YFExpressNativeAd extends MediationCustomNativeAd {
    /**
     * The yf ad object that performs the load and is destroyed with this wrapper.
     */
    private final YFAdMixBannerAd ad;
    /**
     * Null until onAdRenderSuccess receives a non-empty list of views.
     */
    private View expressView;

    public YFExpressNativeAd(Context context, YFAdMixBannerAd ad) {
        this.ad = ad;
        // Marks the ad as express, so mediation takes the view from getExpressView instead of
        // building one from material fields.
        setExpressAd(true);
    }

    public void loadAd(String pid, int width, int height) {
        // Asks the yf object to load the given placement at the given size without showing it.
        ad.loadOnly(pid, width, height);
    }

    public void onAdSuccess() {
    }

    public void onAdFailed(YFAdError error) {
    }

    /**
     * Only the first rendered view is kept. An empty list returns early, reports nothing and
     * leaves the ad not ready.
     */
    public void onAdRenderSuccess(List<ExpView> views) {
        if (views.isEmpty()) return;
        expressView = views.get(0).getView();
        callRenderSuccess(-1, -2);
    }

    public void onAdRenderFailed() {
        // No view is available here, so null is passed as the failed view.
        callRenderFail(null, -1, "onAdRenderFailed");
    }

    public void onAdRenderFailed(ExpView view) {
        // A null ExpView is passed on as a null view rather than dereferenced.
        callRenderFail(view == null ? null : view.getView(), -1, "onAdRenderFailed");
    }

    public void onAdClicked(ExpView view) {
        callAdClick();
    }

    public void onAdExposure(ExpView view) {
        callAdShow();
    }

    public void onAdClosed(ExpView view) {
        // A close from the yf side is reported to mediation as a dislike selection with index 0.
        callDislikeSelected(0, "closed");
    }

    @Override
    public View getExpressView() {
        return expressView;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // Ready exactly when a render success has stored a view.
        return expressView != null ? MediationConstant.AdIsReadyStatus.AD_IS_READY
                : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void onDestroy() {
        // Destroying the wrapper destroys the underlying yf ad; expressView is not cleared here.
        ad.destroy();
    }
}
