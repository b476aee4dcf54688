package com.obroto.lib.coremodel.db
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obroto.lib.coremodel.db.entity.QuestionEntity

@Dao
interface QuestionDao {
    @Query("SELECT * FROM question WHERE id IN (:ids)")
    suspend fun getByIds(ids: List<String>): List<QuestionEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<QuestionEntity>)

    @Query("DELETE FROM question WHERE id = :id")
    suspend fun delete(id: String)
}
