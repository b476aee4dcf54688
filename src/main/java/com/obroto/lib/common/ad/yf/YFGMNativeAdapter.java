/*
 * Bridges YF express (template-rendered) native ads into the mediation SDK's custom native loader.
 * Only express rendering is handled; for any other kind, the load fails at once with code -2. On
 * load, a YFAdMixBannerAd is created with CYFNativeExpressListener and wrapped in a
 * YFExpressNativeAd, which performs the load using the slot's accepted express width and height.
 * Each YF event passes from the listener to a static forward method and then to a private adapter
 * method. That method logs the event, reports load success or failure to the mediation SDK where
 * relevant, and passes the event on to the wrapper when the wrapper exists.
 */
package com.obroto.lib.common.ad.yf;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.yfanads.android.core.mixbanner.YFAdMixBannerAd;
import com.yfanads.android.core.nat.YFNativeExpressListener;
import com.yfanads.android.model.ExpView;
import com.yfanads.android.model.YFAdError;

import java.util.ArrayList;
import java.util.List;

public class YFGMNativeAdapter extends MediationCustomNativeLoader {
    private static final String TAG = "TTMediationSDK";
    /**
     * These hold the YF ad object and the wrapper that runs the load and is handed to the
     * mediation SDK as the loaded ad. Both are set together in load and cleared in onDestroy.
     */
    private YFAdMixBannerAd mYfAdNativeExpressAds = null;
    private YFExpressNativeAd mYfExpressNativeAd = null;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config) {
        Log.d(TAG, "yf native load isExpress:" + isExpressRender() + ",isNativeAd:" + isNativeAd());
        if(isExpressRender()) {
            String yfPid;
            try {
                yfPid = config.getADNNetworkSlotId();
            }catch (Exception e){
                callLoadFail(-1,"代码位ID不合法");
                return;
            }
            // The listener is attached to the YF ad object before the wrapper is built, so events
            // from the wrapper's load reach this adapter.
            mYfAdNativeExpressAds = new YFAdMixBannerAd(context, new CYFNativeExpressListener(this));
            mYfExpressNativeAd = new YFExpressNativeAd(context, mYfAdNativeExpressAds);
            // The accepted express size comes as floats and is truncated to int, so a width of
            // 360.8 becomes 360.
            mYfExpressNativeAd.loadAd(yfPid, (int)adSlot.getExpressViewAcceptedWidth(), (int)adSlot.getExpressViewAcceptedHeight());
        }else{
            callLoadFail(-2, "not support native");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mYfAdNativeExpressAds != null){
            mYfAdNativeExpressAds.destroy();
            mYfAdNativeExpressAds = null;
        }
        // Only the YF ad object gets destroy; the wrapper reference is dropped without any call on
        // it.
        if(mYfExpressNativeAd != null){
            mYfExpressNativeAd = null;
        }
    }

    /**
     * Maps each YF express-native event to a static forward method, passing the held adapter.
     * onAdRenderFailed comes in two forms: the no-argument form is a failure of the whole render,
     * and the ExpView form concerns a single view.
     */
    public static class CYFNativeExpressListener extends AbsCallback<YFGMNativeAdapter> implements YFNativeExpressListener{
        public CYFNativeExpressListener(YFGMNativeAdapter yfgmNativeAdapter) {
            super(yfgmNativeAdapter);
        }

        @Override
        public void onAdSuccess() {
            forwardAdSuccess(get());
        }

        @Override
        public void onAdFailed(YFAdError error) {
            forwardAdFailed(get(), error);
        }

        @Override
        public void onAdRenderSuccess(List<ExpView> views) {
            forwardAdRenderSuccess(get(), views);
        }

        @Override
        public void onAdRenderFailed() {
            forwardAdRenderFailed(get());
        }

        @Override
        public void onAdClicked(ExpView view) {
            forwardAdClicked(get(), view);
        }

        @Override
        public void onAdExposure(ExpView view) {
            forwardAdExposure(get(), view);
        }

        @Override
        public void onAdClosed(ExpView view) {
            forwardAdClosed(get(), view);
        }

        @Override
        public void onAdRenderFailed(ExpView view) {
            forwardAdRenderFailedView(get(), view);
        }
    }

    public static void forwardAdRenderFailedView(YFGMNativeAdapter yfgmNativeAdapter, ExpView view) {
        yfgmNativeAdapter.onAdRenderFailed(view);
    }

    public static void forwardAdRenderFailed(YFGMNativeAdapter yfgmNativeAdapter) {
        yfgmNativeAdapter.onAdRenderFailed();
    }

    public static void forwardAdClosed(YFGMNativeAdapter yfgmNativeAdapter, ExpView view) {
        yfgmNativeAdapter.onAdClosed(view);
    }

    public static void forwardAdExposure(YFGMNativeAdapter yfgmNativeAdapter, ExpView view) {
        yfgmNativeAdapter.onAdExposure(view);
    }

    public static void forwardAdClicked(YFGMNativeAdapter yfgmNativeAdapter, ExpView view) {
        yfgmNativeAdapter.onAdClicked(view);
    }

    /**
     * Takes a raw List, so the List<ExpView> from the listener passes through to onAdRenderSuccess
     * unchanged.
     */
    public static void forwardAdRenderSuccess(YFGMNativeAdapter yfgmNativeAdapter, List views) {
        yfgmNativeAdapter.onAdRenderSuccess(views);
    }

    public static void forwardAdFailed(YFGMNativeAdapter yfgmNativeAdapter, YFAdError error) {
        yfgmNativeAdapter.onAdFailed(error);
    }

    public static void forwardAdSuccess(YFGMNativeAdapter yfgmNativeAdapter) {
        yfgmNativeAdapter.onAdSuccess();
    }

    /**
     * Hands a one-element list holding the wrapper to callLoadSuccess, so the mediation SDK
     * receives the wrapper as the single loaded ad. It then tells the wrapper the load succeeded.
     * No price is passed here, whatever the bidding type.
     */
    private void onAdSuccess() {
        List list = new ArrayList<>();
        list.add(mYfExpressNativeAd);
        callLoadSuccess(list);
        Log.d(TAG, "yf native onAdSuccess");
        if (mYfExpressNativeAd != null) {
            mYfExpressNativeAd.onAdSuccess();
        }
    }

    private void onAdFailed(YFAdError error) {
        Log.d(TAG, "yf native onAdFailed " + error.toString());
        // The YF error's message is forwarded with a fixed code of -1 instead of YF's own code.
        callLoadFail(-1, error.msg);
        if (mYfExpressNativeAd != null) {
            mYfExpressNativeAd.onAdFailed(error);
        }
    }

    private void onAdRenderSuccess(List<ExpView> layoutCTAViewList) {
        // A null view list is ignored, so neither the log nor the wrapper sees it; an empty list
        // still goes through.
        if (layoutCTAViewList == null) {
            return;
        }
        Log.d(TAG, "yf native onAdRenderSuccess " + layoutCTAViewList.size());
        if (mYfExpressNativeAd != null) {
            mYfExpressNativeAd.onAdRenderSuccess(layoutCTAViewList);
        }
    }

    private void onAdRenderFailed() {
        Log.d(TAG, "yf native onAdRenderFailed");
        // A failure of the whole render is reported as a load failure with code -1, while the
        // per-view overload below only notifies the wrapper.
        callLoadFail(-1,"onAdRenderFailed");
        if (mYfExpressNativeAd != null) {
            mYfExpressNativeAd.onAdRenderFailed();
        }
    }

    private void onAdClicked(ExpView expView) {
        Log.d(TAG, "yf native onAdClicked " + expView);
        if (mYfExpressNativeAd != null) {
            mYfExpressNativeAd.onAdClicked(expView);
        }
    }

    private void onAdExposure(ExpView expView) {
        Log.d(TAG, "yf native onAdExposure " + expView);
        if (mYfExpressNativeAd != null) {
            mYfExpressNativeAd.onAdExposure(expView);
        }
    }

    private void onAdClosed(ExpView expView) {
        Log.d(TAG, "yf native onAdClosed " + expView);
        if (mYfExpressNativeAd != null) {
            mYfExpressNativeAd.onAdClosed(expView);
        }
    }

    private void onAdRenderFailed(ExpView expView) {
        Log.d(TAG, "yf native onAdRenderFailed " + expView);
        if (mYfExpressNativeAd != null) {
            mYfExpressNativeAd.onAdRenderFailed(expView);
        }
    }
}
