/*
 * Runs DAOs and the two view models that wrap them against an in-memory Room database, built fresh
 * for each test and closed afterwards. The first test covers the question cache and the collection
 * lists, filtered by type and a combined key. The second drives DrivingViewModel, whose masterData
 * fills in asynchronously, so its results are polled with await while the main looper is idled.
 */
package com.obroto.lib.coremodel.db

import android.os.Looper
import androidx.room.Room
import com.obroto.lib.coremodel.db.entity.CollectionEntity
import com.obroto.lib.coremodel.db.entity.QuestionEntity
import com.obroto.lib.coremodel.db.entity.QuestionProgressEntity
import com.obroto.lib.coremodel.db.entity.TodayStatisticEntity
import com.obroto.lib.coremodel.http.vmx.CollectionViewModel
import com.obroto.lib.coremodel.http.vmx.DrivingViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()

    @After
    fun close() = db.close()

    /**
     * Polls up to 500 times, idling the main looper and sleeping 10 ms between tries, so it waits
     * at least about 5 seconds before failing; a null read means not ready yet.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no result")
    }

    @Test
    fun questionCacheAndCollectionLists() = runBlocking {
        db.questionDao().insert(listOf(QuestionEntity("q1", "1", "Q1?"), QuestionEntity("q2", "1", "Q2?")))
        db.questionDao().delete("q2")
        // Lookup by ids skips ids with no row: q2 was deleted and q3 never inserted, leaving only
        // Q1?.
        assertEquals(listOf("Q1?"), db.questionDao().getByIds(listOf("q1", "q2", "q3")).map { it.question })

        val vm = CollectionViewModel(db)
        // The key is the three parts later passed to deleteAll, joined in order: u1, C1 and km1.
        val key = "u1C1km1"
        vm.insert(CollectionEntity("a", 1, key, "c1", "q1", 1))
        vm.insert(CollectionEntity("b", 1, key, "c1", "q2", 2))
        vm.insert(CollectionEntity("c", 2, key, "c1", "q1", 3))
        vm.insert(CollectionEntity("d", 1, "u2C1km1", "c1", "q1", 4))
        // Only type-1 rows under this key come back, b before a, which is the reverse of their
        // insertion and of their last field; c has type 2 and d has another key.
        assertEquals(listOf("q2", "q1"), vm.getCollectionList(1, key).first().map { it.qid })
        vm.deleteAll(1, "u1", "C1", "km1")
        vm.deleteById("d")
        // deleteAll removed only the type-1 rows a and b under u1, C1 and km1, and deleteById
        // removed d, so c of type 2 is all that is left.
        assertEquals(listOf("c"), (vm.getCollectionList(1, key).first() + vm.getCollectionList(2, key).first() +
            vm.getCollectionList(1, "u2C1km1").first()).map { it.id })
    }

    @Test
    fun drivingHomeSumsProgressAndStartsANewDay() {
        runBlocking {
            db.questionProgressDao().insert(QuestionProgressEntity("km1C1", 5))
            db.questionProgressDao().insert(QuestionProgressEntity("km1C1ch1", 2))
            db.questionProgressDao().insert(QuestionProgressEntity("km1C1ch2", 9))
            db.questionProgressDao().insert(QuestionProgressEntity("km1C1ch2", 4))
            // The statistic is dated the day before the now passed below, so the view model
            // reports a completed count of 0 for the new day.
            db.todayStatisticDao().update(TodayStatisticEntity("km1C1", 10, 8, 300, date = 20261214))
        }
        val vm = DrivingViewModel(db)
        vm.updateMasterData("km1", "C1", now = 20261215, total = 100)
        val info = await { vm.masterData.value["km1"] }
        assertEquals(listOf(100L, 5L, 8L, 0L), listOf(info.total, info.orderProgress.toLong(), info.topicProgress.toLong(), info.completedCount.toLong()))

        runBlocking {
            // Two saves on the same day add up: the expected count is 2, the time 30 + 20 = 50,
            // and the rate 1.
            db.todayStatisticDao().saveStatistic("km1C1", 1, 1, 30)
            db.todayStatisticDao().saveStatistic("km1C1", 1, 0, 20)
        }
        // No total is passed this time, yet the check below still expects the 100 from the first
        // call.
        vm.updateMasterData("km1", "C1", now = 20261215)
        // takeIf keeps waiting while the old entry with a completed count of 0 is still in
        // masterData.
        val today = await { vm.masterData.value["km1"]?.takeIf { it.completedCount > 0 } }
        assertEquals(listOf(100L, 2L, 1L, 50L), listOf(today.total, today.completedCount.toLong(), today.completedRate.toLong(), today.completedTime.toLong()))
    }
}
