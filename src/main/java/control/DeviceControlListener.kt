/*
 * Lists what a device detail screen must implement: page setup steps, taps on ads and pay types,
 * and the check, start and end actions on a device.
 */
package control

import com.obroto.lib.coremodel.data.bean.AdvertisementInfo
import com.obroto.lib.coremodel.data.bean.DeviceDetailData
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.req.BaseReq

/**
 * The steps of a device detail page: how it draws the cached device, and how it starts and ends it.
 */
interface DeviceControlListener {
    fun initDeviceInfo()
    fun initAd()
    fun initPayType()
    fun initPaySmall()
    fun initDislikeAd()
    fun initModeAndGoods()
    fun initChargingView()
    fun initHairDrierView()
    fun refreshFollow()
    fun refreshFreeView()
    fun showGift()
    fun checkShowAd()
    fun showAdDialog(ads: List<AdvertisementInfo>)
    fun onAdItemClick(info: AdvertisementInfo?)
    fun onPayTypeClick(position: Int)
    fun onRechargeClick()
    /**
     * Takes only a success result, so failures must be handled before this is called.
     */
    fun onDeviceDetail(it: HttpResult.Success<BaseReq<DeviceDetailData>>)
    fun useDevice()
    /**
     * rcp defaults to false here. Kotlin forbids implementations from redeclaring defaults, so
     * callers that omit the argument always pass false, while null can still be passed.
     */
    fun checkStartDevice(rcp: Boolean? = false)
    fun startDevice(rcp: Boolean? = false)
    fun endDevice(rcp: Boolean? = false)
    fun showChargeDialog()
    fun showModeDialog()
    fun showRunModeDialog()
}
