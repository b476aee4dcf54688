/*
 * Exposes a CoordinatorLayout through the ViewBinding interface; getRoot returns whatever the
 * public, non-final rootView field currently holds.
 */
package com.obroto.module.me.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityDjxBinding implements ViewBinding {
  @NonNull
  public CoordinatorLayout rootView;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
