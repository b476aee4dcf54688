package com.obroto.lib.coremodel.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Unset flags mostly mean off or not allowed, but payPwd and dmode default to -1 (no password, no
 * remote start). For devPreCheck, null means no limit while the default is 0; for lmtCC, 0 itself
 * means no limit.
 */
@Parcelize
data class SettingInfo(
    /**
     * enterprise setting, 0: not open online charge module, 1: open
     */
    var olcharge: Int = 0,
    /**
     * enterprise setting, 0: not allow online refund, 1: allow online refund
     */
    var olrefund: Int = 0,
    /**
     * 0: not allow third pay, 1: allow
     */
    var thirdPay: Int = 0,
    /**
     * 0: not allow online sign order, 1: allow(open authority)
     */
    var olsign: Int = 0,
    /**
     * devPreCheck, device pre-check times for enterprise(return nil means no limit):
     * nil: no limit
     * 8 / 16 / 32: set limit times
     */
    var devPreCheck: Int? = 0,
    /**
     * limit times of credit card bind: 0 means no limit
     */
    var lmtCC: Int = 0,

    /**
     *  企业组管理模式, 0单机 1二维码 2代理，默认一般0
     */
    var emode: Int = 0,

    /**
     * 企业是否设置了支付密码, 1 设置了支付密码  -1 没设置
     */
    var payPwd: Int = -1,

    /**
     * 设备来源, -1:设备不能远程开启, 0:企业承建设备可以远程开启, 1: 商家公用设备可以远程开启, 2 父节点企业开通可以远程开启
     */
    var dmode: Int = -1,

    /**
     * 是否需要进行设备二维码认证, 0:不需要 1:需要
     */
    var epAttestation: Int = 0,


    /**
     * 是否禁用NFC或蓝牙刷卡功能，0表示开启，1表示禁用；
     */
    var nfcUseOpen: Int = 0,

):Parcelable
