package com.obroto.lib.coremodel.data.enums

/**
 * Codes are sparse, so match on type rather than ordinal.
 */
enum class DevicePermType(val type: Int) {
    CHARGE(2),  // 充电桩
    DATA_ANALYSIS(3),  // 数据统计
    APPLY_TEL_PHONE(145),  // 申请回拨电话
    ACCESS_CONTROL(150),  // 门禁
    PAY(511);  // 支付
}
