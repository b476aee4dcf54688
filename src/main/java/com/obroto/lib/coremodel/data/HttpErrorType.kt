/*
 * Declares five distinct, consecutive compile-time Int constants in one shared object.
 */
package com.obroto.lib.coremodel.data

object HttpErrorType {
    const val API = 0x423001
    const val NETWORK = 0x423002
    const val UNKNOWN = 0x423003
    const val SERVER = 0x423004
    const val EMPTY = 0x423005
}
