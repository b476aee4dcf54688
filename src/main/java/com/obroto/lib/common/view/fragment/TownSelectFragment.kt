/*
 * Shows the town level of an address picker. It fetches the sub-areas of a parent area code and
 * lists them in alphabetical sections, with a side bar for jumping to a letter. initView sets up
 * the view model, the observers, the adapter and the side bar. loadData then requests towns for
 * the parent code, taken from selectedArea or from the ID_KEY argument. Results arrive on the view
 * model's subAreaCodeList and are grouped by first pinyin letter into header rows and town rows.
 * Tapping a row stores the town in the parent AddressSelectDialog, titles its fourth tab and
 * closes the dialog.
 */
package com.obroto.lib.common.view.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BaseFragment
import com.obroto.lib.common.databinding.FragmentTownSelectBinding
import com.obroto.lib.common.util.Logger
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.view.adapter.CityPickerAdapter
import com.obroto.lib.common.view.dialog.AddressSelectDialog
import com.obroto.lib.common.view.widget.SideBar
import com.obroto.lib.common.view.widget.StickyItemDecoration
import com.obroto.lib.coremodel.data.bean.AreaCodeInfo
import com.obroto.lib.coremodel.data.bean.CityInfo
import com.obroto.lib.coremodel.data.bean.CityType
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.vm.AreaCodeVM
import com.obroto.lib.coremodel.http.vm.factory.AreaCodeVMFactory
import dialog.LoadingDialog
import java.util.Locale
import java.util.TreeMap

