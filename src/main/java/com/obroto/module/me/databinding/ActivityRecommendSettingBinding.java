/*
 * Inflates the activity_recommend_setting layout and gathers six of its child views, plus the
 * root, into final fields. inflate creates the root and passes it to bind, which resolves each id
 * in order and builds the object only when every one is present. A missing view stops bind with a
 * NullPointerException naming its resource, so a returned binding has no null field.
 */
package com.obroto.module.me.databinding;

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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.obroto.module.me.R;

public final class ActivityRecommendSettingBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout ctlTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llPhone;

  /**
   * Bound to a Material switch widget; a view of another class at this id makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final SwitchMaterial smRecommendSetting;

  @NonNull
  public final TextView tvTitle;

  public ActivityRecommendSettingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout ctlTitle,
      @NonNull ImageView ivBack, @NonNull LinearLayout llPhone,
      @NonNull SwitchMaterial smRecommendSetting, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ctlTitle = ctlTitle;
    this.ivBack = ivBack;
    this.llPhone = llPhone;
    this.smRecommendSetting = smRecommendSetting;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false only lets the inflater build layout params for
    // the root; attaching is done below when requested.
    View root = inflater.inflate(R.layout.activity_recommend_setting, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendSettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Ids are tried in this order, and the first one that returns null is the one the error
      // reports.
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      id = R.id.mLlPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.mSmRecommendSetting;
      SwitchMaterial smRecommendSetting = ViewBindings.findChildViewById(rootView, id);
      if (smRecommendSetting == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point; the cast requires the layout's root to be a
      // CoordinatorLayout or it throws ClassCastException.
      return new ActivityRecommendSettingBinding((CoordinatorLayout) rootView, appBarLayout,
          ctlTitle, ivBack, llPhone, smRecommendSetting, tvTitle);
    }
    // Reached only through a break, so id is the missing resource; e.g. if mLlPhone is absent, the
    // lookups stop there and mSmRecommendSetting is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
