/*
 * Maps integer action codes 0 to 5 to card area entries; lookups scan values() in order, and
 * unknown codes give null or a fallback description.
 */
package com.obroto.lib.coremodel.data.enums

//设备空间卡片类型
enum class KongAreaType(val actionCode: Int, val description: String) {
    SERVICE_INTRO(0,"服务介绍"),
    NEARBY_STORES(1,"附近门店"),
    LAUNDRY_PROCESS(2,"洗护流程"),
    FACTORY_OVERVIEW(3,"工厂一览"),
    ORDER_GUIDE(4,"如何下单"),
    ADDRESS_MANAGE(5,"地址管理");

    companion object {
        fun fromValue(actionCode: Int): KongAreaType? = values().find { it.actionCode == actionCode }

        fun getDescription(actionCode: Int): String =
            fromValue(actionCode)?.description ?: "未知操作"
    }
}
