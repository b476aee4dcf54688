/*
 * Shows a single, unpaged list of coupons filtered by an id taken from the fragment arguments. On
 * view creation it sets up the recycler and loading dialog, subscribes to the view model's coupons
 * LiveData, and then requests coupons; pull-to-refresh repeats the same request. Each request
 * raises the loading dialog and the refresh spinner. When a result arrives, handleResult clears
 * both, then fills the adapter on success or shows a toast on error.
 */
package com.obroto.module.me.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obroto.lib.common.base.BaseFragment
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.data.bean.CouponsData
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.vm.UserVM
import com.obroto.module.me.databinding.FragmentCouponsBinding
import com.obroto.module.me.view.adapter.CouponsAdapter
import factory.ViewModelFactories
import dialog.LoadingDialog

class CouponsFragment : BaseFragment<FragmentCouponsBinding>(), AdapterView.OnItemClickListener,
    SwipeRefreshLayout.OnRefreshListener {
    private val userVM by viewModels<UserVM> { ViewModelFactories.provideUserVMFactory(this) }
    private var loadingDialog: LoadingDialog? = null
    private var couponAdapter: CouponsAdapter? = null
    private var filterId: Int = 0

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    }

    override fun onRefresh() {
        refresh()
    }

    override fun requiresLogin(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to 0 when the fragment was created without arguments; newInstance writes the
        // same key.
        filterId = arguments?.getInt("ID_KEY") ?: 0

        // initViews must run before refresh because it creates the loading dialog and registers
        // the result observer; otherwise the first show() would be skipped on a null dialog.
        initViews()
        refresh()
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentCouponsBinding {
        return FragmentCouponsBinding.inflate(inflater)
    }

    override fun loadData() {
    }

    private fun refresh() {
        requestCoupons()
    }

    private fun initViews() {
        loadingDialog = LoadingDialog(requireContext())
        couponAdapter = CouponsAdapter(requireContext(), this)
        binding.apply {
            // Load-more is disabled, so only onRefresh and view creation trigger new requests.
            recycler.setHasMore(false)
            recycler.setHasFixedSize(true)
            recycler.adapter = couponAdapter
            swipeRefresh.setOnRefreshListener(this@CouponsFragment)

            observeResult()
            initExtras()
        }
    }

    private fun initExtras() {
    }

    private fun observeResult() {
        // Bound to viewLifecycleOwner so the observer is removed when the view is destroyed and is
        // not stacked again if the view is recreated.
        userVM.couponsResult.observe(viewLifecycleOwner) {
            handleResult(it)
        }
    }

    private fun handleResult(result: HttpResult<BaseReq<List<CouponsData>>>?) {

        // Both indicators are cleared before branching, so they are hidden for success, error and
        // any other result, including null.
        loadingDialog?.dismiss()
        binding.swipeRefresh.isRefreshing = false
        when (result) {
            is HttpResult.Success -> {
                couponAdapter?.refreshData(
                    result.value.data,
                    binding.emptyView,
                    binding.recycler
                )
            }
            is HttpResult.Error -> {
                ToastUtil.show(result.message)
            }
            else -> {}
        }
    }

    private fun requestCoupons() {
        loadingDialog?.show()
        binding.swipeRefresh.isRefreshing = true

        // Nothing is returned here; the response arrives later through couponsResult and
        // handleResult.
        userVM.couponsList(
            listOf(1, 3),
            filterId
        )
    }

    companion object {
        fun newInstance(id: Int): CouponsFragment {
            val fragment = CouponsFragment()
            val bundle = Bundle()
            bundle.putInt("ID_KEY", id)
            fragment.arguments = bundle
            return fragment
        }
    }
}
