/*
 * Open, mutable page-result holder: two nullable lists plus counters, defaulting to null, zero or
 * false.
 */
package com.obroto.lib.coremodel.data.bean

open class ListData<T>() {

    var records: List<T>? = null
    var total = 0
    var size = 0
    var current = 0
    var searchCount = false
    var pages = 0
    var items: List<T>? = null
    var pageSize = 0
    var pageNum = 0
    var hitCount = false
}
