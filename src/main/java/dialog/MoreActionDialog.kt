/*
 * Builds its content in code rather than from a layout: a RecyclerView of the four REASONS above a
 * 取消 row, inside a white vertical LinearLayout. The sheet sits at the bottom at full screen width.
 * The sheet passes itself to FeedbackAdapter as an AdapterView.OnItemClickListener. Both
 * onItemClick and the 取消 row dismiss first and then call the callback.
 */
package dialog
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bean.FeedbackItem
import com.obroto.lib.common.util.ScreenUtil
import com.obroto.lib.common.view.dialog.AbsDialog
import com.obroto.module.community.adapter.FeedbackAdapter
import listener.ConfirmListener

/**
 * The more-actions sheet of a battle post: a list of feedback reasons and 取消. Picking a reason
 * tells the callback onConfirm, 取消 onCancel; either closes the sheet.
 */
class MoreActionDialog(private val activity: Activity) : AbsDialog(activity), AdapterView.OnItemClickListener {

    private var callback: ConfirmListener? = null

    fun setDialogCallback(callback: ConfirmListener?) {
        this.callback = callback
    }

    override fun createContentView(inflater: LayoutInflater): View {
        // Each reason string is wrapped in a FeedbackItem in list order, so the rows follow
        // REASONS.
        val adapter = FeedbackAdapter(activity, this).apply { setData(REASONS.map { FeedbackItem(it) }) }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        val cancel = TextView(activity).apply {
            text = "取消"
            gravity = Gravity.CENTER
            // setPadding takes pixels, so these 40 are not scaled for screen density.
            setPadding(0, 40, 0, 40)
            setOnClickListener {
                // The sheet is dismissed before onCancel runs, so the callback sees it already
                // closing.
                dismiss()
                callback?.onCancel()
            }
        }
        return LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            // 0xFFFFFFFF is opaque white; toInt() turns the Long literal into the Int colour the
            // method takes.
            setBackgroundColor(0xFFFFFFFF.toInt())
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(cancel, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun setWindowGravity(window: Window) {
        window.setGravity(Gravity.BOTTOM)
    }

    override fun adjustLayoutParams(params: WindowManager.LayoutParams?) {
        // Full screen width with no height set, so the height follows the list and the 取消 row.
        params?.width = ScreenUtil.getScreenWidth(context)
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // position and id are not used, so onConfirm carries nothing about which reason was
        // picked.
        dismiss()
        callback?.onConfirm()
    }

    companion object {
        /**
         * The order here is the order of the rows shown.
         */
        val REASONS = listOf("不感兴趣", "内容重复", "低俗色情", "举报")
    }
}
