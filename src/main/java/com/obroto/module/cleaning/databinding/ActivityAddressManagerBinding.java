/*
 * Binds the views of R.layout.activity_address_manager to typed public fields. The inflate
 * overloads inflate that layout and hand its root to bind, and callers can also call bind directly
 * on an existing tree. bind finds eight child views in a fixed order and constructs the binding
 * only when all of them are present. Otherwise it throws, naming the first missing ID.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.lib.common.view.widget.HokSwipeRefreshLayout;
import com.obroto.lib.common.view.widget.LMRecyclerView;
import com.obroto.module.cleaning.R;

public final class ActivityAddressManagerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final LinearLayout addAddressLayout;

  @NonNull
  public final LMRecyclerView addressRecyclerView;

  @NonNull
  public final HokSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Assigns each argument to its final field with no null checks, so only bind guarantees a
   * complete set of views.
   */
  public ActivityAddressManagerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ImageView backImageView, @NonNull LinearLayout addAddressLayout,
      @NonNull LMRecyclerView addressRecyclerView, @NonNull HokSwipeRefreshLayout refreshLayout,
      @NonNull TextView noDataTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.backImageView = backImageView;
    this.addAddressLayout = addAddressLayout;
    this.addressRecyclerView = addressRecyclerView;
    this.refreshLayout = refreshLayout;
    this.noDataTextView = noDataTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's own root. When attachToParent
    // is true, the root is added to parent by hand, so parent must then not be null.
    View root = inflater.inflate(R.layout.activity_address_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressManagerBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw below. id is still set to the ID
    // that was being searched.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.mCtlTitle;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.mLlAddAddress;
      LinearLayout addAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addAddressLayout == null) {
        break missingId;
      }

      id = R.id.mRvAddress;
      LMRecyclerView addressRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressRecyclerView == null) {
        break missingId;
      }

      // If mSrlRefresh is absent while the five views before it exist, id stays R.id.mSrlRefresh
      // and the message names it. mTvNoData and mTvTitle are then never searched.
      id = R.id.mSrlRefresh;
      HokSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.mTvNoData;
      TextView noDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDataTextView == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the root passed to bind
      // to be a CoordinatorLayout, or it throws a ClassCastException.
      return new ActivityAddressManagerBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, backImageView, addAddressLayout, addressRecyclerView,
          refreshLayout, noDataTextView, titleTextView);
    }
    // Converts the failing ID to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
