package com.obroto.module.me.view.activity.cardbag

import androidx.recyclerview.widget.RecyclerView
import com.jalralix.android.ServerScreens
import com.jalralix.android.idleUntil
import com.jalralix.android.texts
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

@RunWith(RobolectricTestRunner::class)
class CardBagTest {
    @get:Rule
    val screens = ServerScreens()

    @Test
    fun aTypedCardIsCheckedSignedAndBoundOnTheServerAndTheOpenListReloads() {
        val user = ServerUser("13800000004")
        val bag = screens.open(CardBagActivity::class.java)
        fun cards() = bag.supportFragmentManager.fragments.filterIsInstance<CardFragment>().firstOrNull()?.view
            ?.findViewById<RecyclerView>(com.obroto.module.me.R.id.mRvCard)?.adapter as CardAdapter?
        idleUntil { cards() != null }

        val add = screens.open(ModifyCardActivity::class.java)
        add.binding.mEtId.setText("A12345678")   // the token check shows the key input
        idleUntil { add.binding.mLlToken.visibility == android.view.View.VISIBLE }
        add.binding.mEtName.setText("张三")
        add.binding.mTvSubmit.performClick()     // sign state of campus 1: none needed, so it binds
        idleUntil { add.isFinishing }
        assertTrue(user.get("card/list").contains("\"id\":\"A12345678\""))

        // the list under it reloads (its bind event), and offers the trade key, which this user hasn't opened
        idleUntil { cards()?.getData()?.isNotEmpty() == true }
        assertEquals(listOf("A12345678"), cards()!!.getData().map { it.id })
        fun offered() = texts(ShadowDialog.getLatestDialog()?.window?.decorView).any { it.startsWith("是否开通交易密钥") }
        idleUntil { offered() }
        assertTrue(offered())
    }
}
