/*
 * Lists the user's cleaning addresses and lets them add, edit, delete or mark one as default.
 * Loading runs through initData, which asks AddressVM for the list, and the addressList observer
 * fills the adapter. Row taps go through onItemClick, which records selectedPosition before
 * starting a save or delete. The save and delete observers then use that position to update the
 * matching row. Observers are registered once from onCreate, before onResume triggers the first
 * load, and every observer dismisses the loading dialog that each request shows.
 */
package com.obroto.module.cleaning.view.activity.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.data.bean.CleaningAddressInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.http.vm.AddressVM
import com.obroto.module.cleaning.R
import com.obroto.module.cleaning.databinding.ActivityAddressManagerBinding
import com.obroto.module.cleaning.view.adapter.AddressAdapter
import factory.ViewModelFactories
import listener.ConfirmListener
import dialog.ConfirmDialog
import dialog.LoadingDialog

class AddressManagerActivity : BindingActivity<ActivityAddressManagerBinding>(), View.OnClickListener, AdapterView.OnItemClickListener,SwipeRefreshLayout.OnRefreshListener {
    companion object {
        /**
         * Opens the screen with a plain intent that carries no extras.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, AddressManagerActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private val addressVM by viewModels<AddressVM>(factoryProducer = {
        ViewModelFactories.getFactory(this)
    })
    /**
     * Created in initViews, so it is null before onCreate has run. All calls use safe access.
     */
    private var loadingDialog: LoadingDialog? = null
    private var adapter: AddressAdapter? = null
    /**
     * Index of the last tapped row. The delete and save observers use it to find which row their
     * result applies to. It starts at -1, meaning no row has been tapped.
     */
    private var selectedPosition: Int? = -1

    override fun inflateBinding(inflater: LayoutInflater): ActivityAddressManagerBinding {
        return ActivityAddressManagerBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setSuperInitFlag(true)
        super.onCreate(savedInstanceState)
        initViews()
    }

    /**
     * Called from both onResume and onRefresh, so returning from AddAddressActivity or swiping
     * down reloads the whole list. The spinner and dialog set here are cleared by the addressList
     * observer, on success or error.
     */
    fun initData() {
        loadingDialog?.show()
        binding.refreshLayout.isRefreshing = true
        addressVM.getList()
    }

    fun initViews() {
        loadingDialog = LoadingDialog(this)
        binding.backImageView.setOnClickListener(this)
        binding.addAddressLayout.setOnClickListener(this)
        adapter = AddressAdapter(this, this)
        binding.addressRecyclerView.setHasFixedSize(true)
        binding.addressRecyclerView.setHasMore(false)
        binding.addressRecyclerView.setAdapter(adapter)
        binding.refreshLayout.setOnRefreshListener(this)
        // Observers are attached before any request is sent, so the first getList result from
        // onResume is not missed.
        observeViewModel()
        initEmptyState()
    }

    private fun initEmptyState() {
    }

    private fun observeViewModel() {
        addressVM.addressList.observe(this) { result ->
            loadingDialog?.dismiss()
            binding.refreshLayout.isRefreshing = false
            when (result) {
                is HttpResult.Success -> {
                    adapter?.setDataList(result.value.data,binding.noDataTextView,binding.addressRecyclerView)
                }
                is HttpResult.Error -> ToastUtil.show(result.message)
            }
        }

        // If the request fails, the row stays in place and only the error message is shown.
        addressVM.deleteResult.observe(this) { result ->
            loadingDialog?.dismiss()
            when (result) {
                is HttpResult.Success -> {
                    ToastUtil.show("删除成功")
                    // A null position falls back to -1, the same value the field starts with.
                    adapter?.removeItem(selectedPosition ?: -1)
                    adapter?.notifyDataSetChanged()
                }
                is HttpResult.Error -> ToastUtil.show(result.message)
            }
        }

        addressVM.saveResult.observe(this) { result ->
            loadingDialog?.dismiss()
            when (result) {
                is HttpResult.Success -> {
                    ToastUtil.show("设置成功")
                    // The list is updated locally instead of being reloaded. For example, with
                    // three addresses and selectedPosition 2, items 0 and 1 become non-default and
                    // item 2 becomes default.
                    val items = adapter?.getDataList()
                    if (items != null) {
                        // only the selected address stays marked as default
                        items.forEachIndexed { index, info ->
                            info.isDefault = selectedPosition != null && index == selectedPosition
                        }
                    }
                    adapter?.notifyDataSetChanged()
                }
                is HttpResult.Error -> ToastUtil.show(result.message)
            }
        }
    }

    private fun deleteAddress(id: String) {
        loadingDialog?.show()
        addressVM.delete(id)
    }

    private fun setDefaultAddress(id: String) {
        loadingDialog?.show()
        // Only the id and the default flag are given explicitly; all other fields keep the
        // constructor's defaults.
        val info = CleaningAddressInfo(
            id = id,
            isDefault = true,
        )
        addressVM.save(info)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mIvBack -> finish()
            R.id.mLlAddAddress -> {
                // Evaluates to true when the adapter is null or the list is empty. For example,
                // with 0 addresses the new one is opened as the first address.
                val isFirstAddAddressType = (adapter?.getDataList()?.size ?: 0) == 0
                AddAddressActivity.startAsDefault(this, isFirstAddAddressType)
            }
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val item = (adapter?.getDataList()?.get(position) as? CleaningAddressInfo)
        val addressId = item?.id ?: ""
        // Recorded before the action is chosen, so the result observers see this row even if the
        // request is still in flight.
        selectedPosition = position
        when (view?.id) {
            R.id.mLlSelect -> {
                val model = adapter?.getItem(position) as? CleaningAddressInfo
                // A save request is sent only when the tapped address is not already the default.
                if (model?.isDefault != true) {
                    setDefaultAddress(addressId)
                }
            }
            R.id.mLlEdit -> {
                val itemData = adapter?.getDataList()?.get(position) as? CleaningAddressInfo
                AddAddressActivity.start(this, itemData)
            }
            R.id.mLlDelete -> {
                    // Deletion waits for the user to confirm in the dialog; cancelling does
                    // nothing.
                    showDeleteConfirm(addressId)
                }
        }
    }

    private fun showDeleteConfirm(addressId: String) {
        val dialog = ConfirmDialog(this)
        dialog.setMessage("确定删除此地址吗？")
        dialog.setConfirmListener(object : ConfirmListener {
            override fun onCancel() {}
            override fun onConfirm() {
                deleteAddress(addressId)
            }
        })
        dialog.show()
    }

    /**
     * Reloading here also refreshes the list after an address is added or edited in another
     * screen.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    override fun onRefresh() {
        initData()
    }
}
