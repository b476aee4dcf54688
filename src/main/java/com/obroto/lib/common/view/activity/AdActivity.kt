package com.obroto.lib.common.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.obroto.lib.common.R
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.databinding.ActivityAdBinding
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.TimeUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.holder.AdCommonImgHolderView
import com.obroto.lib.coremodel.data.bean.AdData
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.vm.AdVM
import config.ApiConfig
import factory.ViewModelFactories
import dialog.LoadingDialog

/**
 * Full-screen page for one ad: a title, author line, image banner and rich-text body loaded into a
 * WebView.
 */
class AdActivity : BindingActivity<ActivityAdBinding>(), View.OnClickListener {
    private val mAdVM: AdVM by viewModels { ViewModelFactories.provideAdVMFactory(this) }
    private var adData:AdData? = null
    private var loadingDialog: LoadingDialog? = null
    private var adId: String? = null

    override fun inflateBinding(inflater: LayoutInflater): ActivityAdBinding {
        return ActivityAdBinding.inflate(inflater)
    }

    fun initView() {
        loadingDialog = LoadingDialog(this)
        binding.mIvBack.setOnClickListener(this)
        observeAdResult()
        initPlaceholder()
    }

    private fun initPlaceholder() {
    }

    private fun observeAdResult() {
        mAdVM.adResult.observe(this) {
            onAdResult(this, it)
        }
    }

    private fun requestAd() {
        // Shown before the request; onAdResult dismisses it on success and on error alike.
        loadingDialog?.show()
        mAdVM.requestAd(adId)

    }

    fun initData() {
        // The same key that start() writes. A missing extra leaves adId null, and the request is
        // still sent.
        adId = intent.getStringExtra("INTENT_DATA_KEY")
        requestAd()
    }

    private fun setupBanner() {
        val localImages = ArrayList<Int>()
        // A null adData or null image list counts as zero images, which hides the banner.
        val imgCount = adData?.imgs?.size ?: 0
        if (imgCount == 0) ViewVisibilityUtils.hide(binding.mCBAd) else ViewVisibilityUtils.show(binding.mCBAd)
        // Auto-turning every 3000 ms and the real indicator drawables apply only with two or more
        // images. Otherwise the indicator array gets two zero ids instead of drawables.
        if (imgCount > 1) {
            binding?.mCBAd?.startTurning(3000L)
            localImages.add(com.obroto.lib.common.R.mipmap.ic_page_indicator)
            localImages.add(com.obroto.lib.common.R.mipmap.ic_page_indicator_red_focused)
        } else {
            localImages.add(0)
            localImages.add(0)
        }
        binding.mCBAd.setPages(
            AdBannerHolderCreator(), adData?.imgs
        )?.setPageIndicator(
            localImages.toIntArray()
        )?.setPageIndicatorAlign(
            ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL
        )?.setOnItemClickListener {
            onBannerPageSelected(it)
        }
        binding.mCBAd.setCanLoop(imgCount > 1)
    }

    private fun bindAdData() {
        // A missing ctime is formatted as 0 instead of failing.
        val time = TimeUtil.formatTime(adData?.ctime ?: 0, "yyyy-MM-dd HH:mm:ss")
        binding.mTvAdTitle.text = adData?.name
        // String templates print a null name or count as the text "null".
        binding.mTvAdAuthor.text = "${adData?.oper?.name}" + "  发布于：${time}  阅读：${adData?.cnt}"
        setupBanner()
        //富文本显示
        val originalHtml = adData?.desc
        // Puts the base URL in front of every img src so the WebView can resolve relative paths.
        // For example, src="/a.png" becomes src="<base>/a.png".
        val modifiedHtml = originalHtml?.replace(
            Regex("<img src=\\\""), "<img src=\"" + ApiConfig.baseUrl()
        )
        LogUtil.log(TAG, "html before replace: $modifiedHtml")
        // 将所有的 /washing/washing 链接替换为清洗页面的应用内链接
        val finalHtml = modifiedHtml?.replace("href=\"/washing/washing\"", "href=\"ilife798://CleaningActivity\"")
        LogUtil.log(TAG, "html after replace: $finalHtml")

        // A null description loads an empty page.
        binding.mWebView.loadHtml(finalHtml ?: "")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mIvBack -> finish()
            R.id.mLlWeb -> LoginNavigator.openWeb(this, adData?.url)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setFullScreen(true)
        super.onCreate(savedInstanceState)
        // initView must run before initData. It creates the dialog and registers the observer
        // before the request is sent. Otherwise show() is skipped on a null dialog.
        initView()
        initData()
    }

    override fun onDestroy() {
        // Released before super.onDestroy, while the binding is still in use.
        binding.mWebView.release()
        super.onDestroy()
    }

    class AdBannerHolderCreator : CBViewHolderCreator {
        override fun createHolder(itemView: View): AdCommonImgHolderView {
            return AdCommonImgHolderView(itemView)
        }

        override fun getLayoutId(): Int {
            return com.obroto.lib.common.R.layout.cb_ad_common_img_cell
        }
    }

    override fun onPause() {
        super.onPause()
        binding.mWebView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.mWebView.resume()
    }


    companion object {
        private fun onBannerPageSelected(index: Int) {
        }

        fun start(activity: Activity, adId: String?) {
            activity.run {
                val intent = Intent(this, AdActivity::class.java)
                intent.putExtra("INTENT_DATA_KEY", adId)
                startActivity(intent)
            }
        }

        /**
         * Static helper that gets the activity passed in. It runs on the main thread through the
         * lifecycle-bound observer.
         */
        private fun onAdResult(mActivity: AdActivity, result: HttpResult<*>) {
            mActivity.loadingDialog?.dismiss()
            when (result) {
                is HttpResult.Success<*> -> {
                    // The success value is cast to BaseReq<AdData>; a null data leaves the fields
                    // empty.
                    mActivity.adData = (result.value as BaseReq<AdData>).data
                    mActivity.bindAdData()
                }
                is HttpResult.Error -> {
                    ToastUtil.show(result.message)
                }
            }
        }
    }

}
