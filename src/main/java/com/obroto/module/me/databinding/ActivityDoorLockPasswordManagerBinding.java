/*
 * Gives typed access to the views of the door-lock password manager layout: a CoordinatorLayout
 * root plus eight required children, including the RecyclerView rvDoorLockList and five TextViews.
 * Both inflate methods end in bind, which resolves every child by ID and builds an instance only
 * when all eight exist, so a caller can also bind a view tree it inflated elsewhere. The fields
 * are final and set once by the constructor, so each instance stays tied to one inflated tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.me.R;

/**
 * 门锁\密码管理
 */
public final class ActivityDoorLockPasswordManagerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvDoorLockList;

  /**
   * Resolved from the ID mTvModifyPwd even though it is a LinearLayout, so search the layout for
   * that ID when changing it; if its XML type stops being a LinearLayout, the typed assignment in
   * bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout modifyPwdLayout;

  @NonNull
  public final TextView tvPasswordTip;

  @NonNull
  public final TextView tvPwLine;

  @NonNull
  public final TextView tvPwdLength;

  @NonNull
  public final TextView tvPwdPrefix;

  @NonNull
  public final TextView tvTitle;

  public ActivityDoorLockPasswordManagerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvDoorLockList,
      @NonNull LinearLayout modifyPwdLayout, @NonNull TextView tvPasswordTip,
      @NonNull TextView tvPwLine, @NonNull TextView tvPwdLength, @NonNull TextView tvPwdPrefix,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvDoorLockList = rvDoorLockList;
    this.modifyPwdLayout = modifyPwdLayout;
    this.tvPasswordTip = tvPasswordTip;
    this.tvPwLine = tvPwLine;
    this.tvPwdLength = tvPwdLength;
    this.tvPwdPrefix = tvPwdPrefix;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorLockPasswordManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no layout parameters from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorLockPasswordManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from it
    // while still returning the layout's own root, which bind needs; attaching is done by hand
    // afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_door_lock_password_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorLockPasswordManagerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Each break leaves this block early, skipping the return below and reaching the throw with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.mIvBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mRvDoorLockList;
      RecyclerView rvDoorLockList = ViewBindings.findChildViewById(rootView, id);
      if (rvDoorLockList == null) {
        break missingId;
      }

      id = R.id.mTvModifyPwd;
      LinearLayout modifyPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyPwdLayout == null) {
        break missingId;
      }

      id = R.id.mTvPasswordTip;
      TextView tvPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTip == null) {
        break missingId;
      }

      id = R.id.mTvPwLine;
      TextView tvPwLine = ViewBindings.findChildViewById(rootView, id);
      if (tvPwLine == null) {
        break missingId;
      }

      id = R.id.mTvPwdLength;
      TextView tvPwdLength = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdLength == null) {
        break missingId;
      }

      id = R.id.mTvPwdPrefix;
      TextView tvPwdPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdPrefix == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout's top view to be a CoordinatorLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityDoorLockPasswordManagerBinding((CoordinatorLayout) rootView, ivBack,
          rvDoorLockList, modifyPwdLayout, tvPasswordTip, tvPwLine, tvPwdLength, tvPwdPrefix,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
