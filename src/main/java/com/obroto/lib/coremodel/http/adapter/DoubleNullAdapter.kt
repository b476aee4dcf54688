/*
 * Gson adapter for Double fields: reading turns JSON null into 0.0, an empty string into null and
 * other text into a number via parseDouble, so "1e3" gives 1000.0; writing emits JSON null or the
 * number.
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
class DoubleNullAdapter : TypeAdapter<Double>() {

    override fun write(out: JsonWriter?, value: Double?) {
        if (value == null) {
            out?.nullValue();
            return;
        }
        out?.value(value);
    }

    override fun read(input: JsonReader?): Double? {
        if (input?.peek() == JsonToken.NULL) {
            // Consume the null token so the reader moves past this value.
            input?.nextNull()
            return 0.0
        }
        val stringValue = input?.nextString()
        return try {
            if(TextUtils.isEmpty(stringValue)) {
                null
            } else {
                java.lang.Double.parseDouble(stringValue);
            }
        } catch (e: NumberFormatException) {
            // Text that does not parse, such as "abc", yields null rather than failing the whole
            // parse.
            e.printStackTrace()
            null
        }
    }

}
