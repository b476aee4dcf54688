/*
 * Immutable record of five required values with no defaults or parceling.
 */
package com.obroto.lib.coremodel.data.bean

data class Gene(
    val sign: String,
    val time: Long,
    val power: Int,
    val pwdPrefix: Int,
    val end: Long
)
