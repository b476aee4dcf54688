/*
 * Bare ViewBinding that holds one assignable LinearLayout rootView and returns it from getRoot; it
 * is null until set.
 */
package com.obroto.lib.common.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CbAdGreyNameCellBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
