/*
 * Shows a paged list of bills for a filter id from the fragment arguments, requesting 20 per page
 * from BillViewModel. Loading starts in onResume rather than onViewCreated, so every return to the
 * screen reloads page 1. Pull-to-refresh also resets to page 1, and the recycler's load-more
 * callback advances pageIndex. Each request collects a flow of HttpResult2 states in
 * lifecycleScope, toggles the loading dialog and refresh spinner, and hands successful data to the
 * adapter. On later pages that data is filtered against the last listed bill's utime. Tapping a
 * row opens the bill detail screen.
 */
package com.obroto.module.me.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obroto.lib.common.base.BaseFragment
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.view.widget.LMRecyclerView
import com.obroto.lib.coremodel.http.base.HttpResult2
import com.obroto.lib.coremodel.http.vmx.BillViewModel
import com.obroto.module.me.databinding.FragmentMyBillBinding
import com.obroto.module.me.view.activity.billing.MyBillDetailActivity
import com.obroto.module.me.view.adapter.MyBillAdapter
import kotlinx.coroutines.launch
import dialog.LoadingDialog

/**
 * 账单列表
 */
class MyBillFragment : BaseFragment<FragmentMyBillBinding>(), View.OnClickListener,
    AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, LMRecyclerView.LoadMoreListener {

    private val billViewModel by viewModels<BillViewModel>()

    private var loadingDialog: LoadingDialog? = null
    private var filterId: Int = 0

    private var pageIndex = 1

    //账单列表
    private var billAdapter: MyBillAdapter? = null


    override fun requiresLogin() = false

    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to 0 when the fragment was created without arguments.
        filterId = arguments?.getInt("ID_KEY") ?: 0
        // initViews only wires up the views; the first request comes from onResume, which runs
        // after this.
        initViews()
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentMyBillBinding {
        return FragmentMyBillBinding.inflate(inflater)
    }

    override fun loadData() {

    }

    /**
     * Returning to the screen resets pageIndex, so the list reloads from page 1.
     */
    override fun onResume() {
        super.onResume()
        pageIndex = 1
        refresh()
    }

    private fun refresh() {
        sendMyBillRequest()
    }

    override fun onRefresh() {
        pageIndex = 1
        refresh()
    }

    override fun onLoadMore() {
        // pageIndex is advanced before the request, so it already names the page being fetched
        // when the Success branch reads it.
        pageIndex += 1
        refresh()
    }

    private fun initViews() {
        loadingDialog = LoadingDialog(requireContext())
        billAdapter = MyBillAdapter(requireContext(), this)
        binding.apply {
            recycler.setHasFixedSize(true)
            recycler.adapter = billAdapter
            swipeRefresh.setOnRefreshListener(this@MyBillFragment)
            recycler.setLoadMoreListener(this@MyBillFragment)
            initOthers()
            initObservers()
        }
    }

    private fun initOthers() {

    }

    private fun initObservers() {

    }

    /**
     * 查询账单列表
     */
    private fun sendMyBillRequest() {
        // The pull spinner is shown only for a first-page load; load-more requests rely on the
        // loading dialog alone.
        if (pageIndex == 1) {
            binding.swipeRefresh.isRefreshing = true
        }
        lifecycleScope.launch {
            // The view model gets a zero-based page (pageIndex 3 gives 2), a page size of 20, and
            // a flag that is true only for the first page.
            billViewModel.billLstOwner(pageIndex - 1, 20, pageIndex == 1, filterId).collect {
                when (it) {
                    is HttpResult2.Loading -> {
                        loadingDialog?.show()
                    }

                    is HttpResult2.Success -> {
                        loadingDialog?.dismiss()
                        binding.swipeRefresh.isRefreshing = false
                        billAdapter?.setFilteredPageData(
                            it.value?.data,
                            binding.emptyView,
                            binding.recycler,
                            pageIndex
                        ) { bill ->
                            if (pageIndex > 1) {
                                // With no listed bills the bound is Long.MAX_VALUE, so nearly
                                // every bill passes. Otherwise, if the last listed utime is 1000,
                                // bills with utime 1200 or 1000 are rejected and one with 900 is
                                // kept.
                                val lastRid = (billAdapter?.getData()?.lastOrNull()?.utime ?: Long.MAX_VALUE)
                                bill.utime < lastRid
                            } else {
                                true
                            }
                        }
                    }

                    is HttpResult2.Error -> {
                        loadingDialog?.dismiss()
                        binding.swipeRefresh.isRefreshing = false
                        ToastUtil.show(it.message)
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // When the adapter or the item is null, "-1" is passed as the id.
        MyBillDetailActivity.launch(requireActivity(), billAdapter?.getItem(position)?.id ?: "-1")
    }

    companion object {
        fun newInstance(id: Int): MyBillFragment {
            val fragment = MyBillFragment()
            val bundle = Bundle()
            bundle.putInt("ID_KEY", id)
            fragment.arguments = bundle
            return fragment
        }
    }
}
