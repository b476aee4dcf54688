/*
 * Holds an authorization result: openId, unionId, a nested LoginInfo and a bindTempCode string.
 * Each field starts as null, and the setters store what they get unchecked. loginInfo uses the
 * same LoginInfo type that LoginData carries, so the same oid, uid and token fields apply.
 */
package com.obroto.lib.coremodel.data.bean;

/**
 * @description: 微信认证
 */
public final class WxAuthData {

    private String bindTempCode;

    private LoginInfo loginInfo;

    private String openId;

    private String unionId;


    public final String getBindTempCode() {
        return this.bindTempCode;
    }

    public final LoginInfo getLoginInfo() {
        return this.loginInfo;
    }

    public final String getOpenId() {
        return this.openId;
    }

    public final String getUnionId() {
        return this.unionId;
    }


    public final void setBindTempCode(String bindTempCode) {
        this.bindTempCode = bindTempCode;
    }

    public final void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public final void setOpenId(String openId) {
        this.openId = openId;
    }

    public final void setUnionId(String unionId) {
        this.unionId = unionId;
    }

}
