/*
 * Binds the rv_cleaning_product_cell layout to typed fields: a ShapedImageView and two text views
 * under a LinearLayout root. inflate builds the layout and passes its root to bind. bind looks up
 * the three children in field order and builds the binding when all are present; otherwise it
 * throws a NullPointerException naming the first absent id. The constructor only stores
 * references.
 */
package com.obroto.module.cleaning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.lib.common.view.widget.ShapedImageView;
import com.obroto.module.cleaning.R;

public final class RvCleaningProductCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * findChildViewById returns a generic type, so a view of another class under R.id.mIvImg fails
   * with ClassCastException at the assignment in bind, not at the lookup.
   */
  @NonNull
  public final ShapedImageView mIvImg;

  @NonNull
  public final TextView mTvPrice;

  @NonNull
  public final TextView mTvTitle;

  public RvCleaningProductCellBinding(@NonNull LinearLayout rootView,
      @NonNull ShapedImageView mIvImg, @NonNull TextView mTvPrice, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mIvImg = mIvImg;
    this.mTvPrice = mTvPrice;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvCleaningProductCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rv_cleaning_product_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvCleaningProductCellBinding bind(@NonNull View rootView) {
    // Example: with mIvImg and mTvPrice present but mTvTitle absent, id ends as R.id.mTvTitle and
    // the exception message names that resource.
    int id;
    missingId: {
      id = R.id.mIvImg;
      ShapedImageView mIvImg = ViewBindings.findChildViewById(rootView, id);
      if (mIvImg == null) {
        break missingId;
      }

      id = R.id.mTvPrice;
      TextView mTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvPrice == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a LinearLayout throws
      // ClassCastException here, after every lookup has passed.
      return new RvCleaningProductCellBinding((LinearLayout) rootView, mIvImg, mTvPrice, mTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
