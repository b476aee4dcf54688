/*
 * Declares how each supported ad format is requested: the caller passes an SAScene describing the
 * placement and a LoadListener typed to the ad object it expects, and the result comes back
 * through that listener.
 */
package com.seldenix.ssp.ad.api.n;

import com.seldenix.ssp.ad.compat.SDKKeep;

@SDKKeep
public interface SAAdLoadManager {
    // 加载开屏广告
    void loadSplashAd(SAScene scene, LoadListener<SASplashAd> listener);

    // 加载插屏广告
    void loadInterstitialAd(SAScene scene, LoadListener<SAInterstitialAd> listener);

    // 模板Banner广告
    void loadBannerAd(SAScene scene, LoadListener<SABannerAd> listener);

    // 信息流Express广告
    void loadExpressFeedAd(SAScene scene, LoadListener<SAExpressFeedAd> listener);

    // 激励视频广告
    void loadRewardAd(SAScene scene, LoadListener<SARewardAd> listener);

    // 原生信息流广告
    void loadNativeFeedAdData(SAScene scene, LoadListener<SANativeFeedAdData> listener);

    /**
     * Result is bound per load method, so onSuccess hands back the concrete ad type directly.
     */
    public interface LoadListener<Result> {

        void onFailure(int code, String msg);

        void onSuccess(Result data);
    }

}
