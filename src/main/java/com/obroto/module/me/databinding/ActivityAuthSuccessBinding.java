/*
 * Holds typed references to the views of the auth success screen's layout. inflate builds the tree
 * from R.layout.activity_auth_success and hands the root to bind. bind looks up each of the 6
 * child ids in order and constructs the binding only when all are found, else it throws naming the
 * first id that is missing.
 */
package com.obroto.module.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.module.me.R;

public final class ActivityAuthSuccessBinding implements ViewBinding {
  /**
   * Layout root, cast from the view passed to bind, so the top element must be a
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout mCtlTitle;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final TextView mTvCheck;

  @NonNull
  public final TextView mTvSetting;

  @NonNull
  public final TextView mTvTitle;

  public ActivityAuthSuccessBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull CollapsingToolbarLayout mCtlTitle, @NonNull ImageView mIvBack, @NonNull TextView mTvCheck,
      @NonNull TextView mTvSetting, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.mCtlTitle = mCtlTitle;
    this.mIvBack = mIvBack;
    this.mTvCheck = mTvCheck;
    this.mTvSetting = mTvSetting;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Single exit for a failed lookup: each null breaks past the constructor, with id still
    // holding the missing view's id.
    missingId: {
      // With mTvCheck and mTvTitle both absent, the exception names mTvCheck, because lookups stop
      // at the first miss.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.mCtlTitle;
      CollapsingToolbarLayout mCtlTitle = ViewBindings.findChildViewById(rootView, id);
      if (mCtlTitle == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mTvCheck;
      TextView mTvCheck = ViewBindings.findChildViewById(rootView, id);
      if (mTvCheck == null) {
        break missingId;
      }

      id = R.id.mTvSetting;
      TextView mTvSetting = ViewBindings.findChildViewById(rootView, id);
      if (mTvSetting == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. A root of another type throws ClassCastException
      // here.
      return new ActivityAuthSuccessBinding((CoordinatorLayout) rootView, appbarLayout, mCtlTitle,
          mIvBack, mTvCheck, mTvSetting, mTvTitle);
    }
    // Resolves the failed id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityAuthSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root. Attaching is done below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_auth_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
