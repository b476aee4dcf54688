/*
 * Gives typed access to the views of the door-lock password setting layout: a CoordinatorLayout
 * root and sixteen required children, covering an AppBarLayout with a CollapsingToolbarLayout, the
 * two MNPasswordEditText fields etOldCode and etNewCode, two CheckBoxes, three LinearLayouts, one
 * ImageView and six TextViews. Every instance comes from bind, reached directly or from either
 * inflate method. bind resolves the children in a fixed order and throws on the first absent one,
 * so a returned instance never holds a null view.
 */
package com.obroto.module.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.obroto.lib.common.view.widget.MNPasswordEditText;
import com.obroto.module.me.R;

/**
 * 设置\修改 门锁密码
 */
public final class ActivityDoorLockPasswordSettingBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CheckBox cbNew;

  @NonNull
  public final CheckBox cbOld;

  @NonNull
  public final CollapsingToolbarLayout ctlTitle;

  /**
   * etNewCode and etOldCode are typed as MNPasswordEditText, so bind's assignments require the
   * layout to declare that widget under mEtNewCode and mEtOldCode; a plain EditText there makes
   * bind throw a ClassCastException.
   */
  @NonNull
  public final MNPasswordEditText etNewCode;

  @NonNull
  public final MNPasswordEditText etOldCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llNewTip;

  @NonNull
  public final LinearLayout llOldPw;

  @NonNull
  public final LinearLayout llOldTip;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvNewTip;

  @NonNull
  public final TextView tvOldTip;

  @NonNull
  public final TextView tvPasswordTip;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Performs no lookups or checks of its own; only bind guarantees that all seventeen arguments
   * come from one inflated tree, so direct callers must supply matching views themselves.
   */
  public ActivityDoorLockPasswordSettingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CheckBox cbNew, @NonNull CheckBox cbOld,
      @NonNull CollapsingToolbarLayout ctlTitle, @NonNull MNPasswordEditText etNewCode,
      @NonNull MNPasswordEditText etOldCode, @NonNull ImageView ivBack,
      @NonNull LinearLayout llNewTip, @NonNull LinearLayout llOldPw,
      @NonNull LinearLayout llOldTip, @NonNull TextView tvForgotPassword,
      @NonNull TextView tvNewTip, @NonNull TextView tvOldTip, @NonNull TextView tvPasswordTip,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cbNew = cbNew;
    this.cbOld = cbOld;
    this.ctlTitle = ctlTitle;
    this.etNewCode = etNewCode;
    this.etOldCode = etOldCode;
    this.ivBack = ivBack;
    this.llNewTip = llNewTip;
    this.llOldPw = llOldPw;
    this.llOldTip = llOldTip;
    this.tvForgotPassword = tvForgotPassword;
    this.tvNewTip = tvNewTip;
    this.tvOldTip = tvOldTip;
    this.tvPasswordTip = tvPasswordTip;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorLockPasswordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorLockPasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout root that bind expects instead of
    // the parent; the parent still supplies layout params, and because addView is called by hand
    // below, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_door_lock_password_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorLockPasswordSettingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // The lookup order decides which ID the error reports: with both mCbOld and mTvSubmit absent,
    // the break at mCbOld fires first, so the message names mCbOld.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.mCbNew;
      CheckBox cbNew = ViewBindings.findChildViewById(rootView, id);
      if (cbNew == null) {
        break missingId;
      }

      id = R.id.mCbOld;
      CheckBox cbOld = ViewBindings.findChildViewById(rootView, id);
      if (cbOld == null) {
        break missingId;
      }

      id = R.id.mCtlTitle;
      CollapsingToolbarLayout ctlTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctlTitle == null) {
        break missingId;
      }

      id = R.id.mEtNewCode;
      MNPasswordEditText etNewCode = ViewBindings.findChildViewById(rootView, id);
      if (etNewCode == null) {
        break missingId;
      }

      id = R.id.mEtOldCode;
      MNPasswordEditText etOldCode = ViewBindings.findChildViewById(rootView, id);
      if (etOldCode == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mLlNewTip;
      LinearLayout llNewTip = ViewBindings.findChildViewById(rootView, id);
      if (llNewTip == null) {
        break missingId;
      }

      id = R.id.mLlOldPw;
      LinearLayout llOldPw = ViewBindings.findChildViewById(rootView, id);
      if (llOldPw == null) {
        break missingId;
      }

      id = R.id.mLlOldTip;
      LinearLayout llOldTip = ViewBindings.findChildViewById(rootView, id);
      if (llOldTip == null) {
        break missingId;
      }

      id = R.id.mTvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.mTvNewTip;
      TextView tvNewTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTip == null) {
        break missingId;
      }

      id = R.id.mTvOldTip;
      TextView tvOldTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOldTip == null) {
        break missingId;
      }

      id = R.id.mTvPasswordTip;
      TextView tvPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTip == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout, matching the
      // rootView field and the return type of getRoot.
      return new ActivityDoorLockPasswordSettingBinding((CoordinatorLayout) rootView, appBarLayout,
          cbNew, cbOld, ctlTitle, etNewCode, etOldCode, ivBack, llNewTip, llOldPw, llOldTip,
          tvForgotPassword, tvNewTip, tvOldTip, tvPasswordTip, tvSubmit, tvTitle);
    }
    // id still holds the failed lookup's value here, and getResourceName turns it into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
