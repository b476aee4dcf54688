/*
 * Shows a paged list of points records with swipe-to-refresh and load-more, filtered by a type
 * taken from the fragment arguments. onViewCreated reads the type, wires the adapter and
 * listeners, subscribes to the view model's result, then requests page 1. Refresh resets page to 1
 * and load-more increments it, and both go through loadPage. Every result, success or error,
 * closes the loading dialog and the refresh spinner before being handled.
 */
package com.obroto.module.home.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obroto.lib.common.base.BaseFragment
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.view.widget.LMRecyclerView
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.http.vm.CommonVM
import com.obroto.module.home.databinding.FragmentPointsListBinding
import com.obroto.module.home.view.adapter.PointsDetailAdapter
import factory.ViewModelFactories
import dialog.LoadingDialog

class PointsListFragment : BaseFragment<FragmentPointsListBinding>(), View.OnClickListener,
    AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
    LMRecyclerView.OnLoadMoreListener {

    private val viewModel by viewModels<CommonVM> { ViewModelFactories.createFactory(this) }
    private var type = 0
    /**
     * One-based here, but loadPage sends page - 1, so the first request asks for index 0.
     */
    private var page = 1
    private var adapter: PointsDetailAdapter? = null
    private var loadingDialog: LoadingDialog? = null
    override fun requiresLogin() = false

    override fun inflateBinding(inflater: LayoutInflater): FragmentPointsListBinding =
        FragmentPointsListBinding.inflate(inflater)

    override fun loadData() {
    }

    private fun initViews() {
        loadingDialog = LoadingDialog(requireContext())
        adapter = PointsDetailAdapter(requireContext(), this)
        binding.pointsList.setHasFixedSize(true)
        binding.pointsList.setAdapter(adapter)
        binding.pointsList.setLoadMoreListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
        observeViewModel()
        initExtras()
    }

    private fun loadPage() {
        if (page == 1) {
            binding.refreshLayout.setRefreshing(true)
        }
        loadingDialog?.show()

        // Map the list type to the record type code sent with the request
        val type = when (this.type) {
            // Any other value, including the 0 default when no argument was set, sends a null
            // type.
            1 -> 101
            2 -> 105
            else -> null
        }
        // Arguments are the zero-based page index, a page size of 20, a flag that is true only for
        // page 1, and the mapped type; for example page 3 requests index 2.
        viewModel.requestPointsDetailList(page - 1, 20, page == 1, type)
    }

    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

    }

    override fun onRefresh() {
        page = 1
        reload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle or key falls back to 0.
        type = arguments?.getInt(ID_KEY) ?: 0
        // initViews must run before reload so the dialog, adapter and observer exist when the
        // first request starts.
        initViews()
        reload()
    }

    private fun reload() {
        loadPage()
    }

    private fun initExtras() {

    }

    private fun observeViewModel() {
        viewModel.pointsDetailResult.observe(viewLifecycleOwner) {
            loadingDialog?.dismiss()
            binding.refreshLayout.setRefreshing(false)
            when (it) {
                is HttpResult.Success -> {
                    // Passes page as it stands when the result arrives, which is the page of the
                    // latest request.
                    adapter?.setPageData(
                        it.value.data,
                        binding.noDataText,
                        binding.pointsList,
                        page
                    )
                }

                is HttpResult.Error -> {
                    ToastUtil.show(it.message)
                }
            }
        }
    }

    override fun onLoadMore() {
        // Advances before requesting, so going from page 1 to 2 requests index 1.
        page++
        reload()
    }

    companion object {
        private const val ID_KEY = "ID_KEY"

        /**
         * Stores the type in the arguments bundle, where onViewCreated reads it.
         */
        fun newInstance(type: Int) = PointsListFragment().apply {
            arguments = Bundle().apply {
                putInt(ID_KEY, type)
            }
        }
    }
}
