/*
 * Shows a help page of payment questions whose answer texts contain tappable phrases that open
 * related screens. onCreate runs initView, which creates the loading dialog and wires the back
 * button, and then initData, which attaches one highlighted link to each of four text views. Each
 * link is built by HighlightUtils from a colour, a full message resource and the phrase inside it,
 * and its trailing lambda starts the target screen.
 */
package com.obroto.module.me.view.activity.qa

import android.app.Activity
import android.content.Intent
import com.obroto.lib.common.util.LoginNavigator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.obroto.lib.common.R as CommonR
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.HighlightUtils
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.view.activity.WebActivity
import com.obroto.module.me.R
import com.obroto.module.me.databinding.ActivityQaBinding
import com.obroto.module.me.view.activity.billing.MyBillActivity
import dialog.LoadingDialog
import com.obroto.module.me.view.activity.pay.GlobalSettingActivity
import com.obroto.module.me.view.activity.cardbag.CardBagActivity

class QAActivity : BindingActivity<ActivityQaBinding>(), View.OnClickListener {

    companion object {
        /**
         * Starts the screen with no extras because it needs no input, so callers such as
         * SuggestionActivity only pass themselves.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, QAActivity::class.java))
        }
    }

    /**
     * Stays null until initView creates it during onCreate.
     */
    var viewHelper: LoadingDialog? = null

    override fun inflateBinding(inflater: LayoutInflater): ActivityQaBinding {
        return ActivityQaBinding.inflate(inflater)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        initView()
        initData()
    }

    fun initView() {
        viewHelper = LoadingDialog(this)
        binding.ivBack.setOnClickListener(this)
        initListeners()
        initObservers()
    }

    fun initObservers() {}

    fun initListeners() {}

    /**
     * A single listener handles every click on this screen; a null view or an id with no branch
     * matches nothing and is ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.mIvBack -> finish()
        }
    }

    fun initData() {
        // Named reference that serves as the Context inside the four click lambdas below.
        val activity = this@QAActivity

        // Each call pairs a text view with its message resource and the phrase within that message
        // to colour and make clickable; the lambda runs when the phrase is tapped.
        HighlightUtils.setClickableText(binding.tvPayment1, ResourceUtil.getColor(CommonR.color.blue_5677FC), ResourceUtil.getString(CommonR.string.password_free_payment_has_not_been_contracted_tip1), "支付及通用设置") {
            //支付及通用设置
            // GlobalSettingActivity is not in the build yet: opened by its class name.
            GlobalSettingActivity.start(activity)
        }
        HighlightUtils.setClickableText(binding.tvPayment2, ResourceUtil.getColor(CommonR.color.blue_5677FC), ResourceUtil.getString(CommonR.string.password_free_payment_has_not_been_contracted_tip2), "解约须知") {
            WebActivity.start(activity, "解约须知", "https://cloud.example/h5/html/unsign.html")
        }
        HighlightUtils.setClickableText(binding.tvUnpaidOrders, ResourceUtil.getColor(CommonR.color.blue_5677FC), ResourceUtil.getString(CommonR.string.there_are_unpaid_orders), "付款失败") {
            MyBillActivity.startWithPosition(activity, 3)
        }
        HighlightUtils.setClickableText(binding.tvNotBoundIc, ResourceUtil.getColor(CommonR.color.blue_5677FC), ResourceUtil.getString(CommonR.string.the_ice_is_not_bound), "我的卡包") {
            CardBagActivity.start(activity)
        }
    }
}
