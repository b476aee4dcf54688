/*
 * Binds a device into a list cell: icon, name, address and a status badge. The badge text and
 * background come from one of three paths, tried in order: the Bluetooth check, the access-control
 * type, then SystemUtil's generic status text.
 */
package com.obroto.module.device.view.holder

import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.util.SystemUtil
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.DeviceInfo
import com.obroto.lib.coremodel.data.enums.DeviceType
import com.obroto.module.device.databinding.RvDeviceListCellBinding

class DeviceListContentHolder(val binding: RvDeviceListCellBinding) :
    ContentViewHolder(binding.root) {

    override fun onLongClick(v: View) = false

    fun bindDevice(info: DeviceInfo?) {
        // Falls back to type 0 when info, bm or dtype is null, so getDeviceIcon always receives an
        // Int.
        val type = info?.bm?.dtype ?: 0
        binding.ivImg.setBackgroundResource(SystemUtil.getDeviceIcon(type, false))

        binding.tvName.text = info?.name
        binding.tvAddress.text = info?.addr?.fullAddress

        if (SystemUtil.isBluetooth(info)) {
            binding.tvStatus.text = "蓝牙"
            binding.tvStatus.setBackgroundResource(R.drawable.gradient_40bbfd_40bbfd_radius_25)
        } else {
            // Access-control devices take their text straight from status: 1 shows the online
            // label, and any other value shows the offline label.
            if (info != null && info.bm?.dtype == DeviceType.ACCESS_CONTROL.type) {
                binding.tvStatus.text = if (info.status == 1) "在线" else "离线"
                binding.tvStatus.setBackgroundResource(R.drawable.gradient_40bbfd_40bbfd_radius_25)
            } else {
                binding.tvStatus.text = SystemUtil.getStatusText(info)
                binding.tvStatus.setBackgroundResource(SystemUtil.getStatusBackground(SystemUtil.getStatusText(info)))
            }
        }

    }
}
