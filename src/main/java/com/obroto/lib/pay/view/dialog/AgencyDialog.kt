/*
 * Shows a bottom sheet that lists the signing channels for an account and turns the user's choice
 * into a sign string, which the host launches with Alipay or UnionPay. On view creation, initView
 * sets up the loader, the AuthVM, the adapter and the observers, and then loadData requests the
 * account's data. Each result handler hides the loader. Tapping a row stores selectedType and
 * requests a sign key, and the matching finish method passes the result to SignListener. The
 * signed flag, shared with onDismiss, decides whether closing the sheet counts as a cancel.
 */
package com.obroto.lib.pay.view.dialog

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView

import com.obroto.lib.common.R.color
import com.obroto.lib.common.R.string
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.ScreenUtil
import com.obroto.lib.common.util.HighlightUtils
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.view.activity.WebActivity
import com.obroto.lib.common.view.dialog.AbsBottomDialogFragment
import com.obroto.lib.coremodel.data.bean.AccountSignData
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.SignData
import com.obroto.lib.coremodel.data.enums.PGAgreementType
import com.obroto.lib.coremodel.data.enums.PaymentType
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.vm.AuthVM
import com.obroto.lib.coremodel.http.vm.factory.AuthVMFactory
import com.obroto.lib.pay.R.id
import com.obroto.lib.pay.databinding.DlgAgencyBinding
import com.obroto.lib.pay.view.adapter.SignTypeAdapter
import com.unionpay.UPPayAssistEx

import factory.ViewModelFactories
import dialog.LoadingDialog

