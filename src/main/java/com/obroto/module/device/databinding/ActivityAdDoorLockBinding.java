/*
 * Holds typed references to the views of the activity_ad_door_lock layout. The inflate overloads
 * build that layout and pass its root to bind. bind finds the seven required child views in a
 * fixed order and gives them to the constructor, or throws a NullPointerException naming the first
 * ID it could not find. The root must be a CoordinatorLayout, because bind casts it.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.module.device.R;

public final class ActivityAdDoorLockBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout flBannerContainer;

  @NonNull
  public final FrameLayout flFeedAdContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDoorLock;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns each argument to its field unchecked; non-null values are ensured only when the
   * instance comes from bind.
   */
  public ActivityAdDoorLockBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout flBannerContainer, @NonNull FrameLayout flFeedAdContainer,
      @NonNull ImageView ivBack, @NonNull LinearLayout llDoorLock, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.flBannerContainer = flBannerContainer;
    this.flFeedAdContainer = flFeedAdContainer;
    this.ivBack = ivBack;
    this.llDoorLock = llDoorLock;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdDoorLockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root receives no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdDoorLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; it gets the view through addView below, and
    // passing attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_ad_door_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdDoorLockBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it still names the failed lookup after a break.
    int id;
    missingId: {
      // The app bar and collapsing toolbar are found through R.id.appbar_layout and
      // R.id.mCtlTitle, not IDs matching the field names, so renaming a field leaves its lookup
      // untouched.
      id = R.id.appbar_layout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.mCtlTitle;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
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

      id = R.id.mLlDoorLock;
      LinearLayout llDoorLock = ViewBindings.findChildViewById(rootView, id);
      if (llDoorLock == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all seven lookups return non-null views; a root of any other type than
      // CoordinatorLayout fails the cast.
      return new ActivityAdDoorLockBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
          flBannerContainer, flFeedAdContainer, ivBack, llDoorLock, tvTitle);
    }
    // Reports the first missing view by resource name; because later lookups never run, only one
    // missing ID appears per failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
