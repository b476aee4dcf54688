/*
 * Holds the title row above the located and hot city entries, with one bound label, tvTitle.
 * Inflating always ends in bind, which either returns this binding or throws a
 * NullPointerException whose message names the missing view's resource.
 */
package com.obroto.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.lib.common.R;

/**
 * Binds R.layout.rv_locate_hot_city_title_cell: the views its callers use, under a LinearLayout root.
 */
public final class RvLocateHotCityTitleCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private RvLocateHotCityTitleCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvLocateHotCityTitleCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvLocateHotCityTitleCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the view handed to bind is the title row itself.
    // Attaching is a separate step that fails on a null parent.
    View root = inflater.inflate(R.layout.rv_locate_hot_city_title_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvLocateHotCityTitleCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set ahead of the search so the failure path can turn it into the resource name
      // of tvTitle.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when tvTitle was found. The root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new RvLocateHotCityTitleCellBinding((LinearLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
