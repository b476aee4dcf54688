/*
 * Immutable six-value record whose hash is written by hand.
 */
package com.obroto.lib.coremodel.data.bean

data class MyLockDoorExt(
    val sign: String,
    val time: Long,
    val power: Int,
    val pwdPrefix: Int? = null,
    val begin: Long,
    val end: Long
) {
    /**
     * Mixes all six properties with multiplier 31; a null pwdPrefix adds 0, and the generated
     * equals compares the same six, so equal objects hash equally.
     */
    override fun hashCode(): Int {
        var result = sign.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + power.hashCode()
        result = 31 * result + (pwdPrefix?.hashCode() ?: 0)
        result = 31 * result + begin.hashCode()
        result = 31 * result + end.hashCode()
        return result
    }
}
