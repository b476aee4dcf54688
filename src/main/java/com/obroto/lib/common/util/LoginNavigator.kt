/*
 * Starts activities by building an explicit Intent from a class name in this app's package, then
 * applying a block that adds extras. Most public functions are aliases that forward to one target
 * function, so each screen's extras are set in one place. The keys are shared across screens, but
 * the value type under a key depends on the target: ID_KEY holds a String for most screens and a
 * Boolean for the attendance screen. INTENT_DATA_KEY holds a String, Int or Boolean. Web pages and
 * outside links go through WebActivity or an ACTION_VIEW intent instead.
 */
package com.obroto.lib.common.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.obroto.lib.common.app.App
import com.obroto.lib.common.data.PushData
import com.obroto.lib.common.view.activity.WebActivity
import com.obroto.lib.coremodel.data.bean.AddressInfo
import json.JsonUtil

/**
 * Opens the app's screens. Module screens are opened by class name, so lib/common needs none of
 * them at compile time; each call passes the extras under the keys its target screen reads.
 */
object LoginNavigator {

    /**
     * Full class names; ME, WALLET, DEVICE and CLEANING are package prefixes joined to a class
     * name with ".".
     */
    private const val MAIN = "com.jalralix.android.MainActivity"
    private const val LOGIN = "com.obroto.module.login.view.activity.LoginActivity"
    private const val ME = "com.obroto.module.me.view.activity"
    private const val WALLET = "com.obroto.module.wallet.view.activity"
    private const val DEVICE = "com.obroto.module.device.view.activity"
    private const val CLEANING = "com.obroto.module.cleaning.view.activity"

    /**
     * Extra keys the target screens read; an extra must match both the key and the value type the
     * target reads, or the target gets its default.
     */
    const val ID_KEY = "ID_KEY"
    const val INTENT_DATA_KEY = "INTENT_DATA_KEY"
    const val OBJECT_KEY = "OBJECT_KEY"
    const val TYPE_KEY = "TYPE_KEY"
    const val PHONE_KEY = "PHONE_KEY"
    const val POSITION_KEY = "POSITION_KEY"

    /**
     * setClassName(from, cls) pairs the class with this app's package, so a class missing from the
     * installed app makes startActivity throw ActivityNotFoundException. Callers pass an Activity,
     * so no new-task flag is needed.
     */
    private fun open(from: Context, cls: String, extras: Intent.() -> Unit = {}) {
        from.startActivity(Intent().setClassName(from, cls).apply(extras))
    }

    // Start and main screen

    /**
     * From the splash. The main screen serves both states: logged in it handles the push data,
     * logged out it hides the login-only tabs.
     */
    fun navigate(from: Activity, type: Int, pushData: PushData?, sceneId: String?) =
        open(from, MAIN) { if (pushData != null) putExtra(OBJECT_KEY, JsonUtil.toJson(pushData)) }

    fun toMain(from: Activity) = open(from, MAIN)
    /**
     * Only pushData reaches the intent, as JSON under OBJECT_KEY.
     */
    fun openHome(from: Activity, pushData: PushData?, sceneId: String?) = navigate(from, 0, pushData, sceneId)

    // Pages the web screen asks for (WebAppInterface.jumpPage)

    fun openDetail(from: Activity, id: String?) =
        open(from, "com.obroto.module.community.activity.PostDetailActivity") { putExtra(INTENT_DATA_KEY, id) }
    fun openEvent(from: Activity, eventId: String?) =
        open(from, "com.obroto.module.community.activity.PublishPostActivity") { putExtra(INTENT_DATA_KEY, eventId) }

    // Login

    fun toLogin(from: Activity, strAddDeceive: String? = null, account: String? = null) = open(from, LOGIN)
    /**
     * All these login aliases open the same screen with no extras.
     */
    fun navigateToLogin(from: Activity) = toLogin(from)
    fun navigateLogin(from: Activity) = toLogin(from)
    fun toLoginPage(from: Activity) = toLogin(from)
    fun startLogin(from: Activity) = toLogin(from)
    fun toRegister(from: Activity, account: String?) = toLogin(from)

