/*
 * Binds the rv_vip_cell layout: a LinearLayout root holding an image and two text views, mTvSub
 * and mTvTitle. inflate creates the row and delegates to bind. bind looks up the three children in
 * order and builds the binding only when all exist, otherwise it throws naming the first one that
 * was absent.
 */
package com.obroto.module.wallet.databinding;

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

import com.obroto.module.wallet.R;

public final class RvVipCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView mIvImg;

  @NonNull
  public final TextView mTvSub;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Copies the three views and the root directly into final fields, with no lookups.
   */
  public RvVipCellBinding(@NonNull LinearLayout rootView, @NonNull ImageView mIvImg,
      @NonNull TextView mTvSub, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mIvImg = mIvImg;
    this.mTvSub = mTvSub;
    this.mTvTitle = mTvTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvVipCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater, so the row root is returned and passed to bind, and
    // addView attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_vip_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvVipCellBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each id is set before its search, so a break reports the view that failed; if only mTvSub is
    // missing, the message names mTvSub and mTvTitle is not checked.
    missingId: {
      id = R.id.mIvImg;
      ImageView mIvImg = ViewBindings.findChildViewById(rootView, id);
      if (mIvImg == null) {
        break missingId;
      }

      id = R.id.mTvSub;
      TextView mTvSub = ViewBindings.findChildViewById(rootView, id);
      if (mTvSub == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new RvVipCellBinding((LinearLayout) rootView, mIvImg, mTvSub, mTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
