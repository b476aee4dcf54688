/*
 * Wraps the rv_coupons_cell LinearLayout row in a holder of nine TextViews. The two inflate
 * overloads build the view tree from the layout and hand its root to bind, and bind may also be
 * used on a tree inflated elsewhere. bind resolves the nine ids one after another and either
 * returns the filled holder or throws, so callers never get a partly bound holder.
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
 * Binds R.layout.rv_coupons_cell: the views its callers use, under a LinearLayout root.
 */
public final class RvCouponsCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvCondition;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvDescription;

  @NonNull
  public final TextView mTvLimit;

  @NonNull
  public final TextView mTvMoney;

  @NonNull
  public final TextView mTvMoneyStatus;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvTip;

  @NonNull
  public final TextView mTvUnit;

  /**
   * All nine parameters share the TextView type, so a positional mistake between here and the call
   * in bind compiles silently; the two must keep the same order.
   */
  private RvCouponsCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTvCondition,
      @NonNull TextView mTvDate,
      @NonNull TextView mTvDescription,
      @NonNull TextView mTvLimit,
      @NonNull TextView mTvMoney,
      @NonNull TextView mTvMoneyStatus,
      @NonNull TextView mTvName,
      @NonNull TextView mTvTip,
      @NonNull TextView mTvUnit) {
    this.rootView = rootView;
    this.mTvCondition = mTvCondition;
    this.mTvDate = mTvDate;
    this.mTvDescription = mTvDescription;
    this.mTvLimit = mTvLimit;
    this.mTvMoney = mTvMoney;
    this.mTvMoneyStatus = mTvMoneyStatus;
    this.mTvName = mTvName;
    this.mTvTip = mTvTip;
    this.mTvUnit = mTvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvCouponsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvCouponsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row stays detached during inflation; the parent, if any, only decides layout params, and
    // attaching waits for the check below.
    View root = inflater.inflate(R.layout.rv_coupons_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvCouponsCellBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, which doubles as the error report when the block is
    // left early.
    int id;
    // Lookups go from mTvCondition to mTvUnit; the first null breaks out, and later ids are not
    // checked.
    missingId: {
      id = R.id.mTvCondition;
      TextView mTvCondition = ViewBindings.findChildViewById(rootView, id);
      if (mTvCondition == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvDescription;
      TextView mTvDescription = ViewBindings.findChildViewById(rootView, id);
      if (mTvDescription == null) {
        break missingId;
      }

      id = R.id.mTvLimit;
      TextView mTvLimit = ViewBindings.findChildViewById(rootView, id);
      if (mTvLimit == null) {
        break missingId;
      }

      id = R.id.mTvMoney;
      TextView mTvMoney = ViewBindings.findChildViewById(rootView, id);
      if (mTvMoney == null) {
        break missingId;
      }

      id = R.id.mTvMoneyStatus;
      TextView mTvMoneyStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTvMoneyStatus == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvTip;
      TextView mTvTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvTip == null) {
        break missingId;
      }

      id = R.id.mTvUnit;
      TextView mTvUnit = ViewBindings.findChildViewById(rootView, id);
      if (mTvUnit == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast requires the root to be a
      // LinearLayout.
      return new RvCouponsCellBinding((LinearLayout) rootView, mTvCondition, mTvDate, mTvDescription, mTvLimit, mTvMoney, mTvMoneyStatus, mTvName, mTvTip, mTvUnit);
    }
    // For example, with mTvMoney absent the lookups stop there, id is R.id.mTvMoney, and the
    // message is the fixed prefix followed by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
