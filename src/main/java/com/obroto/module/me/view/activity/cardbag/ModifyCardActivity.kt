/*
 * Lets the user add a new card by number, or edit an existing card's holder name, daily limit and
 * cross-enterprise flag, depending on whether an existing card id was passed in the intent. On
 * create it wires the views, registers observers on CardVM's LiveData results and, in edit mode,
 * requests the card detail. Add mode validates the typed, scanned or prefilled number through
 * cardVM.validToken, and enterprise results then show or hide the token row, the other-enterprise
 * switch and the activation-notice checkbox. Submit in edit mode calls cardVM.update directly.
 * Submit in add mode calls checkSignState from BasePayActivity, and the bind request is only sent
 * from the onAccountSigned or onSignRetry callbacks. Each save result shows a toast, posts a bus
 * event and closes the screen.
 */
package com.obroto.module.me.view.activity.cardbag

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.android.phone.scancode.export.adapter.MPScanCallbackAdapter
import com.alipay.android.phone.scancode.export.adapter.MPScanResult
import com.alipay.android.phone.scancode.export.adapter.MPScanStarter
import com.obroto.lib.common.R
import com.obroto.lib.common.util.HighlightUtils
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.MaskUtils
import com.obroto.lib.common.util.NumberUtil
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.ScanUtil
import com.obroto.lib.common.util.SystemUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.coremodel.bus.CardSavedEvent
import com.obroto.lib.coremodel.bus.CardUpdatedEvent
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.data.bean.AccountSignData
import com.obroto.lib.coremodel.data.bean.CardInfo
import com.obroto.lib.coremodel.data.bean.EnterpriseInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.parm.CardBindParm
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.vm.CardVM
import com.obroto.lib.pay.view.activity.BasePayActivity
import com.obroto.module.me.R as MeR
import com.obroto.module.me.databinding.ActivityCardSetBinding
import factory.ViewModelFactories
import dialog.LoadingDialog
import dialog.TipDialog

/**
 * Registered under this router path so other modules can open the screen without referencing the
 * class.
 */
@Route(path = "/me/module/CardSetActivity")
class ModifyCardActivity : BasePayActivity<ActivityCardSetBinding>(),  View.OnClickListener {

    companion object Launcher {
        /**
         * A non-null mId puts the screen in edit mode for that card, and mCardId prefills the
         * card-number field; either may be null.
         */
        fun start(activity: Activity, mId: String?, mCardId: String?) {
            val intent = Intent(activity, ModifyCardActivity::class.java)
            intent.putExtra("ID_KEY", mId)
            intent.putExtra("INTENT_DATA_KEY", mCardId)
            activity.startActivity(intent)
        }
    }

    // UI相关
    private var loadingDialog5: LoadingDialog? = null

    // 数据
    private var cardInfo: CardInfo? = null
    /**
     * Null means add mode, non-null means edit mode; initViews, initData and submitCard all branch
     * on this.
     */
    private var cardId: String? = null
    private var enterpriseInfo: EnterpriseInfo? = null
    /**
     * Toggled by tapping mLlAgree and checked by submitCard only when devPreCheck is non-zero.
     */
    private var agreeChecked: Boolean = false // 是否勾选已知晓激活流程
    /**
     * Copied from the enterprise setting devPreCheck, with null read as 0, in both the success and
     * the -15 error branches of handleEnterpriseResult.
     */
    private var devPreCheck = 0 // 非0时需勾选已知晓激活流程
    private var cardTipShown: Boolean = false // 是否显示卡密输入
    /**
     * Sent to the server as otherEp 1 or 0 by both update and bind; change it only through
     * setOtherEp so the switch image stays in sync.
     */
    private var otherEpEnabled: Boolean = false

