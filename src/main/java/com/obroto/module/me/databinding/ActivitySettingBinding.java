/*
 * Gives typed access to the views of the activity_setting layout, so callers use final fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up each required id in a fixed order and hands the found views to the
 * constructor. If any id is missing, construction stops with a NullPointerException, so a binding
 * returned by bind has every field set. getRoot returns the CoordinatorLayout root for use as the
 * screen's content view.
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

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The view that bind was given, cast to CoordinatorLayout; getRoot returns it, and every other
   * field is a view found among its descendants.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Found under R.id.appbar_layout, whose id does not follow the m-prefixed pattern of the other
   * ids in this layout.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clCleanCache;

  @NonNull
  public final ConstraintLayout clLogout;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clPrivacyPolicy;

  @NonNull
  public final ConstraintLayout clRecommend;

  @NonNull
  public final ConstraintLayout clTest;

  @NonNull
  public final ConstraintLayout clUserAgreement;

  /**
   * Bound from R.id.mCtlTitle, so searching the layout for an id matching this field name will not
   * find it.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTitlePhone;

  /**
   * Only stores the given references and does no lookup or null check. Code that calls it directly
   * instead of bind must supply the root and all eighteen views itself.
   */
  public ActivitySettingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clCleanCache,
      @NonNull ConstraintLayout clLogout, @NonNull ConstraintLayout clName,
      @NonNull ConstraintLayout clPhone, @NonNull ConstraintLayout clPrivacyPolicy,
      @NonNull ConstraintLayout clRecommend, @NonNull ConstraintLayout clTest,
      @NonNull ConstraintLayout clUserAgreement,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView ivBack,
      @NonNull TextView tvLogout, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvRecommend, @NonNull TextView tvTitle, @NonNull TextView tvTitleName,
      @NonNull TextView tvTitlePhone) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clCleanCache = clCleanCache;
    this.clLogout = clLogout;
    this.clName = clName;
    this.clPhone = clPhone;
    this.clPrivacyPolicy = clPrivacyPolicy;
    this.clRecommend = clRecommend;
    this.clTest = clTest;
    this.clUserAgreement = clUserAgreement;
    this.collapsingToolbar = collapsingToolbar;
    this.ivBack = ivBack;
    this.tvLogout = tvLogout;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRecommend = tvRecommend;
    this.tvTitle = tvTitle;
    this.tvTitleName = tvTitleName;
    this.tvTitlePhone = tvTitlePhone;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers get the layout's real
   * root type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment. With no parent, the
   * root's layout_ attributes are not turned into layout params at inflation time.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the inflater returns the layout's own root rather
   * than parent, and bind searches the right tree. Passing parent still lets the inflater build
   * layout params for the root. The root is added to parent only when attachToParent is true,
   * which requires a non-null parent.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in the order written below, so when several ids are missing only the first
   * is reported. For example, with mClCleanCache and mTvName both absent, the lookup for
   * mClCleanCache breaks out first and the message names it.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is assigned before each search so that, after a break, it still holds the id whose
      // lookup returned null. Each search covers only the descendants of rootView.
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.mClCleanCache;
      ConstraintLayout clCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (clCleanCache == null) {
        break missingId;
      }

      id = R.id.mClLogout;
      ConstraintLayout clLogout = ViewBindings.findChildViewById(rootView, id);
      if (clLogout == null) {
        break missingId;
      }

      id = R.id.mClName;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.mClPhone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.mClPrivacyPolicy;
      ConstraintLayout clPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.mClRecommend;
      ConstraintLayout clRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clRecommend == null) {
        break missingId;
      }

      id = R.id.mClTest;
      ConstraintLayout clTest = ViewBindings.findChildViewById(rootView, id);
      if (clTest == null) {
        break missingId;
      }

      id = R.id.mClUserAgreement;
      ConstraintLayout clUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clUserAgreement == null) {
        break missingId;
      }

      id = R.id.mCtlTitle;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mTvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.mTvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.mTvRecommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.mTvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.mTvTitlePhone;
      TextView tvTitlePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePhone == null) {
        break missingId;
      }

      // The cast expects the inflated root itself to be a CoordinatorLayout; a root of any other
      // type ends in a ClassCastException here rather than the missing-view message.
      return new ActivitySettingBinding((CoordinatorLayout) rootView, appBarLayout, clCleanCache,
          clLogout, clName, clPhone, clPrivacyPolicy, clRecommend, clTest, clUserAgreement,
          collapsingToolbar, ivBack, tvLogout, tvName, tvPhone, tvRecommend, tvTitle, tvTitleName,
          tvTitlePhone);
    }
    // Turns the failing numeric id into its full resource name, in package:type/entry form, so the
    // message names the view. getResourceName throws Resources.NotFoundException if the id has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
