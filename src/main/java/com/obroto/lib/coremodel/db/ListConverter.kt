package com.obroto.lib.coremodel.db
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Stores a list of strings as a JSON array. */
class ListConverter {
    @TypeConverter
    fun toList(json: String?): List<String>? =
        json?.let { Gson().fromJson(it, object : TypeToken<List<String>>() {}.type) }

    @TypeConverter
    fun toJson(list: List<String>?): String? = list?.let { Gson().toJson(it) }
}
