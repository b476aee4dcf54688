/*
 * Draws one wallet row in the enterprise picker: the enterprise name, the balance text, and a
 * checked state taken from the wallet's isSelected flag, which the dialog sets before redrawing.
 */
package com.obroto.module.wallet.view.holder

import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.WalletInfo
import com.obroto.module.wallet.databinding.RvEnterpriseCellBinding

class EnterpriseHolder(binding: RvEnterpriseCellBinding) : ContentViewHolder(binding.root) {

  private val viewBinding = binding

  fun bindWallet(info: WalletInfo?) {
    info?.apply {
      viewBinding.mTvName.text = ep.name
      viewBinding.mTvBalance.text = "余额：$total" + "元"
      // A positive total shows the balance in blue; zero or below shows it in grey.
      if (total > 0) {
        viewBinding.mTvBalance.setTextColor(ResourceUtil.getColor(R.color.blue_5677FC))
      } else {
        viewBinding.mTvBalance.setTextColor(ResourceUtil.getColor(R.color.color_999999))
      }
    }
    // A null info skips the text above but still resets the row to the unselected look.
    if (info != null && info.isSelected) {
      viewBinding.mTvName.setTextColor(ResourceUtil.getColor(R.color.blue_5677FC))
      viewBinding.mIvIco.visibility = View.VISIBLE
    } else {
      viewBinding.mTvName.setTextColor(ResourceUtil.getColor(R.color.color_363636))
      viewBinding.mIvIco.visibility = View.GONE
    }
  }

  override fun onLongClick(v: View): Boolean {
    return false
  }

}
