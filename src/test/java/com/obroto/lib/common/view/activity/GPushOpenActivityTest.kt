/*
 * Checks what a tapped push notification opens while the app is running. Each test opens
 * MainActivity first, then feeds GPushOpenActivity the extras a notification carries: id, title,
 * content and pushType. It waits for that activity to finish and follows the intent it starts, a
 * scheme URI that SchemaProxyActivity resolves, on to the page itself.
 */
package com.obroto.lib.common.view.activity

import android.content.Intent
import android.net.Uri
import com.jalralix.android.MainActivity
import com.jalralix.android.ServerScreens
import com.jalralix.android.idleUntil
import com.obroto.lib.common.app.App
import com.obroto.module.me.view.activity.billing.MyBillDetailActivity
import com.obroto.module.wallet.ServerUser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GPushOpenActivityTest {
    @get:Rule
    val screens = ServerScreens()

    /** A notification tapped while the app runs opens the page the server's push config names for its push type. */
    @Test
    fun aTappedNotificationOpensThePageOfItsType() {
        // Opening the main screen first puts the app in the running state this test covers.
        screens.open(MainActivity::class.java)
        val tap = Intent(App.instance, GPushOpenActivity::class.java).putExtra("id", "n1").putExtra("title", "卡包")
            .putExtra("content", "您的卡已绑定").putExtra("pushType", "cardbag")
        val push = screens.open(GPushOpenActivity::class.java, tap)
        idleUntil { push.isFinishing }
        val page = shadowOf(push).nextStartedActivity
        assertEquals(Uri.parse("ilife798://CardBagActivity"), page.data)
        // Resolving through the package manager shows that this scheme URI routes to
        // SchemaProxyActivity.
        assertEquals(SchemaProxyActivity::class.java.name, App.instance.packageManager.resolveActivity(page, 0)!!.activityInfo.name)
    }

    /** A tapped bill push opens the bill it names: its link carries the push's id under the key the bill page reads. */
    @Test
    fun aTappedBillPushOpensThatBill() {
        // Creates a bill for that server user and returns its id, which the push then carries as
        // its own id.
        val bill = ServerUser("13900002901").newBill("p3")
        screens.open(MainActivity::class.java)
        val tap = Intent(App.instance, GPushOpenActivity::class.java).putExtra("id", bill).putExtra("title", "账单")
            .putExtra("content", "您有一笔待支付的账单").putExtra("pushType", "bill")
        val push = screens.open(GPushOpenActivity::class.java, tap)
        idleUntil { push.isFinishing }
        // Each screen opens from the intent the previous one started, following the push through
        // the proxy to the bill page.
        val proxy = screens.open(SchemaProxyActivity::class.java, shadowOf(push).nextStartedActivity)
        val page = screens.open(MyBillDetailActivity::class.java, shadowOf(proxy).nextStartedActivity)
        // The bill loads asynchronously, and the page shows the id only once the server answers.
        idleUntil { page.binding.mTvId.text.toString() == bill }
        assertEquals(bill, page.binding.mTvId.text.toString())
    }
}
