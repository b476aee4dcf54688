/*
 * Builds and binds one business cell, with a ConstraintLayout root holding an image and six text
 * views. inflate creates the view tree, attaches it to the parent only on request, and then calls
 * bind. bind finds each child by id in a fixed order and throws NullPointerException naming the
 * first one absent. It then casts the root and builds the binding, whose getRoot returns that
 * root.
 */
package com.obroto.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.home.R;

/**
 * layout/rv_business_cell.xml
 */
public final class RvBusinessCellBinding implements ViewBinding {

    /**
     * The inflated or given root, cast to ConstraintLayout only after every child lookup succeeds.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView mIvImg;

    @NonNull
    public final TextView mTvAddress;

    @NonNull
    public final TextView mTvDistance;

    @NonNull
    public final TextView mTvName;

    @NonNull
    public final TextView mTvStatus;

    @NonNull
    public final TextView mTvTime;

    @NonNull
    public final TextView mTvView;

    public RvBusinessCellBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivImg,
            @NonNull TextView tvAddress,
            @NonNull TextView tvDistance,
            @NonNull TextView tvName,
            @NonNull TextView tvStatus,
            @NonNull TextView tvTime,
            @NonNull TextView tvView
    ) {
        this.rootView = rootView;
        this.mIvImg = ivImg;
        this.mTvAddress = tvAddress;
        this.mTvDistance = tvDistance;
        this.mTvName = tvName;
        this.mTvStatus = tvStatus;
        this.mTvTime = tvTime;
        this.mTvView = tvView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Creates a new view tree on each call, so each returned binding holds its own views.
     */
    @NonNull
    public static RvBusinessCellBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view; adding happens only in the step below.
        View rootView = inflater.inflate(R.layout.rv_business_cell, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(rootView);
        }

        // bind runs after any addView, so a layout missing a child still throws, but only after
        // the view has been added to parent.
        return bind(rootView);
    }

    @NonNull
    public static RvBusinessCellBinding bind(@NonNull View rootView) {
        // Set before each lookup so the message after the block names the view not found.
        int id;

        missingId:
        {
            id = R.id.mIvImg;
            // A null here breaks out at once; the remaining six ids are not searched.
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.mTvAddress;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.mTvDistance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.mTvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.mTvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.mTvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.mTvView;
            TextView tvView = ViewBindings.findChildViewById(rootView, id);
            if (tvView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout after all seven lookups pass; a root of another
            // class throws ClassCastException here.
            return new RvBusinessCellBinding(
                    (ConstraintLayout) rootView,
                    ivImg,
                    tvAddress,
                    tvDistance,
                    tvName,
                    tvStatus,
                    tvTime,
                    tvView
            );
        }

        // Only reached by break. Example: with the image, address and distance views found but no
        // mTvName, id is R.id.mTvName and that resource name is reported.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id)
        );
    }
}
