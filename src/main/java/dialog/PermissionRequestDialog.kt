/*
 * Shows a centered explanation dialog whose title and body come from strings stored by the
 * setters. Its confirm and cancel buttons notify the listener and then dismiss. onCreate binds the
 * buttons and then copies the stored texts into the layout, so the setters only take effect when
 * called before the dialog is first created.
 */
package dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.obroto.lib.common.R
import com.obroto.lib.common.util.ScreenUtil
import com.obroto.lib.common.view.dialog.AbsDialog
import listener.ConfirmListener

/**
 * @className PermissionRequestDialog
 * @description 授权说明提示弹窗
 */
class PermissionRequestDialog(
    context: Context,
) : AbsDialog(context), View.OnClickListener {

    private var title: String? = null

    fun setTitle(title: String?) {
        this.title = title
    }

    /**
     * setTitleText and setContent only forward to the main setters.
     */
    fun setTitleText(title: String?) = setTitle(title)

    private var content: String? = null

    fun setMessage(content: String?) {
        this.content = content
    }

    fun setContent(content: String?) = setMessage(content)

    private var listener: ConfirmListener? = null

    fun setListener(listener: ConfirmListener?) {
        this.listener = listener
    }

    fun setConfirmListener(listener: ConfirmListener?) = setListener(listener)

    override fun getLayoutId(): Int = R.layout.dlg_permission_use_tip

    override fun adjustLayoutParams(params: WindowManager.LayoutParams?) {
        params?.width = (ScreenUtil.getScreenWidth(context) * 0.8).toInt()
    }

    override fun setWindowGravity(window: Window) {
        window.setGravity(Gravity.CENTER)
    }

    fun updateTexts() {
        // A null or empty title or content leaves the layout's own text in place.
        if (!TextUtils.isEmpty(title)) findViewById<TextView>(R.id.mTvTitle)!!.text = title
        if (!TextUtils.isEmpty(content)) findViewById<TextView>(R.id.mTvContent)!!.text = content
    }

    fun bindClickListeners() {
        findViewById<TextView>(R.id.mTvOk)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.mTvCancel)!!.setOnClickListener(this)
    }

    /**
     * The listener is called before dismiss; with no listener set, both buttons just close the
     * dialog.
     */
    override fun onClick(v: View?) {
        when (v) {
            findViewById<TextView>(R.id.mTvOk) -> {
                listener?.onConfirm()
                dismiss()
            }
            findViewById<TextView>(R.id.mTvCancel) -> {
                listener?.onCancel()
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindClickListeners()
        updateTexts()
    }
}
