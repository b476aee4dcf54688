/*
 * Inflates or binds a cell whose LinearLayout root contains five required children: an icon, two
 * LinearLayouts and two TextViews. inflate hands the view it creates to bind. bind checks each
 * child by id in a fixed order, throws a NullPointerException naming the first one missing, and
 * otherwise stores them alongside the root.
 */
package com.obroto.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.device.R;

public final class RvChargingPassageCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView titleIcon;

  /**
   * Unlike rootView, this is a child found by the mLlRootView id, not the root itself, so the two
   * fields can refer to different views.
   */
  @NonNull
  public final LinearLayout rootViewLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  public RvChargingPassageCellBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView titleIcon, @NonNull LinearLayout rootViewLayout,
      @NonNull LinearLayout titleLayout, @NonNull TextView descText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleIcon = titleIcon;
    this.rootViewLayout = rootViewLayout;
    this.titleLayout = titleLayout;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvChargingPassageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though the view is not yet attached. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.rv_charging_passage_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvChargingPassageCellBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.mIvTitle;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // This lookup searches the given root for the id. The root passing its own type check does
      // not satisfy it.
      id = R.id.mLlRootView;
      LinearLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.mLlTitle;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.mTvDesc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed, so missing children
      // are reported before a wrong root type.
      return new RvChargingPassageCellBinding((LinearLayout) rootView, titleIcon, rootViewLayout,
          titleLayout, descText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
