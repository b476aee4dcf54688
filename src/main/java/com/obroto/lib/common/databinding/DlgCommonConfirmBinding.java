/*
 * Binds the dlg_common_confirm layout: a ConstraintLayout root with four TextViews for title,
 * content, confirm and cancel. inflate(inflater) delegates to the three-argument overload with no
 * parent, which inflates and hands the root to bind. bind locates each TextView by id and either
 * returns a binding holding all four or throws naming the first absent one.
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

public final class DlgCommonConfirmBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView mTvCancel;

    @NonNull
    public final TextView mTvConfirm;

    @NonNull
    public final TextView mTvContent;

    @NonNull
    public final TextView mTvTitle;

    public DlgCommonConfirmBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView mTvCancel, @NonNull TextView mTvConfirm,
            @NonNull TextView mTvContent, @NonNull TextView mTvTitle) {
        this.rootView = rootView;
        this.mTvCancel = mTvCancel;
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
    public static DlgCommonConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgCommonConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; the parent, if any, only supplies layout params, and
        // addView below attaches when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dlg_common_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgCommonConfirmBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Lookups run cancel, confirm, content, title; if both mTvConfirm and mTvTitle were
        // missing, only R.id.mTvConfirm would be named, since the block exits at the first null.
        missingId: {
            id = R.id.mTvCancel;
            TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
            if (mTvCancel == null) {
                break missingId;
            }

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

            // Reached only when all four lookups succeeded; the cast requires the layout root to
            // be a ConstraintLayout.
            return new DlgCommonConfirmBinding((ConstraintLayout) rootView, mTvCancel, mTvConfirm,
                    mTvContent, mTvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
