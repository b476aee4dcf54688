/*
 * Bridges a third-party ad SDK into a mediation native loader, producing either template (express)
 * ads or self-rendered native ads. load() stores the slot, application context and mute flag, then
 * moves work to a thread pool. There, loadExpressNativeAd() first makes sure the SDK is
 * initialized, going through SdkInitCallback when it is not, and then calls doLoadAd(). doLoadAd()
 * reads the slot id and sizes and picks loadExpressAd() or loadNativeAd() by render type. The
 * SDK's listener reports the outcome: success wraps the ad, adds a bidding price when client
 * bidding is on, and passes a one-item list to callLoadSuccess. Every failure goes to callLoadFail
 * with LOAD_ERROR.
 */
package com.wm.csj;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.talnobex.appsdkdex.WMAdSdk;
import com.talnobex.appsdkdex.ads.WMAdNativeExpress;
import com.talnobex.appsdkdex.ads.WMAdNativePot;
import com.talnobex.common.Ilistener.XAdNativeExpressListener;
import com.talnobex.common.Ilistener.XAdNativePotListener;
import com.talnobex.common.bean.WMAdSlot;
import com.talnobex.common.nativepot.NativeWMResponse;
import com.talnobex.common.utils.ThreadUtils;
import com.wm.csj.constants.WMGMAdapterConstant;
import com.wm.csj.utils.AdapterLogUtils;

import wrapper.WMExpressAdWrapper;
import wrapper.WMNativeAdWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields set by load() and doLoadAd() are read later from the SDK listener callbacks, so a second
 * load on the same instance overwrites the slot, sizes, SDK objects and wrappers of the first.
 */
public class WMNativeLoader extends MediationCustomNativeLoader {

    private static final String TAG = "WMNativeLoader";

    /**
     * Comes from context.getApplicationContext() in load() and is used only to initialize the SDK
     * in loadExpressNativeAd().
     */
    private Context applicationContext;
    /**
     * Holds a value only while SDK initialization is pending; doLoadAd() and onDestroy() reset it
     * to null.
     */
    private SdkInitCallback wmiInitCallback;
    private String slotId; // 广告位id
    /**
     * The wrappers are created only in the success callbacks. Exposure, click and render callbacks
     * forward to them, and an event that arrives while the wrapper is still null is only logged
     * and then dropped.
     */
    private WMNativeAdWrapper wmNativeAd;
    private WMExpressAdWrapper wmExpressAd;
    /**
     * Stored in load() and read by doLoadAd() for the accepted sizes of the chosen render type.
     */
    private AdSlot mAdSlot;//穿山甲广告位对象
    /**
     * Filled from the slot through an int cast that truncates, so an accepted width of 320.9
     * becomes 320.
     */
    private int expressViewAcceptedWidth;
    private int expressViewAcceptedHeight;

    /**
     * Passed to the SDK only when both values are greater than zero; see loadNativeAd().
     */
    private int imageAcceptedWidth;
    private int imageAcceptedHeight;
    /**
     * The SDK ad objects are kept so the wrappers can be built around them and getECPM() can be
     * read after a successful request.
     */
    private WMAdNativePot wmAdNativePot;
    private WMAdNativeExpress wmAdNativeExpress;
    /**
     * Starts as muted and is replaced by the mediation slot's setting only when load() finds a
     * mediation slot. It goes to the express slot builder and to the native wrapper.
     */
    boolean isMuted = true;


    /**
     * Runs on a pool thread, so any Throwable from initialization or loading is caught here and
     * reported through callLoadFail instead of escaping the pool task.
     */
    private void safeLoadExpressNativeAd(MediationCustomServiceConfig serviceConfig) {
        try {
            loadExpressNativeAd(serviceConfig);
        } catch (Throwable e) {
            AdapterLogUtils.e(TAG, StringResolver.a("obujwf'fyqsftt!mpbe!gbjm-") + e);
            callLoadFail(WMGMAdapterConstant.LOAD_ERROR, e.toString());
        }
    }

