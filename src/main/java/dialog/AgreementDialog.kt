/*
 * Shows a centered policy dialog that fills four fifths of the screen in each direction. One
 * phrase in its text opens a web page, and its confirm and cancel buttons report to the listener
 * before dismissing. Tapping outside does nothing, and the back key has to be pressed twice within
 * two seconds, which ends the whole process; a single press only shows a toast.
 */
package dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.obroto.lib.common.R
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.ScreenUtil
import com.obroto.lib.common.view.dialog.AbsDialog
import listener.ConfirmListener
import com.obroto.lib.common.util.HighlightUtils
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.view.activity.WebActivity
import kotlin.system.exitProcess

/**
 * @className AgreementDialog
 * @description 隐私政策弹窗
 */
class AgreementDialog(context: Context) : AbsDialog(context), View.OnClickListener, DialogInterface.OnKeyListener {

    /**
     * Set through setListener or its alias; when it is null, the buttons only dismiss.
     */
    private var listener: ConfirmListener? = null

    fun setListener(listener: ConfirmListener?) {
        this.listener = listener
    }

    fun setConfirmListener(listener: ConfirmListener?) = setListener(listener)

    override fun getLayoutId(): Int = R.layout.dlg_privacy_policy

    override fun adjustLayoutParams(params: WindowManager.LayoutParams?) {
        params?.width = (ScreenUtil.getScreenWidth(context) * 0.8).toInt()
        params?.height = (ScreenUtil.getScreenHeight(context) * 0.8).toInt()
    }

    override fun setWindowGravity(window: Window) {
        window.setGravity(Gravity.CENTER)
    }

    fun setupViews() {
        setCanceledOnTouchOutside(false)
        // The given phrase inside the tip string is made clickable in the given color, and its
        // callback starts WebActivity with a fixed title and address.
        HighlightUtils.setClickableText(
            findViewById<TextView>(R.id.mTvContent)!!,
            ResourceUtil.getColor(R.color.blue_5677FC),
            ResourceUtil.getString(R.string.privacy_policy_tip),
            "《隐私政策》",
            {
                WebActivity.start(context, "隐私保护协议", "https://cloud.appvendor.example/h5/#/pages/app/clause")
            }
        )
        findViewById<TextView>(R.id.mTvOk)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.mTvCancel)!!.setOnClickListener(this)
        // Registering the key listener lets onKey see the back key before the dialog's own
        // handling.
        setOnKeyListener(this)
    }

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
        setupViews()
    }

    /**
     * Starts at 0, so the first back press always takes the toast branch.
     */
    var lastBackPressTime: Long = 0

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            // If the first press comes at time t, a second press at t+1500 ms exits. A press at
            // t+2500 ms instead shows the toast again and restarts the window. The toast branch
            // returns true so the press is consumed; key-up events and other keys return false.
            if (System.currentTimeMillis() - lastBackPressTime < 2000) {
                android.os.Process.killProcess(android.os.Process.myPid())
                exitProcess(0)
            } else {
                lastBackPressTime = System.currentTimeMillis()
                ToastUtil.show("再按一次退出")
                return true
            }
        }
        return false
    }

}
