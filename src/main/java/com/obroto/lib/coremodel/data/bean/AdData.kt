package com.obroto.lib.coremodel.data.bean

/**
 * Lists default to empty and numbers to 0, yet every field is nullable, so readers must still
 * handle null as well as the defaults.
 */
data class AdData(
    var id: String? = null,//广告ID
    var apply: List<Int>? = emptyList(),//应⽤程序 1 ⽤⼾端 2 商家端 4 管理端
    var range: List<Int>? = emptyList(),//广告范围 0 不限 1 跟旁边的类型有关
    var stype: List<Int>? = emptyList(),//机器型号
    var atype: Int? = 0,//广告类型 0 ⾸⻚ 1 商家 2 永久
    var begin: Long? = 0L,//广告开始时间
    var end: Long? = 0L,//结束时间
    var ctime: Long? = 0L,//创建时间
    var cnt: Int? = 0,
    var limit: Int? = 0,
    var mtype: Int? = 0,
    var score: Int? = 0,
    var type: Int? = 0,//广告类型 0 弹 1 轮 2 顶
    var imgs: List<String>? = emptyList(),//广告图
    var name: String? = null,//广告名
    var refId: String? = null,
    var url: String? = null,
    var desc: String? = null,
    var ep: EnterpriseInfo? = null,
    var oper: UserInfo? = null,
)
