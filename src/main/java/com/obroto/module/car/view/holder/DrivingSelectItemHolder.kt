/*
 * Binds a car model choice row: the title, description and image come from the item, and the
 * background drawable marks whether this row is the active selection.
 */
package com.obroto.module.car.view.holder

import android.view.View
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.module.car.R
import com.obroto.module.car.databinding.ItemDrivingSelectCarBinding
import com.obroto.module.car.view.data.CarModelItem

class DrivingSelectItemHolder(val binding: ItemDrivingSelectCarBinding) :
    ContentViewHolder(binding.root) {


    fun bindItem(item: CarModelItem?, isActive: Boolean) {
        // A null item leaves the row, including its background, unchanged.
        if (item != null) {
            binding.tvTitle.text = item?.title
            binding.tvDesc.text = item?.desc
            // img is used directly as a drawable resource id.
            binding.ivImg.setImageResource(item.img)
            if (isActive) {
                binding.root.setBackgroundResource(R.drawable.car_select_item_active)
            } else {
                binding.root.setBackgroundResource(R.drawable.car_select_item)
            }
        }

    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
