/*
 * Banner page holder that shows an AdInfo name unaltered, followed by a fixed "learn more" suffix.
 */
package com.obroto.lib.common.view.holder

import android.view.View
import android.widget.TextView
import com.bigkoo.convenientbanner.holder.Holder
import com.obroto.lib.common.R
import com.obroto.lib.coremodel.data.bean.AdInfo

class CleaningAdNameHolderView(view: View) : Holder<AdInfo>(view) {

    private lateinit var mTvName: TextView

    override fun initView(view: View) {
        // Throws if the page layout has no mTvName.
        mTvName = itemView.findViewById(R.id.mTvName)!!
    }

    override fun updateUI(info: AdInfo) {
        mTvName.text = info.name + "  了解详情 >>"
    }
}
