/*
 * Binds the dlg_ic_card_confirm layout: a ConstraintLayout root with confirm, content and title
 * TextViews. Callers get an instance from inflate, which inflates and then calls bind, or from
 * bind on an existing view. bind checks the three ids in order and throws on the first missing
 * one, so a binding it returns never holds a null view.
 */
package com.obroto.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.lib.common.R;

public final class DlgIcCardConfirmBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView mTvConfirm;

    @NonNull
    public final TextView mTvContent;

    @NonNull
    public final TextView mTvTitle;

    public DlgIcCardConfirmBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView mTvConfirm, @NonNull TextView mTvContent,
            @NonNull TextView mTvTitle) {
        this.rootView = rootView;
        this.mTvConfirm = mTvConfirm;
        this.mTvContent = mTvContent;
        this.mTvTitle = mTvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgIcCardConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root has no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgIcCardConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView separately means attachToParent true requires
        // parent to be non-null.
        View root = inflater.inflate(R.layout.dlg_ic_card_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgIcCardConfirmBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // A layout lacking both mTvContent and mTvTitle reports only R.id.mTvContent, because the
        // block exits on the first null.
        missingId: {
            id = R.id.mTvConfirm;
            TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (mTvConfirm == null) {
                break missingId;
            }

            id = R.id.mTvContent;
            TextView mTvContent = ViewBindings.findChildViewById(rootView, id);
            if (mTvContent == null) {
                break missingId;
            }

            id = R.id.mTvTitle;
            TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitle == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new DlgIcCardConfirmBinding((ConstraintLayout) rootView, mTvConfirm, mTvContent,
                    mTvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
