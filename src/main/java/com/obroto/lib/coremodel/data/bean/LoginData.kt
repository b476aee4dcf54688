package com.obroto.lib.coremodel.data.bean

/**
 * Login response: [al] holds the login info, [ar] the login configuration.
 */
class LoginData {
    /**
     * Both fields stay null until assigned, so callers must null-check them.
     */
    var al: LoginInfo? = null
    var ar: LoginConfigInfo? = null
}
