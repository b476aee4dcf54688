/*
 * Mutable holder for one optional url string, which stays null until something assigns it.
 */
package com.obroto.lib.coremodel.data.bean

class UploadImgData {

    var url: String? = null
}
