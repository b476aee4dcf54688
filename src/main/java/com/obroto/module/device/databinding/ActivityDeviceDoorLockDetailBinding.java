/*
 * Binds the door lock detail layout to typed fields. inflate builds the view tree from its layout
 * resource and passes the root to bind, which looks up twenty-two child IDs in a fixed order and
 * stores them in one immutable holder. Unlike the common detail binding, no section here goes
 * through a nested binding class; every field is a plain view, including a ConvenientBanner. A
 * lookup that finds nothing ends bind with a NullPointerException that names the failing resource,
 * so no partial binding is ever returned.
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.lib.common.view.widget.ShapedImageView;
import com.obroto.module.device.R;

/**
 * Holds final references only and does no lookups after construction, so each field keeps the view
 * found during bind.
 */
public final class ActivityDeviceDoorLockDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Filled from R.id.mCbAd, so the field name and the layout ID differ; search for that ID when
   * changing the layout.
   */
  @NonNull
  public final ConvenientBanner convenientBanner;

  /**
   * Typed as LinearLayout here, while the same ID mClRootView is bound as a ConstraintLayout in
   * ActivityDeviceCommonDetailBinding. Each binding casts to the type used in its own layout.
   */
  @NonNull
  public final LinearLayout clRootView;

  @NonNull
  public final ConstraintLayout clSplashAd;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final CollapsingToolbarLayout ctlTitle;

  /**
   * Here mDeviceDetailUse is a plain LinearLayout, so its children are not exposed through a
   * nested binding as they are on the common detail screen.
   */
  @NonNull
  public final LinearLayout deviceDetailUse;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final FrameLayout flDoorLockLoading;

  @NonNull
  public final FrameLayout flSplashAd;

  @NonNull
  public final ShapedImageView ivAd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llDoorLock;

  @NonNull
  public final LinearLayout llmContactAdmin;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final TextView tvContactAdmin;

  @NonNull
  public final TextView tvDislikeAd;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUser;

  public ActivityDeviceDoorLockDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConvenientBanner convenientBanner,
      @NonNull LinearLayout clRootView, @NonNull ConstraintLayout clSplashAd,
      @NonNull ConstraintLayout clUser, @NonNull CollapsingToolbarLayout ctlTitle,
      @NonNull LinearLayout deviceDetailUse, @NonNull FrameLayout flAd,
      @NonNull FrameLayout flDoorLockLoading, @NonNull FrameLayout flSplashAd,
      @NonNull ShapedImageView ivAd, @NonNull ImageView ivBack, @NonNull LinearLayout llAd,
      @NonNull LinearLayout llCustomer, @NonNull LinearLayout llDoorLock,
      @NonNull LinearLayout llmContactAdmin, @NonNull NestedScrollView nsvContent,
      @NonNull TextView tvContactAdmin, @NonNull TextView tvDislikeAd, @NonNull TextView tvSkip,
      @NonNull TextView tvTitle, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.convenientBanner = convenientBanner;
    this.clRootView = clRootView;
    this.clSplashAd = clSplashAd;
    this.clUser = clUser;
    this.ctlTitle = ctlTitle;
    this.deviceDetailUse = deviceDetailUse;
    this.flAd = flAd;
    this.flDoorLockLoading = flDoorLockLoading;
    this.flSplashAd = flSplashAd;
    this.ivAd = ivAd;
    this.ivBack = ivBack;
    this.llAd = llAd;
    this.llCustomer = llCustomer;
    this.llDoorLock = llDoorLock;
    this.llmContactAdmin = llmContactAdmin;
    this.nsvContent = nsvContent;
    this.tvContactAdmin = tvContactAdmin;
    this.tvDislikeAd = tvDislikeAd;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
    this.tvUser = tvUser;
  }

  /**
   * Returns the view passed to bind, already cast to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so nothing is attached and the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityDeviceDoorLockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDoorLockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the returned view is the layout's top view. A given
    // parent only supplies layout params, and addView attaches the view afterwards when requested.
    View root = inflater.inflate(R.layout.activity_device_door_lock_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches from this root either way, so attaching does not change which views it finds.
    return bind(root);
  }

  /**
   * Resolves IDs in the order written and stops at the first one that is missing. For example,
   * with both mTvSkip and mTvUser absent, only mTvSkip appears in the exception.
   */
  @NonNull
  public static ActivityDeviceDoorLockDetailBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its ID for the error message.
    int id;
    // Each failed lookup breaks to the error code after this block. The constructor call at its
    // end runs only when all twenty-two lookups return a view.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.mCbAd;
      // The result is cast at this assignment, so a view with this ID but a different class throws
      // ClassCastException instead of the missing-view message.
      ConvenientBanner convenientBanner = ViewBindings.findChildViewById(rootView, id);
      if (convenientBanner == null) {
        break missingId;
      }

      id = R.id.mClRootView;
      LinearLayout clRootView = ViewBindings.findChildViewById(rootView, id);
      if (clRootView == null) {
        break missingId;
      }

      id = R.id.mClSplashAd;
      ConstraintLayout clSplashAd = ViewBindings.findChildViewById(rootView, id);
      if (clSplashAd == null) {
        break missingId;
      }

      id = R.id.mClUser;
      ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.mCtlTitle;
      CollapsingToolbarLayout ctlTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctlTitle == null) {
        break missingId;
      }

      id = R.id.mDeviceDetailUse;
      LinearLayout deviceDetailUse = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailUse == null) {
        break missingId;
      }

      id = R.id.mFlAd;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.mFlDoorLockLoading;
      FrameLayout flDoorLockLoading = ViewBindings.findChildViewById(rootView, id);
      if (flDoorLockLoading == null) {
        break missingId;
      }

      id = R.id.mFlSplashAd;
      FrameLayout flSplashAd = ViewBindings.findChildViewById(rootView, id);
      if (flSplashAd == null) {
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

      id = R.id.mLlAd;
      LinearLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.mLlCustomer;
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.mLlDoorLock;
      LinearLayout llDoorLock = ViewBindings.findChildViewById(rootView, id);
      if (llDoorLock == null) {
        break missingId;
      }

      id = R.id.mLlmContactAdmin;
      LinearLayout llmContactAdmin = ViewBindings.findChildViewById(rootView, id);
      if (llmContactAdmin == null) {
        break missingId;
      }

      id = R.id.mNsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.mTvContactAdmin;
      TextView tvContactAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvContactAdmin == null) {
        break missingId;
      }

      id = R.id.mTvDislikeAd;
      TextView tvDislikeAd = ViewBindings.findChildViewById(rootView, id);
      if (tvDislikeAd == null) {
        break missingId;
      }

      id = R.id.mTvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.mTvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout. Any other root type throws
      // ClassCastException here, after every child was found.
      return new ActivityDeviceDoorLockDetailBinding((FrameLayout) rootView, appBarLayout,
          convenientBanner, clRootView, clSplashAd, clUser, ctlTitle, deviceDetailUse, flAd,
          flDoorLockLoading, flSplashAd, ivAd, ivBack, llAd, llCustomer, llDoorLock,
          llmContactAdmin, nsvContent, tvContactAdmin, tvDislikeAd, tvSkip, tvTitle, tvUser);
    }
    // Reached only through a break, with id holding the ID that failed. getResourceName formats it
    // as package:type/entry for the message and throws Resources.NotFoundException for an ID these
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so that is the type to catch for a layout
    // mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
