package com.obroto.lib.common.view.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.TreeMap

/**
 * Keeps the title of the section being read pinned to the top of the list. Title rows are the
 * ones whose view tag is true; the next title pushes the pinned one up as it arrives.
 */
class StickyItemDecoration : RecyclerView.ItemDecoration() {

    private val titles = TreeMap<Int, Bitmap>()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val first = parent.getChildAt(0) ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (isTitle(child) && position != RecyclerView.NO_POSITION && child.width > 0 && child.height > 0) {
                val cached = titles[position]
                if (cached == null || cached.width != child.width || cached.height != child.height) {
                    titles[position] = snapshot(child)
                } else {
                    cached.eraseColor(Color.TRANSPARENT)
                    child.draw(Canvas(cached))
                }
            } else if (!isTitle(child) && position != RecyclerView.NO_POSITION) {
                titles.remove(position)
            }
        }
        val firstPosition = parent.getChildAdapterPosition(first)
        if (firstPosition == RecyclerView.NO_POSITION) return
        val title = titles.floorEntry(firstPosition)?.value ?: return
        var top = 0f
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isTitle(child) && child.top > 0) {
                if (child.top < title.height) top = (child.top - title.height).toFloat()
                break
            }
        }
        c.drawBitmap(title, parent.paddingLeft.toFloat(), top, null)
    }

    private fun isTitle(view: View) = view.tag == true

    private fun snapshot(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
