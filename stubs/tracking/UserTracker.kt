// Stand-in for the analytics SDK's user tracker (tracking.UserTracker, not served): binding a user reports nowhere.
package tracking

import android.content.Context

object UserTracker {
    fun bindUser(context: Context, account: String) {}
}
