/*
 * Pairs each payment gateway constant with the integer code held in its type field.
 */
package com.obroto.lib.coremodel.data.enums

/**
 * 支付网关类型枚举
 * 
 */
enum class GatewayType(val type: Int) {
    /**
     * 自己的网关
     */
    OWNER(0),
    
    HENTRE(1),
    
    /**
     * 支付宝固定补贴网关
     */
    ALIPAY_FIXED_SUBSIDY(2),
    
    AFUTEL(3),
    
    TOPLION(4),
    
    ZHENYOU(5),
    
    HAIER(6),
    
    /**
     * The codes skip 7, so BEI_XIANG does not follow on from HAIER.
     */
    BEI_XIANG(8);
}
