/*
 * Enumerates the checkpoints the SDK logs, from init and config requests through ad requests,
 * display, clicks, rewards, video, downloads and exit. Each constant carries a stage, status and
 * code triple. The static helpers turn that triple into a JSON object, a brace string or a
 * validity check. Related checkpoints share a stage number and differ in status and code, and each
 * triple in the list is distinct.
 */
package com.seldenix.ssp.ad.core.log;

import org.json.JSONObject;

public enum SDKLogStage {
    // 初始化
    YTAdSDKInitStage(1, 0, 0),
    YTAdSDKInitSuccessStage(1, 0, 1),
    YTAdSDKInitFailureStage(1, 0, 2),
    // 上报应用列表
    YTAdSDKReportAppListStage(1, 2, 0),

    // 接口请求广告配置
    YTAdSDKInitRequestConfigStage(2, 0, 0),
    // 成功
    YTAdSDKInitRequestConfigSuccessStage(2, 1, 0),
    // 返回无广告
    YTAdSDKInitRequestConfigEmptyStage(2, 1, 1),
    // 返回错误码
    YTAdSDKInitRequestConfigFailureStage(2, 1, 2),
    // 返回超时
    YTAdSDKInitRequestConfigTimeoutStage(2, 1, 3),

    // 接口请求广告数据
    YTAdAdRequestStage(6, 0, 0),
    // 返回广告
    YTAdAdResponseHasAdStage(6, 1, 0),
    // 返回无广告
    YTAdAdResponseNoAdStage(6, 1, 1),
    // 返回错误码
    YTAdAdResponseFailureStage(6, 1, 2),
    // 返回超时
    YTAdAdResponseTimeoutStage(6, 1, 3),
    // 广告下载素材
    YTAdAdLoadMaterialStage(6, 2, 0),
    // 素材下载成功
    YTAdAdLoadMaterialSuccessStage(6, 2, 1),
    // 素材下载失败
    YTAdAdLoadMaterialFailureStage(6, 2, 2),
    // 竞胜广告
    YTAdAdBiddingSuccessStage(6, 4, 1),
    // 竞败广告
    YTAdAdBiddingFailureStage(6, 4, 2),

    // 广告播放
    YTAdAdShowAdStage(7, 0, 0),
    YTAdAdShowAdSuccessStage(7, 1, 0),
    YTAdAdShowAdFailureStage(7, 3, 2),

    // 点击
    YTAdAdClickAdDetailStage(8, 0, 0),
    YTAdAdClickAdStage(8, 1, 0),
    // 关闭
    YTAdAdSkipAdStage(8, 1, 1),
    YTAdAdCloseAdStage(8, 1, 2),
    // 原始点击坐标点
    YTAdAdRawClickAdStage(8, 1, 3),

    // 落地页打开状态
    YTAdAdLandingPageSuccessStage(8, 2, 0),
    // 拉起三方APP状态
    YTAdAdDeeplinkSuccessStage(8, 2, 1),
    YTAdAdDeeplinkFailureStage(8, 2, 2),

    // 激励视频
    YTAdAdRewardEffectiveStage(8, 3, 0),
    YTAdAdRewardGiveUpStage(8, 3, 1),
    YTAdAdServerRewardRequestStage(8, 3, 2),
    YTAdAdServerRewardResponseSuccessStage(8, 3, 3),
    YTAdAdServerRewardResponseFailureStage(8, 3, 4),

    // 视频
    YTAdAdVideoStartStage(8, 4, 0),
    YTAdAdVideoPauseStage(8, 4, 1),
    YTAdAdVideoFinishStage(8, 4, 2),
    YTAdAdVideoHalfStage(8, 4, 3),
    YTAdAdVideoQuarterStage(8, 4, 4),
    YTAdAdVideoThreeQuartersStage(8, 4, 5),

    // 下载
    YTAdAdDownloadStartStage(8, 5, 0),
    YTAdAdDownloadPauseStage(8, 5, 1),
    YTAdAdDownloadFinishStage(8, 5, 2),
    YTAdAdDownloadAbandonStage(8, 5, 3),

    // 应用退出
    YTAdApplicationExitStage(9, 0, 0),
    YTAdSDKErrorStage(10, 0, 0),
    YTAdReportMonitorStage(11, 0, 0);

    /**
     * Top-level group shared by related checkpoints, for example 8 for all post-display
     * interactions; Validate requires it to be above zero.
     */
    private final int stage;
    /**
     * Sub-step within the stage, such as 1 for a response and 2 for material loading under stage
     * 6.
     */
    private final int status;
    /**
     * Outcome within the sub-step; it is written to JSON under the key "ecode", not "code".
     */
    private final int code;

    SDKLogStage(int stage, int status, int code) {
        this.stage = stage;
        this.status = status;
        this.code = code;
    }

    // 将阶段信息转成 JSONObject
    public static JSONObject ToDictionary(SDKLogStage data) {
        // Builds a fresh object on every call; a null argument throws before the try body can
        // catch it, while a failure inside put makes the method return null, so callers must
        // handle null.
        try {
            JSONObject map = new JSONObject();
            map.put("stage", data.stage);
            map.put("status", data.status);
            map.put("ecode", data.code);
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Produces a spaced brace form, e.g. YTAdAdShowAdFailureStage gives "{ 7, 3, 2 }", which
     * differs from toString's labelled form.
     */
    public static String Format(SDKLogStage data) {
        return "{ " + data.stage + ", " + data.status + ", " + data.code + " }";
    }

    /**
     * Every constant listed here passes, since each has a stage of at least 1 and non-negative
     * status and code; new constants must keep that.
     */
    public static boolean Validate(SDKLogStage data) {
        return data.stage > 0 && data.status >=0 && data.code >= 0;
    }

    @Override
    public final String toString() {
        // Labelled form, e.g. "{stage=8, status=4, code=5}" for YTAdAdVideoThreeQuartersStage,
        // replacing the enum's default name output.
        return "{stage=" + stage + ", status=" + status +", code=" + code + "}";
    }
}
