package dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.viewbinding.ViewBinding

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

    open fun setGravityCenter(window: Window) {
    }

    override fun createContentView(inflater: LayoutInflater): View {
        binding = createBinding(inflater)
        return binding.root
    }

    override fun setWindowGravity(window: Window) = setGravityCenter(window)
}
