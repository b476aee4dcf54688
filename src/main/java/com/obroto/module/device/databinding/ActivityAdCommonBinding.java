/*
 * Holds typed references to the views of the activity_ad_common layout so callers reach them
 * without repeated lookups. Either inflate overload builds the layout and passes its root to bind.
 * bind finds each of the eighteen required child views by ID and hands them, with the root, to the
 * constructor. Lookups run in a fixed order, and the first ID not found ends the chain with a
 * NullPointerException naming that resource, so an instance returned by bind has every field
 * non-null. The layout root must be a CoordinatorLayout, because bind casts it to that type.
 */
package com.obroto.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.module.device.R;

public final class ActivityAdCommonBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind stores the very view it was
   * given, cast to CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Looked up by R.id.appbar_layout rather than by an ID matching the field name, so renaming the
   * field does not change which view it gets.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clUser;

  /**
   * Bound to R.id.mCtlTitle, whose name does not match the field name.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CardView cvDoorToDoorTime;

  @NonNull
  public final FrameLayout flBannerContainer;

  @NonNull
  public final FrameLayout flFeedAdContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvEpName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUser;

  /**
   * Typed only as View, so any widget carrying R.id.mView satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Stores the references as given without checking them; bind is the path that ensures none is
   * null.
   */
  public ActivityAdCommonBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout clUser,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CardView cvDoorToDoorTime,
      @NonNull FrameLayout flBannerContainer, @NonNull FrameLayout flFeedAdContainer,
      @NonNull ImageView ivBack, @NonNull ImageView ivImg, @NonNull LinearLayout llContent,
      @NonNull ProgressBar progressBar, @NonNull TextView tvDeviceId,
      @NonNull TextView tvDeviceName, @NonNull TextView tvEpName, @NonNull TextView tvPhone,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle, @NonNull TextView tvUser,
      @NonNull View view) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clUser = clUser;
    this.collapsingToolbar = collapsingToolbar;
    this.cvDoorToDoorTime = cvDoorToDoorTime;
    this.flBannerContainer = flBannerContainer;
    this.flFeedAdContainer = flFeedAdContainer;
    this.ivBack = ivBack;
    this.ivImg = ivImg;
    this.llContent = llContent;
    this.progressBar = progressBar;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceName = tvDeviceName;
    this.tvEpName = tvEpName;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvUser = tvUser;
    this.view = view;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout attributes on the XML root are not turned into layout params
    // during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here and attachment happens through addView below. When attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_ad_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdCommonBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    missingId: {
      // Each step assigns id before the lookup and stops at the first view that is absent. If
      // several are missing, only the earliest in this order is reported: with both mClUser and
      // mTvUser absent, the message names mClUser.
      id = R.id.appbar_layout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.mClUser;
      ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.mCtlTitle;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.mCvDoorToDoorTime;
      CardView cvDoorToDoorTime = ViewBindings.findChildViewById(rootView, id);
      if (cvDoorToDoorTime == null) {
        break missingId;
      }

      id = R.id.mFlBannerContainer;
      FrameLayout flBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBannerContainer == null) {
        break missingId;
      }

      id = R.id.mFlFeedAdContainer;
      FrameLayout flFeedAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFeedAdContainer == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mIvImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.mLlContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.mTvDeviceId;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.mTvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.mTvEpName;
      TextView tvEpName = ViewBindings.findChildViewById(rootView, id);
      if (tvEpName == null) {
        break missingId;
      }

      id = R.id.mTvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.mTvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      id = R.id.mView;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a CoordinatorLayout.
      return new ActivityAdCommonBinding((CoordinatorLayout) rootView, appBar, clUser,
          collapsingToolbar, cvDoorToDoorTime, flBannerContainer, flFeedAdContainer, ivBack, ivImg,
          llContent, progressBar, tvDeviceId, tvDeviceName, tvEpName, tvPhone, tvStatus, tvTitle,
          tvUser, view);
    }
    // Turns the failing numeric ID into its resource name for the message. The local variable may
    // share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
