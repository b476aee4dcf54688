package com.obroto.lib.coremodel.db
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.obroto.lib.coremodel.db.entity.TodayStatisticEntity

@Dao
interface TodayStatisticDao {
    @Query("SELECT * FROM today_statistic WHERE id = :id")
    suspend fun get(id: String): TodayStatisticEntity?

    /** Stores the row, adding it when it is not there yet. */
    @Upsert
    suspend fun update(entity: TodayStatisticEntity)

    /** Adds one practice run to today's row (the row is made by [update] when the day starts). */
    @Query("UPDATE today_statistic SET count = count + :count, success = success + :success, time = time + :time WHERE id = :id")
    suspend fun saveStatistic(id: String, count: Int, success: Int, time: Int)
}
