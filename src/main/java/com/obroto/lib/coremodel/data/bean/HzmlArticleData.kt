/*
 * Article counters, test flag, URL and ticket, all nullable with defaults so partial data still
 * constructs.
 */
package com.obroto.lib.coremodel.data.bean

data class HzmlArticleData(
    var total_num: Int? = 0,
    var remain_num: Int? = 0,
    var is_test: Int? = 0,
    var url: String? = null,
    var ticket: String? = null
)
