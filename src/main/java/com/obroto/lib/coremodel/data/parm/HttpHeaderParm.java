/*
 * Holds one header value, VersionCode, which is set and read as a plain string with no checks.
 */
package com.obroto.lib.coremodel.data.parm;

public final class HttpHeaderParm {

    /** http请求的 header */
    private String VersionCode;
    public final String getVersionCode() {
        return VersionCode;
    }
    public final void setVersionCode(String str) {
        VersionCode = str;
    }

}
