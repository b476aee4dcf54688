/*
 * Exercises BaseRecycleAdapter's row layout through a minimal String adapter that records what
 * each bind receives. It covers an optional header row placed before the content, the empty view
 * toggled by setPageData, and paging, where a bottom row follows the content and shows either
 * loading or the end. Rows are created and bound directly with onCreateViewHolder and
 * onBindViewHolder, without a RecyclerView laying them out. LMRecyclerView's private hasMore flag
 * is read by reflection.
 */
package com.obroto.lib.common.view.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obroto.lib.common.view.holder.BottomViewHolder
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.common.view.holder.HeaderViewHolder
import com.obroto.lib.common.view.widget.LMRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class BaseRecycleAdapterTest {
    private val context = RuntimeEnvironment.getApplication()
    private val parent = FrameLayout(context)

    /**
     * Header rows record "header " plus their info and content rows record the info alone, so the
     * bound list shows which row type got which item.
     */
    private class Adapter(context: android.content.Context) : BaseRecycleAdapter<String, RecyclerView.ViewHolder>(context, null) {
        val bound = ArrayList<String?>()
        override fun onCreateHeaderHolder(parent: android.view.ViewGroup, viewType: Int) = HeaderViewHolder(View(parent.context))
        override fun onCreateContentHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            ContentViewHolder(TextView(parent.context))
        override fun onBindHeaderHolder(viewHolder: RecyclerView.ViewHolder, info: String?, position: Int) { bound.add("header $info") }
        override fun onBindContentHolder(viewHolder: RecyclerView.ViewHolder, info: String?, position: Int) { bound.add(info) }
    }

    /**
     * hasMore is read by field name, so renaming that field in LMRecyclerView breaks this helper
     * at run time rather than at compile time.
     */
    private val LMRecyclerView.hasMore: Boolean get() = ReflectionHelpers.getField(this, "hasMore")

    /**
     * Creates a holder for the row's view type and binds it at once, as RecyclerView does for a
     * visible row.
     */
    private fun Adapter.bind(position: Int): RecyclerView.ViewHolder =
        onCreateViewHolder(parent, getItemViewType(position)).also { onBindViewHolder(it, position) }

    @Test
    fun headerRowComesFirstAndShiftsTheContentRows() {
        val adapter = Adapter(context)
        adapter.setHeaderEnabled(true)
        adapter.setData(listOf("a", "b", "c"))
        // Three items plus one header row give 4 rows.
        assertEquals(4, adapter.itemCount)
        assertTrue(adapter.bind(0) is HeaderViewHolder)
        adapter.bind(1)
        adapter.bind(3)
        // The header at 0 is bound with the first item "a", and row 3 maps to index 2, "c", which
        // shows the one-row shift.
        assertEquals(listOf("header a", "a", "c"), adapter.bound)
    }

    @Test
    fun emptyDataShowsTheEmptyViewHidesTheListAndStopsPaging() {
        val adapter = Adapter(context)
        val empty = View(context).apply { visibility = View.GONE }
        val list = LMRecyclerView(context).apply { setHasMore(true) }
        adapter.setPageData(listOf("a"), empty, list, 1)
        // A first page with data is loaded before this one, so the call tests the switch back from
        // a filled list to the empty state.
        adapter.setPageData(emptyList(), empty, list, 1)
        assertEquals(View.VISIBLE, empty.visibility)
        assertNotEquals(View.VISIBLE, list.visibility)
        assertEquals(0, adapter.itemCount)
        assertFalse(list.hasMore)
    }

    @Test
    fun pagesAppendUntilAShortPageShowsTheEnd() {
        val adapter = Adapter(context)
        val list = LMRecyclerView(context)
        adapter.setPageData(List(20) { "p1-$it" }, null, list, 1)
        // A page of 20 items plus the bottom row gives 21, and hasMore stays true, so the bottom
        // row shows the progress bar.
        assertEquals(21, adapter.itemCount)
        assertTrue(list.hasMore)
        val loading = adapter.bind(20) as BottomViewHolder
        assertEquals(View.VISIBLE, loading.progressBar?.visibility)

        adapter.setPageData(List(5) { "p2-$it" }, null, list, 2)
        // Page 2 appends: 20 + 5 items plus the bottom row make 26, and the fifth new item sits at
        // index 24; a page of 5 clears hasMore, so the bottom row switches to the end view.
        assertEquals(26, adapter.itemCount)
        assertEquals("p2-4", adapter.getItem(24))
        assertFalse(list.hasMore)
        val end = adapter.bind(25) as BottomViewHolder
        assertEquals(View.VISIBLE, end.endView?.visibility)
        assertEquals(View.GONE, end.progressBar?.visibility)

        // Page 1 again replaces the data rather than appending: 3 items plus the bottom row give
        // 4.
        adapter.setPageData(List(3) { "new-$it" }, null, list, 1)
        assertEquals("new-0", adapter.getItem(0))
        assertEquals(4, adapter.itemCount)
    }
}
