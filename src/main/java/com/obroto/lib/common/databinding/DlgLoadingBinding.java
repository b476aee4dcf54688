/*
 * Binds the dlg_loading layout, a LinearLayout root holding one ProgressBar. Both inflate
 * overloads end in bind, which needs only one lookup and so throws directly instead of breaking
 * out of a labelled block.
 */
package com.obroto.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.lib.common.R;

public final class DlgLoadingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ProgressBar mPbRoot;

    public DlgLoadingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar mPbRoot) {
        this.rootView = rootView;
        this.mPbRoot = mPbRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; addView attaches afterwards when asked, so a true flag needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dlg_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgLoadingBinding bind(@NonNull View rootView) {
        // The ProgressBar is found under R.id.loading, so the field mPbRoot and the id differ in
        // name; a missing view produces a message naming loading.
        int id = R.id.loading;
        ProgressBar mPbRoot = ViewBindings.findChildViewById(rootView, id);
        if (mPbRoot == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The cast requires the layout root to be a LinearLayout.
        return new DlgLoadingBinding((LinearLayout) rootView, mPbRoot);
    }
}
