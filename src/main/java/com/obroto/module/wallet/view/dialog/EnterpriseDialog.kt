/*
 * Shows the user's wallets in a bottom sheet, full screen width and half its height, and reports
 * the one the user taps. The caller passes data with setWalletList and a callback with setListener
 * before showing the sheet. The list goes straight to the adapter, which calls back onItemClick on
 * this dialog. A tap marks only that row selected, redraws the list, passes the row's ep id to the
 * listener and closes the sheet.
 */
package com.obroto.module.wallet.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import androidx.recyclerview.widget.LinearLayoutManager
import listener.EnterpriseListener
import com.obroto.lib.common.util.ScreenUtil
import com.obroto.lib.common.view.dialog.AbsBottomDialogFragment
import com.obroto.lib.coremodel.data.bean.WalletInfo
import com.obroto.module.wallet.R
import com.obroto.module.wallet.databinding.DlgBusinessBinding
import com.obroto.module.wallet.view.adapter.EnterpriseAdapter

class EnterpriseDialog(context: Context?) : AbsBottomDialogFragment<DlgBusinessBinding>(),
  View.OnClickListener, AdapterView.OnItemClickListener {

  /** The one the framework rebuilds a shown sheet with, after a rotation or a restore (see onCreate). */
  constructor() : this(null)

  private var walletList: List<WalletInfo>? = null
  /**
   * Built with the constructor's context, which is null when the framework uses the no-argument
   * constructor; this dialog is the adapter's item-click listener.
   */
  private val adapter = EnterpriseAdapter(context, this)
  private var listener: EnterpriseListener? = null

  override fun onConfigureParams(params: WindowManager.LayoutParams?) {
    super.onConfigureParams(params)
    params?.width = ScreenUtil.getScreenWidth(requireContext())
    // The height is half the screen, truncated to an Int: a 1920-pixel screen gives 960.
    params?.height = (ScreenUtil.getScreenHeight(requireContext()) * 0.5).toInt()
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.mIvClose -> dismiss()
    }
  }

  override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    val list = adapter.getDataList()
    list?.forEachIndexed { index, wallet ->
      wallet.isSelected = index == position
    }
    adapter.notifyDataSetChanged()
    // An entry with no ep or no id sends an empty string; position is looked up in the adapter's
    // current list as given.
    listener?.onEnterpriseSelected(list?.get(position)?.ep?.id ?: "")
    dismiss()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A rebuilt sheet has lost its wallets and listener: it closes, and the wallet screen opens
    // a new one.
    if (savedInstanceState != null) dismissAllowingStateLoss()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initViews()
  }

  override fun createBinding(inflater: LayoutInflater): DlgBusinessBinding {
    return DlgBusinessBinding.inflate(inflater)
  }

  private fun initViews() {
    getBinding().list.adapter = adapter
    getBinding().list.layoutManager = LinearLayoutManager(context)
    getBinding().closeIcon.setOnClickListener(this)
  }

  fun setWalletList(data: List<WalletInfo>) {
    adapter.refreshData(data)
    walletList = data
  }

  fun setListener(v: EnterpriseListener?) {
    listener = v
  }

}
