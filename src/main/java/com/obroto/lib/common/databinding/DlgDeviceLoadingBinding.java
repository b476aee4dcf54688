/*
 * Binds the dlg_device_loading layout, a LinearLayout root holding a ProgressBar and a message
 * TextView. Both inflate overloads end in bind, which looks both views up by id and returns a
 * binding only if both exist, otherwise throwing with the resource name of the absent id.
 */
package com.obroto.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.lib.common.R;

public final class DlgDeviceLoadingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found under R.id.loading rather than an id matching the field name, so the layout must give
     * the ProgressBar that id.
     */
    @NonNull
    public final ProgressBar mPbRoot;

    @NonNull
    public final TextView mTvMsg;

    public DlgDeviceLoadingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar mPbRoot,
            @NonNull TextView mTvMsg) {
        this.rootView = rootView;
        this.mPbRoot = mPbRoot;
        this.mTvMsg = mTvMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgDeviceLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgDeviceLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; attaching happens through addView when
        // requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dlg_device_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgDeviceLoadingBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // If the ProgressBar is missing, the message names the loading id, because id is set
        // before each lookup.
        missingId: {
            id = R.id.loading;
            ProgressBar mPbRoot = ViewBindings.findChildViewById(rootView, id);
            if (mPbRoot == null) {
                break missingId;
            }

            id = R.id.mTvMsg;
            TextView mTvMsg = ViewBindings.findChildViewById(rootView, id);
            if (mTvMsg == null) {
                break missingId;
            }

            return new DlgDeviceLoadingBinding((LinearLayout) rootView, mPbRoot, mTvMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
