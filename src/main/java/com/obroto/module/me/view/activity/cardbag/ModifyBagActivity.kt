/*
 * Form screen that either binds a new laundry bag (no id extra) or edits an existing one (id extra
 * present). It collects the bag number, a nickname, a picked province/city/district with a detail
 * address and, for new bags only, a key. onCreate runs initView, which wires clicks, prefills from
 * the extras and registers observers, then initData, which fetches the existing bag when an id was
 * given. Submitting validates the fields and calls bind or update on the view model. The observers
 * dismiss the loading dialog, fill the form or toast errors, and after a successful save post a
 * BagChangedEvent and close.
 */
package com.obroto.module.me.view.activity.cardbag

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.android.phone.scancode.export.adapter.MPScanCallbackAdapter
import com.alipay.android.phone.scancode.export.adapter.MPScanResult
import com.alipay.android.phone.scancode.export.adapter.MPScanStarter
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.obroto.lib.common.R as CommonR
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.AddressPickerFactory
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.ScanUtil
import com.obroto.lib.common.util.SystemUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.bus.BagChangedEvent
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.data.bean.AddressInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.parm.BagBindParm
import com.obroto.lib.coremodel.data.bean.BagInfo
import com.obroto.lib.coremodel.http.vm.BagVM
import com.obroto.module.me.R
import com.obroto.module.me.databinding.ActivityBagSetBinding
import factory.ViewModelFactories
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import dialog.LoadingDialog
import java.util.Locale

