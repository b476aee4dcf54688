/*
 * Banner page holder for ConvenientBanner. initView must run before updateUI because mIvImg is
 * lateinit and is only assigned there. updateUI loads the advertisement's image into that view,
 * with a placeholder shown on load error.
 */
package com.obroto.module.home.view.holder

import android.view.View
import android.widget.ImageView
import com.bigkoo.convenientbanner.holder.Holder
import com.obroto.lib.common.R as CommonR
import com.obroto.lib.common.util.ImageUtils
import com.obroto.lib.coremodel.data.bean.AdvertisementInfo
import com.obroto.module.home.R
import helper.HashUtils

class TaskHolderView(view: View) : Holder<AdvertisementInfo>(view) {

    lateinit var mIvImg: ImageView

    override fun initView(view: View) {
        mIvImg = itemView.findViewById(R.id.mIvImg)!!
    }

    override fun updateUI(data: AdvertisementInfo) {
        // Only the first entry of imgs is shown, and it goes through HashUtils.encode before it is
        // handed to the loader.
        ImageUtils.getInstanceLazy().loadImageWithError(itemView.context, mIvImg, HashUtils.encode(data.imgs.first()),CommonR.mipmap.img_placeholder_horizontal)
    }
}
