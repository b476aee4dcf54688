/*
 * Banner page holder for AdInfo items that loads the item's imgUrl, after HashUtils.toImageUrl,
 * into a ShapedImageView, with the horizontal placeholder passed as the error image.
 */
package com.obroto.lib.common.view.holder

import android.view.View
import com.bigkoo.convenientbanner.holder.Holder
import com.obroto.lib.common.R
import com.obroto.lib.common.util.ImageUtils
import com.obroto.lib.common.view.widget.ShapedImageView
import com.obroto.lib.coremodel.data.bean.AdInfo
import helper.HashUtils

class AdImgHolderView(view: View) : Holder<AdInfo>(view) {

    private lateinit var mIvImg: ShapedImageView

    override fun initView(view: View) {
        // Throws if the page layout has no mIvImg.
        mIvImg = itemView.findViewById(R.id.mIvImg)!!
    }

    override fun updateUI(info: AdInfo) {
        ImageUtils.getInstanceLazy().loadImageWithError(itemView.context, mIvImg, HashUtils.toImageUrl(info.imgUrl), R.mipmap.img_placeholder_horizontal)
    }
}
