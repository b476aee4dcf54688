/*
 * Mutable record of one notification: its ids, content text, extra parameters, message type, send
 * time and a sign status. Only isRead derives a value, and it treats a signStatus of exactly 2 as
 * read.
 */
package com.obroto.lib.coremodel.data.bean;

/**
 * @description: 消息通知
 */
public final class NotificationInfo {


    private String appId;

    private String content;

    private String extraParams;

    private long id;

    /**
     * msgType, sendTime and signStatus are boxed, so a missing value stays null instead of
     * becoming 0. id and tenantId are primitives and read as 0 when unset.
     */
    private Integer msgType;

    private Long sendTime;

    private Integer signStatus;

    private long tenantId;

    private String userId;


    public final String getAppId() {
        return this.appId;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getExtraParams() {
        return this.extraParams;
    }

    public final long getId() {
        return this.id;
    }

    public final Integer getMsgType() {
        return this.msgType;
    }

    public final Long getSendTime() {
        return this.sendTime;
    }

    public final Integer getSignStatus() {
        return this.signStatus;
    }

    public final long getTenantId() {
        return this.tenantId;
    }

    public final String getUserId() {
        return this.userId;
    }


    public final boolean isRead() {
        // The null check runs first, so unboxing in status == 2 never meets null. For example,
        // null gives false, 1 gives false and 2 gives true.
        Integer status = this.signStatus;
        return status != null && status == 2;
    }


    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public final void setSendTime(Long sendTime) {
        this.sendTime = sendTime;
    }

    public final void setSignStatus(Integer signStatus) {
        this.signStatus = signStatus;
    }

    public final void setTenantId(long tenantId) {
        this.tenantId = tenantId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

}
