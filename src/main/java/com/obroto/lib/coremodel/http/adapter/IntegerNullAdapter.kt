/*
 * Gson adapter typed as Number that reads JSON null as 0 and an empty string as null, and parses
 * other text as a decimal Int; writing emits JSON null or the number as given.
 */
package com.obroto.lib.coremodel.http.adapter

import android.text.TextUtils
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Gson解析时，JSON null 解析为0，空字符串解析为null
 */
class IntegerNullAdapter : TypeAdapter<Number>() {

    override fun read(input: JsonReader?): Number? {
        if (input?.peek() == JsonToken.NULL) {
            input?.nextNull()
            return 0
        }
        val stringValue = input?.nextString();
        return try {
            if (TextUtils.isEmpty(stringValue)) {
                null
            } else {
                // Only whole numbers in Int range parse; "12.5" or "3000000000" throws and falls
                // to the catch, giving null.
                Integer.valueOf(stringValue)
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            null
        }
    }

    override fun write(out: JsonWriter?, value: Number?) {
        if (value == null) {
            out?.nullValue();
            return;
        }
        out?.value(value);
    }

}
