/*
 * Gson adapter for Long fields: JSON null reads as 0L, an empty string as null, and other string
 * or number text goes through parseLong; writing emits JSON null or the value.
 */
package com.obroto.lib.coremodel.http.adapter

import android.text.TextUtils
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Gson解析时，JSON null 解析为0L，空字符串解析为null
 */
class LongNullAdapter : TypeAdapter<Long>() {

    override fun read(input: JsonReader?): Long? {
        if (input?.peek() == JsonToken.NULL) {
            input?.nextNull()
            return 0L
        }

        // nextString accepts both quoted strings and bare numbers, so 42 and "42" both parse to
        // 42L.
        val stringValue = input?.nextString()
        return try {
            if(TextUtils.isEmpty(stringValue)) {
                null
            } else {
                java.lang.Long.parseLong(stringValue);
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            null
        }
    }

    override fun write(out: JsonWriter?, value: Long?) {
        if (value == null) {
            out?.nullValue();
            return;
        }
        out?.value(value);
    }

}
