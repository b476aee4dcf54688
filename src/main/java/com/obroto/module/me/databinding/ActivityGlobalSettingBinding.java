/*
 * Gives typed access to the views of the global settings layout: a CoordinatorLayout root and
 * twelve required children, namely an AppBarLayout with a CollapsingToolbarLayout, the ImageView
 * ivBack, three ConstraintLayouts and six TextViews. Every instance passes through bind, which the
 * inflate methods call after inflating activity_global_setting; bind resolves each child by ID and
 * throws if any is absent. Its appbar_layout, mCtlTitle, mIvBack and mTvTitle lookups use the same
 * IDs as the feedback and password-setting bindings, so a change to one of those IDs touches all
 * three.
 */
package com.obroto.module.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.module.me.R;

public final class ActivityGlobalSettingBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * clPasswordSetting, clPayInfo and clSign are found under their own IDs, separate from the
   * TextViews tvPasswordSetting, tvPayInfo and tvSign; each must stay a ConstraintLayout in the
   * layout or the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clPasswordSetting;

  @NonNull
  public final ConstraintLayout clPayInfo;

  @NonNull
  public final ConstraintLayout clSign;

  @NonNull
  public final CollapsingToolbarLayout ctlTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPasswordSetting;

  @NonNull
  public final TextView tvPayDescription;

  @NonNull
  public final TextView tvPayInfo;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the thirteen references without validation; the non-null guarantee comes only from
   * calling bind.
   */
  public ActivityGlobalSettingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clPasswordSetting,
      @NonNull ConstraintLayout clPayInfo, @NonNull ConstraintLayout clSign,
      @NonNull CollapsingToolbarLayout ctlTitle, @NonNull ImageView ivBack,
      @NonNull TextView tvPasswordSetting, @NonNull TextView tvPayDescription,
      @NonNull TextView tvPayInfo, @NonNull TextView tvPayType, @NonNull TextView tvSign,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clPasswordSetting = clPasswordSetting;
    this.clPayInfo = clPayInfo;
    this.clSign = clSign;
    this.ctlTitle = ctlTitle;
    this.ivBack = ivBack;
    this.tvPasswordSetting = tvPasswordSetting;
    this.tvPayDescription = tvPayDescription;
    this.tvPayInfo = tvPayInfo;
    this.tvPayType = tvPayType;
    this.tvSign = tvSign;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than the parent;
    // attaching happens through addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_global_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalSettingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // The twelve checks run top to bottom, so with mClSign and mTvPayType both absent, the block
    // exits at mClSign and only that ID appears in the error.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.mClPasswordSetting;
      ConstraintLayout clPasswordSetting = ViewBindings.findChildViewById(rootView, id);
      if (clPasswordSetting == null) {
        break missingId;
      }

      id = R.id.mClPayInfo;
      ConstraintLayout clPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (clPayInfo == null) {
        break missingId;
      }

      id = R.id.mClSign;
      ConstraintLayout clSign = ViewBindings.findChildViewById(rootView, id);
      if (clSign == null) {
        break missingId;
      }

      id = R.id.mCtlTitle;
      CollapsingToolbarLayout ctlTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctlTitle == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mTvPasswordSetting;
      TextView tvPasswordSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordSetting == null) {
        break missingId;
      }

      id = R.id.mTvPayDescription;
      TextView tvPayDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDescription == null) {
        break missingId;
      }

      id = R.id.mTvPayInfo;
      TextView tvPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPayInfo == null) {
        break missingId;
      }

      id = R.id.mTvPayType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.mTvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a CoordinatorLayout; any other root type
      // throws a ClassCastException even though every child was found.
      return new ActivityGlobalSettingBinding((CoordinatorLayout) rootView, appBarLayout,
          clPasswordSetting, clPayInfo, clSign, ctlTitle, ivBack, tvPasswordSetting,
          tvPayDescription, tvPayInfo, tvPayType, tvSign, tvTitle);
    }
    // Turns the integer id that failed into its package:id/name resource name, so the thrown
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
