/*
 * Inflates the activity_password_setting layout and gathers fifteen of its child views, plus the
 * root, into final fields. Control runs from the one-argument inflate to the three-argument
 * inflate, which creates the root and attaches it only on request, and then to bind. bind looks up
 * each required id in a fixed order and calls the constructor only when every lookup has
 * succeeded. A missing view ends bind with a NullPointerException that names that view's resource,
 * so a binding that is returned never holds a null field. getRoot returns the same root that bind
 * received.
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

public final class ActivityPasswordSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to CoordinatorLayout, so the
   * layout's top element must stay of that type.
   */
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

  @NonNull
  public final MNPasswordEditText etNewCode;

  @NonNull
  public final MNPasswordEditText etOldCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llNewTip;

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
   * Stores the views without checking them; the non-null guarantee comes from bind, which both
   * inflate overloads go through.
   */
  public ActivityPasswordSettingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CheckBox cbNew, @NonNull CheckBox cbOld,
      @NonNull CollapsingToolbarLayout ctlTitle, @NonNull MNPasswordEditText etNewCode,
      @NonNull MNPasswordEditText etOldCode, @NonNull ImageView ivBack,
      @NonNull LinearLayout llNewTip, @NonNull LinearLayout llOldTip,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvNewTip, @NonNull TextView tvOldTip,
      @NonNull TextView tvPasswordTip, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cbNew = cbNew;
    this.cbOld = cbOld;
    this.ctlTitle = ctlTitle;
    this.etNewCode = etNewCode;
    this.etOldCode = etOldCode;
    this.ivBack = ivBack;
    this.llNewTip = llNewTip;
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

  /**
   * Passes no parent and no attach, so the root comes back detached and without container layout
   * params; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityPasswordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it yet; the explicit addView below then attaches it only when the
    // caller asks.
    View root = inflater.inflate(R.layout.activity_password_setting, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordSettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the earliest
      // one; e.g. with appbar_layout and mCbNew present but mCbOld absent, id is left at
      // R.id.mCbOld and the message names that id.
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
      // findChildViewById returns an unchecked generic type, so if the view at this id is not an
      // MNPasswordEditText the assignment fails with a ClassCastException rather than a null.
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

      // All fifteen lookups have passed here; the cast still throws ClassCastException if the root
      // is not a CoordinatorLayout.
      return new ActivityPasswordSettingBinding((CoordinatorLayout) rootView, appBarLayout, cbNew,
          cbOld, ctlTitle, etNewCode, etOldCode, ivBack, llNewTip, llOldTip, tvForgotPassword,
          tvNewTip, tvOldTip, tvPasswordTip, tvSubmit, tvTitle);
    }
    // Reached only by a break, so id holds the resource that was not found; getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
