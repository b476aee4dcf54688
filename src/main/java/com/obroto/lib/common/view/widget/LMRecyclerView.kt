package com.obroto.lib.common.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that asks for the next page when scrolled to its last item, as long as the list
 * says it has more (setHasMore). One request at a time: the next setHasMore, made when the page
 * arrives, allows another.
 */
open class LMRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    interface LoadMoreListener {
        fun onLoadMore()
    }

    interface OnLoadMoreListener : LoadMoreListener

    private var hasMore = false
    private var loading = false
    private var loadMoreListener: LoadMoreListener? = null

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
        loading = false
    }

    fun setLoadMoreListener(listener: LoadMoreListener?) {
        loadMoreListener = listener
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        if (!hasMore || loading || dy <= 0) return
        val manager = layoutManager as? LinearLayoutManager ?: return
        val count = adapter?.itemCount ?: 0
        if (count > 0 && manager.findLastVisibleItemPosition() >= count - 1) {
            loading = true
            loadMoreListener?.onLoadMore()
        }
    }
}
