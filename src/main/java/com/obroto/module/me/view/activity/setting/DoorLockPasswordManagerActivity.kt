/*
 * Shows the access-control door locks shared with the cached user, plus the door-lock password
 * prefix and total length, and links to the password setting screen. The lock list is requested on
 * every onResume behind a loading dialog that the doorLockList observer dismisses. A successful
 * result fills the adapter and derives the prefix shown. Views, click handlers and the observer
 * are set up once in onCreate.
 */
package com.obroto.module.me.view.activity.setting

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.obroto.lib.common.R
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.HighlightUtils
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.data.bean.DoorLockInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.enums.DeviceType
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.vm.DeviceVM
import com.obroto.module.me.databinding.ActivityDoorLockPasswordManagerBinding
import com.obroto.module.me.view.adapter.DoorLockAdapter
import factory.ViewModelFactories
import dialog.LoadingDialog

@Route(path = "/me/module/DoorLockPasswordManagerActivity")
class DoorLockPasswordManagerActivity : BindingActivity<ActivityDoorLockPasswordManagerBinding>(), View.OnClickListener, AdapterView.OnItemClickListener {
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DoorLockPasswordManagerActivity::class.java))
        }
    }

    private var loadingDialog: LoadingDialog? = null
    private var adapter: DoorLockAdapter?=null
    override fun inflateBinding(inflater: LayoutInflater): ActivityDoorLockPasswordManagerBinding {
        return ActivityDoorLockPasswordManagerBinding.inflate(inflater)
    }

    private val deviceVM: DeviceVM by viewModels {
        ViewModelFactories.factoryDevice(this)
    }
    private fun initViews() {
        loadingDialog= LoadingDialog(this)
        adapter=DoorLockAdapter(this,this)
        binding.rvDoorLockList.setAdapter(adapter)

        binding.ivBack.setOnClickListener(this)
        binding.modifyPwdLayout.setOnClickListener(this)
        observeViewModel()
        initEmptyView()

        // ORs the underline flag into the existing paint flags rather than replacing them, so
        // other text styling is kept.
        binding.tvPwLine.setPaintFlags(binding.tvPwLine.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        // Only the two listed substrings of the tip take the highlight colour.
        HighlightUtils.highlight(binding.tvPasswordTip, ResourceUtil.getColor(R.color.color_FF7B85),"温馨提示\n*修改密码成功后新密码次日才能生效开锁\n*若需当日生效，请依次按门锁上【*1#】按键", listOf("次日才能生效开锁","【*1#】"))

    }

    private fun initEmptyView() {

    }



    private fun observeViewModel() {
        deviceVM.doorLockList.observe(this){result->
            loadingDialog?.dismiss()
            when(result){
                is HttpResult.Error<*> -> {
                    ToastUtil.show(result.message)
                }

                is HttpResult.Success<*> -> {
                    // The body is cast to BaseReq and its data to a list of DoorLockInfo; a null
                    // data field becomes an empty list, which clears the adapter.
                    val list=(result.value as BaseReq<*>).data as List<DoorLockInfo>? ?: emptyList()
                    adapter?.setData(list)

                    // 优先选第一个含有 pwdPrefix 的设备
                    val pwd = list.firstOrNull {
                        it.lockDoorExt.pwdPrefix != null
                    }?.lockDoorExt?.pwdPrefix
                        ?.toString()
                        ?: App.get().loadUserCache()
                            ?.phone?.take(6)
                            .toString()
                    binding.tvPwdPrefix.setText(pwd)
                    // The displayed total adds six to the prefix length, so a six-character prefix
                    // shows "(共12位)".
                    binding.tvPwdLength.setText("(共${pwd.length+6}位)")
                }
            }
        }
    }

    /**
     * Requests locks for the cached user id, filtered by the access-control device type code
     * passed as a string.
     */
    private fun loadDoorLocks() {
        loadingDialog?.show()
        deviceVM.deviceShareLst(App.get().loadUserCache()?.id, DeviceType.ACCESS_CONTROL.type.toString())
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    /**
     * Loading here rather than in onCreate refreshes list and prefix after returning from
     * DoorLockPasswordSettingActivity.
     */
    override fun onResume() {
        super.onResume()
        loadDoorLocks()
    }

    /**
     * Views are matched by reference against the binding fields, not by id.
     */
    override fun onClick(v: View?) {
        if(v==binding.ivBack){
            finish()
        }else if(v==binding.modifyPwdLayout){
            DoorLockPasswordSettingActivity.start(this)
        }
    }


    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

    }


}
