// Stand-in for the Alipay SDK (not served here): no Alipay here; a payment answers "cancelled" (resultStatus 6001), unpaid. Only a test's own call may set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public static final String CANCELLED = "6001";

    private static String answerStatus = CANCELLED;

    /** For tests only: the resultStatus later payments answer with (e.g. "9000" for paid). */
    public static void setAnswerForTest(String resultStatus) {
        answerStatus = resultStatus == null ? CANCELLED : resultStatus;
    }

    public PayTask(Activity activity) {
    }

    /** The keys the Alipay result has: resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answerStatus);
        result.put("result", "");
        result.put("memo", CANCELLED.equals(answerStatus) ? "用户中途取消" : "");
        return result;
    }
}
