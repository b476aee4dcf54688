/*
 * Exposes a LinearLayout as the root of a view binding, held in a mutable field that nothing in
 * this class assigns.
 */
package com.obroto.module.home.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CbTaskCellBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