class AgencyDialog() :
    AbsBottomDialogFragment<DlgAgencyBinding>(), View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Set only by the secondary constructor. The finish methods and onDismiss both read it.
     */
    private lateinit var listener: SignListener

    /** The no-arg constructor is the one the framework rebuilds a shown sheet with (see onCreate). */
    constructor(listener: SignListener) : this() {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet rebuilt after a rotation or a restore has lost its listener, pay type and
        // account: it closes before it shows, and the pay screen opens a new one.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    private lateinit var mAuthVM: AuthVM
    private var loadingDialog: LoadingDialog? = null
    private var adapter: SignTypeAdapter? = null
    /**
     * Agreement type of the last tapped row, or -1 when the tap yields no item or type.
     * onSignResult matches it against the Alipay and UnionPay types.
     */
    private var selectedType: Int = -1
    /**
     * Applied only when the channel list arrives, so it must be set before the view is created. A
     * null value shows every channel.
     */
    private var payType: Int? = null
    private var accountNo: String? = null
    /**
     * True only between a finish method and the dismissal it triggers.
     */
    private var signed: Boolean = false

    interface SignListener {
        fun onUnionSign(packetInfo: String?)
        fun onAlipaySign(orderInfo: String?)
        fun onCancel()
    }

    private fun openAgreement(view: View?) {
        WebActivity.start(requireContext(), "解约须知", "https://cloud.payhost.example/h5/html/unsign.html")
    }

    private fun onChannelsResult(result: HttpResult<BaseReq<SignData>>?) {
        loadingDialog?.dismiss()
        if (result is HttpResult.Success) {
            val source = result.value.data
            var data = source?.channels
            // The UnionPay pay type keeps only UnionPay channels and the Alipay pay type keeps
            // only Alipay ones. Any other or null payType shows the list unfiltered.
            when (payType) {
                PaymentType.UNIONPAY_APP.value -> {
                    data =
                        source?.channels?.filter { sign -> sign.type == PGAgreementType.UNIONPAY.type }
                }

                PaymentType.ALIPAY_APP.value -> {
                    data =
                        source?.channels?.filter { sign -> sign.type == PGAgreementType.ALIPAY.type }
                }
            }
            adapter?.showData(data, getBinding().mEmptyView, getBinding().mRvSign)
        } else if (result is HttpResult.Error) {
            ToastUtil.show(result.message)
        }
    }

    private fun onSignResult(result: HttpResult<BaseReq<AccountSignData>>?) {
        loadingDialog?.dismiss()
        if (result is HttpResult.Success) {
            // A selectedType that matches neither agreement type launches nothing and leaves the
            // sheet open.
            when (selectedType) {
                PGAgreementType.ALIPAY.type -> {
                    finishAlipaySign(requireActivity(), result.value.data?.sign)
                }

                PGAgreementType.UNIONPAY.type -> {
                    finishUnionSign(requireActivity(), result.value.data?.sign)
                }
            }
        } else if (result is HttpResult.Error) {
            ToastUtil.show(result.message)
        }
    }

    fun initView() {
        loadingDialog = LoadingDialog(requireContext())
        // Must run before observeData and loadData, which both use this lateinit view model.
        mAuthVM = ViewModelFactories.getViewModel(this, AuthVMFactory(this), AuthVM::class.java)
        HighlightUtils.highlight(
            getBinding().mTvAgreement,
            ResourceUtil.getColor(color.blue_5677FC),
            ResourceUtil.getString(string.agency_agreement),
            "《解约须知》"
        ) { v -> openAgreement(v) }
        adapter = SignTypeAdapter(context, this)
        getBinding().mRvSign.setHasMore(false)
        getBinding().mRvSign.setAdapter(adapter)
        getBinding().mIvClose.setOnClickListener(this)
        // Observers are registered before loadData sends the first request. They are tied to
        // viewLifecycleOwner, so they stop when the sheet's view is destroyed.
        observeData()
    }

    fun finishAlipaySign(context: Activity, orderInfo: String?) {
        listener.onAlipaySign(orderInfo)
        // Set after the listener call but before dismiss, so onDismiss sees it and skips onCancel.
        signed = true
        this.dismiss()
    }

    fun finishUnionSign(context: Activity, packetInfo: String?) {
        // 判断是否安装银联
        if (!UPPayAssistEx.checkWalletInstalled(context, "", "")) {
            ToastUtil.show(ResourceUtil.getString(string.not_install_union_tip))
        }
        listener.onUnionSign(packetInfo)
        signed = true
        this.dismiss()
    }

    fun requestSign(selectedType: Int?) {
        loadingDialog?.show()
        mAuthVM.getSignKey(selectedType)
    }

    fun requestAccountSign() {
        loadingDialog?.show()
        // accountNo must be set through setAccountNo before the view is created, because
        // onViewCreated sends this request at once.
        mAuthVM.signList(accountNo)
    }

    fun setAccountNo(accountNo: String?) {
        this.accountNo = accountNo
    }

    fun setPayType(payType: Int?) {
        this.payType = payType
    }

    fun observeData() {
        mAuthVM.getSignResult().observe(viewLifecycleOwner, ::onChannelsResult)
        mAuthVM.getAccountSignResult().observe(viewLifecycleOwner, ::onSignResult)
    }

    override fun onConfigureParams(params: WindowManager.LayoutParams?) {
        super.onConfigureParams(params)
        // Stretches the sheet to the full screen width after the base class has set the other
        // window parameters.
        params?.width = ScreenUtil.getScreenWidth(requireContext())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.obroto.lib.pay.R.id.mIvClose -> {
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Closing by the close button, or any other way without a finished sign, reports onCancel.
        // The flag is then reset, so a later dismissal counts as a cancel again.
        if (!signed)
            listener.onCancel()
        signed = false
    }

    override fun onItemClick(adapter: AdapterView<*>?, view: View?, position: Int, id: Long) {
        selectedType = this.adapter?.getItem(position)?.type ?: -1
        requestSign(selectedType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadData()
    }

    override fun createBinding(inflater: LayoutInflater): DlgAgencyBinding {
        return DlgAgencyBinding.inflate(inflater)
    }

    fun loadData() {
        requestAccountSign()
    }
}
