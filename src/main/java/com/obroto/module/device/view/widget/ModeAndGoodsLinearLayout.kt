/*
 * Builds a panel with two sections: a grid of selectable device parts (modes) and a list of goods,
 * each with four quantity options and prices. Both are built once in init from the constructor's
 * parts and mGoodsList and the app-wide device cache, so assigning either property later does not
 * redraw the panel. A tap on a grid item goes through the adapter callback to selectPart, which
 * checks that one part, shows or hides the dosing section and stores the part in the device cache.
 */
package com.obroto.module.device.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.NumberUtil
import com.obroto.lib.common.util.SystemUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.coremodel.data.bean.DevicePartInfo
import com.obroto.lib.coremodel.data.bean.DosingInfo
import com.obroto.lib.coremodel.data.bean.GoodsShelfItemInfo
import com.obroto.lib.coremodel.data.enums.DeviceMode
import com.obroto.lib.coremodel.data.enums.DeviceStatus
import com.obroto.lib.coremodel.data.enums.DeviceType
import com.obroto.lib.coremodel.data.enums.GatewayType
import com.obroto.lib.coremodel.data.enums.NetworkStatus
import com.obroto.module.device.databinding.ViewModeAndGoodsBinding
import com.obroto.module.device.view.adapter.DeviceModeAdapter

class ModeAndGoodsLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    var parts: List<DevicePartInfo>? = listOf(),
    var mGoodsList: List<GoodsShelfItemInfo>? = listOf()
) : LinearLayout(context, attrs, defStyleAttr),
    View.OnClickListener {

    /**
     * Inflated and attached to this layout in init, before initViews and showGoods read it.
     */
    private lateinit var binding: ViewModeAndGoodsBinding

    /**
     * Created in initViews; its click callback passes the tapped position on to selectPart.
     */
    private var adapter: DeviceModeAdapter? = null

    /**
     * initViews runs first so the mode grid exists; showGoods then sets the dosing section, whose
     * visibility selectPart sets again on every accepted tap.
     */
    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewModeAndGoodsBinding.inflate(inflater, this, true)
        initViews()
        showGoods()
    }

    /**
     * Ignores the tap when the cached device is offline, or, for the gateway type checked below,
     * when gene status is not LOCKED; otherwise it applies the selection.
     */
    private fun selectPart(position: Int) {
        val deviceCache = App.getApp().deviceCache
        deviceCache.deviceInfo?.let {
            if (it.status == NetworkStatus.OFFLINE.status)
                return
        }
        deviceCache.deviceInfo?.let {
            if (it.gtype == GatewayType.HAIER.type) {
                if (it.gene?.status != DeviceStatus.LOCKED.status)
                    return
            }
        }
        val devicePartInfo = adapter?.getDataList()?.get(position)
        // With a null adapter or list, devicePartInfo is null and deviceMode becomes -1.
        val deviceMode = devicePartInfo?.mode ?: -1
        // Example: with two goods and a cached refId, picking a T10_DEHYDRATE part hides the
        // dosing section and any other part shows it; with no goods it stays hidden whatever the
        // mode.
        val canShowChemicals =
            (mGoodsList?.size ?: 0) > 0 && deviceMode != DeviceMode.T10_DEHYDRATE.mode && App.getApp().deviceCache.deviceInfo?.refId != null
        if (canShowChemicals) ViewVisibilityUtils.show(binding.llWashingDosing) else ViewVisibilityUtils.hide(
            binding.llWashingDosing
        )
        // Single selection: only the tapped index ends up checked, so the whole list is redrawn
        // next.
        adapter?.getDataList()?.forEachIndexed { index, info ->
            info.whetherOrNotToCheck = index == position
        }
        adapter?.notifyDataSetChanged()
        // Stored in the shared device cache so other code can read the chosen part; a null part is
        // stored as well when the lookup yields none.
        App.getApp().deviceCache.currentPart = devicePartInfo
    }

    override fun onClick(v: View?) {
    }

    private fun showGoods() {
        // Without a refId on the cached device nothing is built and the dosing section keeps
        // whatever visibility it already had.
        if (App.getApp().deviceCache.deviceInfo?.refId == null) return
        if ((mGoodsList?.size ?: 0) > 0) {
            // Cleared first so rows are not added twice if this runs again.
            binding.llDosingRootView.removeAllViews()
            mGoodsList?.forEachIndexed { index, data ->
                val list = ArrayList<DosingInfo>()
                // Each goods item gets four options for quantities 1 to 4; the price is curPrice
                // times the count passed to formatDecimal with 2, and only the last option has the
                // flag set. Example: curPrice 2.5 gives x1 to x4 at 2.5, 5, 7.5 and 10 before
                // formatting.
                for (position in 0..3) {
                    val count = position + 1
                    list.add(
                        DosingInfo(
                            position,
                            "x$count",
                            "￥${NumberUtil.formatDecimal(data.prd.curPrice.times(count), 2)}",
                            position == 3
                        )
                    )
                }
                val goodsLayout: GoodsLinearLayout = GoodsLinearLayout(context, position = index)
                goodsLayout.setTitle(data.prd.name)
                goodsLayout.setData(list)
                goodsLayout.setGoodsShelfItemInfo(data)
                binding.llDosingRootView.addView(goodsLayout)
                binding.llDosingRootView.requestLayout()
            }
            ViewVisibilityUtils.show(binding.llWashingDosing)
        } else {
            ViewVisibilityUtils.hide(binding.llWashingDosing)
        }
    }

    private fun initViews() {
        adapter = DeviceModeAdapter(
            context
        ) { _, _, pos, _ ->
            selectPart(pos)
        }
        binding.rvWashingMode.setHasMore(false)
        binding.rvWashingMode.setAdapter(adapter)
        // Parts with rate 0 or less are dropped. Example: six remaining parts give four columns,
        // two give two, none gives one.
        val list = parts?.filter { it.rate > 0 }
        // When washing is not supported for the cached device, the mode section is hidden and the
        // adapter gets no data, so no part can be tapped.
        if (SystemUtil.isWashingSupported(App.getApp().deviceCache.deviceInfo)) {
            // At most four columns; a grid needs at least one column
            binding.rvWashingMode.setLayoutManager(
                GridLayoutManager(
                    context, kotlin.math.min(
                        list?.size ?: 0, 4
                    ).coerceAtLeast(1)
                )
            )
            adapter?.setDataList(list, binding.tvNoData, binding.rvWashingMode)
            // The heading embeds the description looked up for the cached device's dtype.
            binding.tvModeName.text =
                "选择需要的${DeviceType.getDescription(App.getApp().deviceCache.deviceInfo?.bm?.dtype)}模式"
            ViewVisibilityUtils.show(binding.llWashingMode)
        } else {
            ViewVisibilityUtils.hide(binding.llWashingMode)
        }
    }

}
