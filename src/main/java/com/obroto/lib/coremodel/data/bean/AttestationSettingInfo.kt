/*
 * Holds a nullable list of integers that defaults to empty rather than null.
 */
package com.obroto.lib.coremodel.data.bean

data class AttestationSettingInfo(var realNameParams: List<Int>? = emptyList())
