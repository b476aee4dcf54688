package com.obroto.lib.coremodel.db
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.obroto.lib.coremodel.db.entity.AdEntity

@Dao
interface AdDao {
    @Query("SELECT * FROM ad WHERE userId = :userId")
    suspend fun getByUserId(userId: String): List<AdEntity>

    /** Rows already stored keep their counts. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(list: List<AdEntity>)

    @Update
    suspend fun update(list: List<AdEntity>)

    @Query("DELETE FROM ad WHERE userId = :userId")
    suspend fun delete(userId: String)
}
