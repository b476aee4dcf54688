package com.obroto.lib.coremodel.bus

import com.obroto.lib.coremodel.data.bean.AdvertisementInfo
import com.tencent.mm.opensdk.modelbase.BaseResp

// The events posted and collected on [EventBus], one class each; a collector is keyed by the class.
// Most carry only the time they were posted.

data class AccountEvent(val ts: Long)
data class AdDialogEvent(val list: List<AdvertisementInfo>?)
data class AdRefreshEvent(val ts: Long)
/** The user switched recommended ads on (true) or off. */
data class AdSwitchEvent(val on: Boolean)
/** UnionPay's pay result (the "pay_result" extra). */
data class AliPayResultEvent(val payload: String)
data class BagChangedEvent(val ts: Long)
data class BalanceRefreshEvent(val ts: Long)
/** The Agricultural Bank app's callback parameter. */
data class BankAbcParamEvent(val payload: String)
class BannerAdEvent(private val show: Boolean) {
    fun isShow() = show
}
data class BindCardEvent(val ts: Long)
data class BluetoothDisconnectEvent(val ts: Long)
data class BusinessRefreshEvent(val ts: Long)
/** The chosen car model, by its index in CarModel. */
data class CarModelEvent(val code: Int)
typealias CarModelSelectedEvent = CarModelEvent
/** A card was bound (ModifyCardActivity's name for the card list's BindCardEvent). */
typealias CardSavedEvent = BindCardEvent
/** A card was edited (ModifyCardActivity's name for the card list's RefreshCardEvent). */
typealias CardUpdatedEvent = RefreshCardEvent
/** A scanned code to handle. */
data class CleanEvent(val result: String?)
data class ConfigEvent(val ts: Long)
class ConnectivityEvent(private val connected: Boolean) {
    fun isConnected() = connected
}
/** A coupon was applied to a bill (SelectCouponsActivity's name for the bill page's PaymentEvent). */
typealias CouponsRefreshEvent = PaymentEvent
data class DeviceChangedEvent(val ts: Long)
data class DeviceRefreshEvent(val ts: Long)
data class DoorPwdChangedEvent(val ts: Long)
data class HomeDataChangedEvent(val ts: Long)
data class HomeRefreshEvent(val ts: Long)
data class LoginEvent(val ts: Long)
data class LogoutEvent(val ts: Long)
data class MainTaskEvent(val ts: Long)
data class ModeChangeEvent(val ts: Long)
data class NetConnectedEvent(val ts: Long)
data class NetLostEvent(val ts: Long)
data class NetStateEvent(val ts: Long)
/** A permission the main screen asked for was granted (true) or refused for good (false). */
data class NotificationPermissionEvent(val granted: Boolean) {
    fun isGranted() = granted
}
typealias PermissionResultEvent = NotificationPermissionEvent
data class PayEvent(val ts: Long)
/** true when the change (pay password, name, user info) was saved. */
data class PayPwdChangedEvent(val success: Boolean)
data class PayPasswordCheckEvent(val ts: Long)
data class PaymentEvent(val ts: Long)
data class RefreshCardEvent(val ts: Long)
data class RefreshEvent(val ts: Long)
data class RerunMainTaskEvent(val ts: Long)
data class ScanPermissionEvent(val ts: Long)
data class ScanResultEvent(val ts: Long)
data class ScoreEvent(val ts: Long)
data class ScoreUpdateEvent(val ts: Long)
data class SettleEvent(val ts: Long)
data class ShowerEvent(val ts: Long)
data class SignExpiredEvent(val ts: Long)
data class StoreChangedEvent(val ts: Long)
typealias StoreSelectedEvent = StoreChangedEvent
data class TabSelectEvent(val position: Int)
data class TaskRefreshEvent(val ts: Long)
data class TaskStateEvent(val ts: Long)
data class TaskTabEvent(val tab: Int)
data class TimestampEvent(val ts: Long)
typealias TimeStampEvent = TimestampEvent
typealias TimeEvent = TimestampEvent
/** UnionPay's sign result (the "pay_result" extra while a sign is pending). */
data class UnionPayResultEvent(val payload: String)
data class UserInfoChangedEvent(val ts: Long)
data class VipEvent(val ts: Long)
data class VipStateEvent(val ts: Long)
data class WalletChangedEvent(val ts: Long)
data class WalletRefreshEvent(val ts: Long)
/** WeChat's pay response. */
data class WxPayResultEvent(val payload: BaseResp)
typealias PayResultEvent = WxPayResultEvent
