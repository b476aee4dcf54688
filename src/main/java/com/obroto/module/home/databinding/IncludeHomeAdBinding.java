/*
 * Collects the views of an inflated ad layout into one object. bind looks up four children by id
 * under the root and casts the root to LinearLayout. It returns them together, and getRoot returns
 * that root. A missing child ends bind with a NullPointerException that names the child's resource
 * id.
 */
package com.obroto.module.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.lib.common.view.widget.ShapedImageView;
import com.obroto.module.home.R;

/**
 * layout/include_home_ad.xml
 */
public final class IncludeHomeAdBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout mFlAd;

    @NonNull
    public final FrameLayout mFlBannerContainer;

    @NonNull
    public final ShapedImageView mIvAd;

    @NonNull
    public final LinearLayout mLlBannerAd;

    public IncludeHomeAdBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout flAd,
            @NonNull FrameLayout flBannerContainer,
            @NonNull ShapedImageView ivAd,
            @NonNull LinearLayout llBannerAd
    ) {
        this.rootView = rootView;
        this.mFlAd = flAd;
        this.mFlBannerContainer = flBannerContainer;
        this.mIvAd = ivAd;
        this.mLlBannerAd = llBannerAd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeHomeAdBinding bind(@NonNull View rootView) {
        // Tracks the id being searched so the closing throw can report which view was absent.
        int id;

        missingId:
        {
            id = R.id.mFlAd;
            FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
            if (flAd == null) {
                break missingId;
            }

            id = R.id.mFlBannerContainer;
            FrameLayout flBannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (flBannerContainer == null) {
                break missingId;
            }

            id = R.id.mIvAd;
            // The found view is cast to ShapedImageView on assignment. A view with this id but
            // another class throws ClassCastException, not the NullPointerException below.
            ShapedImageView ivAd = ViewBindings.findChildViewById(rootView, id);
            if (ivAd == null) {
                break missingId;
            }

            id = R.id.mLlBannerAd;
            LinearLayout llBannerAd = ViewBindings.findChildViewById(rootView, id);
            if (llBannerAd == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed, so a non-LinearLayout root
            // that has every child fails here with ClassCastException.
            return new IncludeHomeAdBinding((LinearLayout) rootView, flAd, flBannerContainer, ivAd, llBannerAd);
        }

        // Only reached by break; id names the first view not found. For example, it is R.id.mIvAd
        // when both FrameLayouts exist but the image view does not.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id)
        );
    }
}
