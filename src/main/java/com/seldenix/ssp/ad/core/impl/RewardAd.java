/*
 * Runs a rewarded video ad. It opens a full-screen SDK activity, tracks playback progress to
 * decide when the reward is earned, and grants the reward either locally or through a server
 * request. After the video ends it lays an ending template over the container. The constructor
 * registers this object as the event and playback callback. onAdShow sets the reward threshold,
 * and onProgressUpdate compares each position with it, moving rewardStatus from PLAYING to
 * WILL_EFFECTIVE to DID_EFFECTED. Closing before the reward is verified asks for confirmation;
 * closing afterwards finishes the activity, releases resources and then notifies the listener.
 */
package com.seldenix.ssp.ad.core.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldenix.ssp.ad.R;
import com.seldenix.ssp.ad.api.n.SARewardAd;
import com.seldenix.ssp.ad.api.n.SAScene;
import com.seldenix.ssp.ad.bean.RewardInfo;
import com.seldenix.ssp.ad.cache.VideoCacheManager;
import com.seldenix.ssp.ad.callback.ResultCallback;
import com.seldenix.ssp.ad.core.base.AdBase;
import com.seldenix.ssp.ad.core.base.AdEventCallback;
import com.seldenix.ssp.ad.core.base.AdLifecycleUtils;
import com.seldenix.ssp.ad.core.base.AdPlaybackCallback;
import com.seldenix.ssp.ad.core.base.type.AdLdpType;
import com.seldenix.ssp.ad.core.base.type.AdStatus;
import com.seldenix.ssp.ad.core.base.type.DownloadStatus;
import com.seldenix.ssp.ad.core.internal.SDKApplicationUtils;
import com.seldenix.ssp.ad.core.internal.SDKManager;
import com.seldenix.ssp.ad.core.internal.SDKNetworkInfo;
import com.seldenix.ssp.ad.core.internal.SDKThreadDispatcher;
import com.seldenix.ssp.ad.core.log.LogDispatcher;
import com.seldenix.ssp.ad.core.log.LogEvent;
import com.seldenix.ssp.ad.core.log.SDKLogStage;
import com.seldenix.ssp.ad.core.network.bean.RewardRequestBean;
import com.seldenix.ssp.ad.core.template.TemplateEventFactory;
import com.seldenix.ssp.ad.core.template.TemplateEventHandler;
import com.seldenix.ssp.ad.core.template.TemplateManager;
import com.seldenix.ssp.ad.core.template.TemplateVideoEventBase;
import com.seldenix.ssp.ad.dialog.RewardCloseDialog;
import com.seldenix.ssp.ad.http.HttpClient;
import com.seldenix.ssp.ad.http.RequestBodyFactory;
import com.seldenix.ssp.ad.image.ImageLoader;
import com.seldenix.ssp.ad.screen.DensityUtil;
import com.seldenix.ssp.ad.ui.ActivityUtils;
import com.seldenix.ssp.ad.ui.BlurUtils;
import com.seldenix.ssp.ad.utils.Logger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.raldador.templatesdk.ad.api.TemplateSdk;
import com.raldador.templatesdk.ad.api.TemplateView;
import com.raldador.templatesdk.re.element.VideoElement;
import com.raldador.templatesdk.re.video.TVideoController;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * Acts as the public rewarded-ad handle, the ad event receiver and the playback progress receiver.
 * Network reward callbacks change rewardStatus only inside runOnUiThread, so view updates stay on
 * the UI thread.
 */
public final class RewardAd extends AdEntry implements SARewardAd, AdEventCallback, AdPlaybackCallback {

    private static void clearView(View view) {

    }

    /**
     * Every callback checks this for null, so the ad works without a listener but reports nothing.
     */
    private SARewardAd.InteractionListener interactionListener;

    /**
     * Set by bindContainer; playVideoEnding adds the ending view here and sizes the template from
     * its width and height, so bindContainer must run before the video ends.
     */
    private ViewGroup container;

    /**
     * Also set by bindContainer; the close dialog, closeAd and the ending template all depend on
     * it.
     */
    private Activity activity;

