/*
 * Binds the dlg_date_wheel layout: a ConstraintLayout root holding a DateWheelLayout from the
 * wheelpicker library, a close icon, a LinearLayout and confirm and title TextViews. Either
 * inflate overload inflates the layout and passes its root to bind. bind resolves the five
 * children by id and returns a binding with all of them set, or throws naming the first absent id.
 */
package com.obroto.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.obroto.lib.common.R;

public final class DlgDateWheelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DateWheelLayout mDateWheelLayout;

    @NonNull
    public final ImageView mIvClose;

    @NonNull
    public final LinearLayout mLlTime;

    @NonNull
    public final TextView mTvConfirm;

    @NonNull
    public final TextView mTvTitle;

    public DlgDateWheelBinding(@NonNull ConstraintLayout rootView,
            @NonNull DateWheelLayout mDateWheelLayout, @NonNull ImageView mIvClose,
            @NonNull LinearLayout mLlTime, @NonNull TextView mTvConfirm,
            @NonNull TextView mTvTitle) {
        this.rootView = rootView;
        this.mDateWheelLayout = mDateWheelLayout;
        this.mIvClose = mIvClose;
        this.mLlTime = mLlTime;
        this.mTvConfirm = mTvConfirm;
        this.mTvTitle = mTvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgDateWheelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root unattached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgDateWheelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps attaching out of inflate; addView below does it, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dlg_date_wheel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgDateWheelBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // The order is mDateWheelLayout, mIvClose, mLlTime, mTvConfirm, mTvTitle; a layout missing
        // only mTvTitle passes the first four checks and reports R.id.mTvTitle.
        missingId: {
            id = R.id.mDateWheelLayout;
            DateWheelLayout mDateWheelLayout = ViewBindings.findChildViewById(rootView, id);
            if (mDateWheelLayout == null) {
                break missingId;
            }

            id = R.id.mIvClose;
            ImageView mIvClose = ViewBindings.findChildViewById(rootView, id);
            if (mIvClose == null) {
                break missingId;
            }

            id = R.id.mLlTime;
            LinearLayout mLlTime = ViewBindings.findChildViewById(rootView, id);
            if (mLlTime == null) {
                break missingId;
            }

            id = R.id.mTvConfirm;
            TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (mTvConfirm == null) {
                break missingId;
            }

            id = R.id.mTvTitle;
            TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitle == null) {
                break missingId;
            }

            // All five children were found; the root cast requires a ConstraintLayout at the top
            // of the layout.
            return new DlgDateWheelBinding((ConstraintLayout) rootView, mDateWheelLayout, mIvClose,
                    mLlTime, mTvConfirm, mTvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
