/*
 * Holds a mutable ConstraintLayout field that getRoot returns as the ViewBinding root, exactly as
 * set at call time.
 */
package com.obroto.lib.common.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DlgDatePickerBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
