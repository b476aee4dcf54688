/*
 * Binds an inflated help section: three ShapedImageView children found by id plus the LinearLayout
 * root. bind checks each image in turn and then casts the root. The root fills both rootView and
 * mLlRoot, and getRoot returns it.
 */
package com.obroto.module.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.lib.common.view.widget.ShapedImageView;
import com.obroto.module.home.R;

/**
 * layout/include_home_help.xml
 */
public final class IncludeHomeHelpBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ShapedImageView mIvBindCard;

    @NonNull
    public final ShapedImageView mIvBug;

    @NonNull
    public final ShapedImageView mIvDoc;

    /**
     * Always the same object as rootView, since bind passes the root for both.
     */
    @NonNull
    public final LinearLayout mLlRoot;

    public IncludeHomeHelpBinding(
            @NonNull LinearLayout rootView,
            @NonNull ShapedImageView ivBindCard,
            @NonNull ShapedImageView ivBug,
            @NonNull ShapedImageView ivDoc,
            @NonNull LinearLayout llRoot
    ) {
        this.rootView = rootView;
        this.mIvBindCard = ivBindCard;
        this.mIvBug = ivBug;
        this.mIvDoc = ivDoc;
        this.mLlRoot = llRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeHomeHelpBinding bind(@NonNull View rootView) {
        // Records which id is being searched, for the message thrown after the block.
        int id;

        missingId:
        {
            id = R.id.mIvBindCard;
            ShapedImageView ivBindCard = ViewBindings.findChildViewById(rootView, id);
            if (ivBindCard == null) {
                break missingId;
            }

            id = R.id.mIvBug;
            ShapedImageView ivBug = ViewBindings.findChildViewById(rootView, id);
            if (ivBug == null) {
                break missingId;
            }

            id = R.id.mIvDoc;
            ShapedImageView ivDoc = ViewBindings.findChildViewById(rootView, id);
            if (ivDoc == null) {
                break missingId;
            }

            // No lookup for mLlRoot: the root itself fills it, and the cast throws
            // ClassCastException when the root is not a LinearLayout.
            LinearLayout llRoot = (LinearLayout) rootView;

            return new IncludeHomeHelpBinding(
                    (LinearLayout) rootView,
                    ivBindCard,
                    ivBug,
                    ivDoc,
                    llRoot
            );
        }

        // Only reached on a failed lookup. Example: with mIvBindCard and mIvBug found but mIvDoc
        // missing, id is R.id.mIvDoc and the message names it.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id)
        );
    }
}
