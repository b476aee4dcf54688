/*
 * Fragment that shows a product list, received through its arguments, in a two-column grid.
 * newInstance copies the list into an ArrayList so it can go into the Bundle as a Serializable.
 * onViewCreated reads it back into products before initViews hands it to the adapter together with
 * the empty-state view.
 */
package com.obroto.module.cleaning.view.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.GridLayoutManager
import com.obroto.lib.common.base.BaseFragment
import com.obroto.lib.coremodel.data.bean.ProductInfo
import com.obroto.module.cleaning.databinding.FragmentClothingListBinding
import com.obroto.module.cleaning.view.adapter.ClothingAdapter
import dialog.LoadingDialog

class ClothingListFragment : BaseFragment<FragmentClothingListBinding>(), AdapterView.OnItemClickListener {
    private var adapter: ClothingAdapter ?= null
    private var loadingDialog: LoadingDialog?= null

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val json = arguments?.getSerializable(ID_KEY)
        // Unchecked cast back to the ArrayList stored by newInstance; products must be set here
        // because initViews reads it next.
        products = json as ArrayList<ProductInfo>
        initViews()
    }

    override fun loadData() {

    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentClothingListBinding {
        return FragmentClothingListBinding.inflate(inflater);
    }

    /**
     * Returns false, so this fragment declares no login requirement to BaseFragment.
     */
    override fun requiresLogin(): Boolean {
        return false
    }

    /**
     * Holds the list read from the arguments; it stays null until onViewCreated runs.
     */
    private var products: List<ProductInfo> ?= null

    private fun initViews() {
        loadingDialog = LoadingDialog(requireContext())

        adapter = ClothingAdapter(requireContext(), this)
        requireBinding().clothingList.setHasFixedSize(true)
        requireBinding().clothingList.adapter = adapter
        // A span count of 2 lays the products out two per row.
        requireBinding().clothingList.setLayoutManager(GridLayoutManager(requireContext(), 2))
        adapter?.showData(products, requireBinding().noData, requireBinding().clothingList)
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    }

    companion object {
        private const val ID_KEY = "ID_KEY"

        /**
         * 用于创建此片段的新实例
         *
         * @param products 商品列表.
         * @return 带有传入参数的新片段实例。
         */
        fun newInstance(products: List<ProductInfo>): ClothingListFragment {
            val fragment = ClothingListFragment()
            val args = Bundle()
            // The list is copied because putSerializable needs a Serializable, and the List type
            // alone doesn't guarantee one.
            args.putSerializable(ID_KEY, ArrayList(products))
            fragment.arguments = args
            return fragment
        }
    }
}
