/*
 * Shows a form for creating or editing a cleaning-service address and hands the result to
 * AddressVM for saving. The companion launchers put either a JSON-encoded existing address or a
 * default flag into the intent. initData reads these back, fills the fields, seeds the wheel
 * picker and marks the matching label. Picking a region updates addressInfo and the shown address
 * text, and tapping a label leaves only that label selected. submitAddress checks the fields in
 * order, shows the loading dialog and calls save, and the saveResult observer dismisses the dialog
 * and finishes on success.
 */
package com.obroto.module.cleaning.view.activity.address

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.AddressPickerFactory
import com.obroto.lib.common.util.MainThreadBus
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.data.bean.AddressInfo
import com.obroto.lib.coremodel.data.bean.CleaningAddressInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.http.vm.AddressVM
import com.obroto.module.cleaning.R
import com.obroto.module.cleaning.databinding.ActivityAddAddressBinding
import com.obroto.module.cleaning.view.adapter.AddressLabelAdapter
import factory.ViewModelFactories
import json.JsonUtil
import model.AddressLabel
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import dialog.LoadingDialog

class AddAddressActivity :
    BindingActivity<ActivityAddAddressBinding>(),
    View.OnClickListener,
    AdapterView.OnItemClickListener,
    OnAddressPickedListener {

    private var labelAdapter: AddressLabelAdapter? = null
    /**
     * Holds the province, city and district names. It is filled from the edited address or from
     * onAddressPicked, and read when the object to save is built. It stays null until one of those
     * runs.
     */
    private var addressInfo: AddressInfo? = null
    private var addressPicker: AddressPicker? = null
    /**
     * Holds the address passed in under OBJECT_KEY; null means a new address. Its id is copied
     * into the saved object.
     */
    private var editingAddress: CleaningAddressInfo? = null
    /**
     * True if either the intent flag or the edited address marks the address as default.
     */
    private var isDefault: Boolean = false
    private var loadingDialog: LoadingDialog? = null

    /**
     * Created lazily on first access, which happens when observeViewModel subscribes to
     * saveResult.
     */
    private val mAddressVM by viewModels<AddressVM> { ViewModelFactories.provideFactory(this) }

    override fun inflateBinding(inflater: LayoutInflater): ActivityAddAddressBinding {
        return ActivityAddAddressBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setSuperInitFlag(true)
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    private fun initViews() {
        loadingDialog = LoadingDialog(this)

        binding.backImageView.setOnClickListener(this)
        binding.submitTextView.setOnClickListener(this)
        binding.addressSelectLayout.setOnClickListener(this)

        // 初始化地址选择器
        addressPicker = AddressPickerFactory.create(this, this)

        // 初始化标签适配器
        labelAdapter = AddressLabelAdapter(this, this)
        binding.addressLabelRecyclerView.setHasMore(false)
        binding.addressLabelRecyclerView.setLayoutManager(GridLayoutManager(this, 4))
        binding.addressLabelRecyclerView.setAdapter(labelAdapter)

        // Registers the save observer before any submit can run, so the result of save reaches
        // onSaveResult.
        observeViewModel()
        initListeners()
    }

    private fun initData() {
        // 获取传入的地址对象
        try {
            // Any exception is printed and swallowed, leaving editingAddress null, so the screen
            // acts as a new-address form.
            editingAddress = JsonUtil.fromJson(
                intent.getStringExtra("OBJECT_KEY"),
                CleaningAddressInfo::class.java,
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        isDefault = intent.getBooleanExtra("INTENT_DATA_KEY", false)
        // Example: start() sends no INTENT_DATA_KEY, so isDefault begins false and becomes true
        // only if the edited address is already default.
        if (editingAddress?.isDefault == true) {
            isDefault = true
        }

        // 设置默认标签列表
        val labels =
            listOf(
                AddressLabel(label = "家", isSelected = true),
                AddressLabel(label = "公司", isSelected = false),
                AddressLabel(label = "学校", isSelected = false),
                AddressLabel(label = "其他", isSelected = false),
            )
        // The first label starts selected, so a new address can be submitted without touching the
        // labels.
        labelAdapter?.setItems(labels)

        if (editingAddress != null) {
            binding.nameEditText.setText(editingAddress?.name)
            binding.phoneEditText.setText(editingAddress?.phoneNumber)
            binding.addressTextView.setText(editingAddress?.getAddress())
            binding.detailAddressEditText.setText(editingAddress?.detail)

            // 设置地址数据
            val address = editingAddress?.prov ?: ""
            val city = editingAddress?.city ?: ""
            val county = editingAddress?.dist ?: ""
            // Missing parts become empty strings before the picker is given its default values.
            addressInfo = AddressInfo(address, city, county)
            addressPicker?.setDefaultValue(addressInfo?.prov, addressInfo?.city, addressInfo?.dist)

            // Selects only the label equal to the stored one. If the stored label is none of the
            // four, nothing is selected, and submit stops at the choose-label toast until one is
            // tapped.
            labelAdapter?.getItems()?.forEach { label ->
                label.isSelected = label.label == editingAddress?.addressLabel
            }
            labelAdapter?.notifyDataSetChanged()
        }
    }

    private fun initListeners() {
    }

    private fun observeViewModel() {
        mAddressVM.saveResult.observe(this) { result ->
            onSaveResult(result)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mIvBack -> finish()
            R.id.mTvSubmit -> submitAddress()
            // Hides the soft keyboard first and opens the picker 200 ms later on the main thread,
            // so the keyboard can close before the wheel dialog appears.
            R.id.mLlAddressSelect -> {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(
                        currentFocus?.windowToken, 0,
                    )
                MainThreadBus.getHandler().postDelayed({ showPickerDialog() }, 200)
            }
        }
    }

    private fun showPickerDialog() {
        addressPicker?.show()
    }

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        // Single choice: tapping position 2 leaves only the third label selected and clears the
        // rest.
        labelAdapter?.getItems()?.forEachIndexed { index, item ->
            item.isSelected = index == position
        }
        labelAdapter?.notifyDataSetChanged()
    }

    override fun onAddressPicked(
        province: ProvinceEntity?,
        city: CityEntity?,
        county: CountyEntity?,
    ) {
        // Null entities from the picker become empty strings.
        addressInfo =
            AddressInfo(
                province?.name ?: "",
                city?.name ?: "",
                county?.name ?: "",
            )
        binding.addressTextView.setText(addressInfo?.getAddress())
    }

    private fun submitAddress() {
        val name = binding.nameEditText.text.toString()
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入联系人")
            return
        }

        val phone = binding.phoneEditText.text.toString()
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号码")
            return
        }

        // Accepts text that starts with 1 and is at least 11 characters long. For example,
        // 13800000000 passes, while 1380000 and 23800000000 fail.
        if (!phone.startsWith("1") || phone.length < 11) {
            ToastUtil.show("请输入正确的手机号")
            return
        }

        // Checks the displayed address text rather than addressInfo; that text is set both when
        // editing and after a pick.
        if (TextUtils.isEmpty(binding.addressTextView.text)) {
            ToastUtil.show("请选择城市")
            return
        }

        val detail = binding.detailAddressEditText.text.toString()
        if (TextUtils.isEmpty(detail)) {
            ToastUtil.show("请输入详细地址")
            return
        }

        // Takes the first selected label; onItemClick keeps at most one selected.
        val selectedLabel = labelAdapter?.getItems()?.find { it.isSelected }
        if (selectedLabel == null) {
            ToastUtil.show("请选择地址标签")
            return
        }

        // 构建 CleaningAddressInfo 对象
        val addressToSave =
            CleaningAddressInfo(
                isDefault = isDefault,
                name = name,
                prov = addressInfo?.prov,
                city = addressInfo?.city,
                dist = addressInfo?.dist,
                detail = detail,
                addressLabel = selectedLabel.label,
                phoneNumber = phone,
                id = editingAddress?.id,
            )

        // 显示加载对话框并保存
        loadingDialog?.show()
        // The loading dialog shown above is dismissed in onSaveResult when saveResult emits.
        mAddressVM.save(addressToSave)
    }

    private fun onSaveResult(result: HttpResult<*>) {
        loadingDialog?.dismiss()
        // Success shows a toast and closes the screen. An error shows its message and keeps the
        // form open, and any other result only dismisses the dialog.
        if (result is HttpResult.Success) {
            ToastUtil.show("保存成功")
            finish()
        } else if (result is HttpResult.Error) {
            ToastUtil.show(result.message)
        }
    }

    companion object {
        /**
         * 携带地址信息打开页面
         *
         * @param activity 上下文
         */
        fun start(
            activity: Activity,
            info: CleaningAddressInfo?,
        ) {
            val intent = Intent(activity, AddAddressActivity::class.java)
            // Encodes the address, which may be null, as JSON under OBJECT_KEY; initData decodes
            // it with the same key.
            intent.putExtra("OBJECT_KEY", JsonUtil.toJson(info))
            activity.startActivity(intent)
        }

        /**
         * 添加新地址，可指定是否为默认地址
         *
         * @param activity 上下文
         */
        fun startAsDefault(
            activity: Activity,
            isDefault: Boolean,
        ) {
            val intent = Intent(activity, AddAddressActivity::class.java)
            // Only the default flag is sent, so initData finds no OBJECT_KEY and opens an empty
            // form.
            intent.putExtra("INTENT_DATA_KEY", isDefault)
            activity.startActivity(intent)
        }
    }
}
