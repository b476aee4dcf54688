package com.obroto.module.device.view.activity

import a1.a_2
import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.AdUtils
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.view.holder.AdNameHolderView
import com.obroto.lib.coremodel.bus.BusEvent
import com.obroto.lib.coremodel.db.entity.AdEntity
import com.obroto.lib.coremodel.http.base.HttpResult2

class DeviceCommonDetailActivity {

    class BusEventSubscriber(private val activity: DeviceCommonDetailActivity) {
        /**
         * The event's content is ignored: any bus event triggers a device check.
         */
        suspend operator fun invoke(event: BusEvent) {
            activity.checkAndStartDevice()
        }
    }

    class AdCollector(
        private val activity: DeviceCommonDetailActivity,
        private val adType: String
    ) : kotlinx.coroutines.flow.FlowCollector<HttpResult2<List<AdEntity>>> {
        override suspend fun emit(value: HttpResult2<List<AdEntity>>) {
            // Non-success results are dropped and the previous adEntities stay as they were.
            if (value !is HttpResult2.Success) return
            activity.adEntities = value.data
            if (activity.isShowingAd) return
            // Set before any suspend call, so later emissions only refresh adEntities. It stays
            // set even when no dialog follows.
            activity.isShowingAd = true
            value.data?.forEach { entity ->
                LogUtil.d(activity.TAG, entity.toString())
            }
            val imageDialogAd = App.instance.deviceCache.imageDialogAd
            imageDialogAd?.forEach { info ->
                LogUtil.d(activity.TAG, "id = " + info.id + ",validTime = " + info.validTime)
            }
            activity.dialogAds = AdUtils.filterValidAds(imageDialogAd, value.data)
            if (activity.dialogAds.isNullOrEmpty()) return
            val newAds = AdUtils.applyType(AdUtils.mergeWithRemote(activity.dialogAds, value.data), adType)
            activity.adViewModel.insertSync(newAds)
            // Reload the stored ads after inserting the new ones
            activity.adEntities = activity.adViewModel.getListSync(adType)
            activity.showAdDialog(activity.dialogAds ?: emptyList())
            val shownAds = AdUtils.findShownAds(activity.dialogAds, activity.adInfoList)
            // Only ads matched against adInfoList have their count raised, and the change is saved
            // on the next line.
            for (entity in shownAds) {
                entity.count = entity.count + 1
            }
            activity.adViewModel.updateSync(shownAds)
        }
    }

    /**
     * The holder wraps a view inflated from the layout id returned here.
     */
    class AdNameCellFactory : a_2 {
        override fun getLayoutId(): Int = R.layout.cb_ad_white_name_cell

        override fun a(view: View): AdNameHolderView {
            return AdNameHolderView(view)
        }
    }

}
