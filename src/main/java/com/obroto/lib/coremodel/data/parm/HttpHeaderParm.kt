/*
 * Carries a nullable version code string, which stays null until a caller sets it.
 */
package com.obroto.lib.coremodel.data.parm

class HttpHeaderParm {
    var VersionCode: String? = null
}
