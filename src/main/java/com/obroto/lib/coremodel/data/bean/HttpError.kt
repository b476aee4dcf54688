/*
 * Pairs an HTTP status code and message, both kept as strings.
 */
package com.obroto.lib.coremodel.data.bean

data class HttpError(
    var statusCode: String,
    var statusMessage: String
)
