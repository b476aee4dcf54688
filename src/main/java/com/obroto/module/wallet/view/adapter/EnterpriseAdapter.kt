/*
 * Lists WalletInfo entries as enterprise cells and requires a click listener, which the
 * constructor hands to BaseRecycleAdapter. Each cell is inflated from RvEnterpriseCellBinding into
 * an EnterpriseHolder. On every bind, the holder takes the adapter's current listener before
 * bindWallet fills it. No header holder is created.
 */
package com.obroto.module.wallet.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.WalletInfo
import com.obroto.module.wallet.databinding.RvEnterpriseCellBinding
import com.obroto.module.wallet.view.holder.EnterpriseHolder

class EnterpriseAdapter(context: Context?, listener: AdapterView.OnItemClickListener) : BaseRecycleAdapter<WalletInfo, RecyclerView.ViewHolder>(context, listener) {
    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with attachToParent false lets RecyclerView attach the cell itself, while
        // parent still supplies the layout params.
        val binding = RvEnterpriseCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EnterpriseHolder(binding)
    }

    /**
     * The click listener is handed over before bindWallet, so a reused holder reports to it. item may be
     * null. The cast relies on onCreateItemViewHolder only returning EnterpriseHolder.
     */
    override fun onBindContentHolder(viewHolder: RecyclerView.ViewHolder, item: WalletInfo?, position: Int) {
        (viewHolder as EnterpriseHolder).apply {
            setOnItemClickListener(getOnItemClickListener())
            bindWallet(item)
        }
    }

    /**
     * Does nothing, since onCreateHeaderHolder never builds a header holder.
     */
    override fun onBindHeaderHolder(viewHolder: RecyclerView.ViewHolder, item: WalletInfo?, position: Int) {
    }
}
