/*
 * Banner page holder that shows an AdvertisementInfo name as a single line of text.
 */
package com.obroto.lib.common.view.holder

import android.view.View
import android.widget.TextView
import com.bigkoo.convenientbanner.holder.Holder
import com.obroto.lib.common.R
import com.obroto.lib.common.util.MaskUtils
import com.obroto.lib.coremodel.data.bean.AdvertisementInfo

class AdNameHolderView(view: View) : Holder<AdvertisementInfo>(view) {

    private lateinit var mTvName: TextView

    override fun initView(view: View) {
        mTvName = itemView.findViewById(R.id.mTvName)!!
    }

    override fun updateUI(info: AdvertisementInfo) {
        // The name goes through MaskUtils.mask with 15 before the fixed "learn more" suffix is
        // appended.
        mTvName.text = MaskUtils.mask(info.name, 15) + "  了解详情 >>"
    }
}
