/*
 * Shows a titled four-column grid of dosing items and lets the user pick exactly one. A tap first
 * checks the parts state in the app's device cache and only shows a toast when that part is
 * unusable. Otherwise it marks the tapped item checked, refreshes the grid, and writes pos and out
 * into the shelf item passed to setGoodsShelfItemInfo. Callers supply the items through setData
 * and the heading through setTitle.
 */
package com.obroto.module.device.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.data.bean.DevicePartsInfo
import com.obroto.lib.coremodel.data.bean.DosingInfo
import com.obroto.lib.coremodel.data.bean.GoodsShelfItemInfo
import com.obroto.module.device.databinding.ViewGoodsBinding
import com.obroto.module.device.view.adapter.DeviceGoodsAdapter

/**
 * The constructor's position belongs to this panel, not to a grid item; onItemClick writes it plus
 * one into pos, so panel 0 gives pos 1.
 */
class GoodsLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var position: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),AdapterView.OnItemClickListener {

    private var adapter: DeviceGoodsAdapter? = null
    private var goodsShelfItemInfo: GoodsShelfItemInfo? = null
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this panel; it is
     * declared before init so it exists when setupRecycler runs.
     */
    private val binding: ViewGoodsBinding = ViewGoodsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        orientation = VERTICAL
        setupRecycler()
        setupListeners()
    }

    fun setupRecycler() {
        adapter = DeviceGoodsAdapter(this.context, this)

        //不需要加载更多
        binding.washingDosingList.setHasMore(false)
        //设置管理器
        binding.washingDosingList.layoutManager = GridLayoutManager(this.context, 4)

        //设置适配器
        binding.washingDosingList.adapter = adapter

    }
    fun setupListeners() {


    }


    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        val partInfo : DevicePartsInfo? = App.getInstance().getDeviceCacheData().parts
        // Selection is refused when the part status is 0 or its error code is non-zero; error 123
        // gets its own toast and any other code gets the generic one.
        if (partInfo != null && (partInfo.status == 0 || partInfo.gene.err != 0)) {
            var errno : Int? = partInfo.gene.err ;
            if (errno == null || errno != 123) {
                ToastUtil.show("投液器暂不可用") ;
            } else {
                ToastUtil.show("商品已售罄，请及时添加") ;
            }
            return ;
        }
        //单选
        //修改item选中状态
        adapter?.getDataList()?.let {
            it.forEachIndexed { index, washingDosingInfo ->
                run {
                    // Every list entry must be a DosingInfo or this cast throws; only the tapped
                    // index ends up checked.
                    var info = washingDosingInfo as DosingInfo
                    info.whetherOrNotToCheck = index === position
                }
            }
        }
        //更新UI
        adapter?.notifyDataSetChanged()
        // this.position is the panel's field, while plain position below is the tapped grid index
        // from the click.
        goodsShelfItemInfo?.pos = this.position + 1
        // Grid indices 0, 1 and 2 map to out 1, 2 and 3, while index 3 wraps to 0.
        if(position === 3) {
            goodsShelfItemInfo?.out = 0
        } else {
            goodsShelfItemInfo?.out = position + 1
        }
        LogUtil.debug("DosingLinearLayout", "mGoodsShelfItemInfo.pos = ${goodsShelfItemInfo?.pos}")
        LogUtil.debug("DosingLinearLayout", "mGoodsShelfItemInfo.out = ${goodsShelfItemInfo?.out}")
    }
    fun setData(data: List<DosingInfo>){
        adapter?.setDataList(data, binding.noDataText, binding.washingDosingList)
        requestLayout();
    }

    fun setGoodsShelfItemInfo(mGoodsShelfItemInfo: GoodsShelfItemInfo) {
        this.goodsShelfItemInfo = mGoodsShelfItemInfo
    }
    fun setTitle(title: String?) {
        binding.titleText.setText(title)
        requestLayout();
    }

}
