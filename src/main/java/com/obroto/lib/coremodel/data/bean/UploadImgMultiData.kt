/*
 * Mutable holder for an optional list of url strings, null until assigned.
 */
package com.obroto.lib.coremodel.data.bean

class UploadImgMultiData {
    var urls: List<String>? = null
}
