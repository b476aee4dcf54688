/*
 * Holds a nullable key string paired with a nullable extra-data string; both start as null.
 */
package com.obroto.lib.coremodel.data.bean

class ExtraData {
    var bizKey: String? = null
    var extraData: String? = null
}
