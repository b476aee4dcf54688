/*
 * Wraps one optional AttestationSettingInfo, which is null when built without arguments.
 */
package com.obroto.lib.coremodel.data.bean

data class AttestationData(var setting: AttestationSettingInfo? = null)
