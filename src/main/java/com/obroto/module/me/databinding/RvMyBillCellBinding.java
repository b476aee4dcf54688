/*
 * Wraps the rv_my_bill_cell LinearLayout row in a holder for five TextViews. inflate builds the
 * view tree and calls bind. bind looks up the five ids in order and returns the holder only when
 * each is found, otherwise throwing with the first missing id's name.
 */
package com.obroto.module.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.me.R;

/**
 * Binds R.layout.rv_my_bill_cell: the views its callers use, under a LinearLayout root.
 */
public final class RvMyBillCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvAmount;

  @NonNull
  public final TextView mTvMsg;

  @NonNull
  public final TextView mTvStatus;

  @NonNull
  public final TextView mTvTime;

  @NonNull
  public final TextView mTvType;

  /**
   * Parameter order matches the call in bind; as all five are TextViews, a swap would compile and
   * bind the wrong views.
   */
  private RvMyBillCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTvAmount,
      @NonNull TextView mTvMsg,
      @NonNull TextView mTvStatus,
      @NonNull TextView mTvTime,
      @NonNull TextView mTvType) {
    this.rootView = rootView;
    this.mTvAmount = mTvAmount;
    this.mTvMsg = mTvMsg;
    this.mTvStatus = mTvStatus;
    this.mTvTime = mTvTime;
    this.mTvType = mTvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvMyBillCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvMyBillCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets the parent shape layout params while leaving the attach decision to
    // the flag below.
    View root = inflater.inflate(R.layout.rv_my_bill_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvMyBillCellBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the error path, with id still holding the failed
    // view's id.
    missingId: {
      id = R.id.mTvAmount;
      // The generic result is cast to TextView here, so a different view class under this id
      // throws ClassCastException instead of breaking out.
      TextView mTvAmount = ViewBindings.findChildViewById(rootView, id);
      if (mTvAmount == null) {
        break missingId;
      }

      id = R.id.mTvMsg;
      TextView mTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (mTvMsg == null) {
        break missingId;
      }

      id = R.id.mTvStatus;
      TextView mTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTvStatus == null) {
        break missingId;
      }

      id = R.id.mTvTime;
      TextView mTvTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvTime == null) {
        break missingId;
      }

      id = R.id.mTvType;
      TextView mTvType = ViewBindings.findChildViewById(rootView, id);
      if (mTvType == null) {
        break missingId;
      }

      return new RvMyBillCellBinding((LinearLayout) rootView, mTvAmount, mTvMsg, mTvStatus, mTvTime, mTvType);
    }
    // For example, without mTvStatus, the mTvAmount and mTvMsg lookups succeed, id stays
    // R.id.mTvStatus, and mTvTime is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
