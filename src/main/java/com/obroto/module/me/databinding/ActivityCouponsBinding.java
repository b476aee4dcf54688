/*
 * Binds the views of the activity_coupons layout, including a segmented tab bar and a
 * NoTouchViewPager, to final fields. inflate builds the layout and calls bind. bind finds each
 * child by id in a fixed order and throws a NullPointerException naming the first one missing;
 * otherwise it builds the binding with the root cast to CoordinatorLayout.
 */
package com.obroto.module.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.lib.common.view.widget.NoTouchViewPager;
import com.obroto.module.me.R;

public final class ActivityCouponsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout mCtlTitle;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final SegmentTabLayout mTabCoupons;

  @NonNull
  public final TextView mTvTitle;

  /**
   * bind assigns the view found at mVpCoupons to this type, so the layout must declare a
   * NoTouchViewPager there or the assignment fails with ClassCastException.
   */
  @NonNull
  public final NoTouchViewPager mVpCoupons;

  public ActivityCouponsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout mCtlTitle, @NonNull ImageView mIvBack,
      @NonNull SegmentTabLayout mTabCoupons, @NonNull TextView mTvTitle,
      @NonNull NoTouchViewPager mVpCoupons) {
    this.rootView = rootView;
    this.mCtlTitle = mCtlTitle;
    this.mIvBack = mIvBack;
    this.mTabCoupons = mTabCoupons;
    this.mTvTitle = mTvTitle;
    this.mVpCoupons = mVpCoupons;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the inflated root rather than the parent. Attaching
    // happens below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Breaking out leaves id at the lookup that failed, so only the first missing view of the five
    // is reported.
    missingId: {
      id = R.id.mCtlTitle;
      CollapsingToolbarLayout mCtlTitle = ViewBindings.findChildViewById(rootView, id);
      if (mCtlTitle == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mTabCoupons;
      SegmentTabLayout mTabCoupons = ViewBindings.findChildViewById(rootView, id);
      if (mTabCoupons == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mVpCoupons;
      NoTouchViewPager mVpCoupons = ViewBindings.findChildViewById(rootView, id);
      if (mVpCoupons == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root cast can still throw
      // ClassCastException if the layout's root is another type.
      return new ActivityCouponsBinding((CoordinatorLayout) rootView, mCtlTitle, mIvBack, mTabCoupons,
          mTvTitle, mVpCoupons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