    /**
     * Reward threshold in seconds, set in onAdShow; onProgressUpdate multiplies it by 1000 to
     * compare with millisecond positions.
     */
    private int rewardTime;

    /**
     * Last reported playback position in milliseconds, used only by the countdown text.
     */
    private long playPosition;

    /**
     * Created in playVideoEnding only when the ending template view exists; dispatchTemplateEvent
     * relies on it being set.
     */
    private TemplateEventHandler templateEventHandler;

    /**
     * Set to true once, in onProgressUpdate; it decides whether closing shows a dialog and whether
     * the ending template may appear.
     */
    private boolean rewardVerified;
    /**
     * Set by onMaterialError; showRewardAdInActivity reports an error instead of launching the
     * activity when it is true.
     */
    private boolean materialLoadFailed;

    /**
     * Image for the ending's blurred background: ad markup first, then the first image URL; when
     * still empty, a blurred video frame is used instead.
     */
    private String imageUrl = "";

    /**
     * Records that the video finished, so onProgressUpdate can show the ending later if the reward
     * is reached after the end.
     */
    private boolean videoEnded = false;

    /**
     * Ending overlay; null until playVideoEnding builds it, and released in destroy.
     */
    private TemplateView templateView;

    private RewardStatus rewardStatus = RewardStatus.PLAYING;

    /**
     * States only move forward: PLAYING shows a countdown, WILL_EFFECTIVE covers the wait for
     * verification, DID_EFFECTED shows the granted text.
     */
    public enum RewardStatus {

        PLAYING,

        WILL_EFFECTIVE,

        DID_EFFECTED
    }

    /**
     * Registering this object on adBase is what routes show, click, error and progress events into
     * the methods below.
     */
    public RewardAd(AdBase adBase, SAScene slot) {
        super(adBase, slot);

        adBase.eventCallback = this;
        adBase.playbackCallback = this;
    }

    @Override
    public final void setRewardAdInteractionListener(InteractionListener listener) {
        interactionListener = listener;
    }

    @Override
    public final void bindContainer(ViewGroup container, Activity activity) {
        super.bindContainer(container, activity);
        this.activity = activity;
        this.container = container;
    }

    /**
     * Checks the render-failure status before the material flag, so a render failure reports
     * through onError, which also destroys the ad, while a material failure only notifies the
     * listener.
     */
    @Override
    public final void showRewardAdInActivity(Activity activity) {
        Logger.debug("RewardAd", "showRewardAdInActivity");

        if (adBase.status == AdStatus.RENDER_FAIL) {
            onError(8198, "\u6e32\u67d3\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u72b6\u6001\u3002");
            return;
        }

        if (materialLoadFailed) {
            if (interactionListener != null) {
                interactionListener.onAdError(8198, "\u7d20\u6750\u52a0\u8f7d\u5931\u8d25");
            }

            return;
        }

        // When the caller's activity is missing or finishing, falls back to the application
        // utilities' context, but only if that context is itself an Activity.
        Activity safeActivity = activity;

        if (safeActivity == null || safeActivity.isFinishing()) {
            Context context = SDKApplicationUtils.getInstance().getContext();

            if (context instanceof Activity) {
                safeActivity = (Activity) context;
            }
        }

        // Example: on API 26 (O) with getRdirection() == 2, AdOreoLandscapeActivity is launched;
        // on any other API level with another direction value, AdActivity. The transId goes as the
        // "uuid" extra, and overridePendingTransition(0, 0) turns off the transition animation.
        if (safeActivity != null && !safeActivity.isFinishing()) {
            int oreoVersion = Build.VERSION_CODES.O;
            Class<? extends Activity> portraitActivity = Build.VERSION.SDK_INT == oreoVersion ? AdOreoActivity.class : AdActivity.class;
            Class<? extends Activity> landscapeActivity = Build.VERSION.SDK_INT == oreoVersion ? AdOreoLandscapeActivity.class : AdLandscapeActivity.class;
            Class<? extends Activity> sdkActivity = adBase.adData.getRdirection() == 2 ? landscapeActivity : portraitActivity;
            Intent intent = new Intent(safeActivity, sdkActivity);
            intent.putExtra("uuid", adBase.transId);
            safeActivity.startActivity(intent);
            safeActivity.overridePendingTransition(0, 0);
        } else {
            // With no usable activity, the error is both reported to the listener through onError
            // and sent as no-available-ad info for this placement.
            onError(8198, "\u6e32\u67d3\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5Activity\u72b6\u6001\u3002");
            SDKNetworkInfo.noAvailableAdInfo(adBase.transId, slot.getPosId(), 8198, "\u6e32\u67d3\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5Activity\u72b6\u6001\u3002");
        }
    }

