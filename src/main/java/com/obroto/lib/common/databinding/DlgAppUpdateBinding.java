/*
 * Binds the dlg_app_update layout, whose root is a ConstraintLayout containing a nested
 * ConstraintLayout, a close icon, a download ProgressBar and five TextViews. Both inflate
 * overloads funnel into bind, which resolves the eight children in field order and throws on the
 * first one it cannot find. Building the binding through bind therefore guarantees every public
 * view field is non-null, while the constructor itself performs no checks.
 */
package com.obroto.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.lib.common.R;

public final class DlgAppUpdateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout mClRoot;

    @NonNull
    public final ImageView mIvClose;

    @NonNull
    public final ProgressBar mPbDownloadProgress;

    @NonNull
    public final TextView mTvFindNewVersion;

    @NonNull
    public final TextView mTvFindNewVersionTitle;

    @NonNull
    public final TextView mTvUpdateContent;

    @NonNull
    public final TextView mTvUpdateNow;

    @NonNull
    public final TextView mTvUpdateStateTitle;

    public DlgAppUpdateBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout mClRoot, @NonNull ImageView mIvClose,
            @NonNull ProgressBar mPbDownloadProgress, @NonNull TextView mTvFindNewVersion,
            @NonNull TextView mTvFindNewVersionTitle, @NonNull TextView mTvUpdateContent,
            @NonNull TextView mTvUpdateNow, @NonNull TextView mTvUpdateStateTitle) {
        this.rootView = rootView;
        this.mClRoot = mClRoot;
        this.mIvClose = mIvClose;
        this.mPbDownloadProgress = mPbDownloadProgress;
        this.mTvFindNewVersion = mTvFindNewVersion;
        this.mTvFindNewVersionTitle = mTvFindNewVersionTitle;
        this.mTvUpdateContent = mTvUpdateContent;
        this.mTvUpdateNow = mTvUpdateNow;
        this.mTvUpdateStateTitle = mTvUpdateStateTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root gets no layout params from a container and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false and attaching is done by addView, so the parent only informs
        // the root's layout params during inflation; a true flag with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.dlg_app_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgAppUpdateBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // The order of lookups decides which id is reported: with mClRoot present and mIvClose
        // absent, id holds R.id.mIvClose when the break runs, and none of the later six lookups
        // happen.
        missingId: {
            id = R.id.mClRoot;
            ConstraintLayout mClRoot = ViewBindings.findChildViewById(rootView, id);
            if (mClRoot == null) {
                break missingId;
            }

            id = R.id.mIvClose;
            ImageView mIvClose = ViewBindings.findChildViewById(rootView, id);
            if (mIvClose == null) {
                break missingId;
            }

            id = R.id.mPbDownloadProgress;
            ProgressBar mPbDownloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (mPbDownloadProgress == null) {
                break missingId;
            }

            id = R.id.mTvFindNewVersion;
            TextView mTvFindNewVersion = ViewBindings.findChildViewById(rootView, id);
            if (mTvFindNewVersion == null) {
                break missingId;
            }

            id = R.id.mTvFindNewVersionTitle;
            TextView mTvFindNewVersionTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvFindNewVersionTitle == null) {
                break missingId;
            }

            id = R.id.mTvUpdateContent;
            TextView mTvUpdateContent = ViewBindings.findChildViewById(rootView, id);
            if (mTvUpdateContent == null) {
                break missingId;
            }

            id = R.id.mTvUpdateNow;
            TextView mTvUpdateNow = ViewBindings.findChildViewById(rootView, id);
            if (mTvUpdateNow == null) {
                break missingId;
            }

            id = R.id.mTvUpdateStateTitle;
            TextView mTvUpdateStateTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvUpdateStateTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type makes
            // this throw ClassCastException instead of the missing-view error.
            return new DlgAppUpdateBinding((ConstraintLayout) rootView, mClRoot, mIvClose,
                    mPbDownloadProgress, mTvFindNewVersion, mTvFindNewVersionTitle,
                    mTvUpdateContent, mTvUpdateNow, mTvUpdateStateTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
