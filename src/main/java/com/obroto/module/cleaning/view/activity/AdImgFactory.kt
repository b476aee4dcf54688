/*
 * Tells a ConvenientBanner how to build image-ad pages: the banner inflates the cb_ad_img_cell
 * layout given by getLayoutId, then createHolder wraps that view in an AdImgHolderView.
 */
package com.obroto.module.cleaning.view.activity

import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.view.holder.AdImgHolderView
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator

internal class AdImgFactory : CBViewHolderCreator {
    override fun createHolder(itemView: View): AdImgHolderView {
        return AdImgHolderView(itemView)
    }

    override fun getLayoutId(): Int {
        return R.layout.cb_ad_img_cell
    }
}
