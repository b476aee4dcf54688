/*
 * Carries the settings for one ad load request: placement id, video mute, template view size, user
 * id, extra info, load timeout and the shake flag. A scene is filled in through its nested
 * Builder, whose build copies every builder field into a new SAScene; afterwards only enableShake
 * can be changed directly. newBuilder goes the other way, seeding a fresh Builder from an existing
 * scene so a variant can be built without altering the original.
 */
package com.seldenix.ssp.ad.api.n;

import com.seldenix.ssp.ad.compat.SDKKeep;

@SDKKeep
public class SAScene {
    private String posId;
    private boolean videoMuted;
    private int expressViewWidth;
    private int expressViewHeight;
    private String userId;
    private String extraInfo;
    private int loadTimeout;
    /**
     * Defaults to true, both here and in the Builder, so a scene has shake enabled unless it is
     * turned off explicitly.
     */
    private boolean enableShake = true;

    /**
     * Copies every field except enableShake, so the returned Builder keeps its own default of true
     * for that flag; the scene itself is not touched.
     */
    public Builder newBuilder(){
        return new Builder().setPosId(posId).setVideoMuted(videoMuted).setExpressViewSize(expressViewWidth,expressViewHeight).setUserId(userId).setExtraInfo(extraInfo).setLoadTimeOut(loadTimeout);
    }

    public int getExpressViewHeight() {
        return expressViewHeight;
    }

    public int getExpressViewWidth() {
        return expressViewWidth;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public int getLoadTimeout() {
        return loadTimeout;
    }

    public String getPosId() {
        return posId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isEnableShake() {
        return enableShake;
    }

    public boolean isVideoMuted() {
        return videoMuted;
    }

    /**
     * The only setter on the scene, so this flag can change after build while every other value
     * stays as the Builder set it.
     */
    public void setEnableShake(boolean enableShake) {
        this.enableShake = enableShake;
    }

    @Override
    public String toString() {
        return "SAScene{" +
                "posId='" + posId + '\'' +
                ", videoMuted=" + videoMuted +
                ", expressViewWidth=" + expressViewWidth +
                ", expressViewHeight=" + expressViewHeight +
                ", userId='" + userId + '\'' +
                ", extraInfo='" + extraInfo + '\'' +
                ", loadTimeout=" + loadTimeout +
                '}';
    }

    @SDKKeep
    public static class Builder{
        private String posId;
        private boolean enableShake = true;
        private boolean videoMuted = false;

        // 用于模版类广告
        private int expressViewWidth = 0;
        private int expressViewHeight = 0;

        // C端用户ID
        private String userId;
        // 额外信息
        private String extraInfo;

        /**
         * Stays 0 unless setLoadTimeOut is called; the value is passed through unchanged and no
         * unit is fixed here.
         */
        private int loadTimeOut;

        public Builder(){

        }
        /**
         * Each call creates a new SAScene, so later setter calls on this Builder do not affect
         * scenes already built.
         */
        public SAScene build(){
            SAScene scene = new SAScene();
            scene.posId = this.posId;
            scene.videoMuted = this.videoMuted;
            scene.expressViewWidth = this.expressViewWidth;
            scene.expressViewHeight = this.expressViewHeight;
            scene.userId = this.userId;
            scene.extraInfo = this.extraInfo;
            scene.loadTimeout = this.loadTimeOut;
            scene.enableShake = this.enableShake;
            return scene;
        }

        /**
         * Both sizes are stored as given, with no range check; left untouched they remain 0.
         */
        public Builder setExpressViewSize(int expressViewWidth, int expressViewHeight) {
            this.expressViewWidth = expressViewWidth;
            this.expressViewHeight = expressViewHeight;
            return this;
        }

        public Builder setEnableShake(boolean enableShake) {
            this.enableShake = enableShake;
            return this;
        }

        public Builder setExtraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        public Builder setLoadTimeOut(int loadTimeOut) {
            this.loadTimeOut = loadTimeOut;
            return this;
        }

        public Builder setPosId(String posId) {
            this.posId = posId;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setVideoMuted(boolean videoMuted) {
            this.videoMuted = videoMuted;
            return this;
        }
    }
}
