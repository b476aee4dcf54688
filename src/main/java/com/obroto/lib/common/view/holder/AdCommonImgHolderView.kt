/*
 * Banner page holder that shows one image per page, given as a string and passed through
 * HashUtils.toImageUrl before loading.
 */
package com.obroto.lib.common.view.holder

import android.view.View
import android.widget.ImageView
import com.bigkoo.convenientbanner.holder.Holder
import com.obroto.lib.common.R
import com.obroto.lib.common.util.ImageUtils
import helper.HashUtils

class AdCommonImgHolderView(view: View) : Holder<String>(view) {

    private lateinit var mIvImg: ImageView

    override fun initView(view: View) {
        // The layout must contain mIvImg; otherwise the non-null assertion throws when the page is
        // created.
        mIvImg = itemView.findViewById(R.id.mIvImg)!!
    }

    override fun updateUI(imgUrl: String) {
        ImageUtils.getInstanceLazy().loadImageWithError(itemView.context, mIvImg, HashUtils.toImageUrl(imgUrl), R.mipmap.img_placeholder_horizontal)
    }
}