    /**
     * Back press follows the same rule as a close request: close at once after the reward is
     * verified, otherwise ask first.
     */
    @Override
    public final void onBackPressed() {
        if (rewardVerified) {
            closeAd();
        } else {
            showCloseDialog();
        }
    }

    @Override
    public final void onCloseRequested() {
        if (rewardVerified) {
            closeAd();
        } else {
            showCloseDialog();
        }
    }

    /**
     * Needs activity to be non-null. Abandon closes the ad through onAbandonClick, and the dialog
     * cannot be dismissed by touching outside it.
     */
    private void showCloseDialog() {
        RewardCloseDialog closeDialog = new RewardCloseDialog(activity);
        closeDialog.setCanceledOnTouchOutside(false);
        closeDialog.message = activity.getResources().getString(R.string.nm_reward_video_close_tip);
        closeDialog.setAbandonButton(R.string.nm_abandon, this::onAbandonClick);
        closeDialog.setContinueButton(R.string.nm_continue, RewardAd::clearView);
        closeDialog.show();
    }

    /**
     * Returns early once the status is DESTROYED. Otherwise it finishes the activity, releases
     * adBase, destroys views, and notifies onAdClose last, after cleanup.
     */
    private void closeAd() {
        if (adBase.status == AdStatus.DESTROYED) {
            return;
        }

        if (activity != null) {
            activity.finish();
        }

        adBase.release();

        this.destroy();

        if (interactionListener != null) {
            interactionListener.onAdClose();
        }
    }

    /**
     * Also called from onError and closeAd; it releases the inherited template holder, the ending
     * overlay and adBase resources.
     */
    @Override
    public final void destroy() {
        AdLifecycleUtils.release(templateHolder);
        AdLifecycleUtils.release(templateView);
        adBase.releaseResources();
    }

    /**
     * Looks up the view named "reward_time_text_view"; if it is missing or not a TextView, nothing
     * is updated.
     */
    private void updateRewardText() {
        View rewardTextView = templateHolder.findViewByName("reward_time_text_view");

        if (rewardTextView != null && rewardTextView instanceof TextView) {
            TextView rewardText = (TextView) rewardTextView;

            if (rewardStatus == RewardStatus.PLAYING) {
                // Whole seconds left, by integer division: rewardTime 15 and playPosition 4200
                // give (15000 - 4200) / 1000 = 10.
                rewardText.setText("\u5956\u52b1\u5c06\u4e8e" + (rewardTime * 1000L - playPosition) / 1000L + "\u79d2\u4e4b\u540e\u53d1\u653e");
            } else if (rewardStatus == RewardStatus.WILL_EFFECTIVE) {
                Logger.debug("RewardAd", "send verify");
                rewardText.setText("\u6b63\u5728\u53d1\u653e\u5956\u52b1");
            } else if (rewardStatus == RewardStatus.DID_EFFECTED) {
                rewardText.setText("\u606d\u559c\u83b7\u5f97\u5956\u52b1\uff01");
            }
        }
    }

