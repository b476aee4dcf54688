/*
 * Binds one device cell: an icon chosen from dtype, the name, the address and a status badge. The
 * badge is chosen in a fixed order. Access-control devices show online or offline from status.
 * Failing that, Bluetooth devices show a fixed label. Everything else gets its text and background
 * from SystemUtil.
 */
package com.obroto.module.home.view.holder

import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.util.SystemUtil
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.DeviceInfo
import com.obroto.lib.coremodel.data.enums.DeviceType
import com.obroto.module.home.databinding.RvDeviceCellBinding

class DeviceContentHolder(val binding: RvDeviceCellBinding) : ContentViewHolder(binding.root) {


    override fun onLongClick(v: View): Boolean = false

    fun bindDevice(info:DeviceInfo?) {
        // A missing dtype falls back to 0, so some icon is always set.
        binding.ivBg.setBackgroundResource(
            SystemUtil.getDeviceIcon(info?.bm?.dtype?:0,false)
        )
        binding.tvName.text = info?.name
        binding.tvAddress.text = info?.addr?.fullAddress

        if (info?.bm?.let {
                it.dtype == DeviceType.ACCESS_CONTROL.type
            } == true) {
            // Only status 1 reads as online; any other value reads as offline.
            binding.tvStatus.text = if(info.status == 1) "在线" else "离线"
            binding.tvStatus.setBackgroundResource(R.drawable.gradient_40bbfd_40bbfd_radius_25)
        } else if (SystemUtil.isBluetooth(info)) {
            binding.tvStatus.text = "蓝牙"
            binding.tvStatus.setBackgroundResource(R.drawable.gradient_40bbfd_40bbfd_radius_25)
        } else {
            binding.tvStatus.text = SystemUtil.getDeviceStatusText(info)
            // The status text is computed a second time from the same info, so the background
            // matches the label just shown.
            binding.tvStatus.setBackgroundResource(SystemUtil.getStatusBackground(SystemUtil.getDeviceStatusText(info)))
        }
    }
}
