/*
 * Minimal ViewBinding: getRoot returns the public rootView field, which is null until a caller
 * assigns it.
 */
package com.obroto.lib.common.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CbAdRedNameCellBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