@Route(path = "/me/module/BagSetActivity")
class ModifyBagActivity : BindingActivity<ActivityBagSetBinding>(), View.OnClickListener,
    OnAddressPickedListener {

    companion object {
        private const val ID_KEY = "ID_KEY"
        private const val INTENT_DATA_KEY = "INTENT_DATA_KEY"
        /**
         * A non-null id puts the screen into edit mode; data only prefills the number field.
         */
        fun start(activity: Activity, id: String?, data: String?) {
            activity.startActivity(Intent(activity, ModifyBagActivity::class.java).apply {
                putExtra(ID_KEY, id)
                putExtra(INTENT_DATA_KEY, data)
            })
        }
    }

    /**
     * Created lazily on first access through the factory from ViewModelFactories.
     */
    private val viewModel: BagVM by viewModels { ViewModelFactories.provideFactory(this) }
    /**
     * Null means bind mode; read once from the intent in initView.
     */
    private var bagId: String? = null
    private var addressPicker: AddressPicker? = null
    /**
     * Stays null until an address is picked or bag info loads, and saveBag refuses to save while
     * it is null.
     */
    private var selectedAddress: AddressInfo? = null
    private var loadingDialog: LoadingDialog? = null

    override fun inflateBinding(inflater: LayoutInflater): ActivityBagSetBinding =
        ActivityBagSetBinding.inflate(inflater)

    private fun initView() {
        loadingDialog = LoadingDialog(this)
        addressPicker = AddressPickerFactory.create(this, this)
        binding.apply {
            backImage.setOnClickListener(this@ModifyBagActivity)
            distText.setOnClickListener(this@ModifyBagActivity)
            submitText.setOnClickListener(this@ModifyBagActivity)
            scanImage.setOnClickListener(this@ModifyBagActivity)
        }

        // Prefills the number from the data extra; in edit mode the id written below replaces it
        // because it runs later.
        val intentData = intent.getStringExtra(INTENT_DATA_KEY)
        if (!intentData.isNullOrBlank()) {
            binding.noEdit.setText(intent.getStringExtra(INTENT_DATA_KEY))
            binding.noEdit.setSelection(binding.noEdit.text.length)
        }

        // Edit mode locks the number, shows it upper-cased in grey and hides scanning.
        bagId = intent.getStringExtra(ID_KEY)
        if (bagId != null) {
            binding.noEdit.setText(bagId?.uppercase(Locale.ROOT))
            binding.noEdit.isEnabled = false
            binding.noEdit.setTextColor(ResourceUtil.getColor(CommonR.color.color_999999))
            binding.scanImage.visibility = View.GONE

            // 不显示密钥
            binding.tokenLayout.visibility = View.GONE
            binding.tokenView.visibility = View.GONE
        }

        // Observers are registered before initData sends its request, so the result is not missed.
        observeViewModel()
    }

    private fun initData() {
        // Runs only in edit mode; the dialog shown here is dismissed in the bag-info observer.
        bagId?.let {
            loadingDialog?.show()
            viewModel.getBagInfo(it)
        }
    }

    override fun onClick(v: View?) {
        // Dispatches by view id; clicks from any other id are ignored.
        when (v?.id) {
            R.id.mIvBack -> finish()
            R.id.mTvDist -> {
                addressPicker?.show()
            }
            R.id.mTvSubmit -> {
                saveBag()
            }
            R.id.mIvScan -> {
                ScanUtil.startScan(this, object : MPScanCallbackAdapter() {
                    override fun onScanFinish(context: Context?, scanResult: MPScanResult?, starter: MPScanStarter?): Boolean {
                        LogUtil.log(TAG, "scanResult: ${scanResult?.text}")
                        // parseScanCode returns false for unusable text; on success its lambda
                        // hands over a deviceId, which replaces the number field with the cursor
                        // at the end.
                        if (!SystemUtil.parseScanCode(scanResult?.text) { _, deviceId ->
                                LogUtil.log(TAG, "扫描成功: deviceId = $deviceId")
                                binding.noEdit.setText(deviceId)
                                binding.noEdit.setSelection(binding.noEdit.text.length)
                            }) {
                            ToastUtil.showLong("无效的二维码")
                        }
                        (context as Activity).finish()
                        return true
                    }
                })
            }
        }
    }

    private fun saveBag() {
        // Checks run in order and stop at the first failure with a toast; a nickname "A" is not
        // blank but its length 1 is under 2, so it is rejected.
        val no = binding.noEdit.getText().toString()
        if (no.isBlank()) {
            ToastUtil.show("洗衣袋编号不能为空")
            return
        }

        val name = binding.nameEdit.getText().toString()
        if (name.isBlank()) {
            ToastUtil.show("昵称不能为空")
            return
        }
        if (name.length < 2) {
            ToastUtil.show("昵称必须2个或以上字符")
            return
        }

        // Also rejects an address whose composed text is empty.
        if (selectedAddress == null || selectedAddress?.getAddress() == "") {
            ToastUtil.show("请选择所在地区")
            return
        }

        val detail = binding.detailEdit.getText().toString()
        if (detail.isBlank()) {
            ToastUtil.show("详细地址不能为空")
            return
        }
        // Writes detail into the selectedAddress object itself, so an address loaded from bag info
        // is modified in place.
        selectedAddress?.detail = detail

        // The key is demanded only when binding; edit mode hides the key views.
        if (bagId == null) {
            val key = binding.tokenEdit.getText().toString()
            if (key.isBlank()) {
                ToastUtil.show("密钥不能为空")
                return
            }
            loadingDialog?.show()
            viewModel.bind(
                BagBindParm(
                    bag = no, name = name, token = key, addr = selectedAddress!!
                )
            )
        } else {
            loadingDialog?.show()
            // The number is sent lower-cased, undoing the upper-case display: id "ab12" shows as
            // "AB12" and is sent as "ab12". The earlier null check guarantees selectedAddress is
            // set.
            viewModel.update(BagBindParm(bag = no.lowercase(Locale.ROOT), name = name, addr = selectedAddress!!))
        }
    }

    private fun observeViewModel() {
        // Each observer dismisses the loading dialog first, for success and error alike.
        viewModel.getBagInfoResult().observe(this) { result ->
            loadingDialog?.dismiss()
            when (result) {
                is HttpResult.Success -> {
                    // Data is cast to a nullable BagInfo; if it is null, the safe calls leave the
                    // fields empty and selectedAddress null.
                    val data = result.value.data as BagInfo?
                    binding.nameEdit.setText(data?.name)
                    binding.distText.setText(data?.addr?.getAddress())
                    binding.detailEdit.setText(data?.addr?.detail)
                    // 地址选择器默认选中已保存的省市区
                    addressPicker?.setDefaultValue(
                        data?.addr?.prov, data?.addr?.city, data?.addr?.dist
                    )
                    // Reusing the loaded address lets a save go through without re-picking the
                    // region.
                    selectedAddress = data?.addr
                }
                is HttpResult.Error -> {
                    ToastUtil.show(result.message)
                }
            }
        }

        viewModel.getBindResult().observe(this) { result ->
            loadingDialog?.dismiss()
            when (result) {
                is HttpResult.Success -> {
                    ToastUtil.show("保存成功")
                    // The event carries the current time and is posted on this activity's
                    // lifecycleScope just before finishing.
                    EventBus.post(
                        lifecycleScope,
                        BagChangedEvent(System.currentTimeMillis())
                    )
                    finish()
                }
                is HttpResult.Error -> {
                    ToastUtil.show(result.message)
                }
            }
        }

        // Handled the same way as the bind result.
        viewModel.getUpdateResult().observe(this) { result ->
            loadingDialog?.dismiss()
            when (result) {
                is HttpResult.Success -> {
                    ToastUtil.show("保存成功")
                    EventBus.post(
                        lifecycleScope,
                        BagChangedEvent(System.currentTimeMillis())
                    )
                    finish()
                }
                is HttpResult.Error -> {
                    ToastUtil.show(result.message)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive the activity.
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }

    override fun onAddressPicked(province: ProvinceEntity?, city: CityEntity?, county: CountyEntity?) {
        // Missing picker levels become empty strings; picking only a province gives a city and
        // district of "".
        selectedAddress =
            AddressInfo(prov = province?.name ?: "", city = city?.name ?: "", dist = county?.name ?: "")
        binding.distText.setText(selectedAddress?.getAddress())
    }
}
