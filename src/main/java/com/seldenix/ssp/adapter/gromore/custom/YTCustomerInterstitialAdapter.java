/*
 * Bridges one interstitial slot of the SAAllianceAd SDK into the mediation SDK's custom
 * interstitial loader. load goes through YTThreadUtils.runOnThreadPool and creates an SAAllianceAd
 * for the given Activity. When the interstitial arrives, it stores it in interstitialAd, reads its
 * eCPM, attaches a listener that forwards show, click, dismiss and error events, and sets
 * loadResult before reporting success. isReadyCondition, showAd, receiveBidResult and onDestroy
 * all work later from those shared fields. load must run first, since until it has created
 * saAllianceAd showAd does nothing.
 */
package com.seldenix.ssp.adapter.gromore.custom;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.seldenix.ssp.ad.api.SAAllianceAd;
import com.seldenix.ssp.ad.api.SAAllianceAdParams;
import com.seldenix.ssp.ad.api.SAAllianceAdSdk;
import com.seldenix.ssp.ad.api.interstitial.SAInterstitialAd;
import com.seldenix.ssp.ad.api.interstitial.SAInterstitialAdInteractionListener;
import com.seldenix.ssp.ad.api.interstitial.SAInterstitialAdLoadListener;
import com.seldenix.ssp.ad.event.AdnTypeEnum;
import com.seldenix.ssp.ad.event.CurrencyEnum;
import com.seldenix.ssp.ad.event.LoseReasonEnum;
import com.seldenix.ssp.adapter.gromore.utils.YTThreadUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * 自定义插屏广告适配器（处理插屏广告加载/展示/竞价逻辑）
 */
public class YTCustomerInterstitialAdapter extends MediationCustomInterstitialLoader {

    private static final String TAG = "YtCustomerInterstitial";
    private SAInterstitialAd interstitialAd; // 插屏广告实例
    private SAAllianceAd saAllianceAd; // 广告核心管理类
    /**
     * Kept as the string the SDK returns; getEcpm converts it on demand.
     */
    private String ecpm; // 广告ECPM（千次展示收益）
    /**
     * Set to true only after the interstitial and its listener are in place and never reset here,
     * so after onDestroy readiness depends on interstitialAd becoming null.
     */
    private boolean loadResult = false; // 广告加载结果标记

    /**
     * 获取广告ECPM
     * @return ECPM值（默认0）
     */
    public Double getEcpm(){
        // Null or empty gives 0.0; a value such as "12.5" gives 12.5, and text that is not a
        // number makes Double.parseDouble throw NumberFormatException.
        if (ecpm != null && !ecpm.isEmpty()){
            return Double.parseDouble(ecpm);
        }
        return 0d;
    }

