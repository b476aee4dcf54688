/*
 * Wraps the single order number used to check a Wx payment; it stays null until setOrderNo runs.
 */
package com.obroto.lib.coremodel.data.parm;

import android.annotation.SuppressLint;

@SuppressLint("ParcelCreator")
public final class WxPayCheckParm extends BaseParm {

    /**
     * 订单号
     */
    private String orderNo;

    public final String getOrderNo() {
        return orderNo;
    }

    public final void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
