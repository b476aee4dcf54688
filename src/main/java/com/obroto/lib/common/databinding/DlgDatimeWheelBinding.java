/*
 * Declares a ViewBinding whose root is a public, non-final ConstraintLayout field; getRoot simply
 * returns its current value.
 */
package com.obroto.lib.common.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DlgDatimeWheelBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
