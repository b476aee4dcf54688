// Stand-in for the yfanads ad SDK (not served here): a load error (numeric code as text, message).
package com.yfanads.android.model;

public class YFAdError {
    public final String code;
    public final String msg;

    public YFAdError(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /** No ad network here: every load ends with this. */
    public static YFAdError noAd() {
        return new YFAdError("-1", "no ad (stand-in: no ad network here)");
    }

    @Override
    public String toString() {
        return "YFAdError{code=" + code + ", msg=" + msg + "}";
    }
}
