/*
 * Tells the ConvenientBanner which layout to inflate for a task cell and wraps each inflated view
 * in a TaskHolderView.
 */
package com.obroto.module.home.view.fragment

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import android.view.View
import com.obroto.module.home.R
import com.obroto.module.home.view.holder.TaskHolderView

class TaskCellFactory: CBViewHolderCreator {

    override fun getLayoutId(): Int {
        return R.layout.cb_task_cell
    }

    override fun createHolder(view: View): TaskHolderView {
        return TaskHolderView(view)
    }

}