    /**
     * Acts only in WILL_SHOW and moves the ad to SHOWING, so a repeated call neither notifies the
     * listener twice nor resets the timer.
     */
    @Override
    public final void onAdShow() {

        Logger.debug("RewardAd", "base_onAdShow: ");

        if (adBase.status == AdStatus.WILL_SHOW) {
            adBase.status = AdStatus.SHOWING;

            if (interactionListener != null) {
                interactionListener.onAdShow();
            }

            adBase.notifyShown();

            // The material duration is in seconds; the progress timer takes milliseconds, so 30
            // becomes 30000.
            long duration = adBase.adData.getMaterial().getDuration();
            adBase.progressTimer.setDuration(duration * 1000);

            rewardTime = adBase.adData.getRewardTime();

            // A non-positive reward time falls back to the full duration, e.g. 0 with a 30-second
            // video gives 30.
            if (rewardTime <= 0) {
                rewardTime = (int) duration;
            }

        }
    }

    @Override
    public final void playVideoEnding() {

        // Set before the verification check, so an early return still leaves the flag for
        // onProgressUpdate to replay this method once the reward is reached.
        videoEnded = true;

        Logger.debug("RewardAd", "video end" + (rewardVerified ? " verify true can end " : " verify false no end ").toString());
        if (!rewardVerified) {
            return;
        }
        // Direction 2 picks the landscape ending template, any other value the portrait one.
        String templateId = adBase.adData.getRdirection() == 2 ? "template_reward_ending_1" : "template_reward_ending_0";

        // map fills template macros for rendering; clickableMap is passed to createView
        // separately.
        Map<String, String> map = new HashMap<>();
        map.put("__media_content__", "video_style_1");

        Map<String, String> clickableMap = new HashMap<>();

        // Only SHAKE_STYLE2 adds clickable text; every other type besides SHAKE_NORMAL gets the
        // empty placeholder.
        switch (adBase.interactionType) {
            case SHAKE_NORMAL: {
                map.put("__interaction_content__", "shake_style_0");
                break;
            }
            case SHAKE_STYLE2: {
                map.put("__interaction_content__", "shake_style_1");
                clickableMap.put("__macro_shake_content__", "\u6447\u52a8\u624b\u673a");
                if (adBase.ldpType == AdLdpType.APP_DOWNLOAD) {
                    clickableMap.put("__macro_shake_content2__", "\u4e0b\u8f7d App \u6216\u8df3\u8f6c\u81f3\u7b2c\u4e09\u65b9\u5e94\u7528");
                } else {
                    clickableMap.put("__macro_shake_content2__", "\u8df3\u8f6c\u8be6\u60c5\u9875\u6216\u7b2c\u4e09\u65b9\u5e94\u7528");
                }
                break;
            }
            default:
                map.put("__interaction_content__", "empty_placeholder");
                break;
        }

        if (adBase.ldpType == AdLdpType.APP_DOWNLOAD) {
            map.put("__reward_ending_cta_bottom_content__", "\u4e0b\u8f7dAPP\u6216\u8df3\u8f6c\u7b2c\u4e09\u65b9\u5e94\u7528");
        } else {
            map.put("__reward_ending_cta_bottom_content__", "\u8df3\u8f6c\u8be6\u60c5\u9875\u6216\u7b2c\u4e09\u65b9\u5e94\u7528");
        }

        // Renders the chosen ending template with the macro values; the first argument is an empty
        // string.
        String templateEnding = TemplateManager.getInstance().render("", templateId, map);

        // If creation throws, the error is logged and templateView keeps its previous value, so
        // the overlay steps below run only when a view exists.
        try {
            // The container's pixel size is converted to dp, so the template fills the same area.
            templateView = TemplateSdk.getFactory().createView(templateEnding, activity
                    , DensityUtil.toDp(activity, container.getWidth())
                    , DensityUtil.toDp(activity, container.getHeight())
                    , clickableMap);
        } catch (Exception exception) {
            LogDispatcher.getInstance().dispatch(LogEvent.createError(exception, "RewardVideoEnding", templateId));
            exception.printStackTrace();
        }

        if (templateView != null) {
            container.addView(templateView.getView());
            // The handler needs adBase to act on template events, and it must exist before attach,
            // which routes events into it.
            templateEventHandler = new TemplateEventHandler();
            templateEventHandler.adBase = adBase;
            AdLifecycleUtils.bindTemplate(templateView, adBase);
            AdLifecycleUtils.attachAd(templateView, adBase);

            templateView.attach(true, activity, 1, (name, argument, extras) -> dispatchTemplateEvent(name, argument, extras));

            // A new overlay starts without download state, so a paused download is shown again
            // here.
            if (adBase.downloadStatus == DownloadStatus.PAUSE) {
                AdLifecycleUtils.updateDownload(templateView, DownloadStatus.PAUSE, 0L, 0L);
            }
        }

        // The blur and ending-video steps need the main video controller and the overlay, and they
        // stop unless the overlay has an ImageView named "blur_background".
        VideoElement template = templateHolder.getVideoElement();
        if (template != null && template.getVideoController() != null && templateView != null) {
            View blurView = templateView.findViewByName("blur_background");
            if (!(blurView instanceof ImageView)) {
                return;
            }

            String localAdm = adBase.adData.getMaterial().getAdm();
            if (localAdm != null && !localAdm.isEmpty()) {
                imageUrl = localAdm;
            }

            if (imageUrl.isEmpty()) {
                List<String> urls = adBase.adData.getMaterial().getImgurl();
                if (urls != null && !urls.isEmpty() && urls.get(0) != null) {
                    imageUrl = urls.get(0);
                }
            }

            if (templateView.getVideoElement() != null) {

                // The ending video plays from the cached file. A download failure leaves the
                // overlay without video, and nothing is reported.
                VideoCacheManager.getInstance().download(adBase.adData.getMaterial().getVideourl(), new ResultCallback<File>() {

                    @Override
                    public void onSuccess(File result) {

                        templateView.getVideoElement().setupVideoUrl(result.getAbsolutePath());

                        templateView.getVideoElement().getVideoController().setListener(new TVideoController.Listener() {

                            @Override
                            public void onStatusChanged(TVideoController.Status status) {

                                // Sync the ending video to the main video's position once it starts playing
                                if (status == TVideoController.Status.Playing) {
                                    templateView.getVideoElement().getVideoController().seekTo(template.getVideoController().getCurrentPosition());
                                    templateView.getVideoElement().getVideoController().pause();
                                }
                            }

                            @Override
                            public void onProgress(TVideoController.Progress progress) {

                            }

                            @Override
                            public void onError(int errorCode) {

                            }
                        });


                        // The listener is set before start, so the first Playing status is caught
                        // and the video seeks and pauses, leaving a still frame.
                        templateView.getVideoElement().getVideoController().start();
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {

                    }
                });
            }


            // Runs on the thread pool because the frame grab and blur are done off the UI thread;
            // loadBlurBackground posts its view changes back.
            SDKThreadDispatcher.getInstance().getPool().execute(() -> loadBlurBackground(blurView, template));
        }
    }

    @Override
    public final void onAdSkip() {

    }

    @Override
    public final void onAdComplete() {

    }

    @Override
    public final void onAdPause() {

    }

    @Override
    public final void onAdResume() {

    }

    @Override
    public final void onAdReady() {

    }

    /**
     * Only forwards the click; click handling itself happens elsewhere.
     */
    @Override
    public final void onAdClick() {
        if (interactionListener != null) {
            interactionListener.onAdClick();
        }
    }

    @Override
    public final void onRewardFinished() {
        finishReward();
    }

    @Override
    public final void onPlayProgress(int progress) {

    }

    /**
     * Notifies first, then releases views and resources; closeAd is not called, so the activity
     * stays open.
     */
    @Override
    public final void onError(int code, String message) {
        if (interactionListener != null) {
            interactionListener.onAdError(code, message);
        }

        destroy();
    }

    @Override
    public final void onPlayStateChanged(int status) {


    }

    /**
     * Positions are in milliseconds. With rewardTime 15, the first update at or past 15000 sets
     * rewardVerified, and later updates skip this block.
     */
    @Override
    public final void onProgressUpdate(long currentPosition) {

        if (currentPosition >= rewardTime * 1000L) {

            if (!rewardVerified) {
                // Set before calling playVideoEnding, because that method returns early unless the
                // reward is verified.
                rewardVerified = true;
                // The video already ended before the reward was reached, so show the ending now
                if (videoEnded) {
                    playVideoEnding();
                }

                rewardStatus = RewardStatus.WILL_EFFECTIVE;
                updateRewardText();
                // A value of 0 grants the reward locally; any other value asks the server first.
                if (adBase.adData.getVerifyWithServer() == 0) {
                    // Reward is granted locally without server verification
                    rewardStatus = RewardStatus.DID_EFFECTED;
                    updateRewardText();
                    if (interactionListener != null) {
                        // The local path gives the listener a null RewardInfo and records
                        // verifyWithServer as false.
                        interactionListener.onAdRewardVerify(null);
                    }

                    Map<String, Object> verifyInfo = new HashMap<>();
                    verifyInfo.put("verifyWithServer", false);
                    adBase.updateVerifyInfo(verifyInfo);
                } else {
                    updateRewardText();
                    LogDispatcher.getInstance().dispatch(new LogEvent(SDKLogStage.YTAdAdServerRewardRequestStage, adBase.transId, adBase.getRequestId(), adBase.getCreativeId(), null));

                    // The server request carries the user, transaction, app, placement, price and
                    // extra info of this slot.
                    RewardRequestBean requestBean = new RewardRequestBean();
                    requestBean.setUserId(slot.getUserId());
                    requestBean.setTransId(adBase.transId);
                    requestBean.setAppId(SDKManager.getInstance().getAppId());
                    requestBean.setPlacementId(slot.getPosId());
                    requestBean.setPrice(adBase.adData.getPrice());
                    requestBean.setExtraInfo(slot.getExtraInfo());

                    HttpClient client = HttpClient.getInstance();

                    // The request bean is serialized to JSON, encoded and POSTed asynchronously;
                    // the result arrives through ResultCallback.
                    client.getClient().newCall(new Request.Builder().url("https://reward.sdk-host.example/delivery/request/getad/serverReward").post(RequestBodyFactory.create(RequestBodyFactory.encode(new Gson().toJson(requestBean)))).build())
                            .enqueue(new HttpClient.ResponseCallback(client, new ResultCallback<RewardInfo>() {

                                @Override
                                public void onSuccess(RewardInfo rewardInfo) {

                                    // Stores the server's verdict with the verify info; the
                                    // listener gets the RewardInfo either way, valid or not.
                                    Map<String, Object> verifyInfo = new HashMap<>();
                                    verifyInfo.put("verifyWithServer", true);
                                    verifyInfo.put("verifyResult", rewardInfo.isValid());
                                    adBase.updateVerifyInfo(verifyInfo);

                                    LogDispatcher.getInstance().dispatch(new LogEvent(SDKLogStage.YTAdAdServerRewardResponseSuccessStage, adBase.transId, adBase.getRequestId(), adBase.getCreativeId(), null));

                                    SDKThreadDispatcher.getInstance().runOnUiThread(() -> {
                                        rewardStatus = RewardStatus.DID_EFFECTED;
                                        updateRewardText();
                                        if (interactionListener != null) {
                                            interactionListener.onAdRewardVerify(rewardInfo);
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(int errorCode, String message) {

                                    // On failure an empty verify-info map is stored, yet the
                                    // status still moves to DID_EFFECTED and the listener gets
                                    // null, just as on the local path.
                                    adBase.updateVerifyInfo(new HashMap<>());

                                    Map<String, String> extras = new HashMap<>();
                                    extras.put("sdkecode", String.valueOf(errorCode));
                                    extras.put("errmsg", message);
                                    LogDispatcher.getInstance().dispatch(new LogEvent(SDKLogStage.YTAdAdServerRewardResponseFailureStage, adBase.transId, adBase.getRequestId(), adBase.getCreativeId(), extras));

                                    SDKThreadDispatcher.getInstance().runOnUiThread(() -> {
                                        rewardStatus = RewardStatus.DID_EFFECTED;
                                        updateRewardText();
                                        if (interactionListener != null) {
                                            interactionListener.onAdRewardVerify(null);
                                        }
                                    });

                                }
                            }));
                }
            }
        }

        // Checked on every update once the position reaches 3000, so markPlayed is called
        // repeatedly.
        if (currentPosition >= 3000) {
            AdLifecycleUtils.markPlayed(templateHolder);
        }
        // Stored after the reward check and before the text update, so the countdown uses the
        // newest position.
        playPosition = currentPosition;

        updateRewardText();
    }

    /**
     * Only sets the flag; the error reaches the listener when showRewardAdInActivity runs.
     */
    @Override
    public final void onMaterialError(int code, String message) {
        materialLoadFailed = true;
    }

    /**
     * The base class handles the progress first; the ending overlay then mirrors the received and
     * total sizes.
     */
    @Override
    public final void onDownloadProgress(DownloadStatus status, int percent, long receivedSize, long totalSize) {
        super.onDownloadProgress(status, percent, receivedSize, totalSize);

        AdLifecycleUtils.updateDownload(templateView, status, receivedSize, totalSize);
    }

    /**
     * Only the ending template's attach registers this, and the handler is created just before
     * that, so it is set by the time events arrive.
     */
    private void dispatchTemplateEvent(String name, String argument, Bundle extras) {
        TemplateVideoEventBase event = TemplateEventFactory.create(name, argument, extras);

        templateEventHandler.handle(event);
    }

    /**
     * Runs on a pool thread. When an image URL is known, it posts the image load to the UI thread;
     * otherwise it blurs a frame of the main video.
     */
    private void loadBlurBackground(View blurView, VideoElement template) {
        if (ActivityUtils.isInvalid(activity)) {
            return;
        }

        if (!imageUrl.isEmpty()) {
            SDKThreadDispatcher.getInstance().runOnUiThread(() -> loadImage(blurView));

            return;
        }

        // Scales the controller's position by 1000 before requesting the frame; when no frame
        // comes back, it tries the frame at 0.
        long currentPos = template.getVideoController().getCurrentPosition() * 1000L;
        Bitmap currentBitmap = template.getVideoController().getFrameAtTime(currentPos);

        if (currentBitmap == null) {
            currentBitmap = template.getVideoController().getFrameAtTime(0L);
        }

        if (currentBitmap != null) {
            // A mutable ARGB_8888 copy is passed to the blur, not the original frame.
            Bitmap alpha = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
            Bitmap blurred = BlurUtils.blur(activity, alpha);

            SDKThreadDispatcher.getInstance().runOnUiThread(() -> setBlurBitmap(blurView, blurred));
        }
    }

    /**
     * URLs ending in ".gif" load through Glide with the loader's GifTransform; any other URL goes
     * through ImageLoader. Both cast to ImageView, which playVideoEnding checked.
     */
    private void loadImage(View blurView) {
        if (imageUrl.endsWith(".gif")) {
            ImageLoader imageLoader = ImageLoader.getInstance();

            Glide.with(SDKApplicationUtils.getInstance().getContext())
                    .load(imageUrl)
                    .apply(RequestOptions.bitmapTransform(new ImageLoader.GifTransform(imageLoader)))
                    .into((ImageView) blurView);

            return;
        }

        ImageLoader.getInstance().load(imageUrl, (ImageView) blurView);
    }

    /**
     * Checks the activity again, because the blur ran on another thread and the activity may have
     * become invalid in the meantime.
     */
    private void setBlurBitmap(View blurView, Bitmap blurred) {
        if (ActivityUtils.isInvalid(activity)) {
            return;
        }

        ((ImageView) blurView).setImageBitmap(blurred);
    }

    /**
     * Closes first, then logs the give-up event; the log still reads adBase's ids after release.
     */
    private void onAbandonClick(View view) {
        this.closeAd();

        LogDispatcher.getInstance().dispatch(new LogEvent(SDKLogStage.YTAdAdRewardGiveUpStage, adBase.transId, adBase.getRequestId(), adBase.getCreativeId(), null));
    }
}
