package com.obroto.lib.coremodel.data.bean

/**
 * 工单详情
 */
data class WorkOrderDetailInfo(


    var addr : AddressInfo? = null,
    var bm: DeviceModelInfo? = null,
    /**
     * 联系人信息
     */
    var contact : UserInfo? = null,
    var ctime : Long? = 0,
    /**
     * 设备名
     */
    var devName : String? = null,
    /**
     * 设备id
     */
    var did : String? = null,
    /**
     * 企业信息
     */
    var ep : EnterpriseInfo? = null,
    /**
     * 工单ID
     */
    var id : String? = null,
    var owner : UserInfo? = null,
    var rtime : Long? = 0,
    var status : Int? = 0,
    var type : Int? = 0,
    var utime : Long? = 0,
    var btype: Int? = 0,// 工单类型
    var eids: List<String>? = null,// 维修工厂ID列表
    var note: String? = null,
    var code: String? = null,// 故障代码
    var oper: UserInfo? = null,
    var src: Int? = null,
    var staff: UserInfo? = null,// 工程人员
    var stime: Long? = 0,
    var uids: MutableList<String>? = null,
    var station: EnterpriseNearInfo? = null,
    var prds: List<ProductInfo>? = null,
    var mode: Int? = 0,// 维修模式
    var ptime: Long? = null// 期望服务时间
)
