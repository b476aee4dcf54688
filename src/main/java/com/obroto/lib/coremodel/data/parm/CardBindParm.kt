package com.obroto.lib.coremodel.data.parm

/**
 * Not a BaseParm subclass, so it declares token itself, and all fields default to null.
 */
class CardBindParm {
    var token: String? = null
    var otherEp: Int? = null//是否跨单位绑定：1-是 0-否
    var limit: Double? = null//卡余额
    var id: String? = null//单位ID+卡号
    var name: String? = null//卡名称
}
