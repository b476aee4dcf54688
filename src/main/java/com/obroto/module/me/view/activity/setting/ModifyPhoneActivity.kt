/*
 * Lets the user type a phone number, looks up contacts for it through WalletVM, and shows them in
 * a list where tapping a row dials that contact. On create, initViews sets up the loading dialog,
 * click listeners and adapter, and starts observing the ViewModel's contact LiveData. A valid
 * search shows the dialog and calls walletVM.contact. The result comes back through the observer
 * to handleWalletResult, which closes the dialog and either fills the adapter or shows the error.
 * The dialog and adapter are shared fields that must exist before any request, so initViews has to
 * run first.
 */
package com.obroto.module.me.view.activity.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.ViewModelLazy
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.TextFormatter
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.data.bean.ContactInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.vm.WalletVM
import com.obroto.module.me.R
import com.obroto.module.me.databinding.ActivityModifyPhoneBinding
import com.obroto.module.me.view.adapter.ContactAdapter
import factory.ViewModelFactories
import dialog.LoadingDialog

class ModifyPhoneActivity : BindingActivity<ActivityModifyPhoneBinding>(),
  View.OnClickListener, AdapterView.OnItemClickListener {

  companion object {
    fun start(activity: Activity) {
      val intent = Intent(activity, ModifyPhoneActivity::class.java)
      activity.startActivity(intent)
    }

    /**
     * It takes the activity as an argument because it lives in the companion. The dialog is
     * dismissed before the branch so it closes on both success and error. On success the value is
     * cast to BaseReq and its data to a list of ContactInfo, and any other payload type throws a
     * ClassCastException.
     */
    private fun handleWalletResult(activity: ModifyPhoneActivity, result: HttpResult<*>) {
      activity.loadingDialog?.dismiss()
      when (result) {
        is HttpResult.Success<*> -> {
          activity.contactAdapter?.setData(((result as HttpResult.Success<*>).value as BaseReq<*>).data as List<ContactInfo>)
        }
        is HttpResult.Error -> ToastUtil.show(result.message)
      }
    }
  }

  override fun inflateBinding(layoutInflater: LayoutInflater): ActivityModifyPhoneBinding {
    return ActivityModifyPhoneBinding.inflate(layoutInflater)
  }

  /**
   * Created on first access, which is the observe call in initViews, and scoped to this activity's
   * ViewModelStore.
   */
  private val walletVM: WalletVM by ViewModelLazy(
    WalletVM::class,
    { viewModelStore },
    { ViewModelFactories.provideWalletVMFactory(this) }
  )

  /**
   * Stays null until initViews runs, so the ?. calls do nothing before then.
   */
  private var loadingDialog: LoadingDialog? = null

  // 联系人 Adapter
  private var contactAdapter: ContactAdapter? = null

  private fun initViews() {
    // 获取数据中
    loadingDialog = LoadingDialog(this)

    binding.backIcon.setOnClickListener(this)
    binding.searchIcon.setOnClickListener(this)

    // 联系人 Adapter
    contactAdapter = ContactAdapter(this, this)
    binding.epRecycler.adapter = contactAdapter

    //屏蔽 RecyclerView 的 item 动画
    binding.epRecycler.itemAnimator = null

    initLayout()

    // 绑定 WalletVM 监听
    observeWalletResult()
  }

  private fun observeWalletResult() {
    // Tied to this activity's lifecycle, so results are delivered only while it is started and the
    // observer is removed on destroy.
    walletVM.contactListLiveData.observe(this) {
      handleWalletResult(this, it)
    }
  }

  // 联系方式
  private fun sendVerificationCode(phone: String) {
    // Shown here and dismissed in handleWalletResult once the LiveData emits a result.
    loadingDialog?.show()
    walletVM.contact(phone)
  }

  private fun initLayout() {
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.mIvBack -> finish()
      R.id.mIvSearch -> {
        val phone = binding.phoneEditText.text.toString()
        if (TextUtils.isEmpty(phone)) {
          ToastUtil.show("请输入手机号码")
          return
        }

        // Accepts any text that starts with "1" and has at least 11 characters. For example,
        // "13800000000" passes, while "1380000" or "23800000000" is rejected; longer or non-digit
        // text still passes.
        if (!phone.startsWith("1") || phone.length < 11) {
          ToastUtil.show("请输入正确的手机号")
          return
        }

        sendVerificationCode(phone)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initViews()
    initData()
  }

  fun initData() {
  }

  override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    val item = contactAdapter?.getItem(position)
    val phone = (item as? ContactInfo)?.ep?.contact?.phone
    // Falls back to the fixed service number when the row is not a ContactInfo or when ep, contact
    // or phone is null or blank.
    if (phone.isNullOrBlank()) {
      TextFormatter.callPhone(this@ModifyPhoneActivity, "400-123-4567")
    } else {
      TextFormatter.callPhone(this@ModifyPhoneActivity, phone)
    }
  }

}
