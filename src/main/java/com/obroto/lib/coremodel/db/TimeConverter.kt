package com.obroto.lib.coremodel.db
import androidx.room.TypeConverter
import java.util.Date

/** Stores a Date as its milliseconds. */
class TimeConverter {
    @TypeConverter
    fun toDate(time: Long?): Date? = time?.let { Date(it) }

    @TypeConverter
    fun toTime(date: Date?): Long? = date?.time
}
