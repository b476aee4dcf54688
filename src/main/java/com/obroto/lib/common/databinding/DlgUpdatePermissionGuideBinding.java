/*
 * Holds a ConstraintLayout root in a public, non-final field and hands that reference back from
 * getRoot as the binding root.
 */
package com.obroto.lib.common.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DlgUpdatePermissionGuideBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