    /**
     * 判断广告是否准备就绪（500ms超时）
     * @return 广告就绪状态
     */
    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // The check runs as a Callable submitted through the pool helper, and this thread waits on
        // its Future, so the caller blocks for at most 500 ms.
        final Future future = YTThreadUtils.runOnThreadPool(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                // Ready needs both a stored ad and a completed load; if either is missing the
                // answer is not ready.
                return (interstitialAd == null || !loadResult) ?
                        MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY :
                        MediationConstant.AdIsReadyStatus.AD_IS_READY;
            }
        });
        try {
            // A timeout, an interruption or a failure inside the task lands in the catch and is
            // reported as not ready, and so is a null result.
            MediationConstant.AdIsReadyStatus adIsReadyStatus = (MediationConstant.AdIsReadyStatus) future.get(500, TimeUnit.MILLISECONDS);
            return adIsReadyStatus != null ? adIsReadyStatus : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        } catch (Exception e) {
            e.printStackTrace();
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    /**
     * 广告销毁逻辑
     */
    @Override
    public void onDestroy() {
        // The instance is released on the UI thread and the field is cleared, so a later
        // isReadyCondition sees null and answers not ready.
        super.onDestroy();
        Log.i(TAG, "onDestroy");
        // 在主线程执行销毁
        YTThreadUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                    interstitialAd = null;
                }
            }
        });
    }

    /**
     * 接收竞价结果
     * @param win 是否竞价成功
     * @param price 竞价价格
     * @param lossReason 竞价失败原因
     * @param ext 扩展信息
     */
    @Override
    public void receiveBidResult(final boolean win, final double price, final int lossReason, @Nullable Map<String, Object> ext) {
        // The superclass is told the outcome first, then the SA manager is notified.
        super.receiveBidResult(win, price, lossReason, ext);
        try {
            // A win passes the price, narrowed from double to float, in CNY with the other-ADN
            // type, plus a shallow HashMap copy of ext, or null when ext is null.
            if (win) {
                // 竞价成功通知（CNY单位，其他ADN类型）
                saAllianceAd.notifyBiddingWin((float)price, CurrencyEnum.CNY, AdnTypeEnum.OTHER_ADN, ext != null ? new HashMap<>(ext) : null);
            } else {
                // 竞价失败通知，映射失败原因（价格过低/加载超时）
                LoseReasonEnum reasonEnum = (lossReason == 1) ? LoseReasonEnum.PRICE_LOW : LoseReasonEnum.LOAD_TIMEOUT;
                // Only a lossReason of 1 maps to PRICE_LOW; every other value, for example 0 or 2,
                // is reported as LOAD_TIMEOUT.
                saAllianceAd.notifyBiddingLose((float)price, CurrencyEnum.CNY, AdnTypeEnum.OTHER_ADN, reasonEnum, ext != null ? new HashMap<>(ext) : null);
            }
        } catch (Exception e) {
            // Any exception from either notice, including one raised when load never created
            // saAllianceAd, is only logged and not rethrown.
            Log.e(TAG, "receiveBidResult: " + e.getMessage());
        }
    }

    /**
     * 判断是否为客户端竞价
     * @return true-客户端竞价，false-非客户端竞价
     */
    public boolean isClientBidding(){
        // Only a bidding type of exactly 1 counts, and the result decides whether load reports its
        // eCPM.
        return (getBiddingType() == 1);
    }

    /**
     * 加载插屏广告（线程池执行）
     * @param context 上下文
     * @param codeId 广告位配置
     * @param mediationCustomServiceConfig 媒体服务配置
     */
    @Override
    public void load(Context context, AdSlot codeId, MediationCustomServiceConfig mediationCustomServiceConfig) {
        // 线程池执行加载，避免主线程阻塞
        YTThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                // 构建广告参数
                SAAllianceAdParams saAllianceAdParams = new SAAllianceAdParams();
                // The SA position ID is taken from the slot ID in the server-side config, not from
                // codeId.
                saAllianceAdParams.setPosId(mediationCustomServiceConfig.getADNNetworkSlotId());
                // The SDK factory below needs an Activity, so a null or plain Context fails the
                // load with code 393219 before anything is created.
                if (context == null || !(context instanceof Activity)) {
                    callLoadFail(393219, "please check context");
                    return;
                }
                // 创建广告核心实例
                saAllianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd((Activity)context);
                // A null manager fails the load with code 393218 and stops, leaving saAllianceAd
                // null so that showAd does nothing.
                if (saAllianceAd == null) {
                    callLoadFail(393218, "create SAAllianceAd fail");
                    return;
                }
                // 加载插屏广告
                saAllianceAd.loadSAInterstitialAd(saAllianceAdParams, new SAInterstitialAdLoadListener() {
                    @Override
                    public void onError(int code, String message) {
                        Log.e(TAG, "onAdError, error code = " + code + ", error msg = " + message);
                        // 加载失败回调
                        callLoadFail(code, message);
                    }

                    @Override
                    public void onResourceLoad() {

                    }

                    @Override
                    public void onInterstitialAdLoad(SAInterstitialAd saInterstitialAd) {
                        // A success callback with no ad is turned into a load failure that reuses
                        // code 393218.
                        if (saInterstitialAd == null) {
                            callLoadFail(393218, "load fail, saInterstitialAd is null");
                            return;
                        }
                        // 缓存广告实例并获取ECPM
                        interstitialAd = saInterstitialAd;
                        // The eCPM is read right after caching so that getEcpm can report it in
                        // the success call below.
                        ecpm = interstitialAd.getECPM();
                        // 设置插屏广告交互监听
                        interstitialAd.setInterstitialAdInteractionListener(new SAInterstitialAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                Log.i(TAG, "onAdShow");
                                // 展示回调
                                callInterstitialShow();
                            }

                            @Override
                            public void onAdClick() {
                                Log.i(TAG, "onAdClick");
                                // 点击回调
                                callInterstitialAdClick();
                            }

                            @Override
                            public void onAdDismiss() {
                                Log.i(TAG, "onAdDismiss");
                                // 关闭回调
                                callInterstitialClosed();
                            }

                            @Override
                            public void onSkippedVideo() {

                            }

                            // An error that arrives after a successful load is still reported
                            // through callLoadFail.
                            @Override
                            public void onAdError(final int code, final String message) {
                                Log.e(TAG, "onAdError, error code = " + code + ", error msg = " + message);
                                // 广告错误回调
                                callLoadFail(code, message);
                            }
                        });
                        // The flag is set only after the listener is attached and just before
                        // success is reported, so a readiness check prompted by that callback
                        // already sees READY.
                        loadResult = true;
                        // 加载成功回调（客户端竞价带ECPM）
                        if (isClientBidding()){
                            // With client bidding the parsed eCPM goes along with success, so
                            // "8.0" reports 8.0; otherwise success carries no price.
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
     * 展示插屏广告（主线程使用线程池）
     * @param context 上下文（强制Activity）
     */
    @Override
    public void showAd(final Activity context) {
        // The show is posted through the UI-thread helper, and the SA manager is asked to show
        // rather than the stored interstitial.
        YTThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {
                // With no manager or no Activity the call is skipped without any callback.
                if (saAllianceAd != null && context != null) {
                    // 展示插屏广告
                    saAllianceAd.showInterstitial(context);
                }
            }
        });
    }
}
