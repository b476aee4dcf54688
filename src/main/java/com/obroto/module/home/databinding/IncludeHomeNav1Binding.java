/*
 * Gives typed access to an inflated navigation section whose root is a FrameLayout. bind finds a
 * ConvenientBanner and five LinearLayout children by id, in the order the constructor takes them.
 * It casts the root only after all six are found. getRoot returns that FrameLayout, and a missing
 * child ends bind with a NullPointerException naming its id.
 */
package com.obroto.module.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obroto.module.home.R;

/**
 * layout/include_home_nav1.xml
 */
public final class IncludeHomeNav1Binding implements ViewBinding {

    /**
     * A FrameLayout, so getRoot's return type is FrameLayout here. mLlNav1 is a separate child
     * found by id, not this root.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConvenientBanner mBannerTask;

    @NonNull
    public final LinearLayout mLlHelpCenter;

    @NonNull
    public final LinearLayout mLlLocation;

    /**
     * Looked up under the root like the other children, so it is a different object from rootView.
     */
    @NonNull
    public final LinearLayout mLlNav1;

    @NonNull
    public final LinearLayout mLlScan;

    @NonNull
    public final LinearLayout mLlWallet;

    /**
     * Takes the views as given without checking them. bind is the path that guarantees
     * they come from one layout.
     */
    public IncludeHomeNav1Binding(
            @NonNull FrameLayout rootView,
            @NonNull ConvenientBanner bannerTask,
            @NonNull LinearLayout llHelpCenter,
            @NonNull LinearLayout llLocation,
            @NonNull LinearLayout llNav1,
            @NonNull LinearLayout llScan,
            @NonNull LinearLayout llWallet
    ) {
        this.rootView = rootView;
        this.mBannerTask = bannerTask;
        this.mLlHelpCenter = llHelpCenter;
        this.mLlLocation = llLocation;
        this.mLlNav1 = llNav1;
        this.mLlScan = llScan;
        this.mLlWallet = llWallet;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeHomeNav1Binding bind(@NonNull View rootView) {
        // Set before each lookup so the throw after the block can report the id that failed.
        int id;

        missingId:
        {
            id = R.id.mBannerTask;
            // The lookup result is cast to ConvenientBanner on assignment; a view with this id but
            // of another class fails with ClassCastException.
            ConvenientBanner bannerTask = ViewBindings.findChildViewById(rootView, id);
            if (bannerTask == null) {
                break missingId;
            }

            id = R.id.mLlHelpCenter;
            LinearLayout llHelpCenter = ViewBindings.findChildViewById(rootView, id);
            if (llHelpCenter == null) {
                break missingId;
            }

            id = R.id.mLlLocation;
            LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
            if (llLocation == null) {
                break missingId;
            }

            id = R.id.mLlNav1;
            LinearLayout llNav1 = ViewBindings.findChildViewById(rootView, id);
            if (llNav1 == null) {
                break missingId;
            }

            id = R.id.mLlScan;
            LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
            if (llScan == null) {
                break missingId;
            }

            id = R.id.mLlWallet;
            LinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
            if (llWallet == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all six lookups pass, so a root of
            // another type throws ClassCastException here.
            return new IncludeHomeNav1Binding(
                    (FrameLayout) rootView,
                    bannerTask,
                    llHelpCenter,
                    llLocation,
                    llNav1,
                    llScan,
                    llWallet
            );
        }

        // Reached only by break. Example: if the banner, help and location views exist but mLlNav1
        // does not, id is R.id.mLlNav1 and its resource name is reported.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id)
        );
    }
}