    // ViewModel声明
    private val cardVM: CardVM by viewModels {
        // The factory is built from this activity, so the ViewModel is scoped to this screen's
        // lifecycle.
        ViewModelFactories.provideFactory(this)
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog window is not left attached to a
        // destroyed activity.
        loadingDialog5?.dismiss()
        loadingDialog5 = null
        super.onDestroy()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityCardSetBinding {
        return ActivityCardSetBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    private fun initViews() {


        loadingDialog5 = LoadingDialog(this@ModifyCardActivity)
        binding.mIvBack.setOnClickListener(this@ModifyCardActivity)

        binding.mTvSubmit.setOnClickListener(this@ModifyCardActivity)

        binding.mIvScan.setOnClickListener(this@ModifyCardActivity)

        binding.mSwOther.setOnClickListener(this@ModifyCardActivity)

        binding.mLlAgree.setOnClickListener(this@ModifyCardActivity)

        // 初始化ViewModel观察者
        observeAuthResult()

        // 有传入卡号时填入卡号
        val scanQrCode = intent.getStringExtra("INTENT_DATA_KEY")
        // The prefilled text is set before cardIdWatcher is attached further down, so setText here
        // does not fire the watcher; validity is therefore checked explicitly.
        if (!scanQrCode.isNullOrBlank()) {
            binding.mEtId.setText(intent.getStringExtra("INTENT_DATA_KEY"))
            binding.mEtId.setSelection(binding.mEtId.text.length)
            // 卡号有效时直接调用检测接口
            if (MaskUtils.isValid(scanQrCode)) {
                cardVM.validToken(scanQrCode)
            } else {
                setTipVisibility()
            }
        }

        // The card id, not the prefilled number, decides the mode. In edit mode the number field
        // is locked and greyed, the scan button is hidden and the limit row is shown.
        cardId = intent.getStringExtra("ID_KEY")
        if (this.cardId == null) {
            binding.mEtId.isEnabled = true
            binding.mEtId.setTextColor(ResourceUtil.getColor(R.color.color_363636))
            // The watcher is attached only in add mode, so scanned or typed numbers there are
            // validated on every edit.
            binding.mEtId.addTextChangedListener(cardIdWatcher)
            binding.mLlLmt.visibility = View.GONE
            binding.mIvScan.visibility = View.VISIBLE
            binding.mLlCardSetTip.visibility = View.GONE
            binding.mLlAddCardTip.visibility = View.VISIBLE
        } else {
            binding.mEtId.isEnabled = false
            binding.mEtId.setTextColor(ResourceUtil.getColor(R.color.color_999999))
            binding.mLlLmt.visibility = View.VISIBLE
            binding.mIvScan.visibility = View.GONE
            binding.mLlCardSetTip.visibility = View.VISIBLE
            binding.mLlAddCardTip.visibility = View.GONE
            HighlightUtils.highlight(
                binding.mTvSetTip,
                ResourceUtil.getColor(R.color.blue_5677FC),
                ResourceUtil.getString(R.string.my_card_set_tip),
                listOf("任意“云享家100”设备", "非发卡商")
            )
        }

        val highlightTexts = listOf("【卡密激活】", "【刷卡使用】")
        // The phrases in highlightTexts are matched inside this text, so any wording change here
        // must keep both bracketed phrases verbatim for them to be colored.
        val fullText = "为保证云卡的账户安全，每次使用设备前请在应用首页【卡密激活】中点击【刷卡使用】完成验证，否则将无法刷卡使用设备！"
        HighlightUtils.highlight(
            binding.mTvAddCardTip,
            ResourceUtil.getColor(R.color.color_FE6736),
            fullText,
            highlightTexts
        )
    }

    private fun initData() {
        // Runs only in edit mode; the loading dialog is dismissed again in handleCardInfo when the
        // detail arrives.
        this.cardId?.apply {
            loadingDialog5?.show()
            cardVM.getDetail(this)
        }
    }


    private val cardIdWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // Each keystroke either asks the server to check a number that passes MaskUtils.isValid or
        // resets the form with setTipVisibility(), which hides the token and other-enterprise rows
        // and clears any typed token.
        override fun afterTextChanged(s: Editable?) {
            val input = s.toString()
            if (MaskUtils.isValid(input)) {
                cardVM.validToken(input)
            } else {
                setTipVisibility()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            MeR.id.mIvBack -> finish()
            MeR.id.mTvSubmit -> submitCard()
            MeR.id.mIvScan -> scanBarCode()
            MeR.id.mSwOther -> {
                // The switch has no state of its own; the image is redrawn from otherEpEnabled,
                // and the reminder dialog is shown only when the flag turns on.
                val newState = !otherEpEnabled
                setOtherEp(newState)
                if (otherEpEnabled) {
                    showTipDialog()
                }
            }
            MeR.id.mLlAgree -> {
                agreeChecked = !agreeChecked
                if(agreeChecked) {
                    binding.mIvAgree.setBackgroundResource(R.mipmap.ic_pay_type_select)
                }else {
                    binding.mIvAgree.setBackgroundResource(R.mipmap.ic_pay_type_unselect)
                }
            }

        }
    }

    /**
     * Checks run in order and stop at the first failure: a valid card number, then a non-empty
     * holder name of at least two chars, so "张" fails and "张三" passes.
     */
    private fun submitCard() {
        val cardIdText = binding.mEtId.text.toString()
        if (!MaskUtils.isValid(cardIdText)) {
            ToastUtil.show("请输入有效的卡号")
            return
        }
        val nameText = binding.mEtName.text.toString()
        if (TextUtils.isEmpty(nameText)) {
            ToastUtil.show("持卡人姓名不能为空")
            return
        }
        if (nameText.length < 2) {
            ToastUtil.show("持卡人姓名必须2个或以上字符")
            return
        }
        val otherEpCode = if (otherEpEnabled) 1 else 0
        if (cardId == null) {
            // In add mode the activation-notice checkbox is required only when the enterprise
            // reported a non-zero devPreCheck.
            if (devPreCheck != 0 && !agreeChecked) {
                ToastUtil.show("请勾选我已知晓激活流程")
                return
            }
            // The bind itself is not sent here; it happens in bindCard once the signing flow
            // reports back through onAccountSigned or onSignRetry.
            checkSignState(platformId = cardIdText)
        } else {
            // 每日限额不能为空，且不能大于50
            val lmtStr = binding.mEtLmt.text.toString()
            if (lmtStr.isBlank()) {
                ToastUtil.show("请输入限额")
                return
            }
            val lmt = lmtStr.toDoubleOrNull()
            if (lmt == null || lmt > 50) {
                ToastUtil.show("每日限额仅支持输入 0-50 的数字")
                return
            }
            val parm = CardBindParm().apply {
                this.id = cardIdText
                this.name = nameText
                this.limit = lmt
                this.otherEp = otherEpCode
            }
            loadingDialog5?.show()
            cardVM.update(parm)
        }
    }


    private fun scanBarCode() {
        ScanUtil.startScan(this, object : MPScanCallbackAdapter() {
            override fun onScanFinish(
                context: Context?, result: MPScanResult?,
                starter: MPScanStarter?
            ): Boolean {
                LogUtil.i(TAG, "scanResult: " + result?.text)
                // parseScanCode returns false for codes it cannot parse; on success the lambda
                // writes deviceId into the number field, which in add mode triggers cardIdWatcher.
                val ret = SystemUtil.parseScanCode(result?.text) { modelType, deviceId ->
                    LogUtil.i(TAG, "扫描成功: deviceId = $deviceId")
                    binding.mEtId.setText(deviceId)
                    binding.mEtId.setSelection(binding.mEtId.text.length)
                }
                if (!ret) {
                    ToastUtil.show("无效的二维码")
                }
                (context as Activity).finish()
                // Returning true tells the scan callback the result has been handled.
                return true
            }
        })
    }


    /**
     * Routing here goes by field: status results go to handleCardSaved (posts CardSavedEvent) and
     * tokenCheck results go to handleCardUpdated (posts CardUpdatedEvent).
     */
    private fun observeAuthResult() {
        cardVM.cardDetail.observe(this) { r ->
            handleCardInfo(r)
        }

        cardVM.status.observe(this) {
            handleCardSaved(it)
        }

        cardVM.tokenCheck.observe(this) { r ->
            handleCardUpdated(r)
        }

        cardVM.enterprise.observe(this) {
            handleEnterpriseResult(it)
        }
    }


    /**
     * A successful detail fills number, name, limit (formatted with 0 decimals) and the switch.
     * The other-enterprise row is shown only when the enterprise lmtCC setting is 0, and the token
     * row is always hidden in edit mode.
     */
    private fun handleCardInfo(cardInfoRaw: HttpResult<*>) {
        loadingDialog5?.dismiss()
        when (cardInfoRaw) {
            is HttpResult.Success<*> -> {
                val baseReq = cardInfoRaw.value as BaseReq<CardInfo>
                // 设置卡信息
                cardInfo = baseReq.data
                var showOtherView = false
                if (cardInfo != null) {
                    binding.mEtId.setText(cardInfo!!.id)
                    binding.mEtName.setText(cardInfo!!.holder.name)
                    binding.mEtLmt.setText(NumberUtil.format(cardInfo!!.limit, 0))
                    setOtherEp(cardInfo!!.otherEp == 1)
                    showOtherView= cardInfo!!.ep.setting.lmtCC ==0
                }
                setTipVisibility(showOtherCorp = showOtherView)
            }
            is HttpResult.Error<*> -> {
                ToastUtil.show(cardInfoRaw.message)
            }
        }
    }

    private fun handleCardSaved(cardInfoRaw: HttpResult<*>) {
        loadingDialog5?.dismiss()
        when (cardInfoRaw) {
            is HttpResult.Success<*> -> {
                ToastUtil.show("保存成功")
                // Other screens listening on the bus learn of the change before this one finishes;
                // the event is posted on this activity's lifecycleScope.
                EventBus.post(lifecycleScope, CardSavedEvent(System.currentTimeMillis()))
                finish()
            }
            is HttpResult.Error<*> -> {
                ToastUtil.show(cardInfoRaw.message)
            }
        }
    }

    private fun handleCardUpdated(cardInfoRaw: HttpResult<*>) {
        loadingDialog5?.dismiss()
        when (cardInfoRaw) {
            is HttpResult.Success<*> -> {
                ToastUtil.show("保存成功")
                EventBus.post(lifecycleScope, CardUpdatedEvent(System.currentTimeMillis()))
                finish()
            }
            is HttpResult.Error<*> -> {
                ToastUtil.show(cardInfoRaw.message)
            }
        }
    }

    private fun handleEnterpriseResult(result: HttpResult<*>) {
        when (result) {
            is HttpResult.Success<*> -> {
                // On success the token row is shown and the other-enterprise row hidden, and
                // devPreCheck decides whether the activation notice appears.
                val baseReq = result.value as BaseReq<EnterpriseInfo>
                enterpriseInfo = baseReq.data
                enterpriseInfo?.let {
                    val devPreCheckTmp = it.setting.devPreCheck ?: 0
                    devPreCheck = devPreCheckTmp
                    if (devPreCheckTmp != 0) {
                        ViewVisibilityUtils.show(binding.mLlCardTip)
                    } else {
                        ViewVisibilityUtils.hide(binding.mLlCardTip)
                    }
                }

                // 检测成功显示卡密输入
                setTipVisibility(true, false)
            }

            is HttpResult.Error<*> -> {
                // Only error code -15 is read for enterprise data. The other-enterprise row then
                // appears only when lmtCC is 0 and the typed number is exactly 10 chars, for
                // example a 10-char number with lmtCC 0 shows it and a 9-char one hides it. The
                // token row stays hidden.
                if (result.code == -15) {
                    val baseReq = result.value as BaseReq<EnterpriseInfo>?
                    var showOtherCorp = false
                    val mEnterpriseInfo = baseReq?.data
                    if (mEnterpriseInfo != null) {
                        showOtherCorp =
                            mEnterpriseInfo.setting.lmtCC == 0 && binding.mEtId.text.length == 10
                        val devPreCheckTmp = mEnterpriseInfo.setting.devPreCheck ?: 0
                        devPreCheck = devPreCheckTmp
                        if (devPreCheckTmp != 0) {
                            ViewVisibilityUtils.show(binding.mLlCardTip)
                        } else {
                            ViewVisibilityUtils.hide(binding.mLlCardTip)
                        }
                    }
                    setTipVisibility(false, showOtherCorp)
                } else {
                    // Any other error hides both rows and clears the token.
                    setTipVisibility()
                }
            }
        }
    }


    /**
     * Keeps otherEpEnabled and the switch image together; both the click handler and
     * handleCardInfo go through here.
     */
    private fun setOtherEp(enabled: Boolean) {
        otherEpEnabled = enabled
        updateSwitch(enabled)
    }

    private fun updateSwitch(enabled: Boolean) {
        if (enabled) {
            binding.mSwOther.setBackgroundResource(R.mipmap.ic_card_open)
        } else {
            binding.mSwOther.setBackgroundResource(R.mipmap.ic_card_close)
        }

   }
    /**
     * Hiding the token row also clears mEtToken, so a later bindCard sends an empty token unless
     * the row is shown again and refilled.
     */
    private fun setTipVisibility(showExtraTip: Boolean = false, showOtherCorp: Boolean = false) {
        // 是否显示卡密输入
        if (showExtraTip) {
            binding.mLlToken.visibility = View.VISIBLE
            cardTipShown = true
        } else {
            binding.mLlToken.visibility = View.GONE
            binding.mEtToken.text.clear()
            cardTipShown = false
        }
        if (showOtherCorp) {
            binding.mLlOther.visibility = View.VISIBLE
        } else {
            binding.mLlOther.visibility = View.GONE
        }
   }

    private fun showTipDialog() {
        val dialog = TipDialog(this)
        dialog.setTitle("用户提醒")
        dialog.show()
    }

    override fun onSignResult(signData: String?) {

    }

    override fun onPayStateError() {
        // A pay-state error from the base class shows its agency dialog; the other payment
        // callbacks take no action on this screen.
        showAgencyDialog()
    }

    override fun onPayError(orderNo: String?, modelType: Int) {

    }

    override fun onPayComplete(orderNo: String?, paySuccess: Boolean) {

    }

    override fun onAuthResultHandled(authSuccess: Boolean, waitAuth: Boolean) {

    }

    override fun onDialogCancelled() {

    }

    override fun onAccountSigned(account: AccountSignData?) {
        // Both the signed and the retry callbacks lead to the same bind request, built from the
        // current field values.
        bindCard()
    }

    override fun onSignRetry() {
        bindCard()
    }

    private fun bindCard() {
        // Reads the form again instead of reusing submitCard's checked values, so edits made while
        // signing go into the request. The limit is not sent when binding.
        val token = binding.mEtToken.text.toString()
        val otherEpCode = if (otherEpEnabled) 1 else 0
        val parm = CardBindParm().apply {
            this.id = binding.mEtId.text.toString()
            this.name = binding.mEtName.text.toString()
            this.token = token
            this.otherEp = otherEpCode
        }
        loadingDialog5?.show()
        cardVM.bind(parm)
    }

}
