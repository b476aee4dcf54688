/*
 * Builds the washer's dryer panel from the modes, subs and parts passed to the constructor: an
 * optional row of selectable passages and a grid of modes. setupAdapters runs once from init and
 * decides which sections show and how they are laid out. Tap callbacks route to selectPassage and
 * selectMode, which keep a single checked item and publish the choice to the app's device cache as
 * currentSubIndex or currentPart. updatePassages can later swap the passage data without redoing
 * the layout choice.
 */
package com.obroto.module.device.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.SystemUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.coremodel.data.bean.DevicePartInfo
import com.obroto.lib.coremodel.data.bean.DeviceSubsInfo
import com.obroto.lib.coremodel.data.enums.DeviceSensorsType
import com.obroto.module.device.databinding.ViewHairDrierBinding
import com.obroto.module.device.view.adapter.DeviceModeAdapter
import com.obroto.module.device.view.adapter.HairDrierPassageAdapter

/**
 * 洗护机-烘吹机自定义ViewGroup
 */
class HairDrierLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val mode: List<Int>? = emptyList(),
    var subs: List<DeviceSubsInfo>? = emptyList(),
    var parts : List<DevicePartInfo>? = emptyList()
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var binding: ViewHairDrierBinding =
        ViewHairDrierBinding.inflate(LayoutInflater.from(context), this, true)

    private var modeAdapter: DeviceModeAdapter? = null
    private var passageAdapter: HairDrierPassageAdapter? = null
    private var selectedSub: DeviceSubsInfo? = null
    /**
     * The distance in pixels the slider can move inside its track; it stays 0 until the posted
     * measurement in setupAdapters runs.
     */
    private var indicatorTravel: Int = 0

    fun updatePassages(subs: List<DeviceSubsInfo>?) {
        // Does nothing when the passage section was never set up, because passageAdapter is then
        // still null.
        passageAdapter?.setDataList(subs, binding.tvPassageNoData, binding.rvPassage)
    }

    fun selectMode(position: Int) {
        // The chosen item is read before the loop; the cache's currentPart ends up holding it both
        // inside the loop and after it.
        val selectPart = modeAdapter?.getDataList()?.get(position) as DevicePartInfo?
        //单选
        //修改item选中状态
        modeAdapter?.getDataList()?.let {
            it.forEachIndexed { index, info ->
                run {
                    info as DevicePartInfo
                    if (index === position) {
                        info.whetherOrNotToCheck = true
                        App.getInstance().getDeviceCacheData().currentPart =
                            modeAdapter?.getDataList()?.get(position) as DevicePartInfo?
                    } else {
                        info.whetherOrNotToCheck = false
                    }
                }
            }
        }
        //更新UI
        modeAdapter?.notifyDataSetChanged()
        App.getInstance().getDeviceCacheData().currentPart = selectPart
    }

    fun selectPassage(position: Int){
        val device = App.getInstance().getDeviceCacheData()
        selectedSub = passageAdapter?.getDataList()?.get(position) as DeviceSubsInfo?
        if(selectedSub?.status != 99) {
            return
        }
        //单选
        passageAdapter?.getDataList()?.let {
            it.forEachIndexed { index, info ->
                run {
                    info as DeviceSubsInfo
                    if (index === position) {
                        // Tapping the checked passage again unchecks it and sets currentSubIndex
                        // to -1; every other entry is cleared, so at most one stays checked.
                        info.isSelect = !info.isSelect
                        if(info.isSelect){
                            device.currentSubIndex = position
                            selectedSub = info
                        }else{
                            device.currentSubIndex = -1
                            selectedSub = null
                        }
                    } else {
                        info.isSelect = false
                    }
                }
            }
        }
        //更新UI
        passageAdapter?.notifyDataSetChanged()
    }

    fun setupAdapters(){
        // The passage section shows only when the modes include the MULTIPLE type, there is at
        // least one sub, and switch 311 is on; otherwise it is hidden.
        if (mode?.contains(DeviceSensorsType.MULTIPLE.type) == true
            && (subs?.size ?: 0) > 0 ) {
            if (SystemUtil.isSwitchOn(311)) {
                passageAdapter = HairDrierPassageAdapter(context) { _, _, position, _ -> selectPassage(position) }
                binding.rvPassage.setHasMore(false)
                binding.rvPassage.adapter = passageAdapter
                // More than two subs scroll horizontally with a slider indicator; two or fewer
                // fill a fixed grid with one column per sub, so two subs give two columns and no
                // indicator.
                if((subs?.size ?: 0) > 2){
                    binding.rvPassage.layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    binding.rvPassage.overScrollMode = OVER_SCROLL_IF_CONTENT_SCROLLS
                    // Posted so that both widths are read after layout, when they are measured.
                    // For example, a 300 px track and a 100 px slider give a travel of 200.
                    binding.viewSlider.post {
                        indicatorTravel = binding.flIndicator.width - binding.viewSlider.width
                    }
                    binding.rvPassage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            val offset = recyclerView.computeHorizontalScrollOffset()
                            val range = recyclerView.computeHorizontalScrollRange()
                            val extent = recyclerView.computeHorizontalScrollExtent()
                            // Progress runs from 0 to 1 across the scrollable distance: offset
                            // 200, range 1000 and extent 600 give 0.5, which with a travel of 200
                            // shifts the slider 100 px. When the content fits, range does not
                            // exceed extent and progress stays 0 instead of dividing by zero.
                            val progress = if (range > extent) offset.toFloat() / (range - extent) else 0f
                            binding.viewSlider.translationX = progress * indicatorTravel
                        }
                    })
                    ViewVisibilityUtils.visible(binding.flIndicator)
                }else{
                    binding.rvPassage.layoutManager = GridLayoutManager(context, subs?.size ?: 0)
                    binding.rvPassage.overScrollMode = OVER_SCROLL_NEVER
                    ViewVisibilityUtils.gone(binding.flIndicator)
                }
                passageAdapter?.setDataList(
                    subs,
                    binding.tvPassageNoData,
                    binding.rvPassage
                )
                ViewVisibilityUtils.visible(binding.llPassage)
            } else {
                ViewVisibilityUtils.gone(binding.llPassage)
            }
        }else{
            ViewVisibilityUtils.gone(binding.llPassage)
        }

        modeAdapter = DeviceModeAdapter(context) { _, _, position, _ -> selectMode(position) }
        binding.rvWashingMode.setHasMore(false)
        binding.rvWashingMode.adapter = modeAdapter
        // Only parts with a positive rate become selectable modes.
        val modes = this.parts?.filter {
            it.rate > 0
        }
        // 设置网格布局管理器
        val spanCount =
            if (modes == null) 0
            else if (modes.size < 4) modes.size
            else 4
        // Columns are the mode count capped at 4, so 3 modes give 3 columns and 6 give 4 across
        // two rows. With no modes no layout manager is set, since GridLayoutManager rejects a span
        // count below 1.
        if(spanCount > 0){
            binding.rvWashingMode.layoutManager = GridLayoutManager(context, spanCount)
        }

        modeAdapter?.setDataList(
            modes, binding.tvNoData,
            binding.rvWashingMode
        )

        // The mode section hides when parts is null or no part has a positive rate.
        if((modes?.size ?: 0) > 0) {
            ViewVisibilityUtils.visible(binding.llWashingMode)
        } else {
            ViewVisibilityUtils.gone(binding.llWashingMode)
        }
    }

    fun setupListeners() {
    }

    override fun onClick(v: View?) {
    }

    /**
     * This block sits after every property, so the null initializers of the adapters run before
     * setupAdapters fills them; if it were moved higher, those initializers would reset the
     * adapters afterwards.
     */
    init {
        setupAdapters()
        setupListeners()
    }
}
