/*
 * Mutable holder for bucket location and access credential fields, each nullable and null until
 * assigned.
 */
package com.obroto.lib.coremodel.data.bean

class SecurityTokenData {
    var ossBucketUrl: String? = null
    var ossEndPoint: String? = null
    var ossBucket: String? = null
    var ossBucketDir: String? = null
    var accessKeyId: String? = null
    var accessKeySecret: String? = null
    var securityToken: String? = null
    /**
     * Stored as raw text; nothing here parses or checks it.
     */
    var expireTime: String? = null
}
