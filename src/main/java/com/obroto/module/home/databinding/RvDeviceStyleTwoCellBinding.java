/*
 * Wraps the layout of a cell with a name and two counts. inflate builds the tree and passes it to
 * bind, which looks up the three TextViews in a fixed order. bind then either returns them
 * together or throws naming the first id not found.
 */
package com.obroto.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.home.R;

/**
 * layout/rv_device_style_two_cell.xml: the views its holder binds; bind fails if one is absent.
 */
public final class RvDeviceStyleTwoCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValidCount;

  @NonNull
  public final TextView tvFreeCount;

  public RvDeviceStyleTwoCellBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvValidCount, @NonNull TextView tvFreeCount) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvValidCount = tvValidCount;
    this.tvFreeCount = tvFreeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvDeviceStyleTwoCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvDeviceStyleTwoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the returned view is the layout root, not parent; the add
    // happens below only when asked.
    View root = inflater.inflate(R.layout.rv_device_style_two_cell, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvDeviceStyleTwoCellBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break exits the labeled block it still holds the
    // failing id; if both counts are missing, only mTvValidCount is reported.
    missingId: {
      id = R.id.mTvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.mTvValidCount;
      TextView tvValidCount = ViewBindings.findChildViewById(rootView, id);
      if (tvValidCount == null) {
        break missingId;
      }

      id = R.id.mTvFreeCount;
      TextView tvFreeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new RvDeviceStyleTwoCellBinding((LinearLayout) rootView, tvName, tvValidCount, tvFreeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
