/*
 * Bean that pairs a bizKey with an extraData string. Both start as null, and each setter stores
 * whatever it gets, so readers must handle either one being null.
 */
package com.obroto.lib.coremodel.data.bean;

/**
 * @description: 额外数据
 */
public final class ExtraData {

    private String bizKey;

    private String extraData;

    public final String getBizKey() {
        return this.bizKey;
    }

    public final String getExtraData() {
        return this.extraData;
    }

    public final void setBizKey(String bizKey) {
        this.bizKey = bizKey;
    }

    public final void setExtraData(String extraData) {
        this.extraData = extraData;
    }
}
