/*
 * Binds a layout whose LinearLayout root is itself the pay container: bind performs no child
 * lookups and stores the same view in both rootView and mLlPay.
 */
package com.obroto.module.device.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncludeDeviceDetailPaySmallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout mLlPay;

  public IncludeDeviceDetailPaySmallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLlPay) {
    this.rootView = rootView;
    this.mLlPay = mLlPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDeviceDetailPaySmallBinding bind(@NonNull View rootView) {
    // A null root is rejected up front with the parameter name as message; a root of another type
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout mLlPay = (LinearLayout) rootView;

    return new IncludeDeviceDetailPaySmallBinding((LinearLayout) rootView, mLlPay);
  }
}