    /** After login: a login opened with no main screen behind it goes on to the main screen. */
    fun onLoginSuccess(from: Activity) {
        // Nothing is started when App reports a main screen.
        if (!App.instance.hasMainActivity()) toMain(from)
    }

    fun checkLogin(from: Activity) {
        // Returns nothing, so a caller that must stop when logged out has to check
        // App.instance.isLoggedIn() itself.
        if (!App.instance.isLoggedIn()) toLogin(from)
    }

    // Devices

    fun toDeviceDetail(from: Activity, id: String?, position: Int? = -1, fromIntent: Boolean = false) =
        open(from, "$DEVICE.NavDeviceActivity") {
            putExtra(ID_KEY, id)
            // A null position is sent as -1, the same as the default.
            putExtra(POSITION_KEY, position ?: -1)
            // INTENT_DATA_KEY carries a Boolean for this screen.
            putExtra(INTENT_DATA_KEY, fromIntent)
        }
    fun toDevice(from: Activity, id: String?, position: Int?, fromIntent: Boolean) =
        toDeviceDetail(from, id, position, fromIntent)
    /**
     * Sends position -1 and fromIntent false.
     */
    fun startDeviceDetail(from: Activity, id: String?) = toDeviceDetail(from, id)

    fun toMyDevice(from: Activity) = open(from, "$DEVICE.DeviceListActivity")
    fun toAddDevice(from: Activity) = open(from, "$DEVICE.AddDeviceActivity")

    /** A typed device code is handled like a scanned one. */
    fun bindDevice(from: Activity, code: String?) = open(from, "$DEVICE.NfcActivity") { putExtra(ID_KEY, code) }

    fun toTimeClock(from: Activity, isNfc: Boolean, fetchDeviceId: Boolean) =
        open(from, "$DEVICE.DeviceAttendanceDetailActivity") {
            putExtra(INTENT_DATA_KEY, isNfc)
            // ID_KEY carries the fetchDeviceId Boolean here, not an id, and INTENT_DATA_KEY
            // carries the NFC flag.
            putExtra(ID_KEY, fetchDeviceId)
        }
    fun navigatePunchCardApply(from: Activity, isNfc: Boolean, fetchDeviceId: Boolean) =
        toTimeClock(from, isNfc, fetchDeviceId)

    /**
     * Opens the punch card apply screen with the rule group id under ID_KEY and the device id
     * under INTENT_DATA_KEY.
     */
    fun openEnterprise(from: Activity, ruleGroupId: String?, deviceId: String?) =
        open(from, "$DEVICE.attendance.PunchCardApplyActivity") {
            putExtra(ID_KEY, ruleGroupId)
            putExtra(INTENT_DATA_KEY, deviceId)
        }

    // Authentication and passwords

    fun toAuth(from: Activity, type: Int) = open(from, "$ME.auth.AuthActivity") { putExtra(INTENT_DATA_KEY, type) }
    fun navigateAuth(from: Activity, type: Int) = toAuth(from, type)
    fun toRealNameAuth(from: Activity, type: Int) = toAuth(from, type)

    fun toPayPassword(from: Activity) = open(from, "$ME.pay.PasswordSettingActivity")
    fun toTradePassword(from: Activity) = toPayPassword(from)
    fun openTradeKey(from: Activity) = toPayPassword(from)

    /** Account settings (refund account). */
    fun navigate(from: Activity) = open(from, "$ME.pay.AccountSettingActivity")

    fun toModifyDoorPwd(from: Activity) = open(from, "$ME.setting.DoorLockPasswordManagerActivity")
    fun openDoorPwdChange(from: Activity) = toModifyDoorPwd(from)
    fun navigateDoorLock(from: Activity) = toModifyDoorPwd(from)
    fun toSetDoorPwd(from: Activity) = open(from, "$ME.setting.DoorLockPasswordSettingActivity")
    fun openDoorPwdSetting(from: Activity) = toSetDoorPwd(from)
    fun navigateDoorLockSetup(from: Activity) = toSetDoorPwd(from)

