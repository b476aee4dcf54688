/*
 * Collects the product list response for the subscribe activity and drives its screen: a loading
 * dialog, a no-data state for an empty list, the product list otherwise, and a toast on failure.
 */
package com.obroto.module.wallet.view.activity

import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityHelper
import com.obroto.lib.coremodel.data.bean.ProductInfo
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

// 数据收集器
class VipDataCollector(private val activity: VIPUnlockSubscribeActivity) :
    FlowCollector<ApiResponse<out BaseReq<List<ProductInfo>>>> {
    override suspend fun emit(value: ApiResponse<out BaseReq<List<ProductInfo>>>) {
        when (value) {
            is ApiResponse.Loading -> activity.loadingDialog?.show()
            is ApiResponse.Success -> {
                activity.loadingDialog?.dismiss()
                // A null or empty list shows the no-data state.
                if (value.result?.data.isNullOrEmpty()) {
                    ViewVisibilityHelper.gone(activity.viewBinding.mLlSumbit)
                    ViewVisibilityHelper.gone(activity.viewBinding.mSvRootView)
                    ViewVisibilityHelper.visible(activity.viewBinding.mTvNoData)
                } else {
                    // The first product is marked selected to match selectedIndex 0 on the next
                    // line; with three products, only the first is flagged.
                    value.result?.data?.firstOrNull()?.selected = true
                    activity.selectedIndex = 0
                    activity.subscribeTypeAdapter?.setItems(
                        value.result?.data.orEmpty()
                    )
                    // Called after selectedIndex and the adapter items are set, so it works from
                    // the new list.
                    activity.updateProductView()
                    ViewVisibilityHelper.visible(activity.viewBinding.mLlSumbit)
                }
            }

            is ApiResponse.Failure -> {
                activity.loadingDialog?.dismiss()
                // On failure the views keep their current visibility; only the message is shown.
                ToastUtil.show(value.message)
            }
        }
    }
}
