/*
 * Holds typed references to the views of the driving-result layout, whose root is a FrameLayout,
 * including nested bindings for the included fail and success sections. Callers either inflate the
 * layout through one of the inflate methods or pass an already inflated root to bind. Both paths
 * end in bind, which looks up each required child by id and builds the object through the
 * constructor. If a child is missing, bind throws a NullPointerException naming that child's
 * resource, so an instance returned by bind holds every view it declares.
 */
package com.obroto.module.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obroto.module.car.R;

public final class ActivityDrivingResultBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView carIvIconFail;

  @NonNull
  public final ImageView carIvIconReset;

  @NonNull
  public final ImageView carIvIconView;

  @NonNull
  public final MaterialCardView mClAgainTest;

  @NonNull
  public final MaterialCardView mClRetryWrong;

  @NonNull
  public final MaterialCardView mClReviewPaper;

  /**
   * Wraps the children of the included fail section. It is built by IncResultFailBinding.bind from
   * the included root view.
   */
  @NonNull
  public final IncResultFailBinding mIncFail;

  @NonNull
  public final IncResultSuccessBinding mIncSuccess;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Stores the views as given without checking them. bind is the path that ensures none is null.
   */
  public ActivityDrivingResultBinding(@NonNull FrameLayout rootView, @NonNull ImageView carIvIconFail,
      @NonNull ImageView carIvIconReset, @NonNull ImageView carIvIconView,
      @NonNull MaterialCardView mClAgainTest, @NonNull MaterialCardView mClRetryWrong,
      @NonNull MaterialCardView mClReviewPaper, @NonNull IncResultFailBinding mIncFail,
      @NonNull IncResultSuccessBinding mIncSuccess, @NonNull ImageView mIvBack,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.carIvIconFail = carIvIconFail;
    this.carIvIconReset = carIvIconReset;
    this.carIvIconView = carIvIconView;
    this.mClAgainTest = mClAgainTest;
    this.mClRetryWrong = mClRetryWrong;
    this.mClReviewPaper = mClReviewPaper;
    this.mIncFail = mIncFail;
    this.mIncSuccess = mIncSuccess;
    this.mIvBack = mIvBack;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrivingResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrivingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params.
    // Attaching is done separately below, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_driving_result, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrivingResultBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's resource name.
    int id;
    // Each step stores the id before its lookup, so after a break, id holds the first view not
    // found. For example, if car_iv_icon_fail and mTvTitle are both absent, the message names
    // car_iv_icon_fail because it is checked first.
    missingId: {
      id = R.id.car_iv_icon_fail;
      ImageView carIvIconFail = ViewBindings.findChildViewById(rootView, id);
      if (carIvIconFail == null) {
        break missingId;
      }

      id = R.id.car_iv_icon_reset;
      ImageView carIvIconReset = ViewBindings.findChildViewById(rootView, id);
      if (carIvIconReset == null) {
        break missingId;
      }

      id = R.id.car_iv_icon_view;
      ImageView carIvIconView = ViewBindings.findChildViewById(rootView, id);
      if (carIvIconView == null) {
        break missingId;
      }

      id = R.id.mClAgainTest;
      MaterialCardView mClAgainTest = ViewBindings.findChildViewById(rootView, id);
      if (mClAgainTest == null) {
        break missingId;
      }

      id = R.id.mClRetryWrong;
      MaterialCardView mClRetryWrong = ViewBindings.findChildViewById(rootView, id);
      if (mClRetryWrong == null) {
        break missingId;
      }

      id = R.id.mClReviewPaper;
      MaterialCardView mClReviewPaper = ViewBindings.findChildViewById(rootView, id);
      if (mClReviewPaper == null) {
        break missingId;
      }

      id = R.id.mIncFail;
      // The included layout is looked up as a plain View and then handed to its own binding class,
      // which deals with the included subtree's children.
      View mIncFail = ViewBindings.findChildViewById(rootView, id);
      if (mIncFail == null) {
        break missingId;
      }
      IncResultFailBinding binding_mIncFail = IncResultFailBinding.bind(mIncFail);

      id = R.id.mIncSuccess;
      View mIncSuccess = ViewBindings.findChildViewById(rootView, id);
      if (mIncSuccess == null) {
        break missingId;
      }
      IncResultSuccessBinding binding_mIncSuccess = IncResultSuccessBinding.bind(mIncSuccess);

      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new ActivityDrivingResultBinding((FrameLayout) rootView, carIvIconFail, carIvIconReset,
          carIvIconView, mClAgainTest, mClRetryWrong, mClReviewPaper, binding_mIncFail,
          binding_mIncSuccess, mIvBack, mTvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
