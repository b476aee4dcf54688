/*
 * Wraps the activity_attendance_auth_failure layout. Under its CoordinatorLayout root, bind
 * resolves an app bar, a collapsing toolbar, a back image, two LinearLayouts and four TextViews.
 * inflate expands the layout and then calls bind. A view missing from the layout stops the lookups
 * at that point and produces an exception naming its ID, so a binding exists only when all nine
 * children were found. Fields are final and set once by the constructor.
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

public final class ActivityAttendanceAuthFailureBinding implements ViewBinding {
  /**
   * Root of the inflated layout; unlike the other fields, it is never searched for by ID.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * Taken from R.id.appbar_layout, the first ID that bind checks.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from R.id.mCtlTitle; in the constructor it comes third, after appBarLayout, not last as
   * it is declared here.
   */
  @NonNull
  public final CollapsingToolbarLayout titleLayout;

  /**
   * Parameter order matches bind's lookup order; the four TextView parameters share one type, so
   * only their position keeps them from being mixed up.
   */
  public ActivityAttendanceAuthFailureBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout titleLayout,
      @NonNull ImageView backImage, @NonNull LinearLayout phoneLayout,
      @NonNull LinearLayout tipLayout, @NonNull TextView phoneText, @NonNull TextView submitText,
      @NonNull TextView tipText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.appBarLayout = appBarLayout;
    this.titleLayout = titleLayout;
    this.backImage = backImage;
    this.phoneLayout = phoneLayout;
    this.tipLayout = tipLayout;
    this.phoneText = phoneText;
    this.submitText = submitText;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAttendanceAuthFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceAuthFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root that bind needs;
    // attaching, if requested, happens on the next line.
    View root = inflater.inflate(R.layout.activity_attendance_auth_failure, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceAuthFailureBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    // A break from any check below skips the return and falls through to the code that reports id.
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

      id = R.id.mLlPhone;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.mLlTip;
      // Example: if mLlTip is absent, appbar_layout, mCtlTitle, mIvBack and mLlPhone are found
      // first, then id stays at mLlTip and the message names it.
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.mTvPhone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.mTvTip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout, or this cast throws ClassCastException even after
      // all lookups have succeeded.
      return new ActivityAttendanceAuthFailureBinding((CoordinatorLayout) rootView, appBarLayout,
          titleLayout, backImage, phoneLayout, tipLayout, phoneText, submitText, tipText,
          titleText);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
