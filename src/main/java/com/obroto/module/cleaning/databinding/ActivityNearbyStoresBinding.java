/*
 * Wraps the inflated activity_nearby_stores screen and exposes seven child views under a
 * LinearLayout root: a ConstraintLayout, two text views, an image view, two LMRecyclerView lists
 * and a plain view. Callers either inflate it or hand an existing root to bind. Either way, bind
 * finds each view below the root in field order and builds the binding only when all seven are
 * present.
 */
package com.obroto.module.cleaning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.obroto.lib.common.view.widget.LMRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.cleaning.R;

/**
 * Binds R.layout.activity_nearby_stores: the views its callers use, under a LinearLayout root.
 */
public final class ActivityNearbyStoresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ConstraintLayout, so the view under this id must be that class or a subclass.
   */
  @NonNull
  public final ConstraintLayout mClHistory;

  @NonNull
  public final TextView mHistoryTitle;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final LMRecyclerView mRvHistory;

  @NonNull
  public final LMRecyclerView mRvNearby;

  @NonNull
  public final TextView mTvNoData;

  /**
   * A plain View: bind accepts any view class under this id.
   */
  @NonNull
  public final View mVSearch;

  private ActivityNearbyStoresBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout mClHistory,
      @NonNull TextView mHistoryTitle,
      @NonNull ImageView mIvBack,
      @NonNull LMRecyclerView mRvHistory,
      @NonNull LMRecyclerView mRvNearby,
      @NonNull TextView mTvNoData,
      @NonNull View mVSearch) {
    this.rootView = rootView;
    this.mClHistory = mClHistory;
    this.mHistoryTitle = mHistoryTitle;
    this.mIvBack = mIvBack;
    this.mRvHistory = mRvHistory;
    this.mRvNearby = mRvNearby;
    this.mTvNoData = mTvNoData;
    this.mVSearch = mVSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearbyStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearbyStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater. parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_nearby_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearbyStoresBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that failed. For example, a layout lacking both mRvNearby
    // and mTvNoData reports mRvNearby, which is checked first.
    missingId: {
      id = R.id.mClHistory;
      ConstraintLayout mClHistory = ViewBindings.findChildViewById(rootView, id);
      if (mClHistory == null) {
        break missingId;
      }

      id = R.id.mHistoryTitle;
      TextView mHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (mHistoryTitle == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mRvHistory;
      // The result is cast to LMRecyclerView at this assignment. A view of another class under
      // this id throws ClassCastException rather than reaching the break.
      LMRecyclerView mRvHistory = ViewBindings.findChildViewById(rootView, id);
      if (mRvHistory == null) {
        break missingId;
      }

      id = R.id.mRvNearby;
      LMRecyclerView mRvNearby = ViewBindings.findChildViewById(rootView, id);
      if (mRvNearby == null) {
        break missingId;
      }

      id = R.id.mTvNoData;
      TextView mTvNoData = ViewBindings.findChildViewById(rootView, id);
      if (mTvNoData == null) {
        break missingId;
      }

      id = R.id.mVSearch;
      View mVSearch = ViewBindings.findChildViewById(rootView, id);
      if (mVSearch == null) {
        break missingId;
      }

      // rootView must be the LinearLayout at the top of the layout. A view that is not a ViewGroup
      // has no children to search and fails at the first lookup.
      return new ActivityNearbyStoresBinding((LinearLayout) rootView, mClHistory, mHistoryTitle, mIvBack, mRvHistory, mRvNearby, mTvNoData, mVSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
