/*
 * Wraps a TextView as a binding root; getRoot returns whatever has been assigned to the public
 * rootView field, since nothing here sets it.
 */
package com.obroto.lib.common.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FlHotCityCellBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
