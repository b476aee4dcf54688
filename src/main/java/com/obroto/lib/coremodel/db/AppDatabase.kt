/*
 * Declares the Room database over five entity tables, with one DAO accessor per table and
 * TimeConverter and ListConverter for column types. Callers share one lazily built instance
 * through getDatabase, and buildDatabase opens it on the file "ilife_db".
 */
package com.obroto.lib.coremodel.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase

import com.obroto.lib.coremodel.db.entity.AdEntity
import com.obroto.lib.coremodel.db.entity.CollectionEntity
import com.obroto.lib.coremodel.db.entity.QuestionEntity
import com.obroto.lib.coremodel.db.entity.QuestionProgressEntity
import com.obroto.lib.coremodel.db.entity.TodayStatisticEntity

/**
 * No schema file is exported, and with the destructive fallback below, raising version without a
 * matching Migration drops and recreates every table.
 */
@Database(
    entities = [AdEntity::class,
                QuestionEntity::class,
                CollectionEntity::class,
                QuestionProgressEntity::class,
                TodayStatisticEntity::class],
    version = 6,
    exportSchema = false)
@TypeConverters(TimeConverter::class,ListConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun adDao():AdDao
    abstract fun questionDao():QuestionDao
    abstract fun collectionDao():CollectionDao
    abstract fun questionProgressDao():QuestionProgressDao
    abstract fun todayStatisticDao():TodayStatisticDao
    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            // The volatile read skips the lock once an instance exists, and the second check under
            // the lock stops two racing threads from both building one.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        /**
         * Being public, a direct call builds a separate instance outside the shared one.
         */
        fun buildDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                "ilife_db"
            )
                .addCallback(object : RoomDatabase.Callback() {
                    // Both callbacks only call super, so they add nothing on create or open.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                    }
                    override fun onOpen(db: SupportSQLiteDatabase) {
                        super.onOpen(db)
                    }
                })
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
