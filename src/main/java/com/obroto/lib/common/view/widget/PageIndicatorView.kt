/*
 * A horizontal, centred row of ImageView dots that shows the page position. setSelectedPage shows
 * the focus image on the dot at the given index and the normal image on the rest.
 */
package com.obroto.lib.common.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.obroto.lib.common.R
import com.obroto.lib.common.util.DensityUtil

class PageIndicatorView : LinearLayout {
    private var indicatorViews : ArrayList<ImageView>? = null
    private lateinit var context : Context
    /**
     * Starts as 12 and is replaced in init by the result of DensityUtil.dpToPx for it.
     */
    private var indicatorSize = 12

    constructor(context: Context) : this(context,null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        init(context)
    }

    fun init(context: Context){
        this.context = context
        this.gravity = Gravity.CENTER
        this.orientation = HORIZONTAL
        indicatorSize = DensityUtil.dpToPx(context,indicatorSize)
    }

    fun setSelectedPage(position : Int){
        // A null list gives a size of 0, so nothing changes. A position outside the list leaves
        // every dot normal.
        val pageSize = indicatorViews?.size ?: 0
        for (index in 0 until pageSize){
            if (index == position){
                indicatorViews!![index].setImageResource(R.mipmap.ic_rv_indicator_focus)
            }else{
                indicatorViews!![index].setImageResource(R.mipmap.ic_rv_indicator_normal)
            }
        }
    }
}
