/*
 * Every property is a nullable var defaulting to null, so a work-order submission can be created
 * with no arguments and filled field by field, with unset fields left null; it extends BaseParm.
 */
package com.obroto.lib.coremodel.data.parm

import android.annotation.SuppressLint

import com.obroto.lib.coremodel.data.bean.AddressInfo
import com.obroto.lib.coremodel.data.bean.CommonData
import com.obroto.lib.coremodel.data.bean.ContactData
import com.obroto.lib.coremodel.data.bean.EnterpriseNearInfo

/**
 * Silences Android lint's ParcelCreator check, which reports Parcelable classes that lack a
 * CREATOR field.
 */
@SuppressLint("ParcelCreator")
data class WorkOrderSubmitParm (
    //魔镜id
    var did: String? = null,
    //备注信息
    var note: String? = null,
//    预约上门时间
    var rtime: Long? = null,
//    维修模式
    var type: Int? =null,
    //联系人
    var contact: ContactData? = null,
    //用户信息
    var owner: CommonData? = null,
    //地址信息
    var addr: AddressInfo? = null,
    //发起人
    var status: Int? =null,
    var ep: CommonData? = null,
    //维修方式
    var mode: Int? =null,
    //服务站信息
    var station: EnterpriseNearInfo? =null,
    //图片url列表
    var imgs: List<String>? = null ,
    //来源场景
    var src: Int? = null,
):BaseParm()
