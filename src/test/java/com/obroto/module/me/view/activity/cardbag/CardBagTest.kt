/*
 * Tests the card bag screens against StubServer. Binding a typed card on the modify screen must
 * put it in the server's card list and reload the card bag that stays open beneath. A daily limit
 * that is not a number must be rejected with a hint before anything is sent.
 */
package com.obroto.module.me.view.activity.cardbag

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.jalralix.android.ServerScreens
import com.jalralix.android.idleUntil
import com.jalralix.android.texts
import com.obroto.lib.common.app.App
import com.obroto.module.me.click
import com.obroto.module.me.view.adapter.CardAdapter
import com.obroto.module.me.view.fragment.CardFragment
import com.obroto.module.wallet.ServerUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CardBagTest {
    @get:Rule
    val screens = ServerScreens()

    @Test
    fun aTypedCardIsCheckedSignedAndBoundOnTheServerAndTheOpenListReloads() {
        val user = ServerUser("13800000004")
        // The bag is opened first and left open, so the reload after binding can be seen in its
        // fragment's adapter.
        val bag = screens.open(CardBagActivity::class.java)
        fun cards() = bag.supportFragmentManager.fragments.filterIsInstance<CardFragment>().firstOrNull()?.view
            ?.findViewById<RecyclerView>(com.obroto.module.me.R.id.mRvCard)?.adapter as CardAdapter?
        idleUntil { cards() != null }

        val add = screens.open(ModifyCardActivity::class.java)
        // The key input becomes visible only after the check on the typed id has answered, so the
        // test waits for it before filling the name.
        add.binding.mEtId.setText("A12345678")   // the token check shows the key input
        idleUntil { add.binding.mLlToken.visibility == android.view.View.VISIBLE }
        add.binding.mEtName.setText("张三")
        add.binding.mTvSubmit.performClick()     // sign state of campus 1: none needed, so it binds
        // The modify screen finishes after a successful bind; only then is the server's card list
        // read for the id.
        idleUntil { add.isFinishing }
        assertTrue(user.get("card/list").contains("\"id\":\"A12345678\""))

        // the list under it reloads (its bind event), and offers the trade key, which this user hasn't opened
        idleUntil { cards()?.getData()?.isNotEmpty() == true }
        // The reloaded list holds exactly the one bound card.
        assertEquals(listOf("A12345678"), cards()!!.getData().map { it.id })
        // Collects every text in the latest dialog's window and looks for the opening of the
        // trade-key offer.
        fun offered() = texts(ShadowDialog.getLatestDialog()?.window?.decorView).any { it.startsWith("是否开通交易密钥") }
        idleUntil { offered() }
        assertTrue(offered())
    }

    /** Editing a card, a daily limit that is no number gets the limit hint. */
    @Test
    fun aLimitThatIsNoNumberGetsTheLimitHint() {
        val user = ServerUser("13800000017")
        // Binds the card through the API first, so the edit screen has a card to load by its id.
        user.post("card/bind", """{"id":"A12345678","name":"张三"}""")
        val edit = screens.open(ModifyCardActivity::class.java, Intent(App.instance, ModifyCardActivity::class.java).putExtra("ID_KEY", "A12345678"))
        // Waits for the name to be filled from the server, so the limit is edited on the loaded
        // card and not on an empty form.
        idleUntil { edit.binding.mEtName.text.toString() == "张三" }
        edit.binding.mEtLmt.setText("abc")
        edit.click(com.obroto.module.me.R.id.mTvSubmit)
        // "abc" is no number, so the check fails with the hint for the 0-50 range.
        assertEquals("每日限额仅支持输入 0-50 的数字", ShadowToast.getTextOfLatestToast())
    }
}
