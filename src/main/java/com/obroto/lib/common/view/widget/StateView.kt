/*
 * A LinearLayout that, in its constructor, inflates the state layout into itself through view
 * binding and attaches it as its own child. It registers itself as the click listener of the
 * binding's tvRetry view, so clicks arrive in onClick, which branches on the view id.
 */
package com.obroto.lib.common.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.obroto.lib.common.R
import com.obroto.lib.common.databinding.StateLayoutBinding

class StateView : LinearLayout, View.OnClickListener {

    /**
     * Every constructor chains into the three-argument one, so inflation and listener setup happen
     * exactly once.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs, defStyleAttr) {
        //注入布局
        binding = StateLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true)
        // Must follow the inflate call, because binding is assigned only there.
        bindListeners()
    }

    //view binding
    private val binding: StateLayoutBinding

    override fun onClick(v: View?) {
        // A null view yields a null id and matches no branch.
        when(v?.id){
            R.id.mTvRetry -> {}
        }
    }

    private fun bindListeners(){
        binding.tvRetry.setOnClickListener(this)
    }
}
