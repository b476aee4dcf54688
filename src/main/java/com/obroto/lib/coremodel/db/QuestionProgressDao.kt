package com.obroto.lib.coremodel.db
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obroto.lib.coremodel.db.entity.QuestionProgressEntity

@Dao
interface QuestionProgressDao {
    @Query("SELECT * FROM question_progress")
    suspend fun getAll(): List<QuestionProgressEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: QuestionProgressEntity)
}
