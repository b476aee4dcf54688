/*
 * Carries the inputs of a security token request: an upload directory, a validity period, a
 * signature and a timestamp.
 */
package com.obroto.lib.coremodel.data.parm;

import android.annotation.SuppressLint;

@SuppressLint("ParcelCreator")
public final class SecurityTokenParm extends BaseParm {
    /* 上传路径 */
    private String dir;

    /* 有效期 */
    private int expires;

    /* 签名 */
    private String sign;
    /**
     * timeStamp is kept as a String, not a number, so its format is whatever the caller passes.
     */
    private String timeStamp;

    public final String getDir() {
        return dir;
    }

    public final int getExpires() {
        return expires;
    }

    public final String getSign() {
        return sign;
    }

    public final String getTimeStamp() {
        return timeStamp;
    }

    public final void setDir(String dir) {
        this.dir = dir;
    }

    /**
     * expires reads 0 when it was never set; no unit or range is enforced.
     */
    public final void setExpires(int expires) {
        this.expires = expires;
    }

    public final void setSign(String sign) {
        this.sign = sign;
    }

    public final void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
