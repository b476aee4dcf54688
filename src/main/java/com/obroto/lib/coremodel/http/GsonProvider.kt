/*
 * Holds a single lazily built Gson whose number adapters are registered for both the primitive and
 * the boxed class of Int, Long and Double.
 */
package com.obroto.lib.coremodel.http
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obroto.lib.coremodel.http.adapter.DoubleNullAdapter
import com.obroto.lib.coremodel.http.adapter.IntegerNullAdapter
import com.obroto.lib.coremodel.http.adapter.LongNullAdapter

/**
 * The one Gson of the HTTP layer: numbers tolerate JSON null, "" and numeric strings.
 */
object GsonProvider {
    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(Int::class.java, IntegerNullAdapter())
            .registerTypeAdapter(Int::class.javaObjectType, IntegerNullAdapter())
            .registerTypeAdapter(Long::class.java, LongNullAdapter())
            .registerTypeAdapter(Long::class.javaObjectType, LongNullAdapter())
            .registerTypeAdapter(Double::class.java, DoubleNullAdapter())
            .registerTypeAdapter(Double::class.javaObjectType, DoubleNullAdapter())
            .create()
    }

    fun gson(): Gson = gson
}
