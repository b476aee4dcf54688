/*
 * Inflates a view binding supplied by the subclass in onCreate, registers with MainThreadBus until
 * onDestroy, reports pause and resume to PageTracker, and plays custom transition animations on
 * startActivity and back. Permission work goes through a PermissionBuilder created at the end of
 * onCreate. Results from onActivityResult and onRequestPermissionsResult are forwarded to it, and
 * it reports back through the PermissionListener callbacks here. The explanation callback shows
 * one reused dialog whose button retries the storage request. Storage checks use the media
 * permissions on API 33 and above and the read/write pair below that.
 */
package com.obroto.lib.common.base

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.obroto.lib.common.R
import com.obroto.lib.common.module.PageTracker
import com.obroto.lib.common.util.ActivityHelper
import com.obroto.lib.common.util.MainThreadBus
import com.obroto.lib.common.util.LogUtil

import permission.PermissionBuilder
import permission.PermissionListener

import java.util.Arrays

abstract class BindingActivity<VB : ViewBinding> : AppCompatActivity(),
    PermissionListener, MainThreadBus.Listener {

    // Permission helper (initialized in initPermissionHelper)
    var permissionHelper: PermissionBuilder? = null
    private val storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    private val mediaPermissions = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_AUDIO,
        Manifest.permission.READ_MEDIA_VIDEO
    )
    /**
     * Missing storage or media permissions found by onPermissionNeedExplanation; the dialog's
     * retry button asks for exactly these again.
     */
    private var cachedPermissions: Array<String>? = null
    /**
     * Created once per activity and reused; each buildExplanationDialog call replaces its button
     * action and message.
     */
    private var permissionDialog: AlertDialog? = null
    private var autoRequest = true

    /**
     * Permission results carrying this code are handled in onRequestPermissionsResult directly
     * instead of by permissionHelper.
     */
    private val requestCode = 423099

    private var _binding: VB? = null

    /**
     * Throws NullPointerException if read before onCreate has inflated the binding.
     */
    val binding: VB get() = _binding!!
    val viewBinding: VB get() = binding

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    /**
     * Read only in onCreate, so changing it afterwards does not affect the window.
     */
    private var fullScreen = false

    /** Call before super.onCreate: the window then hides the status bar. */
    fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (fullScreen) window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Must be assigned before setContentView, because reading binding while _binding is null
        // throws.
        _binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        MainThreadBus.getInstance().register(this)
        // Runs last, so subclass code placed after super.onCreate can already use
        // permissionHelper.
        initPermissionHelper()
    }

    override fun onMessage(message: Message) {

    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, pairing with the register call in onCreate.
        MainThreadBus.getInstance().unregister(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The key is the simple class name, so every instance of one activity class reports under
        // the same name.
        PageTracker.pausePage(javaClass.simpleName)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.anim_activity_enter_back, R.anim.anim_activity_exit_back)
    }

    override fun onResume() {
        super.onResume()
        PageTracker.resumePage(javaClass.simpleName)
    }

    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit)
    }

    // Permission

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        permissionHelper?.onActivityResult(requestCode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Short-circuits here, so results with this code never reach
        // permissionHelper.handleResult.
        if(requestCode == this.requestCode){
            onPermissionGranted(arrayOf(*permissions))
            return
        }
        permissionHelper?.handleResult(requestCode, permissions, grantResults)
    }

    override fun onPermissionGranted(permissionName: Array<String>) {
        LogUtil.log(TAG, "onPermissionGranted-Permissions ${Arrays.toString(permissionName)} Granted")
    }

    override fun onPermissionPreGranted(permissionsName: String) {
        // already granted before check
        LogUtil.log(TAG, "onPermissionPreGranted-Permission($permissionsName) preGranted")
    }

    override fun onPermissionDeclined(permissionName: Array<String>) {
        LogUtil.log(TAG, "onPermissionDeclined-Permissions ${Arrays.toString(permissionName)} Declined")
    }

    override fun onPermissionNeedExplanation(permissionName: String) {
        // Explain the storage permissions that are still missing
        cachedPermissions = PermissionBuilder.filterMissing(this,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) mediaPermissions else storagePermissions)
        var missingPermissions = StringBuilder(cachedPermissions!!.size)
        // Each missing permission goes on its own line, so two missing permissions produce two
        // newline-terminated lines in the message.
        cachedPermissions?.forEach { missingPermissions.append(it).append("\n") }
        buildExplanationDialog(cachedPermissions!!, missingPermissions.toString())
            .let { if (!it.isShowing) it.show() }
    }

    /**
     * Storage counts as accessible through the read/write permissions, all-files access (API 30-32)
     * or the media permissions (API 33+).
     * @return true if storage permissions are granted, false otherwise.
     */
    fun hasStorageRwPermissions(): Boolean{
        val hasWrite = isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val hasRead = isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
        val hasImages = isPermissionGranted(Manifest.permission.READ_MEDIA_IMAGES)
        val hasAudio = isPermissionGranted(Manifest.permission.READ_MEDIA_AUDIO)
        val hasVideo = isPermissionGranted(Manifest.permission.READ_MEDIA_VIDEO)
        // Any one of three routes counts as access. The read/write pair counts on every API level,
        // all-files access counts on API 30 to 32, and on API 33 and above all three media
        // permissions are needed. For example, on API 31 without the pair but with all-files
        // access, the result is true.
        var hasRW = hasWrite && hasRead

        var isExternalStorageManager = false
        var is13Storage = false
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            is13Storage = hasImages && hasAudio && hasVideo
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            isExternalStorageManager = Environment.isExternalStorageManager()
        }
        LogUtil.log(TAG, "hasRWPermissions-hasRWPermission = $hasRW")
        LogUtil.log(TAG, "hasRWPermissions-isExternalStorageManager = $isExternalStorageManager")
        LogUtil.log(TAG, "hasRWPermissions-is13Rw = $is13Storage")

        return hasRW || isExternalStorageManager || is13Storage
    }

    override fun onPermissionReallyDeclined(permissionName: String) {
        LogUtil.log(TAG, "ReallyDeclined-Permission $permissionName can only be granted from settings")
    }

    fun isPermissionGranted(permissionName: String): Boolean{
        // Comparing with true turns a null helper into false.
        val isGranted = permissionHelper?.isGranted(permissionName) == true
        LogUtil.log(TAG, "isPermissionGranted = $isGranted")
        return isGranted
    }
    fun requestPermission2(permission: String){
        LogUtil.log(TAG, "requestPermission-permission = $permission")
        // Both request methods turn auto-request off before asking; with a null helper the call
        // chain does nothing.
        permissionHelper?.setAutoRequest(false)?.requestPermissions(arrayOf(permission))
    }
    
    fun requestPermissions(permissions: Array<String>){
        LogUtil.log(TAG, "requestPermission-permissions = ${permissions.contentToString()}")
        permissionHelper?.setAutoRequest(false)?.requestPermissions(permissions)
    }

    fun requestStoragePermissions(){
        LogUtil.log(TAG, "requestPermission()......")
        // API 33 and above asks for the three media permissions instead of the read/write pair.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            requestPermissions(mediaPermissions)
        }else{
            requestPermissions(storagePermissions)
        }
    }

    fun buildExplanationDialog(permissions: Array<String>, permissionName: String): AlertDialog {
        if(permissionDialog==null){
            permissionDialog = AlertDialog.Builder(this)
                .setTitle("Permission Needs Explanation")
                .create()
        }
        // The listener is replaced on every build so the retry uses the latest permissions array
        // rather than the one from the first build.
        permissionDialog?.setButton(DialogInterface.BUTTON_POSITIVE, "Request"){ _, _->
            permissionHelper?.retryRequest(permissions)
        }
        permissionDialog?.setMessage("Permissions need explanation ($permissionName)")
        return permissionDialog!!
    }

    fun initPermissionHelper(){
        Log.e(TAG, "initializeSuper......")
        // superInit is read here, so setSuperInitFlag only has an effect if it is called before
        // onCreate.
        ActivityHelper.initialize(this, true, superInit)
        permissionHelper = PermissionBuilder.create(this, this)
    }

    // Flag passed to ActivityHelper.initialize
    private var superInit = false
    fun setSuperInitFlag(flag: Boolean){ superInit = flag }


    /**
     * Defaults to the runtime subclass's simple name and can be reassigned. It is the tag for all
     * log lines here and in BaseTimingActivity, and tag always reflects its current value.
     */
    var TAG = javaClass.simpleName
    val tag: String get() = TAG
}
