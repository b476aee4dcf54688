// Stand-in for the log helper of the "Qy" SSP SDK (com.norvabex; only parts of it are in the tree): writes to Android's log.
package core;

import android.util.Log;

public final class SdkLog {
    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
