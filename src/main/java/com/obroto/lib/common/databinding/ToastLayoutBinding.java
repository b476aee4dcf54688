/*
 * Wraps a TextView root held in the public rootView field; getRoot returns whatever was assigned,
 * or null before any assignment.
 */
package com.obroto.lib.common.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ToastLayoutBinding implements ViewBinding {
    @NonNull
    public TextView rootView;

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
