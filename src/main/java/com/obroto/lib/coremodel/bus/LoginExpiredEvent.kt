package com.obroto.lib.coremodel.bus

/**
 * Posted when the server rejects the login (code -99): the login has expired, sign in again.
 */
data class LoginExpiredEvent(val payload: Long)
