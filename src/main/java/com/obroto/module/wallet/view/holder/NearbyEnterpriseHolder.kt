/*
 * Shows a nearby enterprise's name and hides the divider line for the selected row.
 */
package com.obroto.module.wallet.view.holder

import android.view.View
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.EnterpriseInfo
import com.obroto.module.wallet.databinding.RvNearbyEnterpriseCellBinding

class NearbyEnterpriseHolder(binding: RvNearbyEnterpriseCellBinding) :
  ContentViewHolder(binding.root) {

  private val viewBinding = binding
  /**
   * Read by bindEnterprise, so setSelected must run before binding for the line to match this row;
   * it keeps its last value when a recycled holder is bound again.
   */
  private var selected = false

  fun bindEnterprise(info: EnterpriseInfo?) {
    viewBinding.mTvName.text = info?.name
    if (selected) {
      ViewVisibilityUtils.hide(viewBinding.mViewLine)
    } else {
      ViewVisibilityUtils.show(viewBinding.mViewLine)
    }
  }

  fun setSelected(selected: Boolean) {
    this.selected = selected
  }

  override fun onLongClick(v: View): Boolean {
    return false
  }

}
