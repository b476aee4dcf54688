// Stand-in for Pangle/CSJ + GroMore mediation (not served here): one native ad a custom adapter hands to the mediation layer (its texts, images, price, express view and event reports).
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

import java.util.List;
import java.util.Map;

public abstract class MediationCustomNativeAd {
    private boolean expressAd;
    private double biddingPrice;
    private String title;
    private String description;
    private List<String> imageList;
    private int adImageMode;
    private MediationNativeAdAppInfo nativeAdAppInfo;
    private Map<String, Object> mediaExtraInfo;

    /**
     * These setters only store the ad's data and nothing in this stub reads it back, while the
     * GroMore SDK passes it to the mediation layer that builds the ad for the app.
     */
    public final void setExpressAd(boolean expressAd) {
        this.expressAd = expressAd;
    }

    public final void setBiddingPrice(double biddingPrice) {
        this.biddingPrice = biddingPrice;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public final void setAdImageMode(int adImageMode) {
        this.adImageMode = adImageMode;
    }

    public final void setNativeAdAppInfo(MediationNativeAdAppInfo nativeAdAppInfo) {
        this.nativeAdAppInfo = nativeAdAppInfo;
    }

    public final void setMediaExtraInfo(Map<String, Object> mediaExtraInfo) {
        this.mediaExtraInfo = mediaExtraInfo;
    }

    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    public View getExpressView() {
        return null;
    }

    public void render() {
    }

    public boolean hasDislike() {
        return false;
    }

    public void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews,
                             List<View> directDownloadViews, MediationViewBinder viewBinder) {
    }

    public void onDestroy() {
    }

    // event reports: no mediation engine listens here

    public final void callRenderSuccess(float width, float height) {
    }

    public final void callRenderFail(View view, int code, String msg) {
    }

    public final void callAdShow() {
    }

    public final void callAdClick() {
    }

    public final void callDislikeSelected(int position, String value) {
    }

    public final void callVideoStart() {
    }

    public final void callVideoPause() {
    }

    public final void callVideoResume() {
    }

    public final void callVideoCompleted() {
    }

    public final void callVideoError(int code, String msg) {
    }
}
