/*
 * Extends BaseParm with a nullable message type that defaults to 0, plus current set to 1 and size
 * set to 20.
 */
package com.obroto.lib.coremodel.data.parm

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
class NotificationParm(

) : BaseParm(){
    var msgType:Int? = 0
    var current: Int = 1
    var size: Int = 20
}
