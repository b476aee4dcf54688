/*
 * Bridges a rewarded-video slot of the SAAllianceAd SDK into the mediation SDK's custom
 * reward-video loader. load goes through YTThreadUtils.runOnThreadPool and creates an SAAllianceAd
 * for the Activity. When the video ad arrives, it keeps the ad in rewardVideoAd, reads its eCPM,
 * and attaches a listener that forwards show, click, close, completion, error and reward-verify
 * events, then sets loadResult and reports success. isReadyCondition reads those two fields,
 * showAd and receiveBidResult go through saAllianceAd, and onDestroy releases the stored ad. load
 * must run before showAd or receiveBidResult, since both use the saAllianceAd it creates.
 */
package com.seldenix.ssp.adapter.gromore.custom;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.seldenix.ssp.ad.api.SAAllianceAd;
import com.seldenix.ssp.ad.api.SAAllianceAdParams;
import com.seldenix.ssp.ad.api.SAAllianceAdSdk;
import com.seldenix.ssp.ad.api.reward.SARewardVideoAd;
import com.seldenix.ssp.ad.api.reward.SARewardVideoAdInteractionListener;
import com.seldenix.ssp.ad.api.reward.SARewardVideoAdLoadListener;
import com.seldenix.ssp.ad.bean.RewardInfo;
import com.seldenix.ssp.ad.event.AdnTypeEnum;
import com.seldenix.ssp.ad.event.CurrencyEnum;
import com.seldenix.ssp.ad.event.LoseReasonEnum;
import com.seldenix.ssp.adapter.gromore.utils.YTThreadUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * 自定义激励视频广告适配器（处理激励视频广告的加载/展示/销毁/竞价逻辑）
 */
public class YTCustomerRewardVideoAdapter extends MediationCustomRewardVideoLoader {
    private static final String TAG = "YtCustomerRewardVideo";
    private SARewardVideoAd rewardVideoAd; // 激励视频广告实例
    private SAAllianceAd saAllianceAd; // 广告核心管理类
    /**
     * Held as the SDK's string, and getEcpm parses it whenever asked.
     */
    private String ecpm; // 广告价格（千次展示收益，即eCPM）
    /**
     * Turned true only at the end of a successful load and not reset here; after onDestroy
     * readiness is lost because rewardVideoAd becomes null.
     */
    private boolean loadResult = false; // 广告加载结果标记（true=加载成功，false=未加载/加载失败）

    /**
     * 获取广告eCPM（千次展示收益）
     * @return eCPM值（无有效eCPM则返回0）
     */
    public Double getEcpm(){
        Log.i(TAG, "getEcpm" + ecpm);
        // Null or empty yields 0.0, "15.2" yields 15.2, and non-numeric text makes
        // Double.parseDouble throw NumberFormatException to the caller.
        if (ecpm != null && !ecpm.isEmpty()){
            return Double.parseDouble(ecpm);
        }
        return 0d;
    }

    /**
     * 判断当前竞价类型是否为客户端竞价
     * @return true=客户端竞价，false=其他竞价类型
     */
    public boolean isClientBidding(){
        Log.i(TAG, "isClientBidding");
        // Exactly 1 counts as client bidding; any other bidding type makes load report success
        // without a price.
        return (getBiddingType() == 1);
    }

