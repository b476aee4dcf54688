/*
 * Wraps an inflated task section: a "more" container, a RecyclerView and two text views below a
 * LinearLayout root. bind casts the root first, reuses it as mLlRoot, then looks up each child by
 * id and stops at the first miss. getRoot returns the same root.
 */
package com.obroto.module.home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.home.R;

/**
 * layout/include_home_task.xml
 */
public final class IncludeHomeTaskBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * Always equal to rootView, since bind fills both from the root view.
     */
    @NonNull
    public final LinearLayout mLlRoot;

    @NonNull
    public final LinearLayout mLlTaskMore;

    @NonNull
    public final RecyclerView mRvTask;

    @NonNull
    public final TextView mTvTaskNoData;

    @NonNull
    public final TextView mTvTaskTitle;

    public IncludeHomeTaskBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout llRoot,
            @NonNull LinearLayout llTaskMore,
            @NonNull RecyclerView rvTask,
            @NonNull TextView tvTaskNoData,
            @NonNull TextView tvTaskTitle
    ) {
        this.rootView = rootView;
        this.mLlRoot = llRoot;
        this.mLlTaskMore = llTaskMore;
        this.mRvTask = rvTask;
        this.mTvTaskNoData = tvTaskNoData;
        this.mTvTaskTitle = tvTaskTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeHomeTaskBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the throw can name the missing view.
        int id;

        missingId:
        {
            // Cast before any lookup, so a root of another type fails with ClassCastException
            // before any id is searched.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.mLlTaskMore;
            LinearLayout llTaskMore = ViewBindings.findChildViewById(rootView, id);
            if (llTaskMore == null) {
                break missingId;
            }

            id = R.id.mRvTask;
            // Cast to RecyclerView on assignment; a view with this id but another class fails with
            // ClassCastException, not NullPointerException.
            RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
            if (rvTask == null) {
                break missingId;
            }

            id = R.id.mTvTaskNoData;
            TextView tvTaskNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskNoData == null) {
                break missingId;
            }

            id = R.id.mTvTaskTitle;
            TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskTitle == null) {
                break missingId;
            }

            return new IncludeHomeTaskBinding(
                    (LinearLayout) rootView,
                    llRoot,
                    llTaskMore,
                    rvTask,
                    tvTaskNoData,
                    tvTaskTitle
            );
        }

        // Example: with mLlTaskMore and mRvTask found but mTvTaskNoData missing, id is
        // R.id.mTvTaskNoData. mTvTaskTitle is never searched, and the message names mTvTaskNoData.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id)
        );
    }
}
