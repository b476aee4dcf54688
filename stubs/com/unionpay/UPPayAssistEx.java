// Stand-in for the UnionPay SDK (not served here): no UnionPay wallet or payment plugin here, so nothing is installed and no payment starts (unpaid).
package com.unionpay;

import android.app.Activity;
import android.content.Context;

public final class UPPayAssistEx {

    /** startPay's answer when no payment plugin is there. */
    public static final int PLUGIN_NOT_FOUND = -1;

    private UPPayAssistEx() {
    }

    public static boolean checkWalletInstalled(Context context, String seType, String seName) {
        return false;
    }

    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        return PLUGIN_NOT_FOUND;
    }
}
