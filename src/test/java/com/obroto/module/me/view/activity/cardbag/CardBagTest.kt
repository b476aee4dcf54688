package com.obroto.module.me.view.activity.cardbag

import androidx.recyclerview.widget.RecyclerView
import com.jalralix.android.idleUntil
import com.obroto.module.me.view.adapter.CardAdapter
import com.obroto.module.me.view.fragment.CardFragment
import com.obroto.module.wallet.ServerUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class CardBagTest {
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() = started.forEach { it.pause().stop().destroy() }

    @Before
    fun setUp() {
        StubServer.start().reset()
    }

    @Test
    fun aTypedCardIsCheckedSignedAndBoundOnTheServer() {
        val user = ServerUser("13800000004")
        val add = Robolectric.buildActivity(ModifyCardActivity::class.java).also { started += it }.setup().get()
        add.binding.mEtId.setText("A12345678")   // the token check shows the key input
        idleUntil { add.binding.mLlToken.visibility == android.view.View.VISIBLE }
        add.binding.mEtName.setText("张三")
        add.binding.mTvSubmit.performClick()     // sign state of campus 1: none needed, so it binds
        idleUntil { add.isFinishing }
        assertTrue(user.get("card/list").contains("\"id\":\"A12345678\""))

        val bag = Robolectric.buildActivity(CardBagActivity::class.java).also { started += it }.setup().get()
        fun cards() = bag.supportFragmentManager.fragments.filterIsInstance<CardFragment>().firstOrNull()?.view
            ?.findViewById<RecyclerView>(com.obroto.module.me.R.id.mRvCard)?.adapter as CardAdapter?
        idleUntil { cards()?.getData()?.isNotEmpty() == true }
        assertEquals(listOf("A12345678"), cards()!!.getData().map { it.id })
    }
}
