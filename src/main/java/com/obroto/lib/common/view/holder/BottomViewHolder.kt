/*
 * Holder for a list footer exposing the ll_end container, a title text and a progress bar.
 */
package com.obroto.lib.common.view.holder

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obroto.lib.common.R

class BottomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Each field stays null when the inflated layout lacks its id, so callers must null-check.
     */
    val endView: LinearLayout? = itemView.findViewById(R.id.ll_end)
    val titleView: TextView? = itemView.findViewById(R.id.tv_title)
    val progressBar: ProgressBar? = itemView.findViewById(R.id.progressBar)
}
