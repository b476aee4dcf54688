/*
 * Bundles a payment order's number, title and total fee with payment and trade type codes for one
 * pay request.
 */
package com.obroto.lib.coremodel.data.parm;

public final class PayParm extends BaseParm {

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 支付类型
     */
    private int paymentType;

    /**
     * 订单标题
     */
    private String title;

    /**
     * 支付总金额
     */
    private int totalFee;

    /**
     * 订单类型
     */
    private int tradeType;

    public final String getOrderNo() {
        return orderNo;
    }

    /**
     * Unset int fields read as 0, so a zero paymentType, tradeType or totalFee cannot be told
     * apart from one that was never set.
     */
    public final int getPaymentType() {
        return paymentType;
    }

    public final String getTitle() {
        return title;
    }

    public final int getTotalFee() {
        return totalFee;
    }

    public final int getTradeType() {
        return tradeType;
    }

    public final void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public final void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * totalFee is an int with no unit conversion or sign check here; the value is stored exactly
     * as passed.
     */
    public final void setTotalFee(int totalFee) {
        this.totalFee = totalFee;
    }

    public final void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }
}
