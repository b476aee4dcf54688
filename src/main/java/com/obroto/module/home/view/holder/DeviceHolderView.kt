/*
 * Fills one banner page with a device's icon, name, address and status badge. The holder calls
 * initView to look up the four views before updateUI binds a DeviceInfo to them.
 */
package com.obroto.module.home.view.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bigkoo.convenientbanner.holder.Holder
import com.obroto.lib.common.util.DeviceUtil
import com.obroto.lib.coremodel.data.bean.DeviceInfo
import com.obroto.module.home.R

class DeviceHolderView(itemView: View?) : Holder<DeviceInfo>(itemView) {
    /**
     * These are lateinit and assigned only in initView, so updateUI before initView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageView: ImageView
    lateinit var nameView: TextView
    lateinit var addressView: TextView
    lateinit var statusView: TextView

    override fun updateUI(data: DeviceInfo) {
        // The safe call lets a missing bm pass a null type to getIconRes.
        imageView.setBackgroundResource(DeviceUtil.getIconRes(data.bm?.dtype, false))
        nameView.text = data.name
        addressView.text = data.addr.fullAddress
        // Bluetooth devices get a fixed label and gradient. Other devices get a status text, and
        // their background is picked from that same text.
        if (DeviceUtil.isBluetooth(data)) {
            statusView.text = "蓝牙"
            statusView.setBackgroundResource(com.obroto.lib.common.R.drawable.gradient_ff5a7afc_ff7b95fa_radius_25)
        } else {
            statusView.text = DeviceUtil.getStatusText(data)
            statusView.setBackgroundResource(DeviceUtil.getStatusBackground(DeviceUtil.getStatusText(data)))
        }
    }

    override fun initView(view: View) {
        // Looks views up through itemView, not the view parameter.
        imageView = itemView.findViewById(R.id.mIvImg)
        nameView = itemView.findViewById(R.id.mTvName)
        addressView = itemView.findViewById(R.id.mTvAddress)
        statusView = itemView.findViewById(R.id.mTvStatus)
    }
}
