/*
 * Wraps a list of payment channel entries, which is empty when none are given.
 */
package com.obroto.lib.coremodel.data.bean

data class PayChannelData(val channels: List<PayChannelInfo> = emptyList())
