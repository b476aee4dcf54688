/*
 * Holds typed references to an inflated points section: a tip container and three text views under
 * a LinearLayout root. bind casts the root first and then looks up the four children by id. It
 * returns them with the root reused as mLlRoot. getRoot returns that root, and the first child not
 * found ends bind with a NullPointerException naming it.
 */
package com.obroto.module.home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.home.R;

/**
 * layout/include_home_points.xml
 */
public final class IncludeHomePointsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * Same object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final LinearLayout mLlRoot;

    @NonNull
    public final LinearLayout mLlPointsTip;

    @NonNull
    public final TextView mTvCountPointsAmount;

    @NonNull
    public final TextView mTvPoints;

    @NonNull
    public final TextView mTvPointsAmount;

    public IncludeHomePointsBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout llRoot,
            @NonNull LinearLayout llPointsTip,
            @NonNull TextView tvCountPointsAmount,
            @NonNull TextView tvPoints,
            @NonNull TextView tvPointsAmount
    ) {
        this.rootView = rootView;
        this.mLlRoot = llRoot;
        this.mLlPointsTip = llPointsTip;
        this.mTvCountPointsAmount = tvCountPointsAmount;
        this.mTvPoints = tvPoints;
        this.mTvPointsAmount = tvPointsAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeHomePointsBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up; it is not set by the root cast, which needs no id.
        int id;

        missingId:
        {
            // The cast comes before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException even when children are missing.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.mLlPointsTip;
            LinearLayout llPointsTip = ViewBindings.findChildViewById(rootView, id);
            if (llPointsTip == null) {
                break missingId;
            }

            // mTvCountPointsAmount and mTvPointsAmount are distinct ids, and each must be present
            // for bind to succeed.
            id = R.id.mTvCountPointsAmount;
            TextView tvCountPointsAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvCountPointsAmount == null) {
                break missingId;
            }

            id = R.id.mTvPoints;
            TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvPoints == null) {
                break missingId;
            }

            id = R.id.mTvPointsAmount;
            TextView tvPointsAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvPointsAmount == null) {
                break missingId;
            }

            return new IncludeHomePointsBinding(
                    (LinearLayout) rootView,
                    llRoot,
                    llPointsTip,
                    tvCountPointsAmount,
                    tvPoints,
                    tvPointsAmount
            );
        }

        // Only reached by break. Example: if the tip container and mTvCountPointsAmount exist but
        // mTvPoints does not, id is R.id.mTvPoints and that name is reported.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id)
        );
    }
}
