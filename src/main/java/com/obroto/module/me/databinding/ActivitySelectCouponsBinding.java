/*
 * Inflates the activity_select_coupons layout and gathers ten of its child views, plus the root,
 * into final fields. inflate creates the root and hands it to bind, which resolves each id in a
 * fixed order and calls the constructor only when all are found. A missing view stops bind with a
 * NullPointerException naming its resource, so no field of a returned binding is null. Unlike the
 * other bindings in this package it neither looks up nor holds an appbar_layout view.
 */
package com.obroto.module.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.lib.common.view.widget.LMRecyclerView;
import com.obroto.module.me.R;

public final class ActivitySelectCouponsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout ctlTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCoupons;

  @NonNull
  public final LinearLayout llTip;

  /**
   * Typed as the module's LMRecyclerView, so the view at this id must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LMRecyclerView rvCoupons;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  public ActivitySelectCouponsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout ctlTitle, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCoupons, @NonNull LinearLayout llTip,
      @NonNull LMRecyclerView rvCoupons, @NonNull TextView tvNoData, @NonNull TextView tvSubmit,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ctlTitle = ctlTitle;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.llCoupons = llCoupons;
    this.llTip = llTip;
    this.rvCoupons = rvCoupons;
    this.tvNoData = tvNoData;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivitySelectCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching waits for the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_select_coupons, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCouponsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookup order fixes which id the error reports when several are missing; it starts with
      // mCtlTitle because this layout has no appbar_layout to check.
      id = R.id.mCtlTitle;
      CollapsingToolbarLayout ctlTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctlTitle == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mLlBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mLlCoupons;
      LinearLayout llCoupons = ViewBindings.findChildViewById(rootView, id);
      if (llCoupons == null) {
        break missingId;
      }

      id = R.id.mLlTip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.mRvCoupons;
      LMRecyclerView rvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupons == null) {
        break missingId;
      }

      id = R.id.mTvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.mTvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All ten lookups returned a view; the root cast throws ClassCastException if the layout's
      // top element is not a CoordinatorLayout.
      return new ActivitySelectCouponsBinding((CoordinatorLayout) rootView, ctlTitle, ivBack,
          llBottom, llCoupons, llTip, rvCoupons, tvNoData, tvSubmit, tvTip, tvTitle);
    }
    // id keeps the value set just before the failed lookup; e.g. if mRvCoupons is absent, the
    // message names it and mTvNoData onward are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
