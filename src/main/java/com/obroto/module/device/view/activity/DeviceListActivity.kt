/*
 * Lists the devices held in App.instance.deviceList and opens a device's detail page when one is
 * tapped. The list is set again in onResume rather than onCreate, so changes made to App's list
 * while another screen was open appear when the user comes back. The no-data text view is passed
 * to the adapter together with the list and the RecyclerView.
 */
package com.obroto.module.device.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import com.alibaba.android.arouter.facade.annotation.Route
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.module.device.R
import com.obroto.module.device.databinding.ActivityDeviceListBinding
import com.obroto.module.device.view.adapter.DeviceListAdapter
import dialog.LoadingDialog

@Route(path = "/device/module/DeviceListActivity")
class DeviceListActivity : BindingActivity<ActivityDeviceListBinding>(), View.OnClickListener,
    AdapterView.OnItemClickListener {
    var presenter: LoadingDialog? = null
    var adapter: DeviceListAdapter? = null

    override fun inflateBinding(inflater: LayoutInflater): ActivityDeviceListBinding {
        return ActivityDeviceListBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        initData()
    }

    override fun onClick(v: View?) {
        val vId = v?.id
        //返回
        if (vId == R.id.mIvBack) finish()
    }

    fun initViews() {
        presenter = LoadingDialog(this)

        binding.mIvBack.setOnClickListener(this)

        adapter = DeviceListAdapter(this, this)

        binding.mRvMyDevice.setHasMore(false)
        binding.mRvMyDevice.setHasFixedSize(true)
        binding.mRvMyDevice.setAdapter(adapter)

        initViewState()
        initListeners()
    }

    fun initViewState() {}

    fun initListeners() {}

    fun initData() {
        // The adapter receives the no-data view alongside the list, so it can switch between the
        // two views itself.
        adapter?.setDataList(App.instance.deviceList, binding.mTvNoData, binding.mRvMyDevice)
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val device = adapter?.getItem(position)
        // A device that is missing or has no id still opens the detail page, with the id "-1".
        val id = device?.id ?: "-1"
        LoginNavigator.startDeviceDetail(this, id)
    }
}
