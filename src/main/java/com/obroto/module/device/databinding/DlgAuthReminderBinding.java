/*
 * Binds a small dialog layout that has a LinearLayout root and three text views: submit, time and
 * tip. inflate builds the layout from its resource and passes the root to bind. bind looks up the
 * three children in order and throws a NullPointerException naming the first missing id. When all
 * three are present, it returns a binding whose fields are all set.
 */
package com.obroto.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.device.R;

public final class DlgAuthReminderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView mTvSubmit;

    @NonNull
    public final TextView mTvTime;

    @NonNull
    public final TextView mTvTip;

    /**
     * Assigns the views without checks. Because all three parameters are TextView, swapping two of
     * them would compile silently.
     */
    public DlgAuthReminderBinding(@NonNull LinearLayout rootView, @NonNull TextView mTvSubmit,
            @NonNull TextView mTvTime, @NonNull TextView mTvTip) {
        this.rootView = rootView;
        this.mTvSubmit = mTvSubmit;
        this.mTvTime = mTvTime;
        this.mTvTip = mTvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgAuthReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgAuthReminderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent, if given, supplies layout params only. attachToParent decides separately
        // whether addView runs, and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.dlg_auth_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgAuthReminderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The checks run in the order mTvSubmit, mTvTime, mTvTip. If mTvSubmit and mTvTip are both
        // missing, only mTvSubmit is reported.
        missingId: {
            id = R.id.mTvSubmit;
            TextView mTvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (mTvSubmit == null) {
                break missingId;
            }

            id = R.id.mTvTime;
            TextView mTvTime = ViewBindings.findChildViewById(rootView, id);
            if (mTvTime == null) {
                break missingId;
            }

            id = R.id.mTvTip;
            TextView mTvTip = ViewBindings.findChildViewById(rootView, id);
            if (mTvTip == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // three lookups have succeeded.
            return new DlgAuthReminderBinding((LinearLayout) rootView, mTvSubmit, mTvTime, mTvTip);
        }
        // id still holds the failed lookup's id here; getResourceName turns it into a readable
        // name of the form package:id/mTvTime for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
