/*
 * Shows the cities under a parent code as a list grouped by pinyin initial, with a side letter
 * index, and reports the tapped city to the enclosing AddressSelectDialog. Setup runs in
 * onViewCreated. loadData sends the request, and the subAreaCodeList observer routes each result
 * through handleResult into bindAreaList. The side bar scrolls the list to a letter's title, and a
 * tap fills the dialog's city and its tab 1 title.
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
import com.obroto.lib.common.databinding.FragmentCitySelectBinding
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

class CitySelectFragment : BaseFragment<FragmentCitySelectBinding>(), AdapterView.OnItemClickListener, SideBar.OnTouchingLetterChangedListener {

    private lateinit var areaCodeVM: AreaCodeVM
    private var layoutManager: LinearLayoutManager? = null
    private var cityAdapter: CityPickerAdapter? = null
    private var selectedArea: AreaCodeInfo? = null
    private var loadingDialog: LoadingDialog? = null


    companion object {
        /**
         * The code put under "ID_KEY" is the one requestAreaCodes sends when no area is selected.
         */
        fun newInstance(parentCode: Int): CitySelectFragment {
            val args = Bundle()
            args.putInt("ID_KEY", parentCode)
            val fragment = CitySelectFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Uses 0, a code that requestAreaCodes refuses to send.
         */
        fun newInstance() = newInstance(0)

        /**
         * The loading dialog is closed first, whatever the outcome; only a success changes the
         * list, and an error just shows its message.
         */
        private fun handleResult(fragment: CitySelectFragment, result: HttpResult<*>) {
            fragment.loadingDialog?.dismiss()
            when (result) {
                is HttpResult.Success<*> -> fragment.bindAreaList(result.value as BaseReq<List<AreaCodeInfo>>)
                is HttpResult.Error -> ToastUtil.show(result.message)
            }
        }
    }

    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    override fun lazyLoad() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentCitySelectBinding {
        return FragmentCitySelectBinding.inflate(inflater)
    }

    private fun initView() {
        loadingDialog = LoadingDialog(requireContext())
        // Created before observeViewModel, which needs both this view model and the fragment's
        // view lifecycle.
        areaCodeVM = ViewModelProvider(this, AreaCodeVMFactory(this)).get(
            AreaCodeVM::class.java
        )
        observeViewModel()
        initListeners()

        // Kept so onTouchingLetterChanged can scroll; stays null if the layout sets no manager,
        // and jumps then do nothing.
        layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager?
        binding.recyclerView.addItemDecoration(StickyItemDecoration())
        cityAdapter = CityPickerAdapter(requireContext(), this)
        binding.recyclerView.adapter = cityAdapter
        binding.sideBar.setOnTouchingLetterChangedListener(this)
    }

    private fun initListeners() {

    }

    private fun observeViewModel() {
        areaCodeVM.subAreaCodeList.observe(
            viewLifecycleOwner
        ) { result: HttpResult<BaseReq<List<AreaCodeInfo>>> ->
            handleResult(
                this,
                result
            )
        }
    }

    override fun loadData() {
        requestAreaCodes()
    }

    private fun requestAreaCodes() {
        // A logged-out user gets no request and no loading dialog.
        if (!App.instance.isLogin())
            return
        // The selected area's code wins when it exists; otherwise the "ID_KEY" argument is used,
        // widened to Long, with 0 standing in for missing values. For example, newInstance(42)
        // queries 42, while newInstance() gives 0 and returns below.
        val areaCode: Long = if (selectedArea != null) selectedArea?.areaCode?:0 else (arguments?.getInt("ID_KEY") ?: 0).toLong()
        if (areaCode <= 0) {
            return
        }
        loadingDialog?.show()
        areaCodeVM.fetchAreaCodeSub(areaCode)
    }

    /**
     * Each entry with non-empty pinyin goes into a bucket for its upper-cased first letter, and
     * the TreeMap orders the buckets alphabetically. For example, "chengdu" and "changsha" share
     * C.
     */
    private fun bindAreaList(data: BaseReq<List<AreaCodeInfo>>) {
        cityAdapter?.clear()
        val data2map = TreeMap<String?, MutableList<AreaCodeInfo>?>()
        if (data.data != null) for (areaCode in data.data!!) {
            if (!TextUtils.isEmpty(areaCode.pinyin)) {
                val key = areaCode.pinyin?.substring(0, 1)?.uppercase(Locale.getDefault()).toString()
                var value = data2map?.get(key)
                if (value == null) value = mutableListOf()
                value.add(areaCode)
                data2map[key] = value
            }
        }
        val tagList = mutableListOf<String?>()
        // i counts adapter positions from -1, so title rows get the right index only while the
        // adapter starts empty after clear. For example, C with three cities then D gives C at 0
        // and D at 4.
        var i = -1
        data2map.forEach {
            tagList.add(it.key)
            val tag = CityInfo()
            tag.type = CityType.TYPE_TITLE
            tag.title = it.key
            cityAdapter?.addItem(tag)
            i++
            cityAdapter?.letterPositions?.put(tag.title?: "", i)
            it.value!!.forEach{ areaCode->
                val city = CityInfo()
                city.data = areaCode
                city.type = CityType.TYPE_CITY
                city.city = areaCode.name
                cityAdapter?.addItem(city)
                i++
            }
        }

        // The trailing "#" title is not recorded in letterPositions. It is still offered as the
        // last side bar letter.
        val tag = CityInfo()
        tag.type = CityType.TYPE_TITLE
        tag.title = "#"
        cityAdapter?.addItem(tag)
        cityAdapter?.notifyDataSetChanged()

        tagList.add("#")
        binding.sideBar.setLetters(tagList.filterNotNull())
    }


    override fun onTouchingLetterChanged(s: String?) {
        Logger.log(logTag, "onTouchingLetterChanged()......s = $s")
        // A missing adapter gives -1, as a letter with no row does. Offset 0 aligns the title with
        // the top edge.
        val position = cityAdapter?.getPositionForLetter(s) ?: -1
        Logger.log(logTag, "onTouchingLetterChanged()......position = $position")
        if (position != -1) {
            if (layoutManager != null)
                layoutManager!!.scrollToPositionWithOffset(position, 0)
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val city = cityAdapter?.getItem(position)
        (parentFragment as AddressSelectDialog).also {
            it.city = (city?.data)
            // Index 1 is the city tab; AreaSelectFragment writes to index 2.
            it.setPagerTabTitle(1, city?.city)
        }
    }
}
