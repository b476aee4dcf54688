/*
 * Loads the delivery products for a category id taken from the launching intent, groups them by
 * their cata value and shows one type entry and one pager page per group. initData collects the
 * view model's result flow and shows a loading dialog until a Success, Error or Failure arrives.
 * Success hands the list to showProducts, which builds the type list and the fragment list in the
 * same loop, so position i in both refers to the same group. Tapping a type entry marks only that
 * entry current and moves the pager to the same position.
 */
package com.obroto.module.cleaning.view.activity.clothes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.view.adapter.TabPagerAdapter
import com.obroto.lib.coremodel.data.bean.ProductInfo
import com.obroto.lib.coremodel.data.enums.ProductType
import com.obroto.lib.coremodel.http.base.HttpResult2
import com.obroto.lib.coremodel.http.vmx.CommonViewModel
import com.obroto.module.cleaning.R
import com.obroto.module.cleaning.databinding.ActivityClothingListBinding
import com.obroto.module.cleaning.view.adapter.ClothingTypeAdapter
import com.obroto.module.cleaning.view.fragment.ClothingListFragment
import model.ClothingTypeInfo
import kotlinx.coroutines.launch
import dialog.LoadingDialog

class ClothingListActivity : BindingActivity<ActivityClothingListBinding>(),
    View.OnClickListener, AdapterView.OnItemClickListener, ViewPager.OnPageChangeListener {

    companion object {
        const val ID_KEY = "ID_KEY"

        /**
         * The id is stored under ID_KEY; a null id is stored as given and comes back as null when
         * initData reads it.
         */
        fun start(activity: Activity, id: String?) {
            val intent = Intent(activity, ClothingListActivity::class.java)
            intent.putExtra(ID_KEY, id)
            activity.startActivity(intent)
        }
    }

    private var categoryId: String? = null
    /**
     * Keyed by cata in first-seen order; replaced on each Success result.
     */
    private var productGroups: Map<String, MutableList<ProductInfo>>? = null
    private var loadingDialog: LoadingDialog? = null
    private var typeAdapter: ClothingTypeAdapter? = null
    private var pagerAdapter: TabPagerAdapter? = null
    /**
     * Kept in step with the type adapter's list: page i shows the products of type entry i.
     */
    private var fragments = ArrayList<Fragment>()

    private val viewModel by viewModels<CommonViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        setSuperInitFlag(true)
        super.onCreate(savedInstanceState)
        // initViews runs first so the adapters and the loading dialog exist before any flow result
        // is handled.
        initViews()
        initData()
    }

    private fun initViews() {
        loadingDialog = LoadingDialog(this)
        binding.mIvBack.setOnClickListener(this)

        typeAdapter = ClothingTypeAdapter(this, this)
        binding.mRvClothingType.setHasFixedSize(true)
        binding.mRvClothingType.adapter = typeAdapter
        binding.mRvClothingType.layoutManager = GridLayoutManager(this, 1)

        pagerAdapter = TabPagerAdapter(supportFragmentManager)
        initPager()
        initTabs()
    }

    private fun initData() {
        categoryId = intent.getStringExtra(ID_KEY)
        lifecycleScope.launch {
            // The flow can emit Loading before its final result; each of the other three branches
            // dismisses the dialog, so it closes whichever way the request ends.
            viewModel.prdLst(categoryId, ProductType.DELIVERY.type, 1,
                false, "", 0, 100, false)
                .collect { result ->
                    when (result) {
                        is HttpResult2.Loading -> {
                            loadingDialog?.show()
                        }
                        is HttpResult2.Success -> {
                            loadingDialog?.dismiss()
                            // A null payload becomes an empty list, so showProducts still runs and
                            // leaves no types and no pages.
                            val data = result.value?.data ?: emptyList<ProductInfo>()
                            showProducts(data)
                        }
                        is HttpResult2.Error -> {
                            loadingDialog?.dismiss()
                            ToastUtil.showToast(result.message)
                        }
                        is HttpResult2.Failure -> {
                            loadingDialog?.dismiss()
                            ToastUtil.showToast(result.error)
                        }
                    }
                }
        }
    }

    // Groups the products by category, keeping the order in which categories first appear
    private fun showProducts(list: List<ProductInfo>) {
        val groups = LinkedHashMap<String, MutableList<ProductInfo>>()
        for (info in list) {
            // Products with a null cata are skipped. For example, cata values A, B, A give A with
            // the first and third products and B with the second.
            val cata = info.cata ?: continue
            if (!groups.containsKey(cata)) {
                groups[cata] = ArrayList()
            }
            groups[cata]?.add(info)
        }
        productGroups = groups
        fragments.clear()
        val types = ArrayList<ClothingTypeInfo>()
        var index = 0
        for (key in groups.keys) {
            // Only index 0 starts as current, which matches the pager's first page.
            types.add(ClothingTypeInfo(index, key, index == 0))
            // The key comes from the map's own key set, so the lookup finds a list.
            fragments.add(ClothingListFragment.newInstance(groups[key]!!))
            index++
        }
        typeAdapter?.setData(types)
        pagerAdapter?.setFragments(fragments)
        binding.mVpClothing.adapter = pagerAdapter
        binding.mVpClothing.addOnPageChangeListener(this)
        // Setting the limit to the page count keeps every page's fragment alive once it has been
        // created, rather than rebuilding it when the user switches back.
        binding.mVpClothing.offscreenPageLimit = fragments.size
        binding.mVpClothing.setCanScroll(false)
    }

    private fun initPager() {
    }

    private fun initTabs() {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageSelected(position: Int) {}

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mIvBack -> {
                finish()
            }
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Clears every flag except the tapped one. For example, position 2 of 4 entries gives
        // false, false, true, false.
        typeAdapter?.getData()?.also { it ->
            var index = 0
            for (item in it) {
                item.current = index == position
                index++
            }
        }
        typeAdapter?.notifyDataSetChanged()
        // The pager position is the list position, which relies on both lists having been built in
        // the same order in showProducts.
        binding.mVpClothing.currentItem = position
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityClothingListBinding =
        ActivityClothingListBinding.inflate(inflater)
}
