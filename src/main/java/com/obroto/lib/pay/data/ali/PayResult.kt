/*
 * Wraps a key-value payment result map and copies its resultStatus, result and memo entries into
 * read-only properties when the object is constructed.
 */
package com.obroto.lib.pay.data.ali

import android.text.TextUtils

class PayResult {

    var resultStatus: String? = null
        private set
    var result: String? = null
        private set
    var memo: String? = null
        private set
    var rawResult: Map<String, String>? = null

    constructor(rawResult: Map<String, String>?) {
        this.rawResult = rawResult
        // This resolves to the member function below, not to this constructor, so it fills the
        // three properties.
        PayResult(rawResult)
    }

    fun PayResult(rawResult: Map<String, String>?) {
        // A null map leaves every property null.
        if (rawResult == null) {
            return
        }

        for (key in rawResult.keys) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult[key]
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult[key]
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult[key]
            }
        }
    }

    override fun toString(): String {
        // The braces are literal text around each value.
        return "resultStatus={$resultStatus};memo={$memo};result={$result}"
    }

}
