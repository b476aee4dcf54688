/*
 * Bridges a YF splash ad into the mediation SDK's custom splash loader. load reads the slot id and
 * calls loadOnly on a new YFAdSplashAds wired to CYFAdSplashListener. The mediation SDK later
 * calls showAd with a container, and the ad is displayed inside it. The listener maps YF success,
 * failures, clicks, exposure and close to the matching mediation callbacks, and success carries
 * the eCPM only under client bidding.
 */
package com.obroto.lib.common.ad.yf;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.yfanads.android.core.splash.YFAdSplashAds;
import com.yfanads.android.core.splash.YFSplashListener;
import com.yfanads.android.model.YFAdError;
import com.yfanads.android.utils.YFLog;

public class YFGMSplashAdapter extends MediationCustomSplashLoader {
    private static final String TAG = "TTMediationSDK";

    /**
     * Created on each load and cleared by onDestroy; isReadyCondition reports not ready while it
     * is null.
     */
    private YFAdSplashAds mSplashAd;

    /**
     * Bidding type 1 means client bidding and 2 means server bidding. Only the client case changes
     * what onAdSuccess reports.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    public boolean isServerBidding() {
        return getBiddingType() == 2;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        if (mSplashAd != null && mSplashAd.isReady()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config) {
        Log.d(TAG, "yf splash load");
        String yfPid;
        try {
            yfPid = config.getADNNetworkSlotId();
        }catch (Exception e){
            callLoadFail(-1,"代码位ID不合法");
            return;
        }
        mSplashAd = new YFAdSplashAds(context, new CYFAdSplashListener(this));
        mSplashAd.loadOnly(yfPid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mSplashAd != null) {
            mSplashAd.destroy();
            mSplashAd = null;
        }
    }

    @Override
    public void showAd(ViewGroup viewGroup) {
        Log.d(TAG, "yf splash showAd curContext:" + viewGroup.getContext());
        // The container's context is cast to Activity for showAds, so it must be one. Any
        // exception thrown while showing, including a failed cast, is reported through
        // callLoadFail with code -2 instead of being propagated.
        try {
            mSplashAd.showAds((Activity) viewGroup.getContext(), viewGroup);
        } catch (Exception e) {
            callLoadFail(-2, "onAdShowFailed");
        }
    }

    public static class CYFAdSplashListener extends AbsCallback<YFGMSplashAdapter> implements YFSplashListener {
        public CYFAdSplashListener(YFGMSplashAdapter adapter) {
            super(adapter);
        }

        @Override
        public void onAdSuccess() {
            Log.d(TAG, "yf splash onAdSuccess");
            forwardAdSuccess(get());
        }

        @Override
        public void onAdFailed(YFAdError yfAdError) {
            Log.d(TAG, "yf splash onAdFailed");
            get().callLoadFail(Integer.parseInt(yfAdError.code), yfAdError.msg);
        }

        /**
         * A render failure is reported as a load failure with code -1, while YF load failures use
         * YF's own code parsed as an int.
         */
        @Override
        public void onAdRenderFailed() {
            Log.d(TAG, "yf splash onAdRenderFailed");
            get().callLoadFail(-1, "onAdRenderFailed");
        }

        @Override
        public void onAdClicked() {
            Log.d(TAG, "yf splash onAdClicked");
            get().callSplashAdClicked();
        }

        @Override
        public void onAdExposure() {
            Log.d(TAG, "yf splash onAdExposure");
            get().callSplashAdShow();
        }

        /**
         * Closing the splash is reported to the mediation SDK as a dismiss.
         */
        @Override
        public void onAdClosed() {
            Log.d(TAG, "yf splash onAdClosed");
            get().callSplashAdDismiss();
        }
    }

    public static void forwardAdSuccess(YFGMSplashAdapter yfgmSplashAdapter) {
        yfgmSplashAdapter.onAdSuccess();
    }

    private void onAdSuccess() {
        // Under client bidding, the eCPM goes with the success callback, and a negative value such
        // as -1 is sent as 0.
        if (isClientBidding()) {
            //客户端竞价需要提供得到的ecpm值
            double price = mSplashAd.getEcpm();
            if (price < 0) {
                price = 0;
            }
            YFLog.debug(TAG+ " ecpm:"+ price);
            callLoadSuccess(price);
        } else {
            callLoadSuccess();
        }
    }
}
