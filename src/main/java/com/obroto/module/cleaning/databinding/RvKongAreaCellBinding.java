/*
 * Binds the rv_kong_area_cell layout to typed fields: an ImageView, two text views and the
 * LinearLayout root, which is also exposed as mLlRoot. inflate builds the layout and passes its
 * root to bind. bind looks up the three children by id and casts the root for mLlRoot. It builds
 * the binding when every lookup succeeds and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package com.obroto.module.cleaning.databinding;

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

import com.obroto.module.cleaning.R;

public final class RvKongAreaCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView mIvImg;

  /**
   * Same object as rootView: bind casts the root into this field rather than finding a child.
   */
  @NonNull
  public final LinearLayout mLlRoot;

  @NonNull
  public final TextView mTvContent;

  @NonNull
  public final TextView mTvTitle;

  public RvKongAreaCellBinding(@NonNull LinearLayout rootView, @NonNull ImageView mIvImg,
      @NonNull LinearLayout mLlRoot, @NonNull TextView mTvContent, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mIvImg = mIvImg;
    this.mLlRoot = mLlRoot;
    this.mTvContent = mTvContent;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvKongAreaCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is attached only by addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_kong_area_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvKongAreaCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mIvImg;
      ImageView mIvImg = ViewBindings.findChildViewById(rootView, id);
      if (mIvImg == null) {
        break missingId;
      }

      // Taken from the root itself, so it cannot be missing and changes no id; a root that is not
      // a LinearLayout throws ClassCastException here, after mIvImg is found but before the text
      // lookups.
      LinearLayout mLlRoot = (LinearLayout) rootView;

      id = R.id.mTvContent;
      TextView mTvContent = ViewBindings.findChildViewById(rootView, id);
      if (mTvContent == null) {
        break missingId;
      }

      // Example: if mTvTitle alone is absent, id becomes R.id.mTvTitle and the break leads to an
      // exception naming it.
      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      return new RvKongAreaCellBinding((LinearLayout) rootView, mIvImg, mLlRoot, mTvContent,
          mTvTitle);
    }
    // Reached only through a break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
