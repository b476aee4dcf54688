/*
 * Mutable profile record whose text fields stay null until assigned.
 */
package com.obroto.lib.coremodel.data.bean

class ProfileInfo {
    var name: String? = null
    var headImg: String? = null
    var cityCode: String? = null
    var areaName: String? = null
    var address: String? = null
    /**
     * Non-nullable, so an unset value reads as 0.
     */
    var sex: Int = 0
    var birthday: String? = null
}
