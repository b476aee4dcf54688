/*
 * Binds the views of the activity_vip_base_subscribe layout to typed final fields, so callers
 * reach each view without looking up ids again. Callers either use one of the two inflate methods,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up fifteen
 * child views by id in a fixed order and builds the object only when every one is found; otherwise
 * it throws and names the first missing id. The object keeps no other state, and no field changes
 * after construction.
 */
package com.obroto.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.lib.common.view.widget.LMRecyclerView;
import com.obroto.module.wallet.R;

public final class ActivityVipBaseSubscribeBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts it to CoordinatorLayout, and getRoot hands it out so a host
   * can place the whole layout at once.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ConvenientBanner mCBanner;

  @NonNull
  public final ConstraintLayout mClInfo;

  @NonNull
  public final CollapsingToolbarLayout mCtlTitle;

  @NonNull
  public final FrameLayout mFlVip;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final LinearLayout mLlSubmit;

  @NonNull
  public final LinearLayout mLlWrap;

  @NonNull
  public final LMRecyclerView mRvList;

  @NonNull
  public final NestedScrollView mSvRootView;

  @NonNull
  public final TextView mTvAgreement;

  @NonNull
  public final TextView mTvCurPrice;

  @NonNull
  public final TextView mTvInfoTitle;

  @NonNull
  public final TextView mTvNoData;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Stores the views without checking them; bind is the path that ensures each argument is
   * non-null and was found under the same root.
   */
  public ActivityVipBaseSubscribeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ConvenientBanner mCBanner,
      @NonNull ConstraintLayout mClInfo, @NonNull CollapsingToolbarLayout mCtlTitle,
      @NonNull FrameLayout mFlVip, @NonNull ImageView mIvBack, @NonNull LinearLayout mLlSubmit,
      @NonNull LinearLayout mLlWrap, @NonNull LMRecyclerView mRvList,
      @NonNull NestedScrollView mSvRootView, @NonNull TextView mTvAgreement,
      @NonNull TextView mTvCurPrice, @NonNull TextView mTvInfoTitle, @NonNull TextView mTvNoData,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.mCBanner = mCBanner;
    this.mClInfo = mClInfo;
    this.mCtlTitle = mCtlTitle;
    this.mFlVip = mFlVip;
    this.mIvBack = mIvBack;
    this.mLlSubmit = mLlSubmit;
    this.mLlWrap = mLlWrap;
    this.mRvList = mRvList;
    this.mSvRootView = mSvRootView;
    this.mTvAgreement = mTvAgreement;
    this.mTvCurPrice = mTvCurPrice;
    this.mTvInfoTitle = mTvInfoTitle;
    this.mTvNoData = mTvNoData;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityVipBaseSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBaseSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build root layout params that fit that container, and false
    // makes it return the layout root instead of parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_vip_base_subscribe, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException;
    // adding after inflation keeps the params built above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root already inflated from this layout, and searches only under rootView.
   */
  @NonNull
  public static ActivityVipBaseSubscribeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed;
      // e.g. with mClInfo absent, appbar_layout and mCBanner are found, id is R.id.mClInfo, and
      // the error names that entry.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.mCBanner;
      ConvenientBanner mCBanner = ViewBindings.findChildViewById(rootView, id);
      if (mCBanner == null) {
        break missingId;
      }

      id = R.id.mClInfo;
      ConstraintLayout mClInfo = ViewBindings.findChildViewById(rootView, id);
      if (mClInfo == null) {
        break missingId;
      }

      id = R.id.mCtlTitle;
      CollapsingToolbarLayout mCtlTitle = ViewBindings.findChildViewById(rootView, id);
      if (mCtlTitle == null) {
        break missingId;
      }

      id = R.id.mFlVip;
      FrameLayout mFlVip = ViewBindings.findChildViewById(rootView, id);
      if (mFlVip == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mLlSubmit;
      LinearLayout mLlSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mLlSubmit == null) {
        break missingId;
      }

      id = R.id.mLlWrap;
      LinearLayout mLlWrap = ViewBindings.findChildViewById(rootView, id);
      if (mLlWrap == null) {
        break missingId;
      }

      id = R.id.mRvList;
      LMRecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mSvRootView;
      NestedScrollView mSvRootView = ViewBindings.findChildViewById(rootView, id);
      if (mSvRootView == null) {
        break missingId;
      }

      id = R.id.mTvAgreement;
      TextView mTvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (mTvAgreement == null) {
        break missingId;
      }

      id = R.id.mTvCurPrice;
      TextView mTvCurPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvCurPrice == null) {
        break missingId;
      }

      id = R.id.mTvInfoTitle;
      TextView mTvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvInfoTitle == null) {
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

      // Reached only when all fifteen lookups succeed; a root that is not a CoordinatorLayout
      // fails here with ClassCastException.
      return new ActivityVipBaseSubscribeBinding((CoordinatorLayout) rootView, appbarLayout,
          mCBanner, mClInfo, mCtlTitle, mFlVip, mIvBack, mLlSubmit, mLlWrap, mRvList, mSvRootView,
          mTvAgreement, mTvCurPrice, mTvInfoTitle, mTvNoData, mTvTitle);
    }
    // getResourceName returns the full package:type/entry name, so the message points at the exact
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is raised as NullPointerException instead of leaving a null field, which
    // keeps every field @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
