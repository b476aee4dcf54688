/*
 * Returns from getRoot the LinearLayout held in a mutable public field; nothing in this class
 * assigns it.
 */
package com.obroto.module.device.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncludeDeviceDetailModeBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
