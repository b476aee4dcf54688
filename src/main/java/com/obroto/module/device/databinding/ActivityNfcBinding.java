/*
 * Wraps the NFC activity layout, whose only exposed view is its FrameLayout root. bind checks the
 * root for null and casts it, with no child lookups. Both inflate overloads build the layout from
 * its resource and return through bind.
 */
package com.obroto.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obroto.module.device.R;

public final class ActivityNfcBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public ActivityNfcBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNfcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNfcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent without attaching, so it gets the parent's layout
        // params while the method still returns the root itself. Attachment happens below only
        // when requested, and then parent must not be null.
        View root = inflater.inflate(R.layout.activity_nfc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNfcBinding bind(@NonNull View rootView) {
        // Rejects null explicitly, because the annotation is not enforced at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a FrameLayout.
        return new ActivityNfcBinding((FrameLayout) rootView);
    }
}
