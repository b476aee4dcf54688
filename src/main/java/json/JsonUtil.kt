package json

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Gson in one place. fromJson gives null for null, empty or malformed text instead of throwing.
 */
object JsonUtil {
    private val gson = Gson()

    fun toJson(any: Any?): String = gson.toJson(any)

    fun <T> fromJson(json: String?, clazz: Class<T>): T? = fromJson(json, clazz as Type)

    fun <T> fromJson(json: String?, type: Type): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            null
        }
    }
}
