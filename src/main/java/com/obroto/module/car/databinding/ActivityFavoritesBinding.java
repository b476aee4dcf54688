/*
 * Holds typed references to the thirteen required children of the favorites layout, whose root is
 * a FrameLayout. They include three car image views, two MaterialCardView elements, a no-data
 * FrameLayout, an LMRecyclerView and several text views. Both inflate methods funnel the inflated
 * root into bind, which finds each child by id under the root. If one is missing, bind throws a
 * NullPointerException naming its resource. Otherwise it calls the constructor with all thirteen
 * views.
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
import com.obroto.lib.common.view.widget.LMRecyclerView;
import com.obroto.lib.common.view.widget.RoundedTextView;
import com.obroto.module.car.R;

public final class ActivityFavoritesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView carImageview;

  @NonNull
  public final ImageView carImageview2;

  @NonNull
  public final ImageView carImageview3;

  @NonNull
  public final MaterialCardView mClToday;

  @NonNull
  public final MaterialCardView mFlClear;

  @NonNull
  public final FrameLayout mFlNoData;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final RoundedTextView mRtvTitle;

  @NonNull
  public final LMRecyclerView mRvList;

  @NonNull
  public final TextView mTvList;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvTodayCount;

  @NonNull
  public final TextView mTvTotalCount;

  /**
   * Assigns each view to its final field as passed. Nothing here rejects null, so bind is the
   * route that ensures every view exists.
   */
  public ActivityFavoritesBinding(@NonNull FrameLayout rootView, @NonNull ImageView carImageview,
      @NonNull ImageView carImageview2, @NonNull ImageView carImageview3,
      @NonNull MaterialCardView mClToday, @NonNull MaterialCardView mFlClear,
      @NonNull FrameLayout mFlNoData, @NonNull ImageView mIvBack,
      @NonNull RoundedTextView mRtvTitle, @NonNull LMRecyclerView mRvList,
      @NonNull TextView mTvList, @NonNull TextView mTvTitle, @NonNull TextView mTvTodayCount,
      @NonNull TextView mTvTotalCount) {
    this.rootView = rootView;
    this.carImageview = carImageview;
    this.carImageview2 = carImageview2;
    this.carImageview3 = carImageview3;
    this.mClToday = mClToday;
    this.mFlClear = mFlClear;
    this.mFlNoData = mFlNoData;
    this.mIvBack = mIvBack;
    this.mRtvTitle = mRtvTitle;
    this.mRvList = mRvList;
    this.mTvList = mTvList;
    this.mTvTitle = mTvTitle;
    this.mTvTodayCount = mTvTodayCount;
    this.mTvTotalCount = mTvTotalCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind was given, not the parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root even when parent is non-null. This is the
    // view bind must search, and parent still contributes layout params.
    View root = inflater.inflate(R.layout.activity_favorites, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, because addView is called on parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoritesBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's resource name.
    int id;
    // Each lookup first records its id, so after a break, id points at the first view not found.
    // For example, if car_imageview2 and mTvTotalCount are both absent, the check on car_imageview
    // passes, car_imageview2 fails next, and the message names car_imageview2.
    missingId: {
      id = R.id.car_imageview;
      ImageView carImageview = ViewBindings.findChildViewById(rootView, id);
      if (carImageview == null) {
        break missingId;
      }

      id = R.id.car_imageview2;
      ImageView carImageview2 = ViewBindings.findChildViewById(rootView, id);
      if (carImageview2 == null) {
        break missingId;
      }

      id = R.id.car_imageview3;
      ImageView carImageview3 = ViewBindings.findChildViewById(rootView, id);
      if (carImageview3 == null) {
        break missingId;
      }

      id = R.id.mClToday;
      MaterialCardView mClToday = ViewBindings.findChildViewById(rootView, id);
      if (mClToday == null) {
        break missingId;
      }

      id = R.id.mFlClear;
      MaterialCardView mFlClear = ViewBindings.findChildViewById(rootView, id);
      if (mFlClear == null) {
        break missingId;
      }

      id = R.id.mFlNoData;
      // The lookup is typed as FrameLayout, so the view with id mFlNoData is used as a
      // FrameLayout.
      FrameLayout mFlNoData = ViewBindings.findChildViewById(rootView, id);
      if (mFlNoData == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mRtvTitle;
      RoundedTextView mRtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mRtvTitle == null) {
        break missingId;
      }

      id = R.id.mRvList;
      // The list is declared with the library widget type, so the view found under mRvList is used
      // as an LMRecyclerView.
      LMRecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvList;
      TextView mTvList = ViewBindings.findChildViewById(rootView, id);
      if (mTvList == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvTodayCount;
      TextView mTvTodayCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvTodayCount == null) {
        break missingId;
      }

      id = R.id.mTvTotalCount;
      TextView mTvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvTotalCount == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a FrameLayout.
      return new ActivityFavoritesBinding((FrameLayout) rootView, carImageview, carImageview2,
          carImageview3, mClToday, mFlClear, mFlNoData, mIvBack, mRtvTitle, mRvList, mTvList,
          mTvTitle, mTvTodayCount, mTvTotalCount);
    }
    // Reached only when a break leaves the block. getResourceName converts the recorded id to its
    // package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
