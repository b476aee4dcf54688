/*
 * Inflates or adopts the rv_my_order_cell layout and exposes fourteen of its child views as final
 * typed fields beside the LinearLayout root. Both inflate overloads end in bind, which looks up
 * each child by its R.id in a fixed order. It builds the object only once every lookup has
 * returned a view. The first id that finds nothing is turned into its resource name and thrown as
 * a NullPointerException, so a returned binding never holds a null field.
 */
package com.obroto.module.cleaning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.cleaning.R;

/**
 * Binds R.layout.rv_my_order_cell: the views its callers use, under a LinearLayout root.
 */
public final class RvMyOrderCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mBtnAction;

  @NonNull
  public final ImageView mIvClean;

  @NonNull
  public final ImageView mIvOther;

  @NonNull
  public final TextView mTvAppraise;

  @NonNull
  public final TextView mTvFirstLabel;

  @NonNull
  public final TextView mTvFirstValue;

  @NonNull
  public final TextView mTvOrderId;

  @NonNull
  public final TextView mTvOrderType;

  @NonNull
  public final TextView mTvSecondLabel;

  @NonNull
  public final TextView mTvSecondValue;

  @NonNull
  public final TextView mTvStatus;

  @NonNull
  public final TextView mTvTime;

  @NonNull
  public final TextView mTvTimeLabel;

  /**
   * Declared as a plain View, so bind accepts a view of any class under this id; a caller that
   * needs a subclass has to cast it.
   */
  @NonNull
  public final View mViewDevice;

  private RvMyOrderCellBinding(@NonNull LinearLayout rootView,
      @NonNull Button mBtnAction,
      @NonNull ImageView mIvClean,
      @NonNull ImageView mIvOther,
      @NonNull TextView mTvAppraise,
      @NonNull TextView mTvFirstLabel,
      @NonNull TextView mTvFirstValue,
      @NonNull TextView mTvOrderId,
      @NonNull TextView mTvOrderType,
      @NonNull TextView mTvSecondLabel,
      @NonNull TextView mTvSecondValue,
      @NonNull TextView mTvStatus,
      @NonNull TextView mTvTime,
      @NonNull TextView mTvTimeLabel,
      @NonNull View mViewDevice) {
    this.rootView = rootView;
    this.mBtnAction = mBtnAction;
    this.mIvClean = mIvClean;
    this.mIvOther = mIvOther;
    this.mTvAppraise = mTvAppraise;
    this.mTvFirstLabel = mTvFirstLabel;
    this.mTvFirstValue = mTvFirstValue;
    this.mTvOrderId = mTvOrderId;
    this.mTvOrderType = mTvOrderType;
    this.mTvSecondLabel = mTvSecondLabel;
    this.mTvSecondValue = mTvSecondValue;
    this.mTvStatus = mTvStatus;
    this.mTvTime = mTvTime;
    this.mTvTimeLabel = mTvTimeLabel;
    this.mViewDevice = mViewDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Works like the three-argument overload called with null and false, so the root gets no layout
   * params from a container.
   */
  @NonNull
  public static RvMyOrderCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvMyOrderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater but attach is always false, so the root's layout params
    // are built for that parent without adding the root to it; adding is done separately below.
    View root = inflater.inflate(R.layout.rv_my_order_cell, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child id throws while the root is already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static RvMyOrderCellBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; when the labeled block is left by break, it still
    // names the view that failed, and the lines after the block report it.
    int id;
    missingId: {
      // Lookups go in field order and stop at the first miss: if mBtnAction is found but mIvClean
      // is not, id is left at R.id.mIvClean, the exception names that id, and later ids are never
      // checked.
      id = R.id.mBtnAction;
      Button mBtnAction = ViewBindings.findChildViewById(rootView, id);
      if (mBtnAction == null) {
        break missingId;
      }

      id = R.id.mIvClean;
      ImageView mIvClean = ViewBindings.findChildViewById(rootView, id);
      if (mIvClean == null) {
        break missingId;
      }

      id = R.id.mIvOther;
      ImageView mIvOther = ViewBindings.findChildViewById(rootView, id);
      if (mIvOther == null) {
        break missingId;
      }

      id = R.id.mTvAppraise;
      TextView mTvAppraise = ViewBindings.findChildViewById(rootView, id);
      if (mTvAppraise == null) {
        break missingId;
      }

      id = R.id.mTvFirstLabel;
      TextView mTvFirstLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvFirstLabel == null) {
        break missingId;
      }

      id = R.id.mTvFirstValue;
      TextView mTvFirstValue = ViewBindings.findChildViewById(rootView, id);
      if (mTvFirstValue == null) {
        break missingId;
      }

      id = R.id.mTvOrderId;
      TextView mTvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (mTvOrderId == null) {
        break missingId;
      }

      id = R.id.mTvOrderType;
      TextView mTvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (mTvOrderType == null) {
        break missingId;
      }

      id = R.id.mTvSecondLabel;
      TextView mTvSecondLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvSecondLabel == null) {
        break missingId;
      }

      id = R.id.mTvSecondValue;
      TextView mTvSecondValue = ViewBindings.findChildViewById(rootView, id);
      if (mTvSecondValue == null) {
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

      id = R.id.mTvTimeLabel;
      TextView mTvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvTimeLabel == null) {
        break missingId;
      }

      id = R.id.mViewDevice;
      View mViewDevice = ViewBindings.findChildViewById(rootView, id);
      if (mViewDevice == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all fourteen lookups succeed, so a root of
      // another class throws ClassCastException here instead of the missing-view error.
      return new RvMyOrderCellBinding((LinearLayout) rootView, mBtnAction, mIvClean, mIvOther, mTvAppraise, mTvFirstLabel, mTvFirstValue, mTvOrderId, mTvOrderType, mTvSecondLabel, mTvSecondValue, mTvStatus, mTvTime, mTvTimeLabel, mViewDevice);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout's id name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
