/*
 * Shows a single battle list page. lazyLoad reads the tab argument, wires up refresh and load
 * more, and fills a BattleAdapter with a header and fixed items. Holder clicks reach onItemClick,
 * which routes them by view id to a reward ad, the post detail screen or a more-actions dialog.
 * page tracks pagination: refresh resets it and load more advances it.
 */
package com.obroto.module.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.obroto.lib.common.ad.MediationAdUtil
import com.obroto.lib.common.ad.TTAdEnum
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BaseFragment
import com.obroto.lib.common.util.Logger
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.view.widget.LMRecyclerView
import com.obroto.module.community.R
import com.obroto.module.community.activity.PostDetailActivity
import com.obroto.module.community.adapter.BattleAdapter
import com.obroto.module.community.databinding.FragmentBattleListBinding
import dialog.LoadingDialog
import bean.BattleItem
import dialog.MoreActionDialog

class BattleListFragment : BaseFragment<FragmentBattleListBinding>(), View.OnClickListener,
    AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
    LMRecyclerView.LoadMoreListener {
    /**
     * Created in lazyLoad; shown when an ad load starts and dismissed when the load succeeds or
     * fails.
     */
    private var loadingDialog: LoadingDialog? = null
    private var adapter: BattleAdapter? = null
    /**
     * Holds the title that newInstance stored under ID_KEY.
     */
    private var battleId: String? = null

    private fun loadRewardAd(rewardAdConfig: String) {
        loadingDialog?.show()
        // Wraps the config in a one-entry map that Gson serializes to a JSON object string, which
        // becomes the ad request's extra data.
        val extraFields = mapOf("" to rewardAdConfig)
        val extra = Gson().toJson(extraFields)

        // 加载并显示激励视频
        adUtil.loadRewardAd(
            requireActivity(),
            TTAdEnum.MEDIATION_AD.id,
            extra,
            App.getInstance().getUserInfo()?.id,
            object : MediationAdUtil.MediationAdCallback {
                // Load and error both dismiss the loading dialog, so it closes however the request
                // ends.
                override fun onAdLoaded() {
                    loadingDialog?.dismiss()
                    Logger.info(TAG,"广告加载成功！")
                }

                override fun onAdError(code: Int, msg: String) {
                    loadingDialog?.dismiss()
                    Logger.info(TAG,"$code, $msg")
                    ToastUtil.show("")
                }

                // extraInfo reports whether the reward was verified on the server side; a null
                // Bundle counts as false.
                override fun onAdRewardArrived(rewardVerify: Boolean, rewardAmount: Int, extraInfo: Bundle?) {
                    Logger.debug(TAG,"onAdRewardArrived")
                    // 处理奖励到账
                    val isServerVerify = extraInfo?.getBoolean("isGroMoreServerSideVerify") == true
                    // 可以在这里添加奖励逻辑，如更新用户积分、解锁功能等
                }

                override fun onSkippedVideo() {
                    Logger.info(TAG,"")
                    // 处理跳过广告事件
                }
            }
        )
    }

    // 创建工具类实例
    private val adUtil = MediationAdUtil()
    /**
     * Ad resources are released before the base class tears down the view.
     */
    override fun onDestroyView() {
        // 销毁广告资源
        adUtil.destroyAd()
        super.onDestroyView()
    }

    companion object {
        /**
         * The title is read back as battleId in lazyLoad.
         */
        fun newInstance(title: String): BattleListFragment {
            val fragment = BattleListFragment()
            val args = Bundle()
            args.putString("ID_KEY", title)
            fragment.arguments = args
            return fragment
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentBattleListBinding {
        return FragmentBattleListBinding.inflate(inflater)
    }

    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    override fun lazyLoad() {
        battleId = arguments?.getString("ID_KEY")
        loadingDialog = LoadingDialog(requireContext())
        binding.srlRefresh.setOnRefreshListener(this)

        // The fragment acts as the adapter's item click listener, so holder clicks arrive in
        // onItemClick.
        adapter = BattleAdapter(requireContext(), this)
        binding.rvBattle.adapter = adapter
        binding.rvBattle.setLoadMoreListener(this)
        val items =listOf(
            BattleItem(
                null,
                "",
                1589,
                "https://example.com/avatars/star.png",
                1,
                null
            ),

            BattleItem(
                null,
                "",
                1234,
                "https://example.com/avatars/active.png",
                1,
                null
            ),

            BattleItem(
                null,
                "国防科技大学",
                987,
                "https://example.com/avatars/newbie.jpg",
                1,
                null
            ),
            BattleItem(
                null,
                "",
                987,
                "https://example.com/avatars/newbie.jpg",
                1,
                null
            ),
        )
        adapter?.setHeaderEnabled(true)
        // The no-data view, the list and the current page are passed along with the items; page is
        // still at its initial value of 1 here.
        adapter?.appendItems(items, binding.tvNoData, binding.rvBattle, page)
        setupLoadMore()
        setupEmptyState()
    }

    private fun setupLoadMore() {
    }

    private fun setupEmptyState() {
    }

    // 分页相关
    private var page = 1


    override fun onClick(v: View?) {}
    private var moreDialog: MoreActionDialog? = null

    /**
     * Dispatches on the id of the clicked view, not on the position; ids other than these three
     * are ignored.
     */
    override fun onItemClick(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
        when (v?.id) {
            R.id.actionLayout -> loadRewardAd(rewardAdConfig = "1")  // 加载广告
            R.id.itemLayout -> PostDetailActivity.start(requireActivity(),"")
            R.id.userLayout -> { showMoreDialog() }
        }
    }

    /**
     * The dialog is created once with a BattleListCallback and reused on later calls.
     */
    private fun showMoreDialog() {
        if (moreDialog == null) {
            moreDialog = MoreActionDialog(requireActivity()).apply {
                setDialogCallback(BattleListCallback())
            }
        }
        moreDialog?.show()
    }

    /**
     * Resets paging to the first page and stops the refresh spinner right away.
     */
    override fun onRefresh() {
        page = 1
        binding.srlRefresh.isRefreshing = false
    }

    override fun onLoadMore() {
       page++
     }

}
