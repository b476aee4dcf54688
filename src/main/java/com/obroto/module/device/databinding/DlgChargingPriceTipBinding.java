/*
 * Builds a typed handle over the dlg_charging_price_tip layout: inflate creates the view tree,
 * bind finds the one required child, and the constructor keeps both references. The root must be a
 * LinearLayout containing a LinearLayout with ID mLlClose, or binding fails at runtime.
 */
package com.obroto.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.device.R;

public final class DlgChargingPriceTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout mLlClose;

  public DlgChargingPriceTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mLlClose) {
    this.rootView = rootView;
    this.mLlClose = mLlClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgChargingPriceTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root, not the parent; if
   * attachToParent is true, parent must be non-null and gets the root added afterwards.
   */
  @NonNull
  public static DlgChargingPriceTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_charging_price_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgChargingPriceTipBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.mLlClose;
      LinearLayout mLlClose = ViewBindings.findChildViewById(rootView, id);
      if (mLlClose == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here instead of the missing-view error.
      return new DlgChargingPriceTipBinding((LinearLayout) rootView, mLlClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
