/*
 * Binds the device detail layout to typed fields. inflate builds the view tree from its layout
 * resource and passes the root to bind, which looks up each required child by ID in a fixed order
 * and stores them in one immutable holder. Four sections are included layouts, so bind passes
 * their root views to those layouts' own binding classes and keeps the resulting bindings instead
 * of raw views. The first ID with no matching view stops the lookup and becomes a
 * NullPointerException that names that resource, so a binding object exists only when every listed
 * view was found.
 */
package com.obroto.module.device.databinding;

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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.lib.common.view.widget.ShapedImageView;
import com.obroto.module.device.R;

/**
 * Holds final references only and does no lookups after construction, so each field keeps pointing
 * at the view found during bind even if that view later leaves the tree.
 */
public final class ActivityDeviceCommonDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final CollapsingToolbarLayout ctlTitle;

  /**
   * This field and the three after it hold nested bindings for included layouts, so their children
   * are reached through fields such as deviceDetailInfo rather than by another lookup here.
   */
  @NonNull
  public final IncludeDeviceDetailInfoBinding deviceDetailInfo;

  @NonNull
  public final IncludeDeviceDetailPaySmallBinding deviceDetailPaySmall;

  @NonNull
  public final IncludeDeviceDetailPayTypeBinding deviceDetailPayType;

  @NonNull
  public final IncludeDeviceDetailUseBinding deviceDetailUse;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ShapedImageView ivAd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llChargingMode;

  @NonNull
  public final LinearLayout llHairDrier;

  @NonNull
  public final LinearLayout llModeAndGoods;

  @NonNull
  public final LinearLayout llSplashAd;

  @NonNull
  public final TextView noData;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final TextView tvDislikeAd;

  @NonNull
  public final TextView tvTitle;

  public ActivityDeviceCommonDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clRootView,
      @NonNull CollapsingToolbarLayout ctlTitle,
      @NonNull IncludeDeviceDetailInfoBinding deviceDetailInfo,
      @NonNull IncludeDeviceDetailPaySmallBinding deviceDetailPaySmall,
      @NonNull IncludeDeviceDetailPayTypeBinding deviceDetailPayType,
      @NonNull IncludeDeviceDetailUseBinding deviceDetailUse, @NonNull FrameLayout flAd,
      @NonNull ShapedImageView ivAd, @NonNull ImageView ivBack,
      @NonNull LinearLayout llChargingMode, @NonNull LinearLayout llHairDrier,
      @NonNull LinearLayout llModeAndGoods, @NonNull LinearLayout llSplashAd,
      @NonNull TextView noData, @NonNull NestedScrollView nsvContent,
      @NonNull TextView tvDislikeAd, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clRootView = clRootView;
    this.ctlTitle = ctlTitle;
    this.deviceDetailInfo = deviceDetailInfo;
    this.deviceDetailPaySmall = deviceDetailPaySmall;
    this.deviceDetailPayType = deviceDetailPayType;
    this.deviceDetailUse = deviceDetailUse;
    this.flAd = flAd;
    this.ivAd = ivAd;
    this.ivBack = ivBack;
    this.llChargingMode = llChargingMode;
    this.llHairDrier = llHairDrier;
    this.llModeAndGoods = llModeAndGoods;
    this.llSplashAd = llSplashAd;
    this.noData = noData;
    this.nsvContent = nsvContent;
    this.tvDislikeAd = tvDislikeAd;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view that was passed to bind, already cast to FrameLayout, so callers get the
   * outermost view without casting it themselves.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container: nothing is attached, and the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityDeviceCommonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceCommonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the returned view is the layout's own top
    // view. The parent, when given, only supplies layout params, and any attaching happens
    // separately through addView.
    View root = inflater.inflate(R.layout.activity_device_common_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the same root whether or not it was attached, and it searches from that root,
    // so attaching does not change which views it finds.
    return bind(root);
  }

  /**
   * Resolves each ID under rootView in the order written. If two views are missing, the exception
   * names the earlier one: a missing R.id.appbar_layout is reported even when mTvTitle is also
   * absent.
   */
  @NonNull
  public static ActivityDeviceCommonDetailBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its ID for the error message.
    int id;
    // Each failed lookup breaks straight to the error code after this block. The return at its end
    // is reached only when all eighteen lookups succeed.
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById returns null when no view under rootView carries the ID. The result is
      // cast at this assignment, so a view with the right ID but the wrong class fails with
      // ClassCastException rather than the missing-view message.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.mClRootView;
      ConstraintLayout clRootView = ViewBindings.findChildViewById(rootView, id);
      if (clRootView == null) {
        break missingId;
      }

      id = R.id.mCtlTitle;
      CollapsingToolbarLayout ctlTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctlTitle == null) {
        break missingId;
      }

      id = R.id.mDeviceDetailInfo;
      View mDeviceDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (mDeviceDetailInfo == null) {
        break missingId;
      }
      // Only a non-null view reaches the included binding's bind. That call runs before the later
      // IDs are looked up, so anything it throws comes out ahead of a missing-ID error further
      // down.
      IncludeDeviceDetailInfoBinding deviceDetailInfo = IncludeDeviceDetailInfoBinding.bind(mDeviceDetailInfo);

      id = R.id.mDeviceDetailPaySmall;
      View mDeviceDetailPaySmall = ViewBindings.findChildViewById(rootView, id);
      if (mDeviceDetailPaySmall == null) {
        break missingId;
      }
      IncludeDeviceDetailPaySmallBinding deviceDetailPaySmall = IncludeDeviceDetailPaySmallBinding.bind(mDeviceDetailPaySmall);

      id = R.id.mDeviceDetailPayType;
      View mDeviceDetailPayType = ViewBindings.findChildViewById(rootView, id);
      if (mDeviceDetailPayType == null) {
        break missingId;
      }
      IncludeDeviceDetailPayTypeBinding deviceDetailPayType = IncludeDeviceDetailPayTypeBinding.bind(mDeviceDetailPayType);

      id = R.id.mDeviceDetailUse;
      View mDeviceDetailUse = ViewBindings.findChildViewById(rootView, id);
      if (mDeviceDetailUse == null) {
        break missingId;
      }
      IncludeDeviceDetailUseBinding deviceDetailUse = IncludeDeviceDetailUseBinding.bind(mDeviceDetailUse);

      id = R.id.mFlAd;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.mIvAd;
      ShapedImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mLlChargingMode;
      LinearLayout llChargingMode = ViewBindings.findChildViewById(rootView, id);
      if (llChargingMode == null) {
        break missingId;
      }

      id = R.id.mLlHairDrier;
      LinearLayout llHairDrier = ViewBindings.findChildViewById(rootView, id);
      if (llHairDrier == null) {
        break missingId;
      }

      id = R.id.mLlModeAndGoods;
      LinearLayout llModeAndGoods = ViewBindings.findChildViewById(rootView, id);
      if (llModeAndGoods == null) {
        break missingId;
      }

      id = R.id.mLlSplashAd;
      LinearLayout llSplashAd = ViewBindings.findChildViewById(rootView, id);
      if (llSplashAd == null) {
        break missingId;
      }

      id = R.id.mNoData;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.mNsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.mTvDislikeAd;
      TextView tvDislikeAd = ViewBindings.findChildViewById(rootView, id);
      if (tvDislikeAd == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout. Any other root type throws
      // ClassCastException here, after all child lookups have passed.
      return new ActivityDeviceCommonDetailBinding((FrameLayout) rootView, appBarLayout,
          clRootView, ctlTitle, deviceDetailInfo, deviceDetailPaySmall, deviceDetailPayType,
          deviceDetailUse, flAd, ivAd, ivBack, llChargingMode, llHairDrier, llModeAndGoods,
          llSplashAd, noData, nsvContent, tvDislikeAd, tvTitle);
    }
    // Reached only by a break, with id still holding the ID that failed. getResourceName turns
    // that ID into the package:type/entry form for the message, and it throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch is reported as a NullPointerException, so callers that want to catch it
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
