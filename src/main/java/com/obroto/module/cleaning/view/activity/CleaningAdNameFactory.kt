/*
 * Builds ConvenientBanner pages for ad names: the banner inflates the layout id returned by
 * getLayoutId and hands the view to createHolder.
 */
package com.obroto.module.cleaning.view.activity

import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.view.holder.CleaningAdNameHolderView
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator

class CleaningAdNameFactory: CBViewHolderCreator {
    override fun getLayoutId(): Int {
        return R.layout.cb_ad_red_name_cell
    }

    /**
     * The view passed in comes from cb_ad_red_name_cell, so the holder expects that layout.
     */
    override fun createHolder(itemView: View): CleaningAdNameHolderView {
        return CleaningAdNameHolderView(itemView)
    }
}
