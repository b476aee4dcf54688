/*
 * Sets and then changes a trade password for one logged-in user through two successive password
 * setting screens. On the first screen only the first field is filled, and the password is set. On
 * the second, the server refuses the change with a wrong old password and accepts it with the one
 * set before.
 */
package com.obroto.module.me.view.activity.pay

import com.jalralix.android.idleUntil
import com.obroto.lib.common.app.App
import com.obroto.module.me.R
import com.obroto.module.me.click
import com.obroto.module.me.meLogin
import com.obroto.module.me.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class PasswordSettingTest {

    /** The trade password is set once; a change goes through only with the current one. */
    @Test
    fun tradePasswordIsSetThenChangedOnlyWithTheCurrentOne() {
        StubServer.start().reset()
        meLogin("13900000081")
        val set = Robolectric.buildActivity(PasswordSettingActivity::class.java).setup().get()
        // An empty submit is stopped with a toast.
        set.click(R.id.mTvSubmit)
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast())
        set.type(R.id.mEtOldCode, "123456")
        set.click(R.id.mTvSubmit)
        idleUntil { set.isFinishing }
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast())
        // After the set, the cached user reports payPwd as "Y".
        assertEquals("Y", App.instance.getUserInfo()!!.payPwd)

        val change = Robolectric.buildActivity(PasswordSettingActivity::class.java).setup().get()
        change.type(R.id.mEtOldCode, "000000")
        change.type(R.id.mEtNewCode, "654321")
        change.click(R.id.mTvSubmit)
        // With the wrong old "000000" the server refuses, the toast says so and the screen stays
        // open.
        idleUntil { ShadowToast.getTextOfLatestToast() == "原密码错误" }
        assertFalse(change.isFinishing)
        // Only the old field is retyped; the new field still holds "654321".
        change.type(R.id.mEtOldCode, "123456")
        change.click(R.id.mTvSubmit)
        idleUntil { change.isFinishing }
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast())
    }
}