    // Cards, wallet and products

    fun toCard(from: Activity) = open(from, "$ME.cardbag.CardBagActivity")
    fun toCloudCard(from: Activity) = toCard(from)
    fun openTipPage(from: Activity) = open(from, "$ME.qa.QAActivity")

    fun toIcCard(from: Activity, id: String?, cardNo: String?) = open(from, "$ME.cardbag.ModifyCardActivity") {
        putExtra(ID_KEY, id)
        putExtra(INTENT_DATA_KEY, cardNo)
    }
    fun toBagDetail(from: Activity, id: String?, bagNo: String?) = open(from, "$ME.cardbag.ModifyBagActivity") {
        putExtra(ID_KEY, id)
        putExtra(INTENT_DATA_KEY, bagNo)
    }

    /** From the scan dialog: type 1 binds an IC card by its number, type 2 a recharge card to its enterprise wallet. */
    fun toCardBind(from: Activity, id: String?, type: Int?) {
        // Any other type, including null, opens nothing.
        when (type) {
            // Sends no id and the scanned value as the card number.
            1 -> toIcCard(from, null, id)
            // Opens the wallet screen with the scanned value as its enterprise id.
            2 -> toRechargeCard(from, id)
        }
    }

    fun toWallet(from: Activity, enterpriseId: String?) = open(from, "$WALLET.MyWalletActivity") { putExtra(ID_KEY, enterpriseId) }
    fun navigateWallet(from: Activity, enterpriseId: String?) = toWallet(from, enterpriseId)
    fun openMallet(from: Activity, enterpriseId: String?) = toWallet(from, enterpriseId)
    /**
     * A recharge card opens the wallet screen, not RechargeActivity.
     */
    fun toRechargeCard(from: Activity, enterpriseId: String?) = toWallet(from, enterpriseId)

    fun toRecharge(from: Activity, enterpriseId: String?) = open(from, "$WALLET.RechargeActivity") { putExtra(ID_KEY, enterpriseId) }
    /**
     * The two-argument openRecharge opens RechargeActivity; the three-argument overload below
     * opens the VIP subscribe screen.
     */
    fun openRecharge(from: Activity, enterpriseId: String?) = toRecharge(from, enterpriseId)

    /** Products of one type sold by an enterprise. */
    fun openRecharge(from: Activity, enterpriseId: String?, type: Int) = open(from, "$WALLET.VIPBaseSubscribeActivity") {
        putExtra(ID_KEY, enterpriseId)
        putExtra(TYPE_KEY, type)
    }
    /**
     * Forwards to the three-argument openRecharge, which opens the VIP subscribe screen.
     */
    fun openVipPurchase(from: Activity, enterpriseId: String?, type: Int) = openRecharge(from, enterpriseId, type)

    fun toBuyProduct(from: Activity, productId: String?, type: Int) = open(from, "$WALLET.VIPDetailActivity") {
        putExtra(ID_KEY, productId)
        putExtra(TYPE_KEY, type)
    }
    fun toVip(from: Activity, id: String?) = open(from, "$WALLET.VIPUnlockSubscribeActivity") { putExtra(ID_KEY, id) }
    fun toPromo(from: Activity) = open(from, "$ME.coupon.CouponsActivity")

    // Bills

    fun toBilling(from: Activity, billId: String?) = open(from, "$ME.billing.MyBillDetailActivity") { putExtra(ID_KEY, billId) }
    fun openBill(from: Activity, billId: String?) = toBilling(from, billId)
    /**
     * The pay result and payment aliases also open the bill detail for the given bill id.
     */
    fun openResult(from: Activity, billId: String?) = toBilling(from, billId)
    fun navigateToPayResult(from: Activity, billId: String?) = toBilling(from, billId)
    fun startPayment(from: Activity, billId: String?) = toBilling(from, billId)

    /**
     * POSITION_KEY carries the Int position here.
     */
    fun toBills(from: Activity, position: Int) = open(from, "$ME.billing.MyBillActivity") { putExtra(POSITION_KEY, position) }

