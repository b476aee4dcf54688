/*
 * Holds the hot-city row, whose only bound child is a LinearLayout container named flowLayout that
 * callers fill. Both inflate overloads funnel into bind. bind returns the binding or throws,
 * naming flowLayout when it is missing.
 */
package com.obroto.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.lib.common.R;

/**
 * Binds R.layout.rv_hot_city_cell: the views its callers use, under a LinearLayout root.
 */
public final class RvHotCityCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flowLayout;

  private RvHotCityCellBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flowLayout) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvHotCityCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvHotCityCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so bind searches the row itself, not the parent. It is added
    // to the parent only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_hot_city_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvHotCityCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches the root's descendants by id. The id is kept so a missing flowLayout
      // appears by name in the exception.
      id = R.id.flowLayout;
      LinearLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      // Both the root and flowLayout are LinearLayouts, but only the root is cast; a root of
      // another type throws ClassCastException.
      return new RvHotCityCellBinding((LinearLayout) rootView, flowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
