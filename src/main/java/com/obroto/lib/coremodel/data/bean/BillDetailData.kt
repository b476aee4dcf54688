/*
 * Pairs a bill with an optional signature file address.
 */
package com.obroto.lib.coremodel.data.bean

data class BillDetailData(
    var bill: BillData = BillData(),
    var cnt: String? = null // 签名文件地址
)
