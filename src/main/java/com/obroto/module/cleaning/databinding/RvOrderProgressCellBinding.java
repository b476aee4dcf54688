/*
 * Inflates or adopts the rv_order_progress_cell layout and holds its LinearLayout root plus three
 * children: one ImageView and two TextViews. Both inflate overloads hand the new root to bind,
 * which finds each child by R.id in turn. It throws a NullPointerException naming the first id it
 * cannot find, so a returned binding has no null field.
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

/**
 * Binds R.layout.rv_order_progress_cell: the views its callers use, under a LinearLayout root.
 */
public final class RvOrderProgressCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvStatus;

  @NonNull
  public final TextView mTvMsg;

  @NonNull
  public final TextView mTvTime;

  private RvOrderProgressCellBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mIvStatus,
      @NonNull TextView mTvMsg,
      @NonNull TextView mTvTime) {
    this.rootView = rootView;
    this.mIvStatus = mIvStatus;
    this.mTvMsg = mTvMsg;
    this.mTvTime = mTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvOrderProgressCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvOrderProgressCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so a non-null parent only supplies layout params; the root is added
    // below only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_order_progress_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvOrderProgressCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run mIvStatus, mTvMsg, mTvTime; if only mTvMsg is missing, id stays R.id.mTvMsg
      // when the block is left and mTvTime is never looked up.
      id = R.id.mIvStatus;
      ImageView mIvStatus = ViewBindings.findChildViewById(rootView, id);
      if (mIvStatus == null) {
        break missingId;
      }

      id = R.id.mTvMsg;
      TextView mTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (mTvMsg == null) {
        break missingId;
      }

      id = R.id.mTvTime;
      TextView mTvTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three views are found.
      return new RvOrderProgressCellBinding((LinearLayout) rootView, mIvStatus, mTvMsg, mTvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