    /**
     * 判断广告是否准备就绪（500ms超时）
     * @return 广告就绪状态（READY/NOT_READY）
     */
    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        Log.i(TAG, "isReadyCondition");
        // 在线程池中判断就绪状态
        final Future future = YTThreadUtils.runOnThreadPool(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                // Ready requires both the cached ad and the success flag.
                return (rewardVideoAd == null || !loadResult) ?
                        MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY :
                        MediationConstant.AdIsReadyStatus.AD_IS_READY;
            }
        });
        // The caller waits on the pooled task's Future; a wait beyond 500 ms, an interruption or a
        // task failure is caught below and reported as not ready, and so is a null result.
        try {
            // 限时获取结果（500ms）
            MediationConstant.AdIsReadyStatus adIsReadyStatus = (MediationConstant.AdIsReadyStatus) future.get(500, TimeUnit.MILLISECONDS);
            return adIsReadyStatus != null ? adIsReadyStatus : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        } catch (Exception e) {
            e.printStackTrace();
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    /**
     * 广告生命周期销毁
     */
    @Override
    public void onDestroy() {
        // Destruction is posted to the UI thread and clears the field, after which
        // isReadyCondition returns not ready.
        super.onDestroy();
        Log.i(TAG, "onDestroy");
        // 在主线程执行销毁
        YTThreadUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (rewardVideoAd != null) {
                    rewardVideoAd.destroy();
                    rewardVideoAd = null;
                }
            }
        });
    }

    /**
     * 接收竞价结果
     * @param win 竞价是否成功
     * @param price 竞价价格
     * @param lossReason 竞价失败原因（仅失败时有效）
     * @param ext 扩展数据
     */
    @Override
    public void receiveBidResult(final boolean win, final double price, final int lossReason, @Nullable Map<String, Object> ext) {
        // The superclass records the result before the SA manager is notified.
        super.receiveBidResult(win, price, lossReason, ext);
        Log.i(TAG, "isClientBidding 2" + win);
        if (win) {
            // The price is narrowed from double to float and sent in CNY as another ADN, with ext
            // copied into a new HashMap or passed as null.
            saAllianceAd.notifyBiddingWin((float)price, CurrencyEnum.CNY, AdnTypeEnum.OTHER_ADN, ext != null ? new HashMap<>(ext) : null);
        } else {
            // 映射竞价失败原因（价格过低/加载超时）
            LoseReasonEnum loseReasonEnum = (lossReason == 1) ? LoseReasonEnum.PRICE_LOW : LoseReasonEnum.LOAD_TIMEOUT;
            // A lossReason of 1 becomes PRICE_LOW; any other value, such as 0 or 2, becomes
            // LOAD_TIMEOUT.
            saAllianceAd.notifyBiddingLose((float)price, CurrencyEnum.CNY, AdnTypeEnum.OTHER_ADN, loseReasonEnum, ext != null ? new HashMap<>(ext) : null);
        }
    }

    /**
     * 加载激励视频广告（线程池执行）
     * @param context 广告场景上下文（需为Activity）
     * @param codeId 广告位配置
     * @param mediationCustomServiceConfig 服务端配置的广告位ID等核心参数
     */
    @Override
    public void load(final Context context, AdSlot codeId, final MediationCustomServiceConfig mediationCustomServiceConfig) {
        Log.i(TAG, "load");
        YTThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                // 使用服务端配置的广告位ID
                SAAllianceAdParams saAllianceAdParams = new SAAllianceAdParams();
                // The SA position ID comes from the server-side config's slot ID, and codeId is
                // not used.
                saAllianceAdParams.setPosId(mediationCustomServiceConfig.getADNNetworkSlotId());
                // Creating the manager needs an Activity, so a null or non-Activity context ends
                // the load with code 393219.
                if (context == null || !(context instanceof Activity)) {
                    callLoadFail(393219, "please check context");
                    return;
                }
                // 初始化广告核心对象
                saAllianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd((Activity)context);
                // If the SDK returns no manager, the load fails with code 393218 and saAllianceAd
                // stays null, which makes a later showAd report a video error.
                if (saAllianceAd == null) {
                    callLoadFail(393218, "create SAAllianceAd fail");
                    return;
                }
                // 加载激励视频广告
                saAllianceAd.loadSARewardAd(saAllianceAdParams, new SARewardVideoAdLoadListener() {
                    @Override
                    public void onError(int code, String message) {
                        Log.e(TAG, "onAdError, error code = " + code + ", error msg = " + message);
                        // 已加载出广告时回调视频错误，否则回调加载失败
                        if (rewardVideoAd != null) {
                            callRewardVideoError();
                        }else {
                            callLoadFail(code, message);
                        }
                    }

                    @Override
                    public void onResourceLoad() {
                        // 视频缓存完成回调
                        callAdVideoCache();
                    }

                    @Override
                    public void onRewardVideoAdLoad(SARewardVideoAd saRewardVideoAd) {
                        // A null ad in the success callback is reported as a load failure that
                        // reuses code 393218.
                        if (saRewardVideoAd == null) {
                            callLoadFail(393218, "load fail, saRewardVideoAd is null");
                            return;
                        }
                        // 缓存广告实例，准备展示
                        rewardVideoAd = saRewardVideoAd;
                        // The eCPM is captured here so that getEcpm has a value when success is
                        // reported below.
                        ecpm = rewardVideoAd.getECPM();
                        // 设置广告交互监听，转发广告行为回调
                        rewardVideoAd.setRewardVideoAdInteractionListener(new SARewardVideoAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                Log.i(TAG, "onAdShow");
                                callRewardVideoAdShow();
                            }

                            @Override
                            public void onAdClick() {
                                Log.i(TAG, "onAdClick");
                                callRewardVideoAdClick();
                            }

                            @Override
                            public void onAdClose() {
                                Log.i(TAG, "onAdClose");
                                callRewardVideoAdClosed();
                            }

                            @Override
                            public void onVideoComplete() {
                                Log.i(TAG, "onVideoComplete");
                                callRewardVideoComplete();
                            }

                            @Override
                            public void onVideoError() {
                                Log.e(TAG, "onVideoError");
                                callRewardVideoError();
                            }

                            @Override
                            public void onRewardVerify(@Nullable RewardInfo rewardInfo) {
                                Log.i(TAG, "onRewardVerify, rewardInfo is null ?" + (rewardInfo == null ? "true" : "false"));
                                // The item reads rewardInfo each time one of its getters is called
                                // rather than copying the values up front.
                                callRewardVideoRewardVerify(new MediationRewardItem() {
                                    // 奖励金额：转换为float
                                    @Override
                                    public float getAmount() {
                                        if (rewardInfo != null){
                                            // A null amount falls back to "0", giving 0.0; a
                                            // non-numeric amount makes Float.parseFloat throw
                                            // NumberFormatException.
                                            return Float.parseFloat(rewardInfo.getRewardAmount() != null ? rewardInfo.getRewardAmount() : "0");
                                        }
                                        return 0F;
                                    }
                                    // 奖励名称
                                    @Override
                                    public String getRewardName() {
                                        if (rewardInfo != null){
                                            // Null is returned when the SDK gave no reward info.
                                            return rewardInfo.getRewardName();
                                        }
                                        return null;
                                    }
                                    // 是否发奖（无奖励信息时默认发奖）
                                    @Override
                                    public boolean rewardVerify() {
                                        if (rewardInfo != null){
                                            // With reward info present, its own validity decides;
                                            // without it the reward is granted.
                                            return rewardInfo.isValid();
                                        }
                                        return true;
                                    }
                                    @Override
                                    public Map<String, Object> getCustomData() {
                                        // No custom data is passed on.
                                        return null;
                                    }
                                });
                            }
                        });
                        // 标记加载成功，准备展示
                        loadResult = true;
                        // 加载成功回调（客户端竞价带eCPM）
                        if (isClientBidding()){
                            // Success is reported only after the listener and loadResult are in
                            // place; with client bidding the parsed eCPM travels with it, so "6.5"
                            // reports 6.5.
                            callLoadSuccess(getEcpm());
                        }else {
                            callLoadSuccess();
                        }
                    }
                });
            }
        });
    }

    /**
     * 展示激励视频广告
     * @param activity 广告场景上下文
     */
    @Override
    public void showAd(final Activity activity) {
        Log.i(TAG, "showAd");
        // The show is posted through the UI-thread helper and goes through the SA manager rather
        // than the cached rewardVideoAd.
        YTThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {
                // A missing manager or Activity is reported as a video error instead of being
                // skipped.
                if (saAllianceAd != null && activity != null) {
                    saAllianceAd.showRewardAd(activity);
                }else {
                    callRewardVideoError();
                }
            }
        });
    }
}