    /**
     * 加载广告
     */
    public void doLoadAd(MediationCustomServiceConfig serviceConfig) {
        // Reached either directly after the SDK is ready or from SdkInitCallback.onSuccess().
        try {
            // Initialization is finished at this point, so the pending callback reference is no
            // longer needed.
            wmiInitCallback = null;

            //广告位id
            slotId = serviceConfig.getADNNetworkSlotId();
            // A null or empty slot id fails the load before any SDK object is created.
            if (TextUtils.isEmpty(slotId)) {
                AdapterLogUtils.e(TAG, StringResolver.a("obujwf'fyqsftt!mpbe!gbjm-tmpuJe!jt!fnquz"));
                callLoadFail(WMGMAdapterConstant.LOAD_ERROR, StringResolver.a("tmpuJe!jt!fnquz"));
                return;
            }

            // The render type decides both which accepted size is read from the slot and which SDK
            // request is built.
            if (isExpressRender()) {
                expressViewAcceptedWidth = (int) mAdSlot.getExpressViewAcceptedWidth();
                expressViewAcceptedHeight = (int) mAdSlot.getExpressViewAcceptedHeight();
                AdapterLogUtils.d(TAG, StringResolver.a("fyqsftt!beTmpuTj{f!") + expressViewAcceptedWidth + StringResolver.a("!y!") + expressViewAcceptedHeight);
                loadExpressAd();
            } else if (isNativeAd()) {
                // 拉取自渲染广告
                imageAcceptedWidth = mAdSlot.getImgAcceptedWidth();
                imageAcceptedHeight = mAdSlot.getImgAcceptedHeight();
                AdapterLogUtils.d(TAG, StringResolver.a("obujwf!beTmpuTj{f!") + imageAcceptedWidth + StringResolver.a("!y!") + imageAcceptedHeight);
                loadNativeAd();
            } else {
                // A slot that is neither express nor native is reported as a load failure.
                AdapterLogUtils.e(TAG, StringResolver.a("obujwf'fyqsftt!mpbe!gbjm-volopxo!sfoefs!uzqf"));
                callLoadFail(WMGMAdapterConstant.LOAD_ERROR, StringResolver.a("volopxo!sfoefs!uzqf"));
            }


        } catch (Throwable e) {
            // Any exception from the steps above turns into a single load failure, with the
            // exception text appended to the message.
            AdapterLogUtils.e(TAG, StringResolver.a("obujwf'fyqsftt!mpbe!gbjm-") + e);
            callLoadFail(WMGMAdapterConstant.LOAD_ERROR, StringResolver.a("obujwf'fyqsftt!mpbe!gbjm-") + e);
        }
    }

    /**
     * 是否为client bidding, 服务端返回的true 或者 false
     */
    public boolean isClientBidding() {
        // getBiddingType() comes from the superclass; only the value 1 counts as client bidding,
        // and every other value means no bidding price is set.
        return getBiddingType() == 1;
    }

    /**
     * Returns right away: it checks the context, records the slot and mute state, and leaves the
     * real work to the thread pool. The outcome arrives later through callLoadSuccess or
     * callLoadFail.
     */
    @Override
    public void load(Context context, AdSlot adSlot, final MediationCustomServiceConfig serviceConfig) {
        AdapterLogUtils.release_d(TAG, StringResolver.a("obujwf'fyqsftt!mpbejoh-jtDmjfouCjeejoh!") + isClientBidding());
        if (context == null) {
            AdapterLogUtils.e(TAG, StringResolver.a("obujwf'fyqsftt!mpbe!gbjm-!dpoufyu!jt!ovmm"));
            callLoadFail(WMGMAdapterConstant.LOAD_ERROR, StringResolver.a("obujwf'fyqsftt!mpbe!gbjm-!dpoufyu!jt!ovmm"));
            return;
        }
        // Must be stored before the pool task starts, because doLoadAd() reads the sizes from it
        // on that thread.
        mAdSlot = adSlot;
        applicationContext = context.getApplicationContext();
        // Without a mediation slot, isMuted keeps its earlier value.
        if (adSlot.getMediationAdSlot() != null) {
            isMuted = adSlot.getMediationAdSlot().isMuted();
        }
        AdapterLogUtils.d(TAG, StringResolver.a("fyqsftt!jtNvufe!") + isMuted);
        ThreadUtils.runOnThreadPool(() -> safeLoadExpressNativeAd(serviceConfig));

    }


