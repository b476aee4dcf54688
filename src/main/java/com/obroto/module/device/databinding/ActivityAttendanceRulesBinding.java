/*
 * Wraps the activity_attendance_rules layout. inflate builds it and passes the root to bind, which
 * finds three required views by id (a back ImageView, a title TextView and a ProgressWebView) and
 * hands them to the constructor. bind throws a NullPointerException naming the first missing id,
 * and the root must be a FrameLayout for its cast.
 */
package com.obroto.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.lib.common.view.widget.ProgressWebView;
import com.obroto.module.device.R;

/**
 * 考勤规则界面
 */
public final class ActivityAttendanceRulesBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    /**
     * Filled from R.id.mIvBack. Likewise mTitleText comes from R.id.mTvTitle, while mWebView keeps
     * the name of its id.
     */
    @NonNull
    public final ImageView mBackButton;
    @NonNull
    public final TextView mTitleText;
    @NonNull
    public final ProgressWebView mWebView;

    public ActivityAttendanceRulesBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView mIvBack,
            @NonNull TextView mTvTitle,
            @NonNull ProgressWebView mWebView) {
        this.rootView = rootView;
        this.mBackButton = mIvBack;
        this.mTitleText = mTvTitle;
        this.mWebView = mWebView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAttendanceRulesBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAttendanceRulesBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout root for bind. Attaching happens
        // below, and a null parent with attachToParent true throws a NullPointerException there.
        View root = inflater.inflate(R.layout.activity_attendance_rules, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAttendanceRulesBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing one can be reported
        int id;
        // Lookups go back button, then title, then web view. The first missing one breaks to the
        // throw, and later ones are not checked.
        missingId: {
            id = R.id.mIvBack;
            ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
            if (mIvBack == null) {
                break missingId;
            }

            id = R.id.mTvTitle;
            TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitle == null) {
                break missingId;
            }

            id = R.id.mWebView;
            ProgressWebView mWebView = ViewBindings.findChildViewById(rootView, id);
            if (mWebView == null) {
                break missingId;
            }

            // Reached only when all three views were found. The cast fails with ClassCastException
            // if the root is not a FrameLayout.
            return new ActivityAttendanceRulesBinding((FrameLayout) rootView, mIvBack, mTvTitle,
                    mWebView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
