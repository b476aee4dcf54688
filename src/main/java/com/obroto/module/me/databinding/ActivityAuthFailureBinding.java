/*
 * Holds typed references to the views of the auth failure screen's layout, built either by
 * inflate, which inflates R.layout.activity_auth_failure and passes the root to bind, or by bind
 * on an existing tree. bind resolves each of the 9 child ids in a fixed order and builds the
 * binding only if all are present; otherwise it throws with the first missing id's name.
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
import com.obroto.module.me.R;

public final class ActivityAuthFailureBinding implements ViewBinding {
  /**
   * Top of the layout. bind casts its argument to CoordinatorLayout, so any other root element
   * fails there.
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
  public final LinearLayout mLlPhone;

  @NonNull
  public final LinearLayout mLlTip;

  @NonNull
  public final TextView mTvPhone;

  @NonNull
  public final TextView mTvSubmit;

  @NonNull
  public final TextView mTvTip;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Stores references without checks; bind calls this only after every lookup returned a view.
   */
  public ActivityAuthFailureBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull CollapsingToolbarLayout mCtlTitle, @NonNull ImageView mIvBack, @NonNull LinearLayout mLlPhone,
      @NonNull LinearLayout mLlTip, @NonNull TextView mTvPhone, @NonNull TextView mTvSubmit, @NonNull TextView mTvTip,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.mCtlTitle = mCtlTitle;
    this.mIvBack = mIvBack;
    this.mLlPhone = mLlPhone;
    this.mLlTip = mLlTip;
    this.mTvPhone = mTvPhone;
    this.mTvSubmit = mTvSubmit;
    this.mTvTip = mTvTip;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthFailureBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block and skips the constructor, leaving id set to the
    // view that was not found.
    missingId: {
      // The order here decides which id is reported. If both mLlPhone and mTvTip were absent, only
      // mLlPhone would be named.
      id = R.id.appbar_layout;
      // Searches below rootView, not rootView itself. A view of the wrong class under this id
      // throws ClassCastException at the assignment.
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

      id = R.id.mLlPhone;
      LinearLayout mLlPhone = ViewBindings.findChildViewById(rootView, id);
      if (mLlPhone == null) {
        break missingId;
      }

      id = R.id.mLlTip;
      LinearLayout mLlTip = ViewBindings.findChildViewById(rootView, id);
      if (mLlTip == null) {
        break missingId;
      }

      id = R.id.mTvPhone;
      TextView mTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (mTvPhone == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      TextView mTvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubmit == null) {
        break missingId;
      }

      id = R.id.mTvTip;
      TextView mTvTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvTip == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      return new ActivityAuthFailureBinding((CoordinatorLayout) rootView, appbarLayout, mCtlTitle,
          mIvBack, mLlPhone, mLlTip, mTvPhone, mTvSubmit, mTvTip, mTvTitle);
    }
    // Resolves the failed id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityAuthFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root, not the
    // parent. Attaching happens below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_auth_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing id throws after the root may already be in parent.
    return bind(root);
  }
}
