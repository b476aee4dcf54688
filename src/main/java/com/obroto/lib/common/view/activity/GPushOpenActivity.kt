/*
 * Opens when a push notification is tapped and passes it on to the right screen. onCreate first
 * observes pushPageResult. If App has no cached push page config, it requests the list, and both
 * success and error then call openPush. Otherwise it calls openPush at once. openPush reads four
 * string extras into a PushData, logs it and shows it as JSON. It then routes through
 * PushNavigator if the app is running, or through SplashActivity if not, and finishes.
 */
package com.obroto.lib.common.view.activity

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.data.PushData
import com.obroto.lib.common.databinding.ActivityGpushBinding
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.PushPageData
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.vm.CommonVM
import json.JsonUtil
import factory.ViewModelFactories
import push.PushNavigator

class GPushOpenActivity : BindingActivity<ActivityGpushBinding>() {
    /**
     * These extra names are the keys openPush reads from the launching intent.
     */
    val idKey = "id"
    val titleKey = "title"
    val contentKey = "content"
    val pushTypeKey = "pushType"
    private val commonVM: CommonVM by viewModels { ViewModelFactories.provideCommonVMFactory(this) }
    override fun inflateBinding(inflater: LayoutInflater): ActivityGpushBinding {
        return ActivityGpushBinding.inflate(inflater)
    }
    fun openPush(){
        Log.e(TAG, "handleOpenClick-用户点击打开了通知")
        val id = intent.getStringExtra(idKey)
        val title = intent.getStringExtra(titleKey)
        val content = intent.getStringExtra(contentKey)
        val pushType = intent.getStringExtra(pushTypeKey)
        val pushData = PushData(id,title,content,pushType)
        LogUtil.log(TAG, JsonUtil.toJson(pushData))
        binding.mTvMsg.text = JsonUtil.toJson(pushData)
        // A running app handles the push directly; otherwise the splash screen receives the data
        // and starts the app first.
        if (App.instance().isAppRunning()){
            PushNavigator.handle(this,pushData)
        }else{
            SplashActivity.start(this,pushData)
        }
        // The activity closes right after handing off, so it never stays on screen.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observePush()
        // A cached config skips the network round trip.
        if (App.instance().pushPageData == null){
            requestPush()
        }else{
            openPush()
        }
    }
    private fun requestPush(){
        commonVM.requestPushConfigList()
    }
    private fun observePush()=        commonVM.pushPageResult.observe(this) {result ->
            when (result) {
                is HttpResult.Success<*> -> {
                    val data = (result.value as BaseReq<List<PushPageData>>).data
                    // firstOrNull() gives null if no entry has src "android"; a null
                    // list skips it.
                    val list = data?.firstOrNull { it.src == "android" }
                    // If no entry matches, null is stored, so the next push requests the list
                    // again.
                    App.instance().pushPageData = list
                    openPush()
                }
                is HttpResult.Error -> {
                    // On failure the push still opens, and the cached config stays as it was.
                    openPush()
                }
            }
        }

}
