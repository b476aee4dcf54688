/*
 * Binds a dialog layout that has a LinearLayout root, a close image and a name text. The inflate
 * overloads build it from its resource and pass the root to bind. bind finds mIvClose and then
 * mTvName, and throws a NullPointerException naming whichever is missing first. When both are
 * present, it casts the root and stores the views in final fields.
 */
package com.obroto.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.device.R;

public final class DlgBirthdayGreetingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView mIvClose;

    @NonNull
    public final TextView mTvName;

    /**
     * Stores the two views without checks. bind is the path that verifies both exist.
     */
    public DlgBirthdayGreetingBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView mIvClose, @NonNull TextView mTvName) {
        this.rootView = rootView;
        this.mIvClose = mIvClose;
        this.mTvName = mTvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgBirthdayGreetingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgBirthdayGreetingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachment off keeps the inflated root as the return value. When
        // attachment is requested, addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.dlg_birthday_greeting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgBirthdayGreetingBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // With only two lookups, a failure reports mIvClose whenever it is missing, and reports
        // mTvName only when mIvClose was found.
        missingId: {
            id = R.id.mIvClose;
            ImageView mIvClose = ViewBindings.findChildViewById(rootView, id);
            if (mIvClose == null) {
                break missingId;
            }

            id = R.id.mTvName;
            TextView mTvName = ViewBindings.findChildViewById(rootView, id);
            if (mTvName == null) {
                break missingId;
            }

            // Reached after both lookups succeed. A root that is not a LinearLayout throws
            // ClassCastException at this cast.
            return new DlgBirthdayGreetingBinding((LinearLayout) rootView, mIvClose, mTvName);
        }
        // Example: if mTvName is absent, id is R.id.mTvName at the break, and the message names it
        // as package:id/mTvName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
