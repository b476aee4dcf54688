/*
 * Binds the activity_my_orders layout to typed references for its CoordinatorLayout root and seven
 * required children, including the LMRecyclerView, the HokSwipeRefreshLayout and the mTvNoData
 * TextView. inflate always calls bind after inflating, and bind can also be given a root inflated
 * elsewhere. Each child is looked up in order, and the first miss aborts with an exception naming
 * its ID.
 */
package com.obroto.module.cleaning.databinding;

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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.lib.common.view.widget.HokSwipeRefreshLayout;
import com.obroto.lib.common.view.widget.LMRecyclerView;
import com.obroto.module.cleaning.R;

public final class ActivityMyOrdersBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout mCtlTitle;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final LMRecyclerView mRvMyOrder;

  @NonNull
  public final HokSwipeRefreshLayout mSrlRefresh;

  /**
   * A plain TextView that bind requires like every other child, so the layout must contain it even
   * when it is not currently shown.
   */
  @NonNull
  public final TextView mTvNoData;

  @NonNull
  public final TextView mTvTitle;

  public ActivityMyOrdersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CollapsingToolbarLayout mCtlTitle,
      @NonNull ImageView mIvBack, @NonNull LMRecyclerView mRvMyOrder,
      @NonNull HokSwipeRefreshLayout mSrlRefresh, @NonNull TextView mTvNoData,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.mCtlTitle = mCtlTitle;
    this.mIvBack = mIvBack;
    this.mRvMyOrder = mRvMyOrder;
    this.mSrlRefresh = mSrlRefresh;
    this.mTvNoData = mTvNoData;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to LayoutInflater, so the returned view is always this
    // layout's root. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrdersBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // A break from this block skips construction and lands on the error path. Only a full run
    // through all seven lookups reaches the return.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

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

      id = R.id.mRvMyOrder;
      LMRecyclerView mRvMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (mRvMyOrder == null) {
        break missingId;
      }

      id = R.id.mSrlRefresh;
      // Like mRvMyOrder above, this uses a library widget type, and a layout element of another
      // class fails the assignment cast with ClassCastException.
      HokSwipeRefreshLayout mSrlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mSrlRefresh == null) {
        break missingId;
      }

      id = R.id.mTvNoData;
      TextView mTvNoData = ViewBindings.findChildViewById(rootView, id);
      if (mTvNoData == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The root parameter is a View, so it is cast to CoordinatorLayout here. A layout rooted in
      // any other class fails at this point.
      return new ActivityMyOrdersBinding((CoordinatorLayout) rootView, appbarLayout, mCtlTitle,
          mIvBack, mRvMyOrder, mSrlRefresh, mTvNoData, mTvTitle);
    }
    // id still holds the failed lookup's ID. For example, a missing mSrlRefresh produces a message
    // ending in id/mSrlRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
