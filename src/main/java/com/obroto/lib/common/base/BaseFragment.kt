/*
 * Base fragment that runs loadData once per view lifetime, as soon as the view exists and the page
 * counts as visible. Subclasses can turn off lazy loading, and then the load happens from onStart.
 * Three flags drive this: viewCreated is set in onViewCreated, visibleToUser follows onResume,
 * onPause, onHiddenChanged and setUserVisibleHint, and dataLoaded is set by loadDataIfReady.
 * onDestroyView clears all three so a recreated view loads again. For the life of the view it also
 * stays registered with MainThreadBus, holds a permission helper that receives forwarded results,
 * reports page start and end to PageTracker, and consumes touches on its root view.
 */
package com.obroto.lib.common.base

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.obroto.lib.common.module.PageTracker
import com.obroto.lib.common.util.MainThreadBus
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.LoginNavigator
import dialog.ConfirmDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import listener.ConfirmListener
import permission.PermissionListener
import permission.PermissionRequester

/**
 * 对 Fragment 的抽象封装：
 * - 统一生命周期管理（可见性/首次加载/暂停恢复等）
 * - 权限申请与回调分发
 * - MainThreadBus 订阅/注销
 * - 触摸拦截
 *
 * 模板方法：
 * - [loadData]：抽象
 * - [requiresLogin]
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment(),
    PermissionListener, View.OnTouchListener,
    MainThreadBus.Subscriber {
    /** 视图是否已经创建完成 */
    protected var viewCreated = false

    /** Fragment 当前是否对用户可见 */
    protected var visibleToUser = false

    /** 是否已经执行过一次 [loadData] */
    protected var dataLoaded = false

    /** 权限申请助手（绑定到当前 Fragment） */
    var permissionHelper: PermissionRequester? = null
    /**
     * Subclasses may assign this scope. onDestroyView cancels it when it is non-null.
     */
    protected var loadJob: CoroutineScope? = null

    /**
     * Set in onCreateView and cleared as the last step of onDestroyView. binding uses !!, so
     * reading it outside that window throws a NullPointerException.
     */
    protected var _binding: VB? = null
        private set
    protected val binding: VB
        get() = _binding!!

    /**
     * Throws just like binding when no view exists.
     */
    fun requireBinding(): VB = binding
    /**
     * 当前Fragment是否需要登录后允许操作
     * @return 是否需要登录
     */
    protected open fun requiresLogin(): Boolean = false

    /**
     * 加载数据（由模板方法在可见且视图创建完成后回调一次）
     */
    protected open fun loadData() = lazyLoad()

    /**
     * Fragments that return false load as soon as they are started, not when first shown.
     */
    protected open fun isLazyLoadEnabled(): Boolean = true

    /**
     * The default loadData() calls this, so a subclass can override either one. Here it does
     * nothing.
     */
    protected open fun lazyLoad() {}

    /** The host's back press, offered to the shown page first: true when the page used it. */
    open fun handleBackPressed(): Boolean = false

    /**
     * 权限申请回调
     */
    override fun onPermissionGranted(permissionName: Array<String>) {
        // These permission callbacks only log, and onPermissionNeedExplanation is empty.
        // Subclasses override them to act.
        LogUtil.debug(
            logTag,
            "onPermissionGranted: " + permissionName.contentToString()
        )
    }

    /**
     * 某个权限已在预授权状态，弹窗被跳过
     */
    override fun onPermissionPreGranted(permissionsName: String) {
        LogUtil.debug(
            logTag,
            "onPermissionPreGranted: $permissionsName pre-granted"
        )
    }

    override fun onPermissionNeedExplanation(permission: String) {
    }

    override fun onPermissionDeclined(permissionName: Array<String>) {
        LogUtil.debug(
            logTag,
            "onPermissionDeclined: " + permissionName.contentToString()
        )
    }

    override fun onPermissionReallyDeclined(permissionName: String) {
        LogUtil.debug(logTag, "onPermissionReallyDeclined: $permissionName")
    }

    /**
     * 传递Activity的Result给权限助手
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 返回数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code reaches the helper. It is skipped while permissionHelper is still
        // null, before onViewCreated.
        permissionHelper?.onActivityForResult(requestCode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // inflateBinding gets only the inflater, not the container.
        _binding = inflateBinding(inflater)
        return binding.root
    }

    /**
     * 视图销毁：
     * - 注销 MainThreadBus
     * - 重置状态标记
     * - 取消协程
     */
    override fun onDestroyView() {
        // Undoes the registration made in onViewCreated. Resetting the flags lets the next view
        // load data again, and _binding is cleared only after super has run.
        MainThreadBus.getInstance().unregister(this)
        viewCreated = false
        visibleToUser = false
        dataLoaded = false
        loadJob?.cancel()
        super.onDestroyView()
        _binding = null
    }

    /**
     * Host 切换显示/隐藏（贴近 visible 语义）
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.e(logTag, "onHiddenChanged()...hidden = $hidden")
        // Showing the page again calls loadDataIfReady, which does nothing if this view has
        // already loaded.
        visibleToUser = !hidden
        if (!hidden) {
            loadDataIfReady()
        }
    }

    override fun onPause() {
        super.onPause()
        // 页面暂停
        val simpleName = javaClass.simpleName
        PageTracker.onPageEnd(simpleName)
        // Cleared on pause. onResume sets it back.
        visibleToUser = false
    }

    /**
     * 分发权限请求结果到 [permissionHelper]
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // 页面恢复
        val simpleName = javaClass.simpleName
        PageTracker.onPageStart(simpleName)
        visibleToUser = true
        // visibleToUser becomes true even while the fragment is hidden, but the load then waits
        // for onHiddenChanged(false).
        if (!isHidden) {
            loadDataIfReady()
        }
    }

    /**
     * 初始化：
     * - MainThreadBus 订阅
     * - 注入
     * - 权限助手
     * - 触摸消费
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MainThreadBus.getInstance().register(this)
        // A new helper is made for each view. Permission and activity results that arrive before
        // this point are dropped.
        permissionHelper = PermissionRequester.getInstance(this, this)
        viewCreated = true
        // onTouch returns true, so every touch that reaches the root view is consumed here.
        view.setOnTouchListener(this)

    }

    /**
     * 在可见且视图已创建时首次加载数据
     */
    protected fun loadDataIfReady() {
        // For example, with lazy loading on, a resume while not hidden and with the view created
        // loads the data, and a second resume skips because dataLoaded is true. With lazy loading
        // off, visibility is ignored. dataLoaded is set only after loadData returns, so if
        // loadData throws it stays false.
        if ((visibleToUser || !isLazyLoadEnabled()) && viewCreated && !dataLoaded) {
            loadData()
            dataLoaded = true
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart follows onViewCreated, so viewCreated is already true and a non-lazy fragment
        // loads here even when it is not visible.
        if (!isLazyLoadEnabled()) loadDataIfReady()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        LogUtil.info(logTag, "setUserVisibleHint()...isVisibleToUser = $isVisibleToUser")
        // A false hint clears visibility without loading anything.
        visibleToUser = isVisibleToUser
        if (isVisibleToUser) {
            loadDataIfReady()
        }
    }

    companion object {
        /**
         * The tag sits in the companion, so every subclass logs under the BaseFragment name. TAG
         * returns the same value.
         */
        val logTag: String = BaseFragment::class.java.simpleName
        val TAG: String get() = logTag
        protected val storagePermissions: Array<String> = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        /** Android 13+ 的媒体资源读取权限（细粒度） */
        protected val mediaPermissions: Array<String> = arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO
        )
    }

    /**
     * requireContext() and requireActivity() throw if the fragment is detached. A new dialog is
     * built on each call; confirm starts login through LoginNavigator, and cancel does nothing.
     */
    protected fun showLoginTip() {
        val context = requireContext()
        val dialog = ConfirmDialog(context)
        dialog.setTitleText("温馨提示")
        dialog.setContent("请先登录，体验更多精彩内容！")
        dialog.setListener(object : ConfirmListener {
            override fun onConfirm() {
                LoginNavigator.startLogin(
                    requireActivity()
                )
            }

            override fun onCancel() {
            }

        })
        dialog.show()
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // 触摸事件，实现不让穿透
        return true
    }

    /**
     * 接收MainThreadBus事件的函数（由子类按需重写）
     * @param msg
     */
    override fun handleMessage(msg: Message?) {
    }

    /**
     * 子类负责实现具体VB的inflate(inflater)
     * 例如：VbBinding.inflate(inflater)
     */
    protected abstract fun inflateBinding(inflater: LayoutInflater): VB
}
