/*
 * Base RecyclerView adapter that lays rows out as an optional single header, then the content
 * items from a private list, then an optional single footer that shows load-more progress or an
 * end marker. Subclasses create and bind header and content holders; the base picks the view type
 * by position, builds the footer holder itself and routes binding by holder class. refreshData,
 * setPageData and setFilteredPageData replace or append items, swap an empty view against the list
 * view, set the footer state and the list's has-more flag, then call notifyDataSetChanged.
 */
package com.obroto.lib.common.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.obroto.lib.common.R
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.holder.BottomViewHolder
import com.obroto.lib.common.view.holder.HeaderViewHolder
import com.obroto.lib.common.view.widget.LMRecyclerView

/**
 * 所有RecycleAdapter基类
 */

abstract class BaseRecycleAdapter<T, VH : RecyclerView.ViewHolder>(
    context: Context?,
    listener: AdapterView.OnItemClickListener?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type ids shared by getItemViewType and onCreateViewHolder; they are mutable, and
     * onCreateViewHolder tests header, then content, then footer, so if two ids are made equal the
     * earlier match wins.
     */
    var viewTypeHeader = 0
    var viewTypeContent = 1
    var viewTypeFooter = 2
    /**
     * Read only in updateFooterState when the footer row is bound, so a new state shows after the
     * next notify.
     */
    private var footerState = STATE_HIDDEN
    private var typeCache = LinkedHashMap<Int, Int>()
    var itemCache = LinkedHashMap<Int, T?>()

    /**
     * Each is 0 or 1, set through setHeaderEnabled and setFooterVisible; both feed getItemCount
     * and getItemViewType, so they must be set before notifying.
     */
    protected var headerCount = 0
    protected var footerCount = 0
    var context: Context? = context
    var itemClickListener: AdapterView.OnItemClickListener? = listener
    val listener: AdapterView.OnItemClickListener? get() = itemClickListener
    fun getOnItemClickListener(): AdapterView.OnItemClickListener? = itemClickListener
    var simpleName: String = this.javaClass.simpleName

    /**
     * Backing list of content items; getDataList and its aliases hand out this same list, so
     * changes made through them send no notification.
     */
    private var items = ArrayList<T>()
    var hasHeader = false

    abstract fun onBindHeaderHolder(viewHolder: VH, info: T?, position: Int)
    abstract fun onBindContentHolder(viewHolder: VH, info: T?, position: Int)
    abstract fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder?
    abstract fun onCreateContentHolder(parent: ViewGroup, viewType: Int): VH

    /** One leading header row, bound with getItem(0); content rows then shift by one. */
    fun setHeaderEnabled(enabled: Boolean) {
        hasHeader = enabled
        headerCount = if (enabled) 1 else 0
    }

    fun inflateView(layoutId: Int, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(layoutId, parent, false)
    }

    /**
     * An out-of-range index falls back to the first item and an empty list gives null; with 3
     * items, getItem(5) returns item 0. onBindViewHolder relies on this when it passes header or
     * footer positions.
     */
    fun getItem(i: Int): T? {
        var i = i
        if (i < 0 || i >= items.size) i = 0
        return if (items == null || items.size == 0) null else items[i]
    }

    /**
     * With one header, 3 items and the footer on, position 0 is header, 1 to 3 are content and 4
     * is footer. The footer branch fires only while footerCount is nonzero.
     */
    override fun getItemViewType(position: Int): Int {
        //平常条目
        var viewType = viewTypeContent
        val dataCount = dataCount
        if (headerCount != 0 && position < headerCount) {
            //头部
            viewType = viewTypeHeader
        } else if (footerCount != 0 && position >= headerCount + dataCount) {
            //脚布局
            viewType = viewTypeFooter
        }
        return viewType
    }

    /**
     * Invalid indexes return null; no notify is sent, so the caller must refresh the list.
     */
    fun removeItem(index: Int): T? {
        return if (index >= 0 && index < items.size) {
            items.removeAt(index)
        } else null
    }

    private var footerVisible: Boolean = false

    fun setFooterVisible(visible: Boolean) {
        footerVisible = visible
        footerCount = if (visible) 1 else 0
    }

    /**
     * Replaces every item and notifies; header and footer flags are left as they are.
     */
    fun setData(list: List<T?>?) {
        clear()
        addItems(list as List<T>?)
        notifyDataSetChanged()
    }

    /**
     * The holder's class, not the position, picks the branch. With a header, content position 1 is
     * bound to item 0 and reported as position 0.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val footerHolder: BottomViewHolder
        val item = getItem(position)
        if (holder is HeaderViewHolder) {
            onBindHeaderHolder(holder as VH, item, position)
        } else if (holder is BottomViewHolder) {
            footerHolder = holder
            updateFooterState(footerHolder)
        } else {
            if (hasHeader) {
                onBindContentHolder(holder as VH, getItem(position - 1), position - 1)

            } else {
                onBindContentHolder(holder as VH, item, position)
            }
        }
    }

    fun getItemClickListenerOrNull(): AdapterView.OnItemClickListener? {
        return itemClickListener
    }

    /**
     * Loading shows progress and title and hides the end view; hidden hides all three; no-more
     * shows only the end view. Any other state leaves the views as they were.
     */
    fun updateFooterState(footerHolder: BottomViewHolder) {
        if (footerState == STATE_LOADING) {
            val footerProgress = footerHolder.progressBar
            footerProgress?.visibility = View.VISIBLE
            val titleView = footerHolder.titleView
            titleView?.visibility = View.VISIBLE
            val endLayout = footerHolder.endView
            endLayout?.visibility = View.GONE
        } else if (footerState == STATE_HIDDEN) {
            val footerProgress = footerHolder.progressBar
            footerProgress?.visibility = View.GONE
            val titleView = footerHolder.titleView
            titleView?.visibility = View.GONE
            val endLayout = footerHolder.endView
            endLayout?.visibility = View.GONE
        } else if (footerState == STATE_NO_MORE) {
            val footerProgress = footerHolder.progressBar
            footerProgress?.visibility = View.GONE
            val titleView = footerHolder.titleView
            titleView?.visibility = View.GONE
            val endLayout = footerHolder.endView
            endLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * The header result is asserted non-null, so header holders must be created; any unrecognised
     * view type falls back to a content holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == viewTypeHeader) {
            onCreateHeaderHolder(parent, viewType)!!
        } else if (viewType == viewTypeContent) {
            onCreateContentHolder(parent, viewType)
        } else if (viewType == viewTypeFooter) {
            BottomViewHolder(inflateView(R.layout.recyclerview_foot, parent))
        } else {
            onCreateContentHolder(parent, viewType)
        }
    }

    /**
     * Non-empty data replaces the list and shows the list view without touching the footer. Null
     * or empty data shows the empty view, hides the list view unless a header is on, removes the
     * footer, empties the list and turns off load-more.
     */
    fun refreshData(data: List<T?>?, emptyView: View? = null, recycleView: LMRecyclerView? = null) {
        if (data != null && data.size != 0) {
            emptyView?.let { ViewVisibilityUtils.hide(it) }
            recycleView?.let { ViewVisibilityUtils.show(it) }
            clear()
            addItems(data as List<T>?)
            notifyDataSetChanged()
            return
        }
        emptyView?.let { ViewVisibilityUtils.show(it) }

        if (!hasHeader) {
            recycleView?.let { ViewVisibilityUtils.hide(it) }
        }
        setFooterVisible(false)
        clear()
        notifyDataSetChanged()
        if (recycleView != null) {
            recycleView.setHasMore(false)
        }
    }

    /**
     * Page 1 replaces the list and later pages append. A page under 20 items marks the end: 19
     * items set no-more, 20 keep loading. An empty later page appends nothing and, being under 20,
     * ends paging, while null data always clears.
     */
    fun setPageData(
        data: List<T?>?, emptyView: View?, recycleView: LMRecyclerView?,
        page: Int
    ) {
        if (data == null) {
            emptyView?.let { ViewVisibilityUtils.show(it) }
            if (!hasHeader) {
                recycleView?.let { ViewVisibilityUtils.hide(it) }
            }
            setFooterVisible(false)
            clear()
            notifyDataSetChanged()
            if (recycleView != null) {
                recycleView.setHasMore(false)
            }
            return
        }


        if (data.isEmpty() && page == 1) {
            emptyView?.let { ViewVisibilityUtils.show(it) }
            if (!hasHeader) {
                recycleView?.let { ViewVisibilityUtils.hide(it) }
            }
            setFooterVisible(false)
            clear()
            notifyDataSetChanged()
            if (recycleView != null) {
                recycleView.setHasMore(false)
            }
            return
        }
        emptyView?.let { ViewVisibilityUtils.hide(it) }
        recycleView?.let { ViewVisibilityUtils.show(it) }
        if (page == 1) {
            clear()//刷新的情况下，先清理数据，在添加
        }
        // The footer must be counted before notifyDataSetChanged so its row is laid out and bound
        // with the new state.
        setFooterVisible(true)
        addItems(data as List<T>?)
        if (data.size < 20) {
            recycleView?.setHasMore(false)
            this.setFooterState(STATE_NO_MORE)
        } else {
            recycleView?.setHasMore(true)
            setFooterState(STATE_LOADING)
        }
        notifyDataSetChanged()
    }

    /**
     * Like setPageData but keeps only items the predicate accepts. The end check uses the
     * unfiltered size, so a page of 20 with 5 kept still asks for more; the empty view appears
     * only when page 1 keeps nothing.
     */
    fun setFilteredPageData(
        data: List<T?>?,
        emptyView: View?,
        loadMoreView: LMRecyclerView?,
        page: Int,
        predicate: ((T) -> Boolean)?
    ) {
        if (data == null) {
            emptyView?.let { ViewVisibilityUtils.show(it) }
            if (!hasHeader) {
                loadMoreView?.let { ViewVisibilityUtils.hide(it) }
            }
            setFooterVisible(false)
            clear()
            notifyDataSetChanged()
            loadMoreView?.setHasMore(false)
            return
        }

        val filtered = if (predicate == null) {
            data
        } else {
            ArrayList<T?>().apply {
                data.forEach { item ->
                    if (predicate.invoke(item as T)) {
                        add(item)
                    }
                }
            }
        }
        val responseSize = data.size
        if (filtered.isEmpty() && page == 1) {
            emptyView?.let { ViewVisibilityUtils.show(it) }
            if (!hasHeader) {
                loadMoreView?.let { ViewVisibilityUtils.hide(it) }
            }
            setFooterVisible(false)
            clear()
            notifyDataSetChanged()
            loadMoreView?.setHasMore(false)
            return
        }

        emptyView?.let { ViewVisibilityUtils.hide(it) }
        loadMoreView?.let { ViewVisibilityUtils.show(it) }
        if (page == 1) {
            clear()
        }
        setFooterVisible(true)
        addItems(filtered as List<T>?)
        if (responseSize < 20) {
            loadMoreView?.setHasMore(false)
            setFooterState(STATE_NO_MORE)
        } else {
            loadMoreView?.setHasMore(true)
            setFooterState(STATE_LOADING)
        }
        notifyDataSetChanged()
    }

    /**
     * These aliases forward unchanged to refreshData, setPageData and setData.
     */
    fun showData(data: List<T?>?, emptyView: View?, recycleView: LMRecyclerView?) = refreshData(data, emptyView, recycleView)
    fun setDataList(data: List<T?>?, emptyView: View?, recycleView: LMRecyclerView?) = refreshData(data, emptyView, recycleView)
    fun appendItems(data: List<T?>?, emptyView: View?, recycleView: LMRecyclerView?, page: Int) = setPageData(data, emptyView, recycleView, page)
    fun setItems(list: List<T?>?) = setData(list)

    fun addItem(item: T) {
        items.add(item)
    }

    fun addItems(addData: List<T>?) {
        if (addData != null) {
            items.addAll(addData)
        }
    }

    /**
     * Header on, 10 items and footer on give 12 rows.
     */
    override fun getItemCount(): Int {
        return headerCount + dataCount + footerCount
    }

    val dataCount: Int
        get() = items.size
    fun getContentItemCount(): Int = dataCount

    fun clear() {
        items.clear()
    }

    fun getDataList(): List<T> {
        return items
    }
    fun getItems(): List<T> = items
    fun getData(): List<T> = items
    fun getDatas(): List<T> = items

    /**
     * Stores the state only; callers notify to rebind the footer.
     */
    fun setFooterState(state: Int) {
        footerState = state
    }

    /**
     * Footer states read by updateFooterState; STATE_HIDDEN is the starting value.
     */
    companion object {
        const val STATE_LOADING = 1
        const val STATE_HIDDEN = 2
        const val STATE_NO_MORE = 3
    }

}
