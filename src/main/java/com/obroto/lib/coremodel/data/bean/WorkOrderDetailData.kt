/*
 * Pairs an optional work order detail with optional bill data.
 */
package com.obroto.lib.coremodel.data.bean

data class WorkOrderDetailData(
    var ord: WorkOrderDetailInfo? = null,
    var bil: BillData? = null
)
