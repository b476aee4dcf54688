/*
 * Bridges a splash ad from the SAAlliance SDK into the mediation SDK's custom splash loader. load
 * runs on a thread pool: it checks that the context is an Activity, creates an SAAllianceAd and
 * requests a splash ad. On load it keeps the ad and its ECPM, wires the ad's show, click, skip and
 * time-over events to mediation callbacks, and sets loadResult. isReadyCondition reads splashAd
 * and loadResult. showAd and receiveBidResult use the saAllianceAd that load created, and
 * onDestroy releases the splash ad, which also clears readiness.
 */
package com.seldenix.ssp.adapter.gromore.custom;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.seldenix.ssp.ad.api.SAAllianceAd;
import com.seldenix.ssp.ad.api.SAAllianceAdParams;
import com.seldenix.ssp.ad.api.SAAllianceAdSdk;
import com.seldenix.ssp.ad.api.splash.SASplashAd;
import com.seldenix.ssp.ad.api.splash.SASplashAdInteractionListener;
import com.seldenix.ssp.ad.api.splash.SASplashAdLoadListener;
import com.seldenix.ssp.ad.event.AdnTypeEnum;
import com.seldenix.ssp.ad.event.CurrencyEnum;
import com.seldenix.ssp.ad.event.LoseReasonEnum;
import com.seldenix.ssp.adapter.gromore.utils.YTThreadUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class YTCustomerSplashAdapter extends MediationCustomSplashLoader {
    private static final String TAG = "YtCustomerSplash";
    /**
     * Created in load for the given Activity; showAd displays through it and receiveBidResult
     * reports the bidding outcome to it.
     */
    private SAAllianceAd saAllianceAd;
    private SASplashAd splashAd;
    /**
     * Set true only after onSplashAdLoad received a non-null ad and attached its listener; nothing
     * in this class sets it back to false.
     */
    private boolean loadResult = false;

    private Context mContext;
    /**
     * Raw ECPM string from the loaded splash ad, parsed on demand by getEcpm.
     */
    private String ecpm;
    /**
     * A null or empty ECPM gives 0.0; otherwise the string is parsed, so "12.5" gives 12.5, and a
     * non-numeric string throws NumberFormatException to the caller.
     */
    public Double getEcpm() {
        if (ecpm == null || ecpm.isEmpty()) {
            return 0.0;
        }
        return Double.parseDouble(ecpm);
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // 广告是否准备就绪
        Future<MediationConstant.AdIsReadyStatus> future = YTThreadUtils.runOnThreadPool(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                if (splashAd != null && loadResult) {
                    return MediationConstant.AdIsReadyStatus.AD_IS_READY;
                }
                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        });

        // 阻塞500ms等待结果
        try {
            // Waits at most 500 ms; a timeout, an interruption or an exception inside the Callable
            // is caught below and reported as not ready.
            MediationConstant.AdIsReadyStatus result = future.get(500, TimeUnit.MILLISECONDS);
            if (result != null) {
                return result;
            }
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        } catch (Exception e) {
            e.printStackTrace();
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy");
        // Destroy is posted to the UI thread, and clearing splashAd makes isReadyCondition report
        // not ready from then on.
        YTThreadUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (splashAd != null) {
                    splashAd.destroy();
                    splashAd = null;
                }
            }
        });
    }

    @Override
    public void receiveBidResult(boolean isWin, double winPrice, int lossReason, @Nullable Map<String, Object> options) {
        super.receiveBidResult(isWin, winPrice, lossReason, options);
        if (isWin) {
            // On a win the price is narrowed to float, the currency is always CNY and the network
            // is OTHER_ADN; options are handed over as a new HashMap, and null stays null.
            saAllianceAd.notifyBiddingWin((float) winPrice, CurrencyEnum.CNY, AdnTypeEnum.OTHER_ADN, options == null ? null : new HashMap<>(options));
        } else {
            // A lossReason of 1 maps to PRICE_LOW; any other value, for example 2, maps to
            // LOAD_TIMEOUT.
            LoseReasonEnum loseReason = LoseReasonEnum.PRICE_LOW;
            if (lossReason != 1) {
                loseReason = LoseReasonEnum.LOAD_TIMEOUT;
            }
            saAllianceAd.notifyBiddingLose((float) winPrice, CurrencyEnum.CNY, AdnTypeEnum.OTHER_ADN, loseReason, options == null ? null : new HashMap<>(options));
        }
    }

    public boolean isClientBidding() {
        // A bidding type of 1 counts as client bidding, which makes load report its success
        // together with a price.
        return getBiddingType() == 1;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
        // The whole load runs off the calling thread; its outcome reaches mediation only through
        // the listener callbacks below.
        YTThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                SAAllianceAdParams params = new SAAllianceAdParams();
                params.setPosId(mediationCustomServiceConfig.getADNNetworkSlotId());
                // createSAAllianceAd needs an Activity, so a null or non-Activity context fails
                // the load before anything is created.
                if (context == null || !(context instanceof Activity)) {
                    callLoadFail(393219, "please check context");
                    return;
                }
                saAllianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd((Activity) context);
                if (saAllianceAd == null) {
                    callLoadFail(393218, "create SAAllianceAd fail");
                    return;
                }
                // Stored only after creation succeeds; showAd needs it to build the wrapper
                // FrameLayout.
                mContext = context;
                // The outcome comes back through this listener as onSplashAdLoad, onTimeOut or
                // onError, and each of these ends the mediation load.
                saAllianceAd.loadSASplashAd(params, null, 3000, new SASplashAdLoadListener() {
                    @Override
                    public void onSplashAdLoad(SASplashAd saSplashAd) {
                        if (saSplashAd == null) {
                            callLoadFail(393218, "load fail, saSplashAd is null");
                            return;
                        }
                        // The ad is stored before its ECPM is read and its listener attached, so
                        // splashAd is already set when any interaction event fires.
                        YTCustomerSplashAdapter.this.splashAd = saSplashAd;
                        ecpm = splashAd.getECPM();
                        // Time-over is reported to mediation as a dismiss, while a skip is
                        // reported as a skip.
                        splashAd.setSplashAdInteractionListener(new SASplashAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                Log.i(TAG, "onAdShow");
                                callSplashAdShow();
                            }

                            @Override
                            public void onAdClick() {
                                Log.i(TAG, "onAdClick");
                                callSplashAdClicked();
                            }

                            @Override
                            public void onAdSkip() {
                                Log.i(TAG, "onAdSkip");
                                callSplashAdSkip();
                            }

                            @Override
                            public void onAdTimeOver() {
                                Log.i(TAG, "onAdTimeOver");
                                callSplashAdDismiss();
                            }
                        });
                        // Set after the listener is attached and before success is reported, so
                        // isReadyCondition already answers ready when mediation learns of the
                        // load.
                        loadResult = true;
                        if (isClientBidding()) {
                            // Under client bidding the parsed ECPM goes with the success, for
                            // example "8.0" gives 8.0 and an empty ECPM gives 0.0.
                            callLoadSuccess(getEcpm());
                        } else {
                            callLoadSuccess();
                        }
                    }

                    @Override
                    public void onResourceLoad() {
                    }

                    @Override
                    public void onTimeOut() {
                        callLoadFail(393217, "load splash ad time out");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Log.e(TAG, "onAdError, error code = "+code+", error msg = "+msg);
                        // The SDK's error code and message are passed to mediation unchanged.
                        YTCustomerSplashAdapter.this.callLoadFail(code, msg);
                    }
                });
            }
        });
    }

    @Override
    public void showAd(ViewGroup viewGroup) {
        // Showing must touch views, so it is scheduled through the thread pool to run on the UI
        // thread.
        YTThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {
                // With no ad, container or context nothing can be shown, so a dismiss is reported
                // at once.
                if (saAllianceAd == null || viewGroup == null || mContext == null) {
                    callSplashAdDismiss();
                    return;
                }
                // 清理viewGroup
                viewGroup.removeAllViews();

                // A FrameLayout container is used directly; any other ViewGroup gets a full-size
                // FrameLayout wrapper, which is filled by showSplash and then added to the
                // container.
                if (viewGroup instanceof FrameLayout) {
                    saAllianceAd.showSplash(viewGroup);
                } else {
                    FrameLayout frameLayout = new FrameLayout(mContext);
                    frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));               // 宽高填充
                    saAllianceAd.showSplash(frameLayout);
                    viewGroup.addView(frameLayout);
                }
            }
        });
    }
}
