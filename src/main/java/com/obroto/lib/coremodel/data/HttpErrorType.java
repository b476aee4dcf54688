/*
 * Integer codes that sort failures into API, network, unknown, server and empty kinds. The
 * singleton instance holds no state, so callers read the static constants directly.
 */
package com.obroto.lib.coremodel.data;

/**
 * @description: 异常类型
 */
final public class HttpErrorType {
    private HttpErrorType() {
    }

    static final public HttpErrorType INSTANCE = new HttpErrorType();

    public static final int API = 0x00423001;
    public static final int NETWORK = 0x00423002;
    public static final int UNKNOWN = 0x00423003;
    public static final int SERVER = 0x00423004;
    public static final int EMPTY = 0x00423005;
}
