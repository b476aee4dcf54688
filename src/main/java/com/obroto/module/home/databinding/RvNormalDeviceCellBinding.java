/*
 * Wraps the layout of a device cell with an image, a name and a distance. inflate builds the tree
 * and hands it to bind. bind resolves each of the three children by id under the root and returns
 * them together, or throws a NullPointerException naming the first one absent.
 */
package com.obroto.module.home.databinding;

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

import com.obroto.module.home.R;

/**
 * layout/rv_normal_device_cell.xml: the views its holder binds; bind fails if one is absent.
 */
public final class RvNormalDeviceCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDistance;

  /**
   * Public, so callers can wrap views they already hold, but it checks none of them; bind is the
   * checked path.
   */
  public RvNormalDeviceCellBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg, @NonNull TextView tvName, @NonNull TextView tvDistance) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvName = tvName;
    this.tvDistance = tvDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvNormalDeviceCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvNormalDeviceCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout's own top view for bind's cast; parent, if any,
    // is used only for layout params here, until the optional add below.
    View root = inflater.inflate(R.layout.rv_normal_device_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvNormalDeviceCellBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, name, distance, and the first one missing is the one reported; ivImg maps
    // to R.id.mIvImg, and the other fields drop the same m prefix.
    missingId: {
      id = R.id.mIvImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.mTvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      return new RvNormalDeviceCellBinding((LinearLayout) rootView, ivImg, tvName, tvDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