    /**
     * Builds the express slot and creates WMAdNativeExpress with a listener that reports success,
     * failure, render and user events.
     */
    public void loadExpressAd() {
        try {
            AdapterLogUtils.d(TAG, StringResolver.a("fyqsftt!mpbejoh"));

            WMAdSlot.Builder builder = new WMAdSlot.Builder().setSlotId(slotId);
            // Both sizes must be non-negative to be forwarded, so a width of 0 is still passed on.
            if (expressViewAcceptedWidth >= 0 && expressViewAcceptedHeight >= 0) {
                builder.setAdSize(expressViewAcceptedWidth, expressViewAcceptedHeight);
            }
            builder.setMuted(isMuted);
            wmAdNativeExpress = new WMAdNativeExpress(builder.builder(), new XAdNativeExpressListener() {
                @Override
                public void onExposure() {
                    if (wmExpressAd != null) {
                        AdapterLogUtils.d(TAG, StringResolver.a("fyqsftt!poFyqptvsf"));
                        wmExpressAd.callAdShow();
                    } else {
                        AdapterLogUtils.e(TAG, StringResolver.a("fyqsftt!poFyqptvsf!gbjm-XNFyqsfttBe!jt!ovmm"));
                    }

                }

                @Override
                public void onClick() {
                    if (wmExpressAd != null) {
                        AdapterLogUtils.d(TAG, StringResolver.a("fyqsftt!poDmjdl"));
                        wmExpressAd.callAdClick();
                    } else {
                        AdapterLogUtils.e(TAG, StringResolver.a("fyqsftt!poDmjdl!gbjm-XNFyqsfttBe!jt!ovmm"));
                    }
                }

                @Override
                public void onAdClose() {
                }

                @Override
                public void onADIsVideo(boolean isVideo) {
                    AdapterLogUtils.d(TAG, StringResolver.a("fyqsftt!jtWjfxObujwf!") + isVideo);
                }

                //模板广告请求成功
                @Override
                public void onAdRequest() {
                    AdapterLogUtils.d(TAG, StringResolver.a("fyqsftt!poBeSfrvftu"));
                    try {
                        List wmAdapterNativeAds = new ArrayList<>();
                        wmExpressAd = new WMExpressAdWrapper(wmAdNativeExpress);
                        if (isClientBidding()) {
                            double cpmDouble = wmAdNativeExpress.getECPM();
                            AdapterLogUtils.release_d(TAG, StringResolver.a("fyqsftt!mpbe!tvddftt!") + cpmDouble);
                            // A negative eCPM is clamped, so -1.5 is reported as a bidding price
                            // of 0.
                            if (cpmDouble < 0) {
                                cpmDouble = 0;
                            }
                            wmExpressAd.setBiddingPrice(cpmDouble);
                        } else {
                            AdapterLogUtils.release_d(TAG, StringResolver.a("fyqsftt!mpbe!tvddftt"));
                        }
                        wmAdapterNativeAds.add(wmExpressAd);
                        callLoadSuccess(wmAdapterNativeAds);
                    } catch (Throwable e) {
                        AdapterLogUtils.e(TAG, StringResolver.a("fyqsftt!poBeSfrvftu!gbjm-") + e);
                        callLoadFail(WMGMAdapterConstant.LOAD_ERROR, e.getMessage());
                    }
                }

                @Override
                public void onNoAd(String errorCode) {
                    AdapterLogUtils.w(TAG, StringResolver.a("fyqsftt!poOpBe-") + errorCode);
                    callLoadFail(WMGMAdapterConstant.LOAD_ERROR, errorCode);
                }

                @Override
                public void onRenderSuccess(View adView, int width, int height) {
                    if (wmExpressAd != null) {
                        AdapterLogUtils.d(TAG, StringResolver.a("fyqsftt!poSfoefsTvddftt"));
                        wmExpressAd.renderView(adView, width, height);
                    } else {
                        AdapterLogUtils.e(TAG, StringResolver.a("fyqsftt!poSfoefsTvddftt!gbjm-XNFyqsfttBe!jt!ovmm"));
                    }
                }

                @Override
                public void onRenderFailed(String codeMSg) {
                    AdapterLogUtils.d(TAG, StringResolver.a("fyqsftt!poSfoefsGbjmfe!") + codeMSg);
                    callLoadFail(WMGMAdapterConstant.LOAD_ERROR, StringResolver.a("poSfoefsGbjmfe!") + codeMSg);
                }

                @Override
                public void onAdDownloadSuccess() {
                    AdapterLogUtils.w(TAG, StringResolver.a("fyqsftt!poBeEpxompbeTvddftt"));
                }

                @Override
                public void onAdDownloadFail(String appName) {
                    AdapterLogUtils.w(TAG, StringResolver.a("fyqsftt!poBeEpxompbeGbjm"));
                }
            });
        } catch (Throwable e) {
            AdapterLogUtils.e(TAG, StringResolver.a("fyqsftt!mpbe!gbjm-") + e);
            callLoadFail(WMGMAdapterConstant.LOAD_ERROR, e.toString());
        }
    }


    /**
     * SDK初始化完成后加载广告
     */
    public void loadExpressNativeAd(final MediationCustomServiceConfig serviceConfig) {
        // When the SDK is ready, the load runs at once on the calling pool thread. Otherwise the
        // SDK is initialized with the stored application context and the app credentials, and the
        // load waits for SdkInitCallback.
        if (WMSdkManager.isInitialized()) {
            AdapterLogUtils.release_d(TAG, StringResolver.a("nn!beo!jt!sfbez"));
            doLoadAd(serviceConfig);
        } else {
            AdapterLogUtils.release_d(TAG, StringResolver.a("nn!beo!joju///"));
            wmiInitCallback = new SdkInitCallback(serviceConfig);
            WMSdkManager.getInstance().initialize(StringResolver.a("XNObujwfMpbefs"), applicationContext, WMGMAdapterConstant.appToken, WMGMAdapterConstant.appKey, null, wmiInitCallback);
        }
    }


