/*
 * Wraps the inflated rv_image_cell view: an ImageView and a LinearLayout. bind finds them in that
 * order and builds the binding only when both exist. Otherwise it throws naming the first absent
 * id, so a missing imageView is reported even when mLlDel is missing too.
 */
package com.obroto.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.community.R;

/**
 * Binds R.layout.rv_image_cell: the views its callers use, under a LinearLayout root.
 */
public final class RvImageCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout mLlDel;

  private RvImageCellBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView,
      @NonNull LinearLayout mLlDel) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.mLlDel = mLlDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvImageCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvImageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root instead of parent; attaching, if asked for,
    // happens just after.
    View root = inflater.inflate(R.layout.rv_image_cell, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvImageCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mLlDel;
      LinearLayout mLlDel = ViewBindings.findChildViewById(rootView, id);
      if (mLlDel == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root cast throws ClassCastException for a
      // root that is not a LinearLayout.
      return new RvImageCellBinding((LinearLayout) rootView, imageView, mLlDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
