/*
 * Shows the province level of an address picker as alphabetical sections, with a side bar for
 * jumping to a letter. initView wires up the view model, the observer, the adapter and the side
 * bar once the view exists. loadData then asks the view model for the list. The observed result is
 * grouped by the first pinyin letter into header rows and province rows. Tapping a row hands its
 * AreaCodeInfo to the parent AddressSelectDialog and sets the title of that dialog's first tab.
 * The loading dialog is shown before each request and dismissed when a result arrives.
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
import com.obroto.lib.common.databinding.FragmentProvinceSelectBinding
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

class ProvinceSelectFragment : BaseFragment<FragmentProvinceSelectBinding>(), AdapterView.OnItemClickListener,
    SideBar.OnTouchingLetterChangedListener {
    @JvmField
    var layoutManager: LinearLayoutManager? = null

    @JvmField
    var adapter: CityPickerAdapter? = null

    @JvmField
    var loadingDialog: LoadingDialog? = null
    /**
     * Assigned in initView, and it must be set before observeProvinces or requestProvinces runs,
     * or the lateinit access throws.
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
        // The observer is tied to viewLifecycleOwner, so results stop arriving once the view is
        // destroyed.
        observeProvinces()
        // This stays null if the RecyclerView has no layout manager, and letter touches then do
        // not scroll.
        layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager?
        binding.recyclerView.addItemDecoration(StickyItemDecoration())
        adapter = CityPickerAdapter(requireContext(), this)
        binding.recyclerView.adapter = adapter
        binding.sideBar.setOnTouchingLetterChangedListener(this)
    }

    override fun lazyLoad() {
    }

    override fun loadData() {
        requestProvinces()
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentProvinceSelectBinding {
        return FragmentProvinceSelectBinding.inflate(inflater)
    }

    fun requestProvinces() {
        // A logged-out user gets no request, so the loading dialog never appears and the list
        // stays empty.
        if (!App.getInstance().isLogin()) return
        loadingDialog?.show()
        areaCodeVM.fetchAreaCode(0)
    }

    fun observeProvinces() {
        areaCodeVM.areaCodeList.observe(viewLifecycleOwner) { result ->
            handleResult(result)
        }
    }

    private fun handleResult(result: HttpResult<*>) {
        // The dialog is dismissed before the result type is checked, so it closes on a success, an
        // error or any other HttpResult.
        loadingDialog?.dismiss()
        if (result is HttpResult.Success) {
            showAreaList(result.value as BaseReq<List<AreaCodeInfo>>)
        } else if (result is HttpResult.Error) {
            ToastUtil.show(result.message)
        }
    }

    fun showAreaList(data: BaseReq<List<AreaCodeInfo>>) {
        adapter?.clear()
        // Each group is keyed by the first pinyin character, upper-cased in the default locale.
        // Entries whose pinyin is null or empty are left out of the list entirely.
        val mMap: TreeMap<String, ArrayList<AreaCodeInfo>> = TreeMap()
        for (bean in data.data ?: emptyList()) {
            if (!TextUtils.isEmpty(bean.pinyin)) {
                val keyword = bean.pinyin?.substring(0, 1)?.uppercase(Locale.getDefault()).toString()
                val arrayList = mMap[keyword] ?: ArrayList()
                arrayList.add(bean)
                mMap[keyword] = arrayList
            }
        }
        val letters: MutableList<String?> = ArrayList()
        // Holds the adapter position of the last added row. Starting at -1 makes the first header
        // position 0, which matches because the adapter was just cleared. Example: group A with
        // two provinces and group B with one give A at 0, its rows at 1 and 2, and B at 3.
        var index = -1
        // TreeMap keeps the groups and side-bar letters in alphabetical order.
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
        // A trailing "#" header is always added, even for empty data, but no letterPositions entry
        // is put for it here.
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
        // Offset 0 brings the letter's header row to the top of the list.
        if (position != -1) {
            layoutManager?.scrollToPositionWithOffset(position, 0)
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val city = adapter?.getItem(position)
        val areaCode = city?.data?.areaCode
        Logger.log(logTag, "onItemClick-areaCode = $$areaCode")
        // The fragment must be a child of AddressSelectDialog, or this cast throws.
        val parent = parentFragment as AddressSelectDialog
        // Header rows are built without data, so tapping one stores a null province and a null tab
        // title.
        parent.province = city?.data
        parent.setPagerTabTitle(0, city?.city)
    }

    companion object {
        private const val ID_KEY = "ID_KEY"

        @JvmOverloads
        fun newInstance(id: Int = 0): ProvinceSelectFragment {
            val fragment = ProvinceSelectFragment()
            val args = Bundle()
            args.putInt(ID_KEY, id)
            fragment.arguments = args
            return fragment
        }
    }
}
