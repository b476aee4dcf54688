/*
 * Binds the dlg_common_ok layout, a ConstraintLayout root with title, content and confirm
 * TextViews. Both inflate overloads end in bind, which finds the three children by id in a fixed
 * order and builds the binding only when all are present, otherwise throwing a
 * NullPointerException that names the missing id.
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

public final class DlgCommonOkBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView mTvConfirm;

    @NonNull
    public final TextView mTvContent;

    @NonNull
    public final TextView mTvTitle;

    public DlgCommonOkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mTvConfirm,
            @NonNull TextView mTvContent, @NonNull TextView mTvTitle) {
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
    public static DlgCommonOkBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgCommonOkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; when attachToParent is true the root is added afterwards with
        // addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.dlg_common_ok, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgCommonOkBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // With mTvConfirm found and mTvContent missing, id is R.id.mTvContent at the break and
        // mTvTitle is never looked up.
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

            // The root is cast, not looked up, so the layout's outermost element must be a
            // ConstraintLayout.
            return new DlgCommonOkBinding((ConstraintLayout) rootView, mTvConfirm, mTvContent,
                    mTvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
