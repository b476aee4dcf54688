/*
 * Checks that Gson maps a pay JSON's "package" key onto PayInfo's backticked package property,
 * both when read and after a write-and-read round trip.
 */
package com.obroto.lib.coremodel.data.bean

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PayInfoTest {
    @Test
    fun weChatPayJsonKeepsItsPackageField() {
        val json = """{"appid":"wx1","partnerid":"p1","prepayid":"pre1","package":"Sign=WXPay","noncestr":"n","timestamp":"1700000000","sign":"s"}"""
        val info = Gson().fromJson(json, PayInfo::class.java)
        // package is a Kotlin keyword, so the property can only be named with backticks.
        assertEquals("Sign=WXPay", info.`package`)
        assertEquals("pre1", info.prepayid)
        assertEquals("Sign=WXPay", Gson().fromJson(Gson().toJson(info), PayInfo::class.java).`package`)
    }
}
