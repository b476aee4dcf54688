/*
 * Inflates or binds a cell whose ConstraintLayout root contains four required children: a plain
 * divider View, a LinearLayout and two TextViews. inflate hands the new view to bind. bind looks
 * up the children in a fixed order and throws a NullPointerException naming the first id it cannot
 * find, or returns a binding that holds all four.
 */
package com.obroto.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.device.R;

public final class RvChargingModeCellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so the lookup accepts any widget that has the mLine id.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  public RvChargingModeCellBinding(@NonNull ConstraintLayout rootView, @NonNull View lineView,
      @NonNull LinearLayout contentLayout, @NonNull TextView priceText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.contentLayout = contentLayout;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvChargingModeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating. The caller's flag therefore decides it, and a
    // null parent together with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.rv_charging_mode_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvChargingModeCellBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.mLine;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.mLlView;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The ids mTvPrice and mTvTitle also appear in other cell bindings. Each lookup searches
      // only under this rootView, so those bindings do not clash.
      id = R.id.mTvPrice;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new RvChargingModeCellBinding((ConstraintLayout) rootView, lineView, contentLayout,
          priceText, titleText);
    }
    // For example, if mLlView is missing while mLine exists, id holds R.id.mLlView, and the
    // message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
