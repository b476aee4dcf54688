package com.obroto.lib.coremodel.db

import androidx.room.Room
import com.obroto.lib.coremodel.db.entity.CollectionEntity
import com.obroto.lib.coremodel.db.entity.QuestionEntity
import com.obroto.lib.coremodel.db.entity.QuestionProgressEntity
import com.obroto.lib.coremodel.db.entity.TodayStatisticEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()

    @After
    fun close() = db.close()

    @Test
    fun questionCacheAndCollectionLists() = runBlocking {
        db.questionDao().insert(listOf(QuestionEntity("q1", "1", "Q1?"), QuestionEntity("q2", "1", "Q2?")))
        db.questionDao().delete("q2")
        assertEquals(listOf("Q1?"), db.questionDao().getByIds(listOf("q1", "q2", "q3")).map { it.question })

        val key = "u1C1km1"
        db.collectionDao().insert(CollectionEntity("a", 1, key, "c1", "q1", 1))
        db.collectionDao().insert(CollectionEntity("b", 1, key, "c1", "q2", 2))
        db.collectionDao().insert(CollectionEntity("c", 2, key, "c1", "q1", 3))
        db.collectionDao().insert(CollectionEntity("d", 1, "u2C1km1", "c1", "q1", 4))
        assertEquals(listOf("q2", "q1"), db.collectionDao().getList(1, key).map { it.qid })
        db.collectionDao().deleteAll(1, key)
        assertEquals(emptyList<String>(), db.collectionDao().getList(1, key).map { it.id })
        assertEquals(listOf("c"), db.collectionDao().getList(2, key).map { it.id })
        assertEquals(listOf("d"), db.collectionDao().getList(1, "u2C1km1").map { it.id })
    }

    @Test
    fun todayStatisticAndProgress() = runBlocking {
        db.todayStatisticDao().saveStatistic("km1C1", 1, 1, 30)
        db.todayStatisticDao().update(TodayStatisticEntity("km1C1", date = 20261215))
        db.todayStatisticDao().saveStatistic("km1C1", 1, 1, 30)
        db.todayStatisticDao().saveStatistic("km1C1", 1, 0, 20)
        assertEquals(TodayStatisticEntity("km1C1", 2, 1, 50, 20261215), db.todayStatisticDao().get("km1C1"))

        db.questionProgressDao().insert(QuestionProgressEntity("km1C1ch1", 3))
        db.questionProgressDao().insert(QuestionProgressEntity("km1C1ch1", 7))
        assertEquals(listOf(QuestionProgressEntity("km1C1ch1", 7)), db.questionProgressDao().getAll())
    }
}
