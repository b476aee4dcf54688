package dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.obroto.lib.common.util.ScreenUtil

/**
 * A [com.obroto.lib.common.view.dialog.AbsDialog] whose content is a view binding: [binding] is
 * there from onCreate on.
 */
abstract class AbsDialog<VB : ViewBinding>(context: Context) :
    com.obroto.lib.common.view.dialog.AbsDialog(context) {

    lateinit var binding: VB
        private set

    /** True once onCreate has made [binding]. */
    val isBound: Boolean
        get() = this::binding.isInitialized

    abstract fun createBinding(inflater: LayoutInflater): VB

    /** Where the window sits: centred at 80% of the screen's width, or along the bottom at its full width. */
    protected open val atBottom: Boolean = false

    open fun setGravityCenter(window: Window) {
        window.setGravity(if (atBottom) Gravity.BOTTOM else Gravity.CENTER)
    }

    override fun adjustLayoutParams(params: WindowManager.LayoutParams?) {
        val width = ScreenUtil.getScreenWidth(context)
        params?.width = if (atBottom) width else (width * 0.8).toInt()
    }

    override fun createContentView(inflater: LayoutInflater): View {
        binding = createBinding(inflater)
        return binding.root
    }

    override fun setWindowGravity(window: Window) = setGravityCenter(window)
}
