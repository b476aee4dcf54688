/*
 * Gives typed access to the activity_attendance_auth_success layout: its CoordinatorLayout root
 * plus an app bar, a collapsing toolbar, a back image and two TextViews. inflate expands the
 * layout without letting the inflater attach it, then calls bind. bind checks the five child IDs
 * in order and either builds the binding or throws, naming the first one it did not find.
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

public final class ActivityAttendanceAuthSuccessBinding implements ViewBinding {
  /**
   * The root view itself, kept as given to bind rather than found by ID.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backImage;

  /**
   * Filled from R.id.mTvCheck.
   */
  @NonNull
  public final TextView checkText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CollapsingToolbarLayout titleLayout;

  /**
   * Argument order follows bind's lookups; checkText and titleText are both TextViews, so
   * exchanging them compiles silently.
   */
  public ActivityAttendanceAuthSuccessBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout titleLayout,
      @NonNull ImageView backImage, @NonNull TextView checkText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.appBarLayout = appBarLayout;
    this.titleLayout = titleLayout;
    this.backImage = backImage;
    this.checkText = checkText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAttendanceAuthSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceAuthSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind always receives the layout root; any attaching is
    // done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_attendance_auth_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceAuthSuccessBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    // Each id assignment comes before its lookup, so a break leaves id on the missing view; for
    // example, if only mTvCheck were absent, three lookups succeed and the message names mTvCheck.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.mCtlTitle;
      CollapsingToolbarLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.mTvCheck;
      TextView checkText = ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CoordinatorLayout.
      return new ActivityAttendanceAuthSuccessBinding((CoordinatorLayout) rootView, appBarLayout,
          titleLayout, backImage, checkText, titleText);
    }
    // Converts the id to its resource name; the NullPointerException below keeps bind from ever
    // returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
