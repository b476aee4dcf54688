package com.obroto.lib.coremodel.db
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obroto.lib.coremodel.db.entity.CollectionEntity

@Dao
interface CollectionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: CollectionEntity)

    @Query("DELETE FROM collection WHERE type = :type AND `key` = :key")
    suspend fun deleteAll(type: Int, key: String)

    @Query("DELETE FROM collection WHERE id = :id")
    suspend fun delete(id: String)

    /** Newest first. */
    @Query("SELECT * FROM collection WHERE type = :type AND `key` = :key ORDER BY createTime DESC")
    suspend fun getList(type: Int, key: String): List<CollectionEntity>
}
