/*
 * Bottom-sheet dialog that lists the pay channels for one bill and starts a prepay order for the
 * channel the user picks. Once the view exists it builds the loading dialog and adapter, then
 * requests the bill's channels, and PayChannelCollector fills the list from that flow. Tapping an
 * item stores its type in payType and requests a prepay order, whose results PrepayOrderCollector
 * handles by closing the dialog and handing off to the listener or payHelper. The collectors work
 * through this dialog's public fields, which are the state the three classes share.
 */
package com.obroto.lib.pay.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.obroto.lib.common.util.ScreenUtil
import com.obroto.lib.common.view.dialog.AbsBottomDialogFragment
import com.obroto.lib.coremodel.data.bean.BillData
import com.obroto.lib.coremodel.data.bean.PayChannelInfo
import com.obroto.lib.coremodel.data.enums.PaymentType
import com.obroto.lib.coremodel.http.vmx.BillViewModel
import com.obroto.lib.coremodel.http.vmx.TransViewModel
import com.obroto.lib.pay.PayHelper
import com.obroto.lib.pay.R
import com.obroto.lib.pay.databinding.DlgPayTypeBinding
import com.obroto.lib.pay.view.adapter.PayTypeAdapter
import kotlinx.coroutines.launch
import dialog.LoadingDialog

class PayTypeDialog(var billData: BillData?, var payHelper: PayHelper?, val listener: PayResultListener?) :
    AbsBottomDialogFragment<DlgPayTypeBinding>(),
    View.OnClickListener,
    AdapterView.OnItemClickListener {
    /** The one the framework rebuilds a shown dialog with, after a rotation or a restore (see onCreate). */
    constructor() : this(null, null, null)

    /**
     * Both view models are scoped to this fragment, so they live as long as it does.
     */
    private val billViewModel by viewModels<BillViewModel>()
    private val transViewModel by viewModels<TransViewModel>()
    /**
     * Created in initViews before any request starts; the collectors show and dismiss it through
     * safe calls.
     */
    var loadingDialog: LoadingDialog? = null
    var payTypeAdapter: PayTypeAdapter? = null

    /**
     * Overwritten on each item click before the prepay request. PrepayOrderCollector reads it when
     * the result arrives to choose where to hand off, so it holds the most recently clicked type.
     */
    var payType: String = PaymentType.WALLET.value.toString()

    // channel types this dialog offers to the user
    val supportedPayTypes = setOf(21, 91, 11, 41, 93, 52)

    // exposes the protected binding to the result collectors
    internal val dialogBinding: DlgPayTypeBinding
        get() = getBinding()

    override fun createBinding(inflater: LayoutInflater): DlgPayTypeBinding {
        return DlgPayTypeBinding.inflate(inflater)
    }

    private fun initViews() {
        loadingDialog = LoadingDialog(requireContext())
        getBinding().mIvClose.setOnClickListener(this)

        // The dialog itself is passed in, since it implements the item-click listener.
        payTypeAdapter = PayTypeAdapter(context, this)
        getBinding().mRecycleView.setHasMore(false)
        getBinding().mRecycleView.adapter = payTypeAdapter
    }

    private fun sendPrepayOrderRequest(payType: String) {
        val orderId = billData?.id
        // Launched in the fragment's lifecycleScope, so collection is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch {
            transViewModel.prepay(payType, orderId ?: "").collect(PrepayOrderCollector(this@PayTypeDialog))
        }
    }

    override fun onConfigureParams(params: WindowManager.LayoutParams?) {
        super.onConfigureParams(params)
        // Stretches the window to the full screen width; a null params is left unchanged.
        params?.width = ScreenUtil.getScreenWidth(requireContext())
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.mIvClose -> {
                dismiss()
            }
        }
    }

    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
        // i is the clicked position in the adapter.
        val item: PayChannelInfo? = payTypeAdapter?.getItem(i)
        payType = item?.type.toString()
        sendPrepayOrderRequest(payType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A rebuilt dialog has lost its bill, pay helper and listener: it closes, and the bill's
        // pay button opens a new one.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run first, because the channel result uses the adapter and loading dialog
        // it creates.
        initViews()
        loadPayChannels()
    }

    private fun loadPayChannels() {
        sendGetChannelOrderRequest(billData?.id)
    }

    private fun sendGetChannelOrderRequest(orderId: String?) {
        lifecycleScope.launch {
            billViewModel.billPayChannels(orderId).collect(PayChannelCollector(this@PayTypeDialog))
        }
    }

    interface PayResultListener {
        fun onWalletPay(orderId: String?)
        fun onThirdPay(orderId: String?, hintResId: Int)
    }
}
