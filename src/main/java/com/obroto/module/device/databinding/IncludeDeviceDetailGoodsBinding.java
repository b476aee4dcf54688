/*
 * Returns from getRoot whatever LinearLayout is stored in the mutable public rootView field;
 * nothing here assigns it.
 */
package com.obroto.module.device.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncludeDeviceDetailGoodsBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
