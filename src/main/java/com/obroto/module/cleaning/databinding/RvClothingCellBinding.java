/*
 * Binds the rv_clothing_cell layout to typed fields: an image, a nested LinearLayout and three
 * text views under a LinearLayout root. inflate builds the layout and hands its root to bind. bind
 * looks up the five children in declaration order and stops at the first missing one with a
 * NullPointerException that names its resource id. Only when all are found does it call the
 * constructor, which stores the references and nothing else.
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

public final class RvClothingCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapedImageView mIvImg;

  /**
   * Unlike the root, this LinearLayout is a separate child found by id, so it can be missing and
   * is checked like the others.
   */
  @NonNull
  public final LinearLayout mLlActivityTip;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvOriginalPrice;

  @NonNull
  public final TextView mTvPrice;

  public RvClothingCellBinding(@NonNull LinearLayout rootView, @NonNull ShapedImageView mIvImg,
      @NonNull LinearLayout mLlActivityTip, @NonNull TextView mTvName,
      @NonNull TextView mTvOriginalPrice, @NonNull TextView mTvPrice) {
    this.rootView = rootView;
    this.mIvImg = mIvImg;
    this.mLlActivityTip = mLlActivityTip;
    this.mTvName = mTvName;
    this.mTvOriginalPrice = mTvOriginalPrice;
    this.mTvPrice = mTvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvClothingCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but attached only by the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_clothing_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvClothingCellBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.mIvImg;
      ShapedImageView mIvImg = ViewBindings.findChildViewById(rootView, id);
      if (mIvImg == null) {
        break missingId;
      }

      id = R.id.mLlActivityTip;
      LinearLayout mLlActivityTip = ViewBindings.findChildViewById(rootView, id);
      if (mLlActivityTip == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      // Example: if mTvOriginalPrice is absent, id is R.id.mTvOriginalPrice when the break runs,
      // and mTvPrice is never looked up.
      id = R.id.mTvOriginalPrice;
      TextView mTvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.mTvPrice;
      TextView mTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new RvClothingCellBinding((LinearLayout) rootView, mIvImg, mLlActivityTip, mTvName,
          mTvOriginalPrice, mTvPrice);
    }
    // getResourceName maps the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
