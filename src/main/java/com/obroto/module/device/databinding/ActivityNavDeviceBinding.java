/*
 * Wraps a layout whose root is a FrameLayout and which exposes no child views. bind does no id
 * lookups: it only rejects a null root and casts it. The inflate overloads build the layout from
 * its resource and go through bind like the other bindings.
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

public final class ActivityNavDeviceBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public ActivityNavDeviceBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNavDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNavDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the parent only supplies layout params. With true, the parent
        // must be non-null, since addView is called on it directly.
        View root = inflater.inflate(R.layout.activity_nav_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNavDeviceBinding bind(@NonNull View rootView) {
        // A runtime null check, because the @NonNull annotation by itself does not stop a null
        // argument from reaching this method.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the supplied view is not a FrameLayout.
        return new ActivityNavDeviceBinding((FrameLayout) rootView);
    }
}
