/*
 * Adapts an SAAllianceNativeFeedAdData as a self-rendered, non-express mediation native ad. The
 * constructor copies the SDK's app information, price, title, description and either a video
 * player or an image list into mediation fields, and mediation lays these out itself. registerView
 * registers the click views with the SDK inside a new FrameLayout, adds that layout to the
 * container, and forwards exposure and click to mediation. videoViewListener forwards player
 * events once the constructor attaches it to a video player.
 */
package com.seldenix.ssp.adapter.gromore.custom;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.seldenix.ssp.ad.api.NMNativeADEventListener;
import com.seldenix.ssp.ad.api.NMPlayerView;
import com.seldenix.ssp.ad.api.SAAllianceNativeFeedAdData;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YTFeedNativeAd extends MediationCustomNativeAd {
    private static final String TAG = "YtFeedNativeAd";
    /**
     * Source of every asset the constructor copies and the object registerView registers the click
     * views with.
     */
    private SAAllianceNativeFeedAdData nativeAdData;
    private Context context;
    private String ecpm;

    /**
     * Start, pause, resume, completion and error are forwarded to mediation, while ready, stop and
     * loading are only logged.
     */
    NMPlayerView.NMAPAdNativeVideoViewListener videoViewListener =
            new NMPlayerView.NMAPAdNativeVideoViewListener() {
                @Override
                public void onVideoReady() {
                    Log.i(TAG, "onVideoReady");
                }

                @Override
                public void onVideoStart() {
                    Log.i(TAG, "onVideoStart");
                    callVideoStart();
                }

                @Override
                public void onVideoPause() {
                    Log.i(TAG, "onVideoPause");
                    callVideoPause();
                }

                @Override
                public void onVideoStop() {
                    Log.i(TAG, "onVideoStop");
                }

                @Override
                public void onVideoResume() {
                    Log.i(TAG, "onVideoResume");
                    callVideoResume();
                }

                @Override
                public void onVideoCompleted() {
                    Log.i(TAG, "onVideoCompleted");
                    callVideoCompleted();
                }

                @Override
                public void onVideoLoading() {
                    Log.i(TAG, "onVideoLoading");
                }

                @Override
                public void onVideoError(int i) {
                    Log.e(TAG, "onVideoError");
                    // The player's error code is passed on, with a fixed message.
                    callVideoError(i, "onVideoError");
                }
            };

    public YTFeedNativeAd(SAAllianceNativeFeedAdData sa, AdSlot adSlot, Context context) {
        nativeAdData = sa;
        this.context = context;
        // In non-express mode mediation builds the layout from the title, description, images or
        // media set below.
        setExpressAd(false);
        // Any exception here is printed and the setup stops at that point. A missing or non-numeric
        // ECPM only leaves the bidding price unset.
        try {
            // app信息
            MediationNativeAdAppInfo appInfo = new MediationNativeAdAppInfo();
            appInfo.setAppName(nativeAdData.getApkName());
            appInfo.setPermissionsUrl(nativeAdData.getPermissionUrl());
            appInfo.setPrivacyAgreement(nativeAdData.getPrivacyUrl());
            appInfo.setVersionName(nativeAdData.getVersionName());
            // The app intro and publisher go into the extra map under the keys "AppIntro" and
            // "AppPublisher".
            Map<String, Object> appInfoExtra = new HashMap<>();
            appInfoExtra.put("AppIntro", nativeAdData.getAppIntro());
            appInfoExtra.put("AppPublisher", nativeAdData.getAppPublisher());
            appInfo.setAppInfoExtra(appInfoExtra);
            setNativeAdAppInfo(appInfo);
            try {
                setBiddingPrice(Double.parseDouble(nativeAdData.getECPM()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            setTitle(sa.getTitle());
            setDescription(sa.getDesc());
            // 视频广告
            if (!TextUtils.isEmpty(nativeAdData.getVideoUrl())) {
                setAdImageMode(5);
                NMPlayerView videoView = nativeAdData.getNmApAdVideo(context);
                // The player may be null; the listener is attached only when it exists, but the
                // map still receives a "VideoPlayer" entry beside "videoUrl".
                if (videoView != null) {
                    videoView.setNMApAdNativeVideoviewListener(videoViewListener);
                }
                HashMap<String, Object> videoMap = new HashMap<String, Object>();
                videoMap.put("VideoPlayer", videoView);
                videoMap.put("videoUrl", nativeAdData.getVideoUrl());
                setMediaExtraInfo(videoMap);
            } else {
                setAdImageMode(3);
                setImageList(nativeAdData.getImgUrl());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> mTTNativeExpressAds, MediationViewBinder mediationViewBinder) {
        // The base registration runs first, and the SDK registration follows.
        super.registerView(activity, container, clickViews, creativeViews, mTTNativeExpressAds, mediationViewBinder);
        try {
            // Each call creates a new FrameLayout and adds it to the container, sized to fill its
            // parent.
            FrameLayout adView = new FrameLayout(context);
            adView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // The click list must really be an ArrayList; any other List type throws at the cast,
            // the exception is caught below, and nothing is registered or added.
            nativeAdData.registerPACAViews(activity, adView, (ArrayList<View>) clickViews, new NMNativeADEventListener() {
                @Override
                public void onAdExposed() {
                    //广告曝光成功
                    Log.i(TAG, "onAdExposed");
                    YTFeedNativeAd.this.callAdShow();
                }

                @Override
                public void onAdClicked() {
                    //广告被点击
                    Log.i(TAG, "onAdClicked");
                    YTFeedNativeAd.this.callAdClick();
                }

            });
            // 添加到容器中
            container.addView(adView);

        } catch (Exception e) {
            // Exceptions are only printed; mediation receives no callback for them.
            e.printStackTrace();
        }
    }
}
