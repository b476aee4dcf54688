/*
 * Wraps an SAExpressFeedAd, whose SDK renders a finished view, as a mediation native ad in express
 * mode. The constructor creates an empty FrameLayout host, forwards the ad's interaction and video
 * events to mediation callbacks, and sets the bidding price from the ECPM string. render asks the
 * SDK to render on the thread pool, and onRenderSuccess puts the rendered view into expressView,
 * which getExpressView hands to mediation. A close clears that host and is reported as a dislike,
 * and onDestroy releases the SDK ad, after which render fails and isReadyCondition reports not
 * ready.
 */
package com.seldenix.ssp.adapter.gromore.custom;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.seldenix.ssp.ad.api.expressfeed.SAExpressFeedAd;
import com.seldenix.ssp.ad.api.expressfeed.SAExpressFeedAdInteractionListener;
import com.seldenix.ssp.ad.api.expressfeed.SAExpressFeedAdVideoListener;
import com.seldenix.ssp.adapter.gromore.utils.YTThreadUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;

public class YTFeedExpressAd extends MediationCustomNativeAd {
    private static final String TAG = "YtCustomerFeedExpress";
    private SAExpressFeedAd saExpressFeedAd;
    /**
     * Host returned by getExpressView; it stays empty until onRenderSuccess adds the rendered view
     * and is emptied again on close.
     */
    public FrameLayout expressView;
    private Context context;

    public YTFeedExpressAd(Context context, SAExpressFeedAd ad, AdSlot adSlot, String ecpm) {
        this.saExpressFeedAd = ad;
        this.context = context;
        expressView = new FrameLayout(context);
        // WRAP_CONTENT lets the host size itself to the rendered view.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        expressView.setLayoutParams(layoutParams);

        // In express mode mediation takes the finished view from getExpressView.
        setExpressAd(true);
        ad.setExpressFeedAdInteractionListener(new SAExpressFeedAdInteractionListener() {

            @Override
            public void onRenderFail(int code, String msg) {
                Log.e(TAG, "onRenderFail, error code = "+code+", error msg = "+msg);
                // No view exists on failure, so null is passed with the SDK's code and message.
                YTFeedExpressAd.this.callRenderFail(null, code, msg);
            }

            @Override
            public void onRenderSuccess(View view) {
                // A missing view is reported as a render failure with code -1 instead of a success
                // with nothing to show.
                if (view == null || expressView == null) {
                    YTFeedExpressAd.this.callRenderFail(null, -1, "onRender view is null");
                    return;
                }
                Log.i(TAG, "渲染成功 将view添加到广告布局中");
                expressView.addView(view);
                // The size reported to mediation is full width and content height.
                YTFeedExpressAd.this.callRenderSuccess(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            }

            @Override
            public void onAdShow() {
                Log.i(TAG, "onAdShow");
                YTFeedExpressAd.this.callAdShow();
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "onAdClick");
                YTFeedExpressAd.this.callAdClick();
            }

            @Override
            public void onAdClose() {
                Log.i(TAG, "onAdClose");
                // A close from the SDK is reported as a dislike with fixed values, and the
                // rendered view is then removed from the host.
                YTFeedExpressAd.this.callDislikeSelected(1, "用户不感兴趣");
                if (expressView != null) {
                    expressView.removeAllViews();
                }
            }
        });
        ad.setExpressFeedAdVideoListener(new SAExpressFeedAdVideoListener() {

            @Override
            public void onVideoLoad() {
            }

            @Override
            public void onVideoStartPlay() {
                YTFeedExpressAd.this.callVideoStart();
            }

            @Override
            public void onVideoPause() {
                YTFeedExpressAd.this.callVideoPause();
            }

            @Override
            public void onVideoResume() {
                YTFeedExpressAd.this.callVideoResume();
            }

            @Override
            public void onVideoComplete() {
                YTFeedExpressAd.this.callVideoCompleted();
            }

            @Override
            public void onVideoError(int errorCode, String message) {
                YTFeedExpressAd.this.callVideoError(errorCode, message);
            }
        });
        // A null or empty ECPM leaves the bidding price unset; "15.2" gives 15.2, and a
        // non-numeric string throws out of the constructor.
        if (ecpm != null && !ecpm.isEmpty()){
            setBiddingPrice(Double.parseDouble(ecpm));
        }
    }

    @Override
    public View getExpressView() {
        Log.i(TAG, "getExpressView: ");
        if (expressView == null) {
            Log.e(TAG, "ad view is null, please check if load/render is finish");
        }
        return expressView;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // Readiness depends only on the SDK ad not having been released by onDestroy, not on
        // whether it has been rendered.
        if (saExpressFeedAd != null){
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void render() {
        super.render();
        // The render request runs on the thread pool; the result arrives later through
        // onRenderSuccess or onRenderFail.
        YTThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                // After onDestroy the SDK ad is gone, so render reports a failure with code -1.
                if (saExpressFeedAd == null) {
                    callRenderFail(null, -1, "SAExpressFeedAd is null");
                    return;
                }
                saExpressFeedAd.render();
            }
        });
    }

    @Override
    public boolean hasDislike() {
        // Matches onAdClose, which is reported to mediation as a dislike.
        return true;
    }

    @Override
    public void onDestroy() {
        // The release is posted to the UI thread, and clearing the reference makes later render
        // and isReadyCondition calls treat the ad as gone.
        YTThreadUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (saExpressFeedAd != null) {
                    saExpressFeedAd.destroy();
                    saExpressFeedAd = null;
                }
            }
        });
    }
}
