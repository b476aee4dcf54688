/*
 * Every field is nullable with a default, so this record can be built with no arguments.
 */
package com.obroto.lib.coremodel.data.bean

data class WorkOrderProgressData(
    var ctime: Long? = 0,
    var id: String? = null,
    var msg: String? = null,
    var refId: String? = null,
    var src: Int? = 0,
    var type: Int? = 0,

    var oper: UserInfo? = null,
)
