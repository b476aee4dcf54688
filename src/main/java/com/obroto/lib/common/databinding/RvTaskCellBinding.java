/*
 * Holds typed references to the views of the rv_task_cell layout: a LinearLayout root with an
 * image, a content container and four text views. inflate builds the view tree and passes it to
 * bind. bind looks up each required child by ID and either builds the binding or throws, naming
 * the first ID it could not find.
 */
package com.obroto.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.lib.common.R;
import com.obroto.lib.common.view.widget.ShapedImageView;

public final class RvTaskCellBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ShapedImageView ivImg;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvTask;

    @NonNull
    public final TextView tvTitle;

    public RvTaskCellBinding(@NonNull LinearLayout rootLayout, @NonNull ShapedImageView ivImg,
            @NonNull LinearLayout llContent, @NonNull TextView tvCount, @NonNull TextView tvDes,
            @NonNull TextView tvTask, @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.ivImg = ivImg;
        this.llContent = llContent;
        this.tvCount = tvCount;
        this.tvDes = tvDes;
        this.tvTask = tvTask;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RvTaskCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated detached and added afterwards, so parent only supplies layout
        // params during inflation; when attachToParent is true, parent must be non-null or addView
        // fails.
        View root = inflater.inflate(R.layout.rv_task_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvTaskCellBinding bind(@NonNull View rootView) {
        int id;
        // Any missing view breaks out of this labeled block with id still holding the ID that was
        // being looked up. The lookups run in this fixed order, so the first absent child is the
        // one reported.
        missingId: {
            id = R.id.mIvImg;
            ShapedImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.mLlContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.mTvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.mTvDes;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.mTvTask;
            TextView tvTask = ViewBindings.findChildViewById(rootView, id);
            if (tvTask == null) {
                break missingId;
            }

            id = R.id.mTvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so bind fails with a ClassCastException if
            // rootView is not a LinearLayout.
            return new RvTaskCellBinding((LinearLayout) rootView, ivImg, llContent, tvCount, tvDes, tvTask,
                    tvTitle);
        }
        // This is reached only through a break. getResourceName turns the numeric ID into its
        // resource name for the message, for example a name ending in id/mTvDes when that view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
