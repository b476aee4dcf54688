/*
 * Exposes a native signing call; the static block loads native_crypto when the class initializes,
 * before nativeSign can run.
 */
package com.obroto.lib.common.util;

import android.content.Context;

public final class NativeCryptoUtils {

    public static final NativeCryptoUtils INSTANCE = new NativeCryptoUtils();

    static {
        System.loadLibrary("native_crypto");
    }

    public final native String nativeSign(Context context, String s, String s1, String s2, long l, long l1);
}
