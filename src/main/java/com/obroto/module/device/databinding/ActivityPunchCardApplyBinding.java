/*
 * Binds the widgets of the punch card apply layout to typed final fields under a FrameLayout root.
 * These include a reason input and its count text, shift and time rows, a submit text, and several
 * labels. inflate builds the layout and passes it to bind. bind looks up fourteen children by id
 * in a fixed order, and the first one that is missing ends the lookup with a NullPointerException
 * naming its id. A binding is returned only when all fourteen are found, so none of its fields is
 * null.
 */
package com.obroto.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.device.R;

public final class ActivityPunchCardApplyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * The field's type is EditText, so the view with this id must be an EditText, or a subclass,
     * for the assignment inside bind to succeed.
     */
    @NonNull
    public final EditText mEtReason;

    @NonNull
    public final ImageView mIvBack;

    /**
     * mLinearLayout, mLl, mLlShift and mLlTime are separate ids, and each one must exist in the
     * layout. Removing any of them from the XML makes bind throw.
     */
    @NonNull
    public final LinearLayout mLinearLayout;

    @NonNull
    public final LinearLayout mLl;

    @NonNull
    public final LinearLayout mLlShift;

    @NonNull
    public final LinearLayout mLlTime;

    @NonNull
    public final TextView mTvLabel;

    @NonNull
    public final TextView mTvNoData;

    @NonNull
    public final TextView mTvReasonCount;

    @NonNull
    public final TextView mTvShift;

    @NonNull
    public final TextView mTvSubmit;

    @NonNull
    public final TextView mTvTime;

    @NonNull
    public final TextView mTvTip;

    @NonNull
    public final TextView mTvTitle;

    /**
     * Takes the root plus fourteen views in a fixed order and stores them unchecked. Many
     * parameters share the type TextView, so a call that swaps two arguments still compiles but
     * binds the wrong widgets. bind passes them in the declared order.
     */
    public ActivityPunchCardApplyBinding(@NonNull FrameLayout rootView,
            @NonNull EditText mEtReason, @NonNull ImageView mIvBack,
            @NonNull LinearLayout mLinearLayout, @NonNull LinearLayout mLl,
            @NonNull LinearLayout mLlShift, @NonNull LinearLayout mLlTime,
            @NonNull TextView mTvLabel, @NonNull TextView mTvNoData,
            @NonNull TextView mTvReasonCount, @NonNull TextView mTvShift,
            @NonNull TextView mTvSubmit, @NonNull TextView mTvTime, @NonNull TextView mTvTip,
            @NonNull TextView mTvTitle) {
        this.rootView = rootView;
        this.mEtReason = mEtReason;
        this.mIvBack = mIvBack;
        this.mLinearLayout = mLinearLayout;
        this.mLl = mLl;
        this.mLlShift = mLlShift;
        this.mLlTime = mLlTime;
        this.mTvLabel = mTvLabel;
        this.mTvNoData = mTvNoData;
        this.mTvReasonCount = mTvReasonCount;
        this.mTvShift = mTvShift;
        this.mTvSubmit = mTvSubmit;
        this.mTvTime = mTvTime;
        this.mTvTip = mTvTip;
        this.mTvTitle = mTvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPunchCardApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPunchCardApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned view is the layout root even when a
        // parent is given. The parent then only provides layout params.
        View root = inflater.inflate(R.layout.activity_punch_card_apply, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must be non-null or
            // addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPunchCardApplyBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each id is written before its lookup, so when a break leaves the block, id holds exactly
        // the view that was absent and the message can name it.
        missingId: {
            id = R.id.mEtReason;
            EditText mEtReason = ViewBindings.findChildViewById(rootView, id);
            if (mEtReason == null) {
                break missingId;
            }

            id = R.id.mIvBack;
            ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
            if (mIvBack == null) {
                break missingId;
            }

            id = R.id.mLinearLayout;
            LinearLayout mLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (mLinearLayout == null) {
                break missingId;
            }

            id = R.id.mLl;
            LinearLayout mLl = ViewBindings.findChildViewById(rootView, id);
            if (mLl == null) {
                break missingId;
            }

            id = R.id.mLlShift;
            LinearLayout mLlShift = ViewBindings.findChildViewById(rootView, id);
            if (mLlShift == null) {
                break missingId;
            }

            id = R.id.mLlTime;
            LinearLayout mLlTime = ViewBindings.findChildViewById(rootView, id);
            if (mLlTime == null) {
                break missingId;
            }

            id = R.id.mTvLabel;
            TextView mTvLabel = ViewBindings.findChildViewById(rootView, id);
            if (mTvLabel == null) {
                break missingId;
            }

            // The layout holds mTvNoData alongside the form fields, and it is required like the
            // rest: without it, bind fails even if every other view is present.
            id = R.id.mTvNoData;
            TextView mTvNoData = ViewBindings.findChildViewById(rootView, id);
            if (mTvNoData == null) {
                break missingId;
            }

            id = R.id.mTvReasonCount;
            TextView mTvReasonCount = ViewBindings.findChildViewById(rootView, id);
            if (mTvReasonCount == null) {
                break missingId;
            }

            id = R.id.mTvShift;
            TextView mTvShift = ViewBindings.findChildViewById(rootView, id);
            if (mTvShift == null) {
                break missingId;
            }

            id = R.id.mTvSubmit;
            TextView mTvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (mTvSubmit == null) {
                break missingId;
            }

            id = R.id.mTvTime;
            TextView mTvTime = ViewBindings.findChildViewById(rootView, id);
            if (mTvTime == null) {
                break missingId;
            }

            id = R.id.mTvTip;
            TextView mTvTip = ViewBindings.findChildViewById(rootView, id);
            if (mTvTip == null) {
                break missingId;
            }

            id = R.id.mTvTitle;
            TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitle == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups return non-null. The root must also be a
            // FrameLayout, or this cast throws ClassCastException.
            return new ActivityPunchCardApplyBinding((FrameLayout) rootView, mEtReason, mIvBack,
                    mLinearLayout, mLl, mLlShift, mLlTime, mTvLabel, mTvNoData, mTvReasonCount,
                    mTvShift, mTvSubmit, mTvTime, mTvTip, mTvTitle);
        }
        // Example: with only mTvTitle missing, the first thirteen lookups succeed and id ends as
        // R.id.mTvTitle. The exception message is then "Missing required view with ID: " followed
        // by a name of the form package:id/mTvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
