/*
 * Binds the views of the activity_vip_unlock_subscribe layout to typed final fields, so callers
 * use the views without repeated id lookups. Both inflate methods end in bind, and bind can also
 * take a root that was inflated elsewhere. bind looks up sixteen child views by id in a fixed
 * order and builds the object only when all of them are found; otherwise it throws with the name
 * of the first missing id. No field changes after construction, and the object keeps no other
 * state.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.lib.common.view.widget.LMRecyclerView;
import com.obroto.module.wallet.R;

public final class ActivityVipUnlockSubscribeBinding implements ViewBinding {
  /**
   * Top view of the layout, cast to CoordinatorLayout in bind and returned by getRoot.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout mCtlTitle;

  @NonNull
  public final FrameLayout mFlFeedAdContainer;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final LinearLayout mLlCardType;

  /**
   * Declared as ConstraintLayout while mLlSumbit below is a LinearLayout; bind assigns each lookup
   * to its declared type, so a view of another type in the layout fails there with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout mLlSubmit;

  @NonNull
  public final LinearLayout mLlSumbit;

  /**
   * One of two LMRecyclerView fields; mRvCardTypeList and mRvTypeList come from different ids and
   * are separate views.
   */
  @NonNull
  public final LMRecyclerView mRvCardTypeList;

  @NonNull
  public final LMRecyclerView mRvTypeList;

  @NonNull
  public final NestedScrollView mSvRootView;

  @NonNull
  public final TextView mTvAgreement;

  @NonNull
  public final TextView mTvCurPrice;

  @NonNull
  public final TextView mTvNoData;

  @NonNull
  public final TextView mTvSubmit;

  @NonNull
  public final TextView mTvSubmitTip;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Keeps the views as given without checks; bind is what ensures each one is non-null and found
   * under the same root.
   */
  public ActivityVipUnlockSubscribeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CollapsingToolbarLayout mCtlTitle,
      @NonNull FrameLayout mFlFeedAdContainer, @NonNull ImageView mIvBack,
      @NonNull LinearLayout mLlCardType, @NonNull ConstraintLayout mLlSubmit,
      @NonNull LinearLayout mLlSumbit, @NonNull LMRecyclerView mRvCardTypeList,
      @NonNull LMRecyclerView mRvTypeList, @NonNull NestedScrollView mSvRootView,
      @NonNull TextView mTvAgreement, @NonNull TextView mTvCurPrice, @NonNull TextView mTvNoData,
      @NonNull TextView mTvSubmit, @NonNull TextView mTvSubmitTip, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.mCtlTitle = mCtlTitle;
    this.mFlFeedAdContainer = mFlFeedAdContainer;
    this.mIvBack = mIvBack;
    this.mLlCardType = mLlCardType;
    this.mLlSubmit = mLlSubmit;
    this.mLlSumbit = mLlSumbit;
    this.mRvCardTypeList = mRvCardTypeList;
    this.mRvTypeList = mRvTypeList;
    this.mSvRootView = mSvRootView;
    this.mTvAgreement = mTvAgreement;
    this.mTvCurPrice = mTvCurPrice;
    this.mTvNoData = mTvNoData;
    this.mTvSubmit = mTvSubmit;
    this.mTvSubmitTip = mTvSubmitTip;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipUnlockSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipUnlockSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching and makes it return the layout root rather than
    // parent, while a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_vip_unlock_subscribe, parent, false);
    // Only a true attachToParent adds the view, and it needs a non-null parent, since addView on
    // null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for a root inflated from this layout by any means; lookups search only under rootView.
   */
  @NonNull
  public static ActivityVipUnlockSubscribeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves it on the failing one; e.g. if
      // mLlCardType is missing, the four lookups before it succeed and the error names
      // R.id.mLlCardType.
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

      id = R.id.mFlFeedAdContainer;
      FrameLayout mFlFeedAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (mFlFeedAdContainer == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mLlCardType;
      LinearLayout mLlCardType = ViewBindings.findChildViewById(rootView, id);
      if (mLlCardType == null) {
        break missingId;
      }

      id = R.id.mLlSubmit;
      ConstraintLayout mLlSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mLlSubmit == null) {
        break missingId;
      }

      // Looked up by its own id, separate from mLlSubmit above; both must be present for bind to
      // succeed.
      id = R.id.mLlSumbit;
      LinearLayout mLlSumbit = ViewBindings.findChildViewById(rootView, id);
      if (mLlSumbit == null) {
        break missingId;
      }

      id = R.id.mRvCardTypeList;
      LMRecyclerView mRvCardTypeList = ViewBindings.findChildViewById(rootView, id);
      if (mRvCardTypeList == null) {
        break missingId;
      }

      id = R.id.mRvTypeList;
      LMRecyclerView mRvTypeList = ViewBindings.findChildViewById(rootView, id);
      if (mRvTypeList == null) {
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

      id = R.id.mTvNoData;
      TextView mTvNoData = ViewBindings.findChildViewById(rootView, id);
      if (mTvNoData == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      TextView mTvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubmit == null) {
        break missingId;
      }

      id = R.id.mTvSubmitTip;
      TextView mTvSubmitTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubmitTip == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; a root of a type other than
      // CoordinatorLayout throws ClassCastException at this cast.
      return new ActivityVipUnlockSubscribeBinding((CoordinatorLayout) rootView, appbarLayout,
          mCtlTitle, mFlFeedAdContainer, mIvBack, mLlCardType, mLlSubmit, mLlSumbit,
          mRvCardTypeList, mRvTypeList, mSvRootView, mTvAgreement, mTvCurPrice, mTvNoData,
          mTvSubmit, mTvSubmitTip, mTvTitle);
    }
    // getResourceName yields the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with NullPointerException here is what lets every field be declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
