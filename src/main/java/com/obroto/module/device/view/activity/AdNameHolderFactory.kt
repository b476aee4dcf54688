/*
 * Supplies the banner library with text-ad cells: each page gets an AdNameHolderView built on a
 * view inflated from the white name cell layout.
 */
package com.obroto.module.device.view.activity

import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.view.holder.AdNameHolderView
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator

class AdNameHolderFactory : CBViewHolderCreator {
    override fun createHolder(itemView: View): AdNameHolderView {
        return AdNameHolderView(itemView)
    }

    override fun getLayoutId(): Int {
        return R.layout.cb_ad_white_name_cell
    }
}
