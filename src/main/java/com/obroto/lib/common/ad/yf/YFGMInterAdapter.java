/*
 * Bridges a YF interstitial ad into the mediation SDK's custom interstitial loader. load reads the
 * network slot id from the config and builds a YFAdInterstitialAds whose listener holds this
 * adapter, then starts a load without showing. The listener relays the YF SDK's success, failure,
 * click, exposure and close events back as mediation callbacks, and success carries a price only
 * under client bidding. showAd and isReadyCondition act on the ad object that load created, so
 * both depend on load having run first; onDestroy releases it.
 */
package com.obroto.lib.common.ad.yf;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.yfanads.android.core.inter.YFAdInterstitialAds;
import com.yfanads.android.core.inter.YFInterstitialListener;
import com.yfanads.android.model.YFAdError;
import com.yfanads.android.utils.YFLog;

public class YFGMInterAdapter extends MediationCustomInterstitialLoader {
    private static final String TAG = "TTMediationSDK";
    /**
     * Set by each load call and reset to null by onDestroy. While it is null, isReadyCondition
     * reports not ready and showAd does nothing.
     */
    private YFAdInterstitialAds mYfAdInterstitialAds;
    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        if(mYfAdInterstitialAds != null && mYfAdInterstitialAds.isReady()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
    @Override
    public void load(Context context, AdSlot slot, MediationCustomServiceConfig config) {
        Log.d(TAG, "yf interstitial load");
        String yfPid;
        // If reading the slot id throws, the mediation SDK is told the load failed with code -1,
        // and no YF ad object is created.
        try {
            yfPid = config.getADNNetworkSlotId();
        }catch (Exception e){
            callLoadFail(-1,"代码位ID不合法");
            return;
        }
        mYfAdInterstitialAds = new YFAdInterstitialAds(context.getApplicationContext(), new CYFInterstitialListener(this));
        // loadOnly fetches the ad without displaying it. The outcome arrives later through
        // CYFInterstitialListener, and the ad is shown only when the mediation SDK calls showAd.
        mYfAdInterstitialAds.loadOnly(yfPid);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mYfAdInterstitialAds != null) {
            mYfAdInterstitialAds.destroy();
            mYfAdInterstitialAds = null;
        }
    }

    @Override
    public void showAd(Activity activity) {
        if(mYfAdInterstitialAds != null) {
            mYfAdInterstitialAds.showAds(activity);
        }
    }

    /**
     * Receives YF SDK events and relays them to the adapter that AbsCallback's get() returns. Load
     * failures and render failures both surface as callLoadFail: a load failure passes YF's code
     * string parsed as an int, and a render failure uses code 0.
     */
    public static class CYFInterstitialListener extends AbsCallback<YFGMInterAdapter> implements YFInterstitialListener {
        public CYFInterstitialListener(YFGMInterAdapter yfgmInterAdapter) {
            super(yfgmInterAdapter);
        }

        @Override
        public void onAdSuccess() {
            Log.d(TAG, "yf interstitial onAdSuccess");
            forwardAdSuccess(get());
        }

        @Override
        public void onAdFailed(YFAdError e) {
            Log.d(TAG, "yf interstitial onAdFailed " + e.toString());
            get().callLoadFail(Integer.parseInt(e.code), e.msg);
        }

        @Override
        public void onAdRenderFailed() {
            Log.d(TAG, "yf interstitial onAdRenderFailed");
            get().callLoadFail(0, "onAdRenderFailed");
        }

        @Override
        public void onAdClicked() {
            Log.d(TAG, "yf interstitial onAdClicked");
            get().callInterstitialAdClick();
        }

        @Override
        public void onAdExposure() {
            Log.d(TAG, "yf interstitial onAdExposure");
            get().callInterstitialShow();
        }

        @Override
        public void onAdClosed() {
            Log.d(TAG, "yf interstitial onAdClosed");
            get().callInterstitialClosed();
        }
    }

    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    public boolean isServerBidding() {
        return getBiddingType() == 2;
    }

    /**
     * Routes the listener's success event into the adapter's private onAdSuccess, where the
     * bidding price is decided.
     */
    public static void forwardAdSuccess(YFGMInterAdapter yfgmInterAdapter) {
        yfgmInterAdapter.onAdSuccess();
    }

    private void onAdSuccess() {
        // With client bidding (bidding type 1), the YF ad's eCPM is passed with the success
        // callback. Any other type, including server bidding (2), reports success without a price.
        // A negative eCPM such as -1 is clamped, so 0 is reported.
        if (isClientBidding()) {
            //客户端竞价需要提供得到的ecpm值
            double price = mYfAdInterstitialAds.getEcpm();
            if (price < 0) {
                price = 0;
            }
            YFLog.debug(TAG + " ecpm:" + price);
            callLoadSuccess(price);
        } else {
            callLoadSuccess();
        }
    }
}
