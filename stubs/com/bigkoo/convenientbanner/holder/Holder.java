// Stand-in for ConvenientBanner (not served here): one banner page, bound to one item of the page list.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    /** Called from the constructor, before any updateUI. */
    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
