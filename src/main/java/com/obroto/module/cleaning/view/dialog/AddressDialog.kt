/*
 * Bottom-sheet dialog that lists the user's addresses from AddressVM and hands the tapped one to
 * an optional listener. onViewCreated builds the loading dialog, view model and adapter,
 * subscribes to addressList, and only then asks the view model for the list. The observer hides
 * the loading dialog, then either fills the list or shows a toast. Tapping a row stores its id,
 * notifies the listener and dismisses, and dismiss clears the stored id again.
 */
package com.obroto.module.cleaning.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import com.obroto.lib.common.util.ScreenUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.view.dialog.AbsBottomDialogFragment
import com.obroto.lib.coremodel.data.bean.CleaningAddressInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.http.vm.AddressVM
import com.obroto.lib.coremodel.http.vm.factory.AddressVMFactory
import com.obroto.module.cleaning.R
import com.obroto.module.cleaning.databinding.DlgAddressBinding
import com.obroto.module.cleaning.view.adapter.AddressDialogAdapter
import factory.ViewModelFactories
import dialog.LoadingDialog

class AddressDialog : AbsBottomDialogFragment<DlgAddressBinding>, View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Id passed to the adapter when initViews runs; the dismiss override resets it to null.
     */
    private var selectedId: String? = null

    private var adapter: AddressDialogAdapter ?= null
    /**
     * Created in initViews; loadAddresses and observeAddresses both read it, so they must run
     * after initViews or the lateinit access throws.
     */
    private lateinit var addressVM: AddressVM

    private var loadingDialog: LoadingDialog ?= null

    private var listener: OnAddressSelectedListener ?= null

    constructor()

    constructor (listener: OnAddressSelectedListener?) : this() {
        this.listener = listener
    }

    override fun createBinding(inflater: LayoutInflater): DlgAddressBinding {
        return DlgAddressBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        loadAddresses()
    }

    override fun dismiss() {
        selectedId = null
       super.dismiss()
    }

    private fun loadAddresses() {
        // Safe call because the loading dialog exists only once initViews has run.
        loadingDialog?.show()
        addressVM.getList()
    }

    private fun initViews() {
        loadingDialog = LoadingDialog(requireContext())
        addressVM = ViewModelFactories.getVmIn(this, AddressVMFactory(this), AddressVM::class.java)

        getBinding().closeIcon.setOnClickListener(this)
        adapter = AddressDialogAdapter(context, this, selectedId)
        getBinding().addressList.setHasMore(false)
        getBinding().addressList.adapter = adapter

        observeAddresses()
    }

    private fun observeAddresses() {
        addressVM.addressList.observe(this) { result ->
            loadingDialog?.dismiss()
            when (result) {
                is HttpResult.Success -> {
                    adapter?.showData(
                        result.value.data,
                        getBinding().noData,
                        getBinding().addressList
                    )
                }
                is HttpResult.Error -> {
                    ToastUtil.show(result.message)
                }

                else -> {
                }
            }
        }
    }

    override fun onConfigureParams(params: WindowManager.LayoutParams?) {
        super.onConfigureParams(params)
        // Stretches the dialog to the full screen width; a null params is left untouched.
        params?.width = ScreenUtil.getScreenWidth(requireContext())
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.mIvClose -> {
                dismiss()
            }
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // item is null when the adapter is null, and the listener is still called with that null.
        val item = adapter?.getItem(position)
        selectedId = item?.id
        // The listener is notified before dismiss, which then resets selectedId.
        listener?.onAddressSelected(item)
        dismiss()
    }

    interface OnAddressSelectedListener {
        fun onAddressSelected(addressInfo: CleaningAddressInfo?)
    }
}
