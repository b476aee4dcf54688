/*
 * Lists SignInInfo entries for sign-in in a RecyclerView. Each row is inflated from
 * RvSignInCellBinding into a SignInContentHolder. Binding first gives it the click listener and
 * then the item through bindSignIn. No header row is built.
 */
package com.obroto.module.home.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.SignInInfo
import com.obroto.module.home.databinding.RvSignInCellBinding
import com.obroto.module.home.view.holder.SignInContentHolder

/**
 * 用途：签到
 */
class SignInAdapter(context: Context?, listener: AdapterView.OnItemClickListener) : BaseRecycleAdapter<SignInInfo?, RecyclerView.ViewHolder>(context, listener) {
    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvSignInCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SignInContentHolder(binding)
    }

    override fun onBindContentHolder(viewHolder: RecyclerView.ViewHolder, info: SignInInfo?, position: Int) {
        // The cast holds because onCreateContentHolder only returns SignInContentHolder. Any other
        // holder type would throw ClassCastException.
        val holder = viewHolder as SignInContentHolder
        holder.setListener(listener)
        holder.bindSignIn(info)
    }

    /**
     * Returns null, so no header holder comes from this adapter.
     */
    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindHeaderHolder(viewHolder: RecyclerView.ViewHolder, info: SignInInfo?, position: Int) {

    }

}
