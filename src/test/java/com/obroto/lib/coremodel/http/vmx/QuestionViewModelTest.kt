/*
 * Checks that QuestionViewModel merges a local question cache with the StubServer's bank. It logs
 * in, seeds an in-memory Room database with two cached questions at different revisions, fetches
 * the id list for km1 and C1, and then fetches the full questions. Questions cached at the
 * revision the id list reports are returned as cached, the others are replaced by the bank's text,
 * and afterwards all six are in the cache.
 */
package com.obroto.lib.coremodel.http.vmx

import androidx.room.Room
import com.jalralix.android.serverLogin
import com.obroto.lib.common.app.App
import com.obroto.lib.coremodel.data.bean.LoginData
import com.obroto.lib.coremodel.data.bean.LoginInfo
import com.obroto.lib.coremodel.data.bean.QuestionInfo
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.db.AppDatabase
import com.obroto.lib.coremodel.db.entity.QuestionEntity
import com.obroto.lib.coremodel.http.base.HttpResult2
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class QuestionViewModelTest {
    @Test
    fun cachedQuestionsOfTheSameRevisionStayAndTheRestComeFromTheBank() = runBlocking {
        StubServer.start().reset()
        val token = serverLogin("13800000005")
        App.instance.loginData = LoginData().apply { al = LoginInfo().apply { uid = "u1"; this.token = token } }
        val db = Room.inMemoryDatabaseBuilder(App.instance, AppDatabase::class.java).build()
        // q1 cached at the bank's revision, q2 at an older one.
        db.questionDao().insert(listOf(QuestionEntity("q1", "1", "缓存的第1题"), QuestionEntity("q2", "0", "旧的第2题")))
        val vm = QuestionViewModel(db)

        // getIds emits Loading first and its result last, so the whole flow is collected and both
        // ends are checked.
        val idsAnswer = vm.getIds(true, "km1", "C1", null).toList()
        assertTrue(idsAnswer.first() is HttpResult2.Loading)
        @Suppress("UNCHECKED_CAST")
        val ids = (idsAnswer.last() as HttpResult2.Success<BaseReq<List<QuestionInfo>>>).data!!.data!!
        assertEquals((1..6).map { "q$it" }, ids.map { it.id })

        // getList returns the questions in the order of the ids it is given.
        val list = (vm.getList(ids).toList().last() as HttpResult2.Success).data!!
        assertEquals(ids.map { it.id }, list.map { it.id })
        assertEquals("缓存的第1题", list[0].question)
        assertTrue(list[1].question!!.startsWith("第2题：下列做法"))
        // The fetched questions were written back to the cache, so all six ids now resolve
        // locally.
        assertEquals(6, db.questionDao().getByIds(ids.map { it.id }).size)
        db.close()
    }
}
