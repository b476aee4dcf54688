/*
 * Drives the door-lock password screens under Robolectric against StubServer, with the server
 * reset and a user signed in before each test. The manager screen is checked for the prefix and
 * length it loads, and for the screen its modify button starts. The setting screen is built twice
 * in one test: first to set a password, then rebuilt to change it. The second build depends on the
 * user info that the first one updated.
 */
package com.obroto.module.me.view.activity.setting

import com.jalralix.android.idleUntil
import com.obroto.lib.common.app.App
import com.obroto.module.me.R
import com.obroto.module.me.click
import com.obroto.module.me.meLogin
import com.obroto.module.me.text
import com.obroto.module.me.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class DoorLockPasswordTest {

    @Before
    fun setUp() {
        // reset() clears what earlier tests left on the server, so the setting test can expect the
        // set-password title on its first build.
        StubServer.start().reset()
        meLogin("13900000031")
    }

    @Test
    fun managerShowsThePrefixAndOpensTheSetting() {
        val manager = Robolectric.buildActivity(DoorLockPasswordManagerActivity::class.java).setup().get()
        // The prefix arrives asynchronously, so the test waits for the text before asserting its
        // value.
        idleUntil { manager.text(R.id.mTvPwdPrefix).isNotEmpty() }
        // No lock gives a prefix of its own: the first six digits of the phone.
        assertEquals("139000", manager.text(R.id.mTvPwdPrefix))
        // The length label reads twelve in all, which matches the six-digit prefix plus the six
        // digits the setting test types.
        assertEquals("(共12位)", manager.text(R.id.mTvPwdLength))
        manager.click(R.id.mTvModifyPwd)
        assertEquals(DoorLockPasswordSettingActivity::class.java.name, shadowOf(manager).nextStartedActivity.component!!.className)
    }

    /** Set once, then a change needs a new password and the current one. */
    @Test
    fun passwordIsSetThenChangedOnlyWithTheCurrentOne() {
        val set = Robolectric.buildActivity(DoorLockPasswordSettingActivity::class.java).setup().get()
        assertEquals("设置密码", set.text(R.id.mTvTitle))
        set.type(R.id.mEtNewCode, "123456")
        set.click(R.id.mTvSubmit)
        idleUntil { set.isFinishing }
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast())
        assertEquals("Y", App.instance.getUserInfo()!!.doorPwd)

        // The second build reads the doorPwd flag, now Y, so the same activity opens in change
        // mode with the old-code field.
        val change = Robolectric.buildActivity(DoorLockPasswordSettingActivity::class.java).setup().get()
        assertEquals("修改密码", change.text(R.id.mTvTitle))
        change.type(R.id.mEtOldCode, "123456")
        change.type(R.id.mEtNewCode, "123456")
        change.click(R.id.mTvSubmit)
        // Equal old and new codes are refused, and the toast is asserted without waiting, so this
        // check must finish within the click.
        assertEquals("新密码不能与原密码相同", ShadowToast.getTextOfLatestToast())
        change.type(R.id.mEtOldCode, "000000")
        change.type(R.id.mEtNewCode, "654321")
        change.click(R.id.mTvSubmit)
        // A wrong old code gets its error only after a wait, and the screen must stay open for
        // another try.
        idleUntil { ShadowToast.getTextOfLatestToast() == "原密码错误" }
        assertFalse(change.isFinishing)
        // Only the old code is retyped; the new-code field still holds 654321 from the previous
        // attempt.
        change.type(R.id.mEtOldCode, "123456")
        change.click(R.id.mTvSubmit)
        idleUntil { change.isFinishing }
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast())
    }
}
