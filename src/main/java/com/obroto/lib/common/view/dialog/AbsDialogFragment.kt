/*
 * Dialog fragment base built on view binding. onCreate fixes a no-title style, and onCreateView
 * inflates the binding through createBinding and hands its root to onViewBound. onViewCreated lets
 * subclasses adjust the dialog window, then its layout params. Showing and dismissing both use the
 * fragment calls that tolerate state loss.
 */
package com.obroto.lib.common.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.obroto.lib.common.R

abstract class AbsDialogFragment<VB : ViewBinding> : DialogFragment() {
    abstract fun createBinding(inflater: LayoutInflater): VB

    open fun onViewBound(view: View) {
    }

    open fun onConfigureWindow(window: Window?) {
    }

    open fun onConfigureParams(params: WindowManager.LayoutParams?) {
    }

    private val TAG = "AbsDialogFragment"
    var mContext: Context? = null
    private var binding: VB? = null
    lateinit var rootView: View

    /**
     * Throws if called before onCreateView has stored the binding.
     */
    fun getBinding(): VB {
        return binding!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
        setStyle(STYLE_NORMAL, R.style.BaseNoTitleDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater)
        rootView = binding!!.root
        onViewBound(rootView)
        return rootView
    }

    override fun onDestroyView() {
        (view as? ViewGroup)?.removeAllViews()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = dialog?.window
        onConfigureWindow(window)
        val params = window?.attributes
        onConfigureParams(params)
        // Writing the params back applies the edits from onConfigureParams; nothing happens when
        // the dialog has no window.
        window?.attributes = params
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Flushing pending transactions first lets findFragmentByTag see a dialog added moments
        // ago, so a second show with the same tag adds nothing.
        manager.executePendingTransactions()
        if (manager.findFragmentByTag(tag) == null) {
            manager.beginTransaction().apply {
                add(this@AbsDialogFragment, tag)
                commitAllowingStateLoss()
            }
        }
    }

    override fun dismiss() {
        super.dismissAllowingStateLoss()
    }
}