class TownSelectFragment : BaseFragment<FragmentTownSelectBinding>(), AdapterView.OnItemClickListener,
    SideBar.OnTouchingLetterChangedListener {
    @JvmField
    var layoutManager: LinearLayoutManager? = null

    @JvmField
    var adapter: CityPickerAdapter? = null

    /**
     * This is the parent area whose towns are requested. When it is non-null, its areaCode takes
     * precedence over the ID_KEY argument.
     */
    @JvmField
    var selectedArea: AreaCodeInfo? = null
    @JvmField
    var loadingDialog: LoadingDialog? = null
    /**
     * Assigned in initView before the observers are registered, because observeTowns reads it and
     * an unassigned lateinit would throw.
     */
    lateinit var areaCodeVM: AreaCodeVM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    fun initView() {
        loadingDialog = LoadingDialog(requireContext())
        areaCodeVM = ViewModelProvider(this, AreaCodeVMFactory(this))[AreaCodeVM::class.java]
        observeSelection()
        observeTowns()
        layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager?
        binding.recyclerView.addItemDecoration(StickyItemDecoration())
        adapter = CityPickerAdapter(requireContext(), this)
        binding.recyclerView.adapter = adapter
        binding.sideBar.setOnTouchingLetterChangedListener(this)
    }

    override fun lazyLoad() {
    }

    override fun loadData() {
        requestTowns()
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentTownSelectBinding {
        return FragmentTownSelectBinding.inflate(inflater)
    }

    fun observeSelection() {
    }

    fun requestTowns() {
        if (!App.getInstance().isLogin()) return
        // A null selectedArea falls back to the parent code from ID_KEY, so a missing or
        // non-positive code returns before the dialog is shown.
        val areaCode = selectedArea?.areaCode ?: (arguments?.getInt(ID_KEY) ?: 0).toLong()
        if (areaCode <= 0) return
        loadingDialog?.show()
        // The result comes back through subAreaCodeList rather than areaCodeList, which is why
        // observeTowns watches that LiveData.
        areaCodeVM.fetchAreaCodeSub(areaCode)
    }

    fun observeTowns() {
        areaCodeVM.subAreaCodeList.observe(viewLifecycleOwner) { result ->
            handleResult(result)
        }
    }

    private fun handleResult(result: HttpResult<*>) {
        // The dialog is dismissed before the type is checked, so any delivered result closes it.
        loadingDialog?.dismiss()
        if (result is HttpResult.Success) {
            showAreaList(result.value as BaseReq<List<AreaCodeInfo>>)
        } else if (result is HttpResult.Error) {
           ToastUtil.show(result.message)
        }
    }

    fun showAreaList(data: BaseReq<List<AreaCodeInfo>>) {
        adapter?.clear()
        val mMap = TreeMap<String, java.util.ArrayList<AreaCodeInfo>>()
       // Null data skips grouping entirely, which leaves only the trailing "#" header in the list
       // and in the side bar.
       data.data?.forEach {
            if (!TextUtils.isEmpty(it.pinyin)) {
                // Only the first character is kept, so pinyin "zhen" and "zhang" both land under
                // "Z". Entries with empty pinyin are never listed.
                val keyword = it.pinyin?.substring(0, 1)?.uppercase(Locale.getDefault()).toString()
                val arrayList = mMap[keyword] ?: ArrayList()
                arrayList.add(it)
                mMap[keyword] = arrayList
            }
        }
        val letters: MutableList<String?> = ArrayList()
        // Tracks the adapter position of each added row, starting so that the first header gets 0
        // in the freshly cleared adapter. Example: group A with one town and group C with two give
        // A at 0, its town at 1, C at 2, and C's towns at 3 and 4.
        var index = -1
        // TreeMap iteration gives the groups in alphabetical order.
        for ((key, value) in mMap) {
            letters.add(key)
            val cityInfo = CityInfo()
            cityInfo.type = CityType.TYPE_TITLE
            cityInfo.title = key
            adapter?.addItem(cityInfo)
            index++
            adapter?.letterPositions?.put(cityInfo.title ?: "", index)
            var cityCell: CityInfo
            for (costCity in value) {
                cityCell = CityInfo()
                cityCell.data = costCity
                cityCell.type = CityType.TYPE_CITY
                cityCell.city = costCity.name
                adapter?.addItem(cityCell)
                index++
            }
        }
        // The "#" header is appended after all groups and gets no letterPositions entry here.
        val cityInfo = CityInfo()
        cityInfo.type = CityType.TYPE_TITLE
        cityInfo.title = "#"
        adapter?.addItem(cityInfo)
        adapter?.notifyDataSetChanged()
        letters.add("#")
        binding.sideBar.setLetters(letters.filterNotNull())
    }

    override fun onTouchingLetterChanged(s: String?) {
        Logger.log(logTag, "onTouchingLetterChanged()......s = $s")
        val position = adapter?.getPositionForLetter(s) ?: -1
        Logger.log(logTag, "onTouchingLetterChanged()......position = $position")
        if (position != -1) {
            // Offset 0 scrolls the chosen letter's header to the top.
            layoutManager?.scrollToPositionWithOffset(position, 0)
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val town: CityInfo? = adapter?.getItem(position)
        // The fragment must be hosted by AddressSelectDialog, or this cast throws.
        val parent = parentFragment as AddressSelectDialog
        parent.town = town?.data
        // Index 3 is the town tab. Header rows carry no data, so tapping one stores a null town
        // and title.
        parent.setPagerTabTitle(3, town?.city)
        // Collects the chosen levels in province, city, area, town order, skipping any that are
        // null.
        val areaList: MutableList<AreaCodeInfo> = ArrayList()
        if (parent.province != null) parent.province?.let { areaList.add(it) }
        if (parent.city != null) parent.city?.let { areaList.add(it) }
        if (parent.area != null) parent.area?.let { areaList.add(it) }
        town?.data?.let { areaList.add(it) }
        // Choosing a town closes the whole picker dialog.
        parent.dismiss()
    }

    companion object {
        private const val ID_KEY = "ID_KEY"

        @JvmOverloads
        fun newInstance(id: Int = 0): TownSelectFragment {
            val fragment = TownSelectFragment()
            val args = Bundle()
            args.putInt(ID_KEY, id)
            fragment.arguments = args
            return fragment
        }
    }
}