    /**
     * Carries the service config across the asynchronous initialization. onSuccess runs doLoadAd
     * with it, and onFail reports the SDK message as a load failure.
     */
    public class SdkInitCallback implements WMAdSdk.IInitCallback {
        public MediationCustomServiceConfig config;

        public SdkInitCallback(MediationCustomServiceConfig config) {
            this.config = config;
        }

        @Override
        public void onSuccess() {
            AdapterLogUtils.d(TAG, StringResolver.a("beo!joju!tvddftt!)mpbeObujwfBe*"));
            doLoadAd(config);
        }

        @Override
        public void onFail(String msg) {
            callLoadFail(WMGMAdapterConstant.LOAD_ERROR, msg);
        }

    }

    /**
     * Self-rendered request: the mute flag is not put on the slot here; it goes to
     * WMNativeAdWrapper when the ad arrives.
     */
    public void loadNativeAd() {
        try {
            AdapterLogUtils.d(TAG, StringResolver.a("obujwf!mpbejoh"));
            WMAdSlot.Builder builder = new WMAdSlot.Builder().setSlotId(slotId);
            // Both image sizes must be positive, so a 0 from the slot leaves the size unset.
            if (imageAcceptedWidth > 0 && imageAcceptedHeight > 0) {
                builder.setAdSize(imageAcceptedWidth, imageAcceptedHeight);
            }
            wmAdNativePot = new WMAdNativePot(builder.builder(), new XAdNativePotListener() {
                @Override
                public void onAdRequest() {

                }

                @Override
                public void onNativePresent(NativeWMResponse nativeWMResponse) {
                    AdapterLogUtils.d(TAG, StringResolver.a("obujwf!poObujwfQsftfou"));
                    try {
                        List wmAdapterNativeAds = new ArrayList<>();
                        wmNativeAd = new WMNativeAdWrapper(wmAdNativePot, isMuted, nativeWMResponse);
                        if (isClientBidding()) {
                            double cpmDouble = wmAdNativePot.getECPM();
                            AdapterLogUtils.release_d(TAG, StringResolver.a("obujwf!mpbe!tvddftt!") + cpmDouble);
                            // A negative eCPM becomes 0 before it is set as the bidding price.
                            if (cpmDouble < 0) {
                                cpmDouble = 0;
                            }
                            wmNativeAd.setBiddingPrice(cpmDouble);
                        } else {
                            AdapterLogUtils.release_d(TAG, StringResolver.a("obujwf!mpbe!tvddftt"));
                        }
                        wmAdapterNativeAds.add(wmNativeAd);
                        callLoadSuccess(wmAdapterNativeAds);
                    } catch (Throwable e) {
                        AdapterLogUtils.e(TAG, StringResolver.a("obujwf!poObujwfQsftfou!gbjm-") + e);
                        callLoadFail(WMGMAdapterConstant.LOAD_ERROR, e.getMessage());
                    }
                }

                @Override
                public void onExposure() {
                    if (wmNativeAd != null) {
                        AdapterLogUtils.d(TAG, StringResolver.a("obujwf!poFyqptvsf"));
                        wmNativeAd.callAdShow();
                    } else {
                        AdapterLogUtils.e(TAG, StringResolver.a("obujwf!poFyqptvsf!gbjm-XNObujwfBe!jt!ovmm"));
                    }

                }

                @Override
                public void onClick() {
                    if (wmNativeAd != null) {
                        AdapterLogUtils.d(TAG, StringResolver.a("obujwf!poDmjdl"));
                        wmNativeAd.callAdClick();
                    } else {
                        AdapterLogUtils.e(TAG, StringResolver.a("obujwf!poDmjdl!gbjm-XNObujwfBe!jt!ovmm"));
                    }
                }

                @Override
                public void onAdDownloadSuccess() {
                    AdapterLogUtils.d(TAG, StringResolver.a("obujwf!poBeEpxompbeTvddftt"));
                }

                @Override
                public void onAdDownloadFail(String appName) {
                    AdapterLogUtils.d(TAG, StringResolver.a("obujwf!poBeEpxompbeGbjm"));
                }

                @Override
                public void onNoAd(String errorCode) {
                    AdapterLogUtils.w(TAG, StringResolver.a("obujwf!poOpBe-") + errorCode);
                    callLoadFail(WMGMAdapterConstant.LOAD_ERROR, errorCode);
                }


            });
        } catch (Throwable e) {
            AdapterLogUtils.e(TAG, StringResolver.a("obujwf!mpbe!gbjm-") + e);
            callLoadFail(WMGMAdapterConstant.LOAD_ERROR, e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        wmiInitCallback = null;
    }
}