    // Orders

    fun navigateWorkOrder(from: Activity, orderType: Int) =
        open(from, "$CLEANING.order.MyOrdersActivity") { putExtra(INTENT_DATA_KEY, orderType) }
    /**
     * navigateWorkOrder opens a list in the cleaning module, while the detail and appraise screens
     * are in the me module and take the order id under INTENT_DATA_KEY.
     */
    fun toWorkOrderDetail(from: Activity, orderId: String?) =
        open(from, "$ME.order.MyWorkOrderDetailActivity") { putExtra(INTENT_DATA_KEY, orderId) }
    fun toAppraise(from: Activity, orderId: String?) =
        open(from, "$ME.order.AppraiseActivity") { putExtra(INTENT_DATA_KEY, orderId) }
    fun toCleaning(from: Activity) = open(from, "$CLEANING.CleaningActivity")

    // Service and feedback

    fun toCustomerService(from: Activity, id: String?, phone: String?, name: String?, addr: AddressInfo?) =
        open(from, "$ME.qa.CustomerActivity") {
            putExtra(ID_KEY, id)
            putExtra(PHONE_KEY, phone)
            putExtra(INTENT_DATA_KEY, name)
            // The address travels as JSON under OBJECT_KEY, so the target screen has to parse it
            // back.
            putExtra(OBJECT_KEY, JsonUtil.toJson(addr))
        }
    /**
     * Both repair aliases open the customer service screen with the same extras.
     */
    fun toRepair(from: Activity, id: String?, phone: String?, name: String?, addr: AddressInfo?) =
        toCustomerService(from, id, phone, name, addr)
    fun openRepair(from: Activity, id: String?, phone: String?, name: String?, addr: AddressInfo?) =
        toCustomerService(from, id, phone, name, addr)

    /**
     * Takes name before phone, the reverse of toCustomerService's parameter order; the keys are
     * the same, so callers must mind the order.
     */
    fun toFeedback(from: Activity, id: String?, name: String?, phone: String?, addr: AddressInfo?) =
        open(from, "$ME.qa.FeedbackActivity") {
            putExtra(ID_KEY, id)
            putExtra(INTENT_DATA_KEY, name)
            putExtra(PHONE_KEY, phone)
            putExtra(OBJECT_KEY, JsonUtil.toJson(addr))
        }
    fun openFeedback(from: Activity, id: String?, name: String?, phone: String?, addr: AddressInfo?) =
        toFeedback(from, id, name, phone, addr)

    /** A question (ads, product, other) about the place at this address. */
    fun toAddress(from: Activity, addr: AddressInfo?) =
        open(from, "$ME.qa.QuestionSubmitActivity") { putExtra(OBJECT_KEY, JsonUtil.toJson(addr)) }
    fun toSuggestion(from: Activity, addr: AddressInfo?) = toAddress(from, addr)

    /** The online service chat, signed in with the ticket. */
    fun toHelpCenter(from: Activity, ticket: String?) {
        // Taken from the cached user info; with no user, the string template writes the text
        // "null" into the link, as it does for a null ticket.
        val userId = App.instance.getUserInfo()?.phone
        WebActivity.start(from, "在线客服", "https://ai-assistant.example/#/chat?ticket=$ticket&userId=$userId", ticket = ticket)
    }

    // Links

    /** http(s) links open in the web screen; other schemes (ilife798://…) go to the app that declares them. */
    fun openUrl(from: Activity, url: String?) {
        // Null, empty and blank links open nothing.
        if (url.isNullOrBlank()) return
        // Any link starting with "http", so http and https alike, goes to WebActivity with an
        // empty title.
        if (url.startsWith("http")) WebActivity.start(from, "", url)
        else try {
            // An implicit view intent; the system picks the installed app that handles the scheme.
            from.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No installed app declares this scheme; the link is not opened.
        }
    }
    /**
     * Same as openUrl.
     */
    fun openWeb(from: Activity, url: String?) = openUrl(from, url)
}
