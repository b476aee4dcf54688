/*
 * Shows one ranking list page. lazyLoad reads the label passed through newInstance, attaches a
 * RankingAdapter and the refresh and load-more listeners, then hands a fixed three-entry ranking
 * list to the adapter as page 1. Pull-to-refresh sets the page counter back to 1, and load-more
 * raises it.
 */
package com.obroto.module.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obroto.lib.common.base.BaseFragment
import com.obroto.lib.common.view.widget.LMRecyclerView
import com.obroto.module.community.adapter.RankingAdapter
import com.obroto.module.community.databinding.FragmentRankingListBinding
import dialog.LoadingDialog
import bean.RankingItem

class RankingListFragment : BaseFragment<FragmentRankingListBinding>(), View.OnClickListener,
    AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
    LMRecyclerView.LoadMoreListener {

    private var loadingDialog: LoadingDialog? = null
    private var adapter: RankingAdapter? = null
    private var title: String? = null
    /**
     * The page number passed to appendItems; it starts at 1 and goes back to 1 on refresh.
     */
    private var page = 1

    override fun inflateBinding(inflater: LayoutInflater): FragmentRankingListBinding {
        return FragmentRankingListBinding.inflate(inflater)
    }

    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    override fun lazyLoad() {
        // Reads the key written by newInstance; a fragment built any other way gets null here.
        title = arguments?.getString("ID_KEY")
        loadingDialog = LoadingDialog(requireContext())
        adapter = RankingAdapter(requireContext(), this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setLoadMoreListener(this)
        binding.refreshLayout.setOnRefreshListener(this)

        val rankingList = listOf(
            RankingItem(1, "社区之星", 1589, "https://example.com/avatars/star.png"),
            RankingItem(2, "活跃达人", 1234, "https://example.com/avatars/active.png"),
            RankingItem(3, "新人奖🏆", 987, "https://example.com/avatars/newbie.jpg"),
        )

        // Passes the empty view and the list along with the current page, which is 1 on first
        // load.
        adapter?.appendItems(rankingList, binding.emptyView, binding.recyclerView, page)

        setupHeader()

        setupFooter()
    }

    fun setupHeader() {
    }

    fun setupFooter() {
    }

    override fun onClick(v: View?) {

    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

    }

    override fun onRefresh() {
        page = 1
        binding.refreshLayout.setRefreshing(false)
    }

    override fun onLoadMore() {
        // Each load-more raises the counter by one, for example from 1 to 2.
        page += 1

    }

    companion object {
        fun newInstance(title: String): RankingListFragment {
            val fragment = RankingListFragment()
            val bundle = Bundle()
            // This key must match the one lazyLoad reads; Bundle arguments survive when the system
            // recreates the fragment.
            bundle.putString("ID_KEY", title)
            fragment.arguments = bundle
            return fragment
        }
    }
}
