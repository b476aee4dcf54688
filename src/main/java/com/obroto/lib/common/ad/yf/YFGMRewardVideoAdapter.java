/*
 * Bridges a YF rewarded video ad into the mediation SDK's custom reward video loader. load reads
 * the slot id, creates a YFAdRewardAds with CYFRewardVideoListener and calls loadOnly; showAd,
 * isReadyCondition and onDestroy then act on that same object. The listener turns YF events into
 * mediation callbacks for load success (with a price under client bidding), failures, clicks,
 * shows, closes, caching, completion and skips. When the YF SDK reports reward information, it is
 * wrapped in a MediationRewardItem whose verification result is read from that information.
 */
package com.obroto.lib.common.ad.yf;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.yfanads.android.core.reward.YFAdRewardAds;
import com.yfanads.android.core.reward.YFRewardServerCallBackInf;
import com.yfanads.android.core.reward.YFRewardVideoListener;
import com.yfanads.android.model.YFAdError;
import com.yfanads.android.utils.YFLog;

import java.util.Collections;
import java.util.Map;

public class YFGMRewardVideoAdapter extends MediationCustomRewardVideoLoader {
    private static final String TAG = "TTMediationSDK";
    /**
     * Set by load and reset to null by onDestroy. While it is null, the ad reports not ready and
     * showAd does nothing.
     */
    private YFAdRewardAds mYfAdRewardAds;

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        if(mYfAdRewardAds != null && mYfAdRewardAds.isReady()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void load(Context context, AdSlot slot, MediationCustomServiceConfig config) {
        Log.d(TAG, "yf reward load");
        String yfPid;
        try {
            // If the slot id cannot be read, the load ends with code -1 before any ad object is
            // made.
            yfPid = config.getADNNetworkSlotId();
        }catch (Exception e){
            callLoadFail(-1,"代码位ID不合法");
            return;
        }
        mYfAdRewardAds = new YFAdRewardAds(context, new CYFRewardVideoListener(this), "");
        mYfAdRewardAds.loadOnly(yfPid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mYfAdRewardAds != null) {
            mYfAdRewardAds.destroy();
            mYfAdRewardAds = null;
        }
    }

    @Override
    public void showAd(Activity activity) {
        if(mYfAdRewardAds != null) {
            mYfAdRewardAds.showAds(activity);
        }
    }

    /**
     * YF load failures and render failures both become callLoadFail. A render failure uses code
     * -1, and a load failure parses YF's code string to an int.
     */
    public static class CYFRewardVideoListener extends AbsCallback<YFGMRewardVideoAdapter> implements YFRewardVideoListener{
        public CYFRewardVideoListener(YFGMRewardVideoAdapter yfgmRewardVideoAdapter) {
            super(yfgmRewardVideoAdapter);
        }

        @Override
        public void onAdSuccess() {
            forwardAdSuccess(get());
        }

        @Override
        public void onAdFailed(YFAdError yfAdError) {
            Log.d(TAG, "yf reward onAdFailed " + yfAdError.toString());
            get().callLoadFail(Integer.parseInt(yfAdError.code), yfAdError.msg);
        }

        @Override
        public void onAdRenderFailed() {
            Log.d(TAG, "yf reward onAdRenderFailed");
            get().callLoadFail(-1,"onAdRenderFailed");
        }

        @Override
        public void onAdClicked() {
            Log.d(TAG, "yf reward onAdClicked");
            get().callRewardVideoAdClick();
        }

        @Override
        public void onAdExposure() {
            Log.d(TAG, "yf reward onAdExposure");
            get().callRewardVideoAdShow();
        }

        @Override
        public void onAdClosed() {
            Log.d(TAG, "yf reward onAdClosed");
            get().callRewardVideoAdClosed();
        }

        /**
         * A failed video cache is not forwarded, so the mediation SDK only hears of successful
         * caching.
         */
        @Override
        public void onVideoCacheFailed() {

        }

        @Override
        public void onVideoCached() {
            get().callAdVideoCache();
        }

        @Override
        public void onVideoComplete() {
            get().callRewardVideoComplete();
        }

        @Override
        public void onVideoSkip() {
            get().callRewardVideoSkippedVideo();
        }

        /**
         * Reward information from the YF SDK goes through a static forward method into
         * onRewardVideoReward.
         */
        @Override
        public void onRewardServerInf(YFRewardServerCallBackInf yfRewardServerCallBackInf) {
            forwardRewardVideoReward(get(), yfRewardServerCallBackInf);
        }
    }

    public static void forwardRewardVideoReward(YFGMRewardVideoAdapter yfgmRewardVideoAdapter, YFRewardServerCallBackInf yfRewardServerCallBackInf) {
        yfgmRewardVideoAdapter.onRewardVideoReward(yfRewardServerCallBackInf);
    }

    public static void forwardAdSuccess(YFGMRewardVideoAdapter yfgmRewardVideoAdapter) {
        yfgmRewardVideoAdapter.onAdSuccess();
    }

    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    public boolean isServerBidding() {
        return getBiddingType() == 2;
    }

    private void onAdSuccess() {
        Log.d(TAG, "yf reward onAdSuccess");
        // Bidding type 1 reports the eCPM with success, clamped at 0, so a negative value like -5
        // becomes 0. Other types report success without a price.
        if (isClientBidding()) {
            //客户端竞价需要提供得到的ecpm值
            double price = mYfAdRewardAds.getEcpm();
            if (price < 0) {
                price = 0;
            }
            YFLog.debug(TAG + " ecpm:" + price);
            callLoadSuccess(price);
        } else {
            callLoadSuccess();
        }
    }

    private void onRewardVideoReward(final YFRewardServerCallBackInf yfRewardServerCallBackInf) {
        Log.d(TAG, "yf reward onRewardServerInf");
        // The item keeps a reference to the callback object and reads it when rewardVerify is
        // called, not when the item is built.
        MediationRewardItem item = new MediationRewardItem() {
            @Override
            public boolean rewardVerify() {
                YFRewardServerCallBackInf.RewardInf info = yfRewardServerCallBackInf.rewardInf;
                // Only a CsjRewardInf carries its own verification flag. Any other kind of reward
                // information counts as verified, and so does a null one, since instanceof is
                // false for null.
                if (info instanceof YFRewardServerCallBackInf.CsjRewardInf) {
                    YFRewardServerCallBackInf.CsjRewardInf csjReward = (YFRewardServerCallBackInf.CsjRewardInf) info;
                    return csjReward.rewardVerify;
                }
                return true;
            }

            // Name, amount and custom data are fixed, whatever the YF SDK reported: an empty name,
            // an amount of 0 and an empty immutable map.
            @Override
            public String getRewardName() {
                return "";
            }

            @Override
            public float getAmount() {
                return 0;
            }

            @Override
            public Map<String, Object> getCustomData() {
                return Collections.emptyMap();
            }
        };

        callRewardVideoRewardVerify(item);
    }
}
