/*
 * RecyclerView holder that is also its own click listener. It forwards each click to an
 * AdapterView-style item-click callback.
 */
package com.obroto.lib.common.view.holder;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

public class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected HeaderViewHolder() {
        super(null);
    }

    public AdapterView.OnItemClickListener onItemClickListener;

    @Override
    public void onClick(View v) {
        // The listener is read into a local once, so the null check and the call use the same
        // reference. The call passes a null parent, the binding-adapter position and an id of 0.
        AdapterView.OnItemClickListener listener = onItemClickListener;
        if (listener != null) {
            listener.onItemClick(null, v, getBindingAdapterPosition(), 0L);
        }
    }
}
