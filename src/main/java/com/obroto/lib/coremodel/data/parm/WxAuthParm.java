/*
 * Holds the fields of a Wx login request: app id, wxCode, login platform and extra data.
 */
package com.obroto.lib.coremodel.data.parm;

import android.annotation.SuppressLint;

import com.obroto.lib.coremodel.data.bean.ExtraData;

@SuppressLint("ParcelCreator")
public final class WxAuthParm extends BaseParm {
    /**
     * Leaves every field null; callers fill them with the setters before use.
     */
    public WxAuthParm() {

    }

    /**
     * 微信APPID
     */
    private String appId;

    /**
     * 附加信息
     */
    private ExtraData extra;

    /**
     * 登录平台
     */
    private Integer platform;

    /**
     * 微信Code
     */
    private String wxCode;

    public final String getAppId() {
        return appId;
    }

    public final ExtraData getExtra() {
        return extra;
    }

    /**
     * platform is a boxed Integer, so it may be null, and unboxing it while unset throws.
     */
    public final Integer getPlatform() {
        return platform;
    }

    public final String getWxCode() {
        return wxCode;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Stores the given ExtraData reference, so later edits to that object show through this
     * parameter.
     */
    public final void setExtra(ExtraData extra) {
        this.extra = extra;
    }

    public final void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public final void setWxCode(String wxCode) {
        this.wxCode = wxCode;
    }
}
