/*
 * Binds the state_layout view tree, a LinearLayout root holding a no-data text and a retry text.
 * It uses the same inflate-then-bind path: inflate builds the views, and bind finds both children
 * by ID or throws with the missing ID's resource name.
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

public final class StateLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvRetry;

    public StateLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull TextView tvNoData,
            @NonNull TextView tvRetry) {
        this.rootLayout = rootLayout;
        this.tvNoData = tvNoData;
        this.tvRetry = tvRetry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static StateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true, parent must be non-null. The view is inflated detached and
        // then added, so parent only supplies layout params here.
        View root = inflater.inflate(R.layout.state_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StateLayoutBinding bind(@NonNull View rootView) {
        int id;
        // mTvNoData is checked before mTvRetry, so when both are absent the error names mTvNoData.
        missingId: {
            id = R.id.mTvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.mTvRetry;
            TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
            if (tvRetry == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; any other root type fails at this cast.
            return new StateLayoutBinding((LinearLayout) rootView, tvNoData, tvRetry);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
