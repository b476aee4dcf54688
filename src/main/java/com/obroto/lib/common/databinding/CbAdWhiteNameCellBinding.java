/*
 * Exposes a caller-assigned LinearLayout through getRoot; with no inflate or bind here, rootView
 * starts null.
 */
package com.obroto.lib.common.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CbAdWhiteNameCellBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
