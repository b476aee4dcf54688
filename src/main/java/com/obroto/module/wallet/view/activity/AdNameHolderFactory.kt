/*
 * Tells a convenientbanner banner how to build its pages: each page uses one layout resource and
 * is wrapped in an AdNameHolderView.
 */
package com.obroto.module.wallet.view.activity

import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.view.holder.AdNameHolderView
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator

class AdNameHolderFactory : CBViewHolderCreator {
    override fun createHolder(itemView: View): AdNameHolderView {
        return AdNameHolderView(itemView)
    }

    override fun getLayoutId(): Int {
        // The layout comes from the common library's R, not from this module.
        return R.layout.cb_ad_grey_name_cell
    }
}
