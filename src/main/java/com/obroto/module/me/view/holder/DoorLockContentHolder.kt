/*
 * Fills one door lock cell with the device name and its merchant name, using an empty string when
 * any link in the chain is null. Long clicks are declined.
 */
package com.obroto.module.me.view.holder

import android.view.View
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.DoorLockInfo
import com.obroto.module.me.databinding.RvDoorlockCellBinding

class DoorLockContentHolder(val binding: RvDoorlockCellBinding) :
    ContentViewHolder(binding.root) {

    var mode = 2

    fun bindInfo(info: DoorLockInfo?) {
        val name = info?.device?.name ?: ""
        binding.mTvName.text = name
        val ep = info?.device?.ep?.name ?: ""
        binding.mTvEnterprise.text = ep
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

}
