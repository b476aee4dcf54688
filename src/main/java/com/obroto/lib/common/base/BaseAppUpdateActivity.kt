/*
 * Checks for a newer app version as soon as the activity is created and shows an update dialog
 * when the server answers with success. onCreate builds the loading dialog and subscribes to
 * UserVM.latestVersionResult, then sends the version request. A successful result goes through
 * showUpdateDialog, which sets the update mode from AppSettings and stores the data in
 * latestVersion. The permission callbacks read latestVersion so they only re-request while no data
 * has arrived. A permanent denial of read or write storage is recorded in AppSettings and leads to
 * a prompt that opens the app's settings page.
 */
package com.obroto.lib.common.base

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.obroto.lib.common.R
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.LatestVersionData
import com.obroto.lib.coremodel.http.vm.UserVM
import dialog.LoadingDialog
import dialog.PermissionRequestDialog
import dialog.PermissionTipDialog
import dialog.VersionUpdateDialog
import helper.AppInfoHelper
import json.JsonUtil
import factory.ViewModelFactories
import listener.ConfirmListener
import listener.PermissionCallbacks

/**
 * BaseAppUpdateActivity
 *
 * 提供“应用版本检查/提示存储权限/申请更新信息”等通用能力的基类。
 *
 */
abstract class BaseAppUpdateActivity<VB : ViewBinding> : BindingActivity<VB>(),
    PermissionCallbacks {
    /**
     * Resolved lazily through viewModels with the factory from ViewModelFactories. The first
     * access is getUserVM() in observeUserData during onCreate, which creates the activity-scoped
     * instance.
     */
    private val userVMLazy = viewModels<UserVM> { ViewModelFactories.provideFactory(this) }// 用户相关 VM（用于版本检查接口）


    /**
     * Public so subclasses can use it. It is created in initView and dismissed in onDestroy.
     */
    var updateDialog: LoadingDialog? = null      // loading 弹窗
    private var storageDialog: PermissionTipDialog? = null // 引导用户开启存储权限的提示弹窗
    /**
     * Null until the first successful result with non-null data. onPermissionGranted uses it to
     * skip a repeat request once data is here.
     */
    protected var latestVersion: LatestVersionData? = null  // 最近一次请求到的最新版本信息（收到后用于弹更新框）

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView runs first, so the result observer is attached before checkVersion is called.
        initView()
        initData()
    }

    /**
     * 初始化基础 UI/对象
     * - 创建 loading 弹窗
     * - 订阅 ViewModel 的 LiveData（版本检查结果）
     */
    private fun initView() {
        updateDialog = LoadingDialog(this)
        observeUserData()
    }

    /**
     * 页面初始化触发的业务流程：
     * - 默认调用“检查更新”
     */
    private fun initData() {
        requestLatestVersion()
    }

    /**
     * 请求“最新版本信息”
     *
     * - 获取当前 App 的 versionName / versionCode
     * - 调用 UserVM.checkVersion() 去服务端检查最新版本
     * - 结果通过 latestVersionResult 回调
     */
    protected fun requestLatestVersion() {
        val versionName = AppInfoHelper.getVersionName(this)
        val versionCode = AppInfoHelper.getVersionCode(this)
        val deviceType = "1"
        // Every call starts a new check. Each Success result then builds and shows a new
        // VersionUpdateDialog, so two calls can produce two dialogs.
        getUserVM().checkVersion(versionName, versionCode, deviceType)
    }

    /**
     * 监听与更新相关的数据流（只关注“最新版本数据”这一路）：
     *
     * 只处理 Success，Error 不做处理
     */
    private fun observeUserData() {
        // 版本检查结果
        getUserVM().latestVersionResult.observe(this, { result ->
            when (result) {
                is HttpResult.Success -> {
                    // The data may be null, and showUpdateDialog returns early for it. An Error
                    // result is dropped, so a failed check shows nothing and leaves latestVersion
                    // unchanged.
                    showUpdateDialog(result.value.data)
                }

                is HttpResult.Error -> {

                }
            }
        })
    }

    /**
     * 展示版本更新对话框（VersionUpdateDialog）：
     * - 若 versionData 为空，直接返回
     * - 根据 AppSettings 中的计数设置更新方式
     * - 构造 VersionUpdateDialog 并展示
     */
    protected fun showUpdateDialog(versionData: LatestVersionData?) {
        // A null value leaves latestVersion null, so a later onPermissionGranted will request
        // again.
        if (versionData == null) return

        // 计数达到 3 时更新方式为 2，否则为 1
        if (AppSettings.getUpdateCount() >= 3) {
            versionData.updateSetting = 2
        } else {
            versionData.updateSetting = 1
        }

        // Stored before the dialog opens, so permission callbacks that arrive while it is showing
        // see the data and do not request again.
        latestVersion = versionData
        // 弹出“版本更新”对话框
        val dialog = VersionUpdateDialog(this)
        // The activity itself is the dialog's listener.
        dialog.setListener(this)                 // 让弹窗能回调宿主 Activity
        dialog.setVersionData(versionData) // 注入版本数据
        dialog.show()
    }

    // 权限回调开始

    override fun onPermissionGranted(permissionName: Array<String>) {
        super.onPermissionGranted(permissionName)
        LogUtil.info(TAG, "onPermissionGranted()......")

        // 已有存储读写权限且尚未拿到版本信息时，再调一次“检查更新”
        if (hasStorageRwPermissions()) {
            if (latestVersion != null) {
                return
            }
            requestLatestVersion()
        }
    }

    override fun onPermissionDeclined(permissionName: Array<String>) {
        super.onPermissionDeclined(permissionName)
        LogUtil.info(TAG, "onPermissionDeclined()......" + JsonUtil.toJson(permissionName))
    }

    override fun onPermissionReallyDeclined(permissionName: String) {
        super.onPermissionReallyDeclined(permissionName)

        LogUtil.info(TAG, "onPermissionReallyDeclined()......$permissionName")
        // These two checks are independent, not else-if. showStoragePermissionDialog reuses one
        // dialog and shows it only when it is not already showing, so a read denial followed by a
        // write denial gives one visible prompt.
        if (TextUtils.equals(
                permissionName,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            AppSettings.setReadStorageDenied(true)           // 记录“读取存储权限已被彻底拒绝过”
            showStoragePermissionDialog() // 去设置 提示
        }
        if (TextUtils.equals(
                permissionName,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            AppSettings.setWriteStorageDenied(true)           // 记录“写入存储权限已被彻底拒绝过”
            showStoragePermissionDialog() // 去设置 提示
        }

    }

    override fun onPermissionNeedExplanation(permission: String) {
        super.onPermissionNeedExplanation(permission)

        // 仅记录日志
        LogUtil.info(TAG, "onPermissionNeedExplanation()......")

    }
    // 权限回调结束

    /**
     * 更新弹窗回调：参数不为空时提示申请存储权限
     */
    override fun onPermissionShouldRequest(name: String?, shouldRequest: Boolean) {
        // A null or empty name does nothing. The shouldRequest flag is not read.
        if (!TextUtils.isEmpty(name)) {
            showStoragePermissionRequest()
        }
    }

    /**
     * 展示“拒绝存储权限后引导去应用设置”的提示框
     */
    protected fun showStoragePermissionDialog() {
        // The dialog is built once and kept for the activity's lifetime. Confirm opens the app's
        // settings page, and cancel does nothing.
        if (storageDialog == null) {
            storageDialog = PermissionTipDialog(this)
            storageDialog?.setTitleText("授权")
            storageDialog?.setContent(ResourceUtil.getString(R.string.read_write_permission_denied_tip))
            storageDialog?.setListener(object : ConfirmListener {
                override fun onConfirm() {
                    AppInfoHelper.openAppSettings(this@BaseAppUpdateActivity)
                }

                override fun onCancel() {
                }
            })
        }
        if (storageDialog?.isShowing == false) {
            storageDialog?.show()
        }
    }

    /**
     * 展示“补申请存储权限”的提示框
     */
    protected fun showStoragePermissionRequest() {
        // A new dialog is built on every call, unlike storageDialog. Confirm calls
        // requestStoragePermissions(), and cancel does nothing.
        val dialog = PermissionRequestDialog(this)
        dialog.setTitleText("存储权限授权提示")
        dialog.setContent(ResourceUtil.getString(R.string.read_write_permission_request_tip))
        dialog.setListener(object : ConfirmListener {
            override fun onConfirm() {
                requestStoragePermissions()
            }

            override fun onCancel() {
            }

        })
        dialog.show()
    }

    override fun onDestroy() {
        // The loading dialog is dismissed before super.onDestroy() runs.
        updateDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * 基类对外暴露获取 UserVM 的方式（按需使用）
     */
    protected fun getUserVM(): UserVM {
        return userVMLazy.value
    }
}
