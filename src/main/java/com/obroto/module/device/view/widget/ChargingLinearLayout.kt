/*
 * Shows a device's charging ports and billing mode, and lets the user pick a port and, for timed
 * devices, a time slot. Construction inflates the binding, then initViews builds the port list,
 * scroll indicator and mode section from the constructor lists, and refreshPassageState either
 * locks onto a preset port or shows the port list. Taps on ports or slots flip the adapters'
 * selection flags and write the choice into the app's device cache as currentSubIndex or
 * currentPart. The idle port count is worked out once in initViews and reused by every selection
 * tip.
 */
package com.obroto.module.device.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obroto.lib.common.R
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.HighlightUtils
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.SystemUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.coremodel.data.bean.DevicePartInfo
import com.obroto.lib.coremodel.data.bean.DeviceSubsInfo
import com.obroto.lib.coremodel.data.enums.DeviceSensorsType
import com.obroto.module.device.databinding.ViewChargingBinding
import com.obroto.module.device.view.adapter.ChargingModeAdapter
import com.obroto.module.device.view.adapter.ChargingPassageAdapter
import com.obroto.module.device.view.dialog.ChargingPriceTipDialog

/**
 * mode picks the billing section, subs are the ports, parts are the time slots, evRate is the base
 * price, and a position of 0 or more means a port is already chosen. When inflated from XML only
 * context and attrs are passed, so these keep their defaults.
 */
class ChargingLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,

    val mode: List<Int>? = emptyList(),
    var subs: List<DeviceSubsInfo>? = emptyList(),
    var parts: List<DevicePartInfo>? = emptyList(),
    var evRate: Double? = 0.00,
    var position: Int = -1,
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Declared before the init block so the binding already exists when initViews runs, since
     * Kotlin runs property initializers and init blocks in source order.
     */
    private var binding: ViewChargingBinding =
        ViewChargingBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The port currently chosen, or null when none is selected.
     */
    private var selectedSub: DeviceSubsInfo? = null

    private var modeAdapter: ChargingModeAdapter? = null

    private var passageAdapter: ChargingPassageAdapter? = null
    private var priceTipDialog: ChargingPriceTipDialog? = null

    // 指示器滑块可移动的最大距离
    private var indicatorTravel: Int = 0

    /**
     * Ports with err 0 and status 99; it stays null when subs is null.
     */
    private var idleCount: Int? = 0

    /**
     * initViews must run first because it sets idleCount and creates the adapters that
     * refreshPassageState relies on.
     */
    init {
        initViews()
        refreshPassageState()
    }

    // 更新选中分区状态
    private fun selectPart(position: Int) {
        val deviceStore = App.getInstance().getDeviceCacheData()

        // At most one slot stays checked. Tapping an unchecked slot checks it and stores it as
        // currentPart, and tapping it again unchecks it and sets currentPart to null.
        modeAdapter?.getData()?.forEachIndexed { index, deviceModeItemBean ->
            if (index == position) {
                deviceModeItemBean.whetherOrNotToCheck = !deviceModeItemBean.whetherOrNotToCheck
                deviceStore.currentPart = if (deviceModeItemBean.whetherOrNotToCheck) deviceModeItemBean else null
            } else
                deviceModeItemBean.whetherOrNotToCheck = false
        }
        modeAdapter?.notifyDataSetChanged()
    }

    // 更新选择的充电口状态
    private fun selectPassage(position: Int) {
        val deviceStore = App.getInstance().getDeviceCacheData()

        // The tapped port is read first so its status can decide whether the tap does anything.
        // Ports whose status isn't 99 leave the flags, the cache and the tip unchanged.
        selectedSub = passageAdapter?.getData()?.get(position)

        // 如果当前位置为闲置时
        if (selectedSub?.status == 99) {
            passageAdapter?.getData()?.forEachIndexed { index, deviceSubsInfo ->
                if (index == position) {
                    // This toggles like selectPart. Deselecting stores -1 as currentSubIndex.
                    deviceSubsInfo.isSelect = !deviceSubsInfo.isSelect
                    // 如果选中
                    if (deviceSubsInfo.isSelect) {
                        deviceStore.currentSubIndex = position
                        selectedSub = deviceSubsInfo
                    } else {
                        deviceStore.currentSubIndex = -1
                        selectedSub = null
                    }

                } else
                    deviceSubsInfo.isSelect = false
            }

            passageAdapter?.notifyDataSetChanged()
            // Shows or hides the tip based on the selectedSub just set above.
            updateSelectTip(position)
        }
    }


    private fun updateSelectTip(position: Int) {

        if (selectedSub != null) {

            // The port number is one-based. For example, position 2 with 3 idle ports out of 5
            // gives "已选择3号充电口，空闲3/共5", with "空闲3" highlighted.
            val tempTip = "已选择${position + 1}号充电口，空闲${idleCount}/共${subs?.size}"

            HighlightUtils.setHighlightText(
                binding.tvSelectTip,
                ResourceUtil.getColor(R.color.color_5979FC),
                tempTip,
                "空闲${idleCount}"
            )

            ViewVisibilityUtils.show(binding.llSelectTip)
        } else {
            ViewVisibilityUtils.hide(binding.llSelectTip)
        }
    }

    // 判断当前充电口状态
    private fun refreshPassageState() {
        // 未指定充电口时 显示充电口列表
        if (position >= 0) {
            // With a preset port, its index goes into the cache, it is marked selected, and the
            // port list is hidden so no other port can be picked. position must be a valid index
            // into subs. If subs is null, err reads as null, which isn't 0, so the fault message
            // is shown.
            App.getInstance().getDeviceCacheData().currentSubIndex = position
            // 获取当前选择充电口
            subs?.get(position)?.isSelect = true
            selectedSub = subs?.get(position)
            // 查看是否故障
            if (selectedSub?.err == 0) {

                // 无故障时，需要查看是否闲置
                if (selectedSub?.status == 99) {

                    val tempTip = "已选择${position + 1}号充电口，空闲${idleCount}/共${subs?.size}"

                    HighlightUtils.setHighlightText(
                        binding.tvSelectTip,
                        ResourceUtil.getColor(R.color.color_5979FC),
                        tempTip,
                        "空闲${idleCount}"
                    )

                    ViewVisibilityUtils.hide(binding.ivPassageErr)
                } else {

                    binding.tvSelectTip.text = "充电口正在使用中，请更换其它充电通道"
                    ViewVisibilityUtils.show(binding.ivPassageErr)
                }

            } else {
                binding.tvSelectTip.text = "充电口故障，请更换其它充电通道"
                ViewVisibilityUtils.show(binding.ivPassageErr)
            }

            ViewVisibilityUtils.show(binding.llSelectTip)
            ViewVisibilityUtils.hide(binding.llPassage)

        } else {

            ViewVisibilityUtils.show(binding.llPassage)
        }

    }


    @SuppressLint("SetTextI18n")
    private fun initViews() {
        priceTipDialog = ChargingPriceTipDialog()
        binding.llPriceTip.setOnClickListener(this)

        idleCount = subs?.count {
            it.err == 0 && it.status == 99
        }

        // The adapter's click callback passes the tapped row index on to selectPassage.
        passageAdapter = ChargingPassageAdapter(context) { parent, view, position, id ->
            selectPassage(position)
        }
        binding.rvPassage.setHasMore(false)
        binding.rvPassage.adapter = passageAdapter

        // 如果充电口数量大于6 就开启滚动模式
        if ((subs?.size ?: 0) > 6) {
            binding.rvPassage.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.rvPassage.overScrollMode = OVER_SCROLL_IF_CONTENT_SCROLLS

            // This is posted so both widths are read after layout; before that they are 0. The
            // travel is the track width minus the slider width.
            binding.viewSlider.post {
                indicatorTravel = binding.flIndicator.width - binding.viewSlider.width
            }

            binding.rvPassage.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val scrollX = recyclerView.computeHorizontalScrollOffset()

                    val range = recyclerView.computeHorizontalScrollRange()

                    val extent = recyclerView.computeHorizontalScrollExtent()

                    // progress runs from 0 to 1. For example, an offset of 150, a range of 900 and
                    // an extent of 600 give 150/300 = 0.5, so the slider sits halfway along its
                    // travel. When all the content fits, progress stays 0.
                    val progress = if (range > extent) {
                        scrollX.toFloat() / (range - extent)
                    } else {
                        0f
                    }

                    binding.viewSlider.translationX = progress * indicatorTravel
                }
            })

            ViewVisibilityUtils.show(binding.flIndicator)

        } else {
            // One column per port. coerceAtLeast(1) keeps an empty or null list from giving a span
            // count of 0, which GridLayoutManager rejects.
            binding.rvPassage.layoutManager = GridLayoutManager(context, (subs?.size ?: 0).coerceAtLeast(1))
            binding.rvPassage.overScrollMode = View.OVER_SCROLL_NEVER

            ViewVisibilityUtils.hide(binding.flIndicator)
        }

        passageAdapter?.setDataList(subs, binding.tvPassageNoData, binding.rvPassage)

        // Timer mode is checked first, so it wins if mode also contains the electricity meter
        // type.
        if (mode?.contains(DeviceSensorsType.TIME_CTL_MACHINE.type) == true) {
            binding.tvTitle.text = "定时模式"
            binding.tvDes.text = "选择需要充电的时间"

            modeAdapter = ChargingModeAdapter(context) { parent, _, position, _ ->
                selectPart(position)
            }
            binding.rvChargingTimerMode.setHasMore(false)
            // Time slots are laid out four per row.
            binding.rvChargingTimerMode.layoutManager = GridLayoutManager(context, 4)
            binding.rvChargingTimerMode.adapter = modeAdapter

            modeAdapter?.setDataList(parts, binding.tvNoData, binding.rvChargingTimerMode)

            ViewVisibilityUtils.show(binding.clTimerMode)
            ViewVisibilityUtils.hide(binding.llOtherMode)
        } else if (mode?.contains(DeviceSensorsType.ELECMETER.type) == true) {
            binding.tvTitle.text = "功率模式"
            binding.tvDes.text = "按照电量计费"
            binding.tvPriceLabel.text = "元/千瓦时"
            // The rate is shown per kilowatt-hour, passed to formatDecimal with 2 digits.
            binding.tvTotalPrice.text = evRate?.let { SystemUtil.formatDecimal(it, 2) }
            ViewVisibilityUtils.hide(binding.clTimerMode)
            ViewVisibilityUtils.show(binding.llOtherMode)
        } else {
            binding.tvTitle.text = "计时模式"
            binding.tvDes.text = "按照充电时长计费"
            binding.tvPriceLabel.text = "元/小时"
            // evRate is multiplied by 60 and labelled per hour, so an evRate of 0.02 is shown as
            // the value for 1.2.
            binding.tvTotalPrice.text = evRate?.let { SystemUtil.formatDecimal(it * 60, 2) }

            ViewVisibilityUtils.hide(binding.clTimerMode)
            ViewVisibilityUtils.show(binding.llOtherMode)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.llPriceTip -> {
                // The cast requires that the view is hosted in a FragmentActivity; any other
                // context throws ClassCastException.
                priceTipDialog?.show(
                    (context as FragmentActivity).supportFragmentManager,
                    "mChargingPriceTipDialog"
                )
            }

            else -> {}
        }
    }

    /**
     * Only the adapter's data is replaced. The subs field, idleCount, the layout manager and the
     * indicator setup stay as initViews left them.
     */
    fun updateSubs(data: List<DeviceSubsInfo>?) {
        passageAdapter?.setDataList(data, binding.tvPassageNoData, binding.rvPassage)
    }

}
