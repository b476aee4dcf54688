/*
 * Lists EnterpriseInfo entries as nearby-enterprise cells inflated from
 * RvNearbyEnterpriseCellBinding into NearbyEnterpriseHolder. Each bind gives the holder the
 * adapter's click listener, a selected flag and the item. Only the row at the last position the
 * adapter reports is marked selected.
 */
package com.obroto.module.wallet.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.EnterpriseInfo
import com.obroto.module.wallet.databinding.RvNearbyEnterpriseCellBinding
import com.obroto.module.wallet.view.holder.NearbyEnterpriseHolder

class NearbyEnterpriseAdapter(context: Context?, listener: AdapterView.OnItemClickListener) : BaseRecycleAdapter<EnterpriseInfo, RecyclerView.ViewHolder>(context, listener) {
    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvNearbyEnterpriseCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NearbyEnterpriseHolder(binding)
    }

    /**
     * The click listener is set first, then selection, then bindEnterprise. item may be null. The cast holds
     * while onCreateItemViewHolder returns NearbyEnterpriseHolder.
     */
    override fun onBindContentHolder(viewHolder: RecyclerView.ViewHolder, item: EnterpriseInfo?, position: Int) {
        (viewHolder as NearbyEnterpriseHolder).apply {
            setOnItemClickListener(getOnItemClickListener())
            // This is set on every bind because holders are reused, so a holder that was last is
            // cleared when it is rebound elsewhere. For example, with itemCount 5, position 4 gets
            // true and positions 0 to 3 get false.
            setSelected(position == (itemCount - 1))
            bindEnterprise(item)
        }
    }

    override fun onBindHeaderHolder(viewHolder: RecyclerView.ViewHolder, item: EnterpriseInfo?, position: Int) {
    }
}
