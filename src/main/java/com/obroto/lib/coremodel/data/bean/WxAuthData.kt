/*
 * Mutable holder whose four nullable fields, including a nested LoginInfo, all default to null.
 */
package com.obroto.lib.coremodel.data.bean

class WxAuthData {
     var bindTempCode: String?=null
     var openId: String?=null
     var loginInfo: LoginInfo? = null
     var unionId: String?=null
}
