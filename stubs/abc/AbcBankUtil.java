// Stand-in for the ABC bank (Agricultural Bank of China) app SDK (not served here): the bank app is never found here, so nothing is handed to it (unpaid).
package abc;

import android.app.Activity;
import android.content.Context;

public final class AbcBankUtil {
    private AbcBankUtil() {
    }

    public static boolean isAppInstalled(Context context) {
        return false;
    }

    /** Would hand the order to the bank app, which answers back to callbackClass; no bank app here. */
    public static void openApp(Activity activity, String packageName, String callbackClass, String method, String tokenId) {
    }
}
