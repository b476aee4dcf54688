/*
 * Binds the activity_test layout: five ConstraintLayout containers plus the collapsing title bar
 * with its back image and title. Either inflate overload produces the root and calls bind. bind
 * requires nine ids in turn and throws a NullPointerException naming the first one not found. The
 * constructor stores the found views in final fields, and getRoot hands back the CoordinatorLayout
 * root.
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

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clAd;

  @NonNull
  public final ConstraintLayout clDgs;

  @NonNull
  public final ConstraintLayout clDj;

  /**
   * Bound from R.id.mClHEC; the field name uses different letter case from the id, so a search by
   * the field's spelling will not find the id.
   */
  @NonNull
  public final ConstraintLayout clHec;

  @NonNull
  public final ConstraintLayout clNfc;

  /**
   * Bound from R.id.mCtlTitle, not from an id matching this field name.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the root and nine views as given; no lookup or null check happens here, so bind is the
   * path that guarantees each view exists.
   */
  public ActivityTestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clAd,
      @NonNull ConstraintLayout clDgs, @NonNull ConstraintLayout clDj,
      @NonNull ConstraintLayout clHec, @NonNull ConstraintLayout clNfc,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clAd = clAd;
    this.clDgs = clDgs;
    this.clDj = clDj;
    this.clHec = clHec;
    this.clNfc = clNfc;
    this.collapsingToolbar = collapsingToolbar;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root typed as CoordinatorLayout rather than View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root's layout_ attributes are not applied as
   * params at inflation time.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so bind receives the layout root, then adds that root to parent only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, and the first null wins. For example, a layout missing mClDj
   * and mClNfc fails at the fourth lookup, and the message names mClDj.
   */
  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.mClAd;
      ConstraintLayout clAd = ViewBindings.findChildViewById(rootView, id);
      if (clAd == null) {
        break missingId;
      }

      id = R.id.mClDgs;
      ConstraintLayout clDgs = ViewBindings.findChildViewById(rootView, id);
      if (clDgs == null) {
        break missingId;
      }

      id = R.id.mClDj;
      ConstraintLayout clDj = ViewBindings.findChildViewById(rootView, id);
      if (clDj == null) {
        break missingId;
      }

      id = R.id.mClHEC;
      ConstraintLayout clHec = ViewBindings.findChildViewById(rootView, id);
      if (clHec == null) {
        break missingId;
      }

      id = R.id.mClNfc;
      ConstraintLayout clNfc = ViewBindings.findChildViewById(rootView, id);
      if (clNfc == null) {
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

      id = R.id.mTvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so a layout with another root type throws
      // ClassCastException here.
      return new ActivityTestBinding((CoordinatorLayout) rootView, appBarLayout, clAd, clDgs, clDj,
          clHec, clNfc, collapsingToolbar, ivBack, tvTitle);
    }
    // Converts the id left by the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
