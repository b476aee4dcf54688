/*
 * Gathers phone binding input as strings for areaCode, phone, code and bindTempCode, plus one
 * ExtraData object.
 */
package com.obroto.lib.coremodel.data.parm;

import android.annotation.SuppressLint;

import com.obroto.lib.coremodel.data.bean.ExtraData;

@SuppressLint("ParcelCreator")
public final class WxBindPhoneParm extends BaseParm {
    /**
     * Every field is a reference and stays null until its setter runs; no setter validates or
     * trims its value.
     */
    private String areaCode;
    private String bindTempCode;
    private String code;
    private ExtraData extra;
    private String phone;

    public final String getAreaCode() {
        return areaCode;
    }

    public final String getBindTempCode() {
        return bindTempCode;
    }

    public final String getCode() {
        return code;
    }

    public final ExtraData getExtra() {
        return extra;
    }

    public final String getPhone() {
        return phone;
    }

    public final void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public final void setBindTempCode(String bindTempCode) {
        this.bindTempCode = bindTempCode;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    /**
     * The ExtraData reference is stored as given and is shared with the caller.
     */
    public final void setExtra(ExtraData extra) {
        this.extra = extra;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }
}
