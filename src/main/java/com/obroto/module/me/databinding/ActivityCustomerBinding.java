/*
 * Binds the views of the activity_customer layout, an app bar with a collapsing title plus several
 * row containers and their text views, to final fields. inflate creates the layout with a
 * LayoutInflater and hands the root to bind. bind finds each child by id in a fixed order and
 * passes all of them to the constructor. The first lookup that returns null ends the search and
 * becomes a NullPointerException naming that id, so a binding produced by bind never lacks a view.
 * The only state is the set of view references, fixed at construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.module.me.R;

public final class ActivityCustomerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Found under the id appbar_layout, whose spelling differs from the field name.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Declared as a ConstraintLayout. The view at this id in the layout must be one, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout mClMerchantFeedback;

  /**
   * Typed as LinearLayout. bind assigns the view found at mClPlatformFeedback to this type, so the
   * layout must declare a LinearLayout there.
   */
  @NonNull
  public final LinearLayout mClPlatformFeedback;

  @NonNull
  public final CollapsingToolbarLayout mCtlTitle;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final LinearLayout mLlAccountProblems;

  @NonNull
  public final LinearLayout mLlAdSettings;

  @NonNull
  public final LinearLayout mLlHelp;

  @NonNull
  public final LinearLayout mLlMerchantFeedback;

  @NonNull
  public final LinearLayout mLlPlatformFeedback;

  @NonNull
  public final LinearLayout mLlProductSuggestion;

  @NonNull
  public final LinearLayout mLlService;

  @NonNull
  public final LinearLayout mLlUseDeviceProblems;

  @NonNull
  public final TextView mTvAccountProblems;

  @NonNull
  public final TextView mTvAdSettings;

  @NonNull
  public final TextView mTvFeedbackType;

  @NonNull
  public final TextView mTvHelp;

  @NonNull
  public final TextView mTvProductSuggestion;

  @NonNull
  public final TextView mTvService;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvUseDeviceProblems;

  /**
   * Plain assignment of all twenty-two references. Nothing is validated here, which is why bind
   * checks each view before calling it.
   */
  public ActivityCustomerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ConstraintLayout mClMerchantFeedback,
      @NonNull LinearLayout mClPlatformFeedback, @NonNull CollapsingToolbarLayout mCtlTitle,
      @NonNull ImageView mIvBack, @NonNull LinearLayout mLlAccountProblems,
      @NonNull LinearLayout mLlAdSettings, @NonNull LinearLayout mLlHelp,
      @NonNull LinearLayout mLlMerchantFeedback, @NonNull LinearLayout mLlPlatformFeedback,
      @NonNull LinearLayout mLlProductSuggestion, @NonNull LinearLayout mLlService,
      @NonNull LinearLayout mLlUseDeviceProblems, @NonNull TextView mTvAccountProblems,
      @NonNull TextView mTvAdSettings, @NonNull TextView mTvFeedbackType, @NonNull TextView mTvHelp,
      @NonNull TextView mTvProductSuggestion, @NonNull TextView mTvService,
      @NonNull TextView mTvTitle, @NonNull TextView mTvUseDeviceProblems) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.mClMerchantFeedback = mClMerchantFeedback;
    this.mClPlatformFeedback = mClPlatformFeedback;
    this.mCtlTitle = mCtlTitle;
    this.mIvBack = mIvBack;
    this.mLlAccountProblems = mLlAccountProblems;
    this.mLlAdSettings = mLlAdSettings;
    this.mLlHelp = mLlHelp;
    this.mLlMerchantFeedback = mLlMerchantFeedback;
    this.mLlPlatformFeedback = mLlPlatformFeedback;
    this.mLlProductSuggestion = mLlProductSuggestion;
    this.mLlService = mLlService;
    this.mLlUseDeviceProblems = mLlUseDeviceProblems;
    this.mTvAccountProblems = mTvAccountProblems;
    this.mTvAdSettings = mTvAdSettings;
    this.mTvFeedbackType = mTvFeedbackType;
    this.mTvHelp = mTvHelp;
    this.mTvProductSuggestion = mTvProductSuggestion;
    this.mTvService = mTvService;
    this.mTvTitle = mTvTitle;
    this.mTvUseDeviceProblems = mTvUseDeviceProblems;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Gives generic ViewBinding code access to the same root the constructor received.
    return rootView;
  }

  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so nothing is attached and the root's layout_ attributes
    // yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. With true, LayoutInflater
    // would hand back the parent, and bind would look for children in the wrong tree.
    View root = inflater.inflate(R.layout.activity_customer, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Twenty-one lookups follow. Each either assigns its view or breaks to the throw after the
    // block, with id naming the failed lookup.
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById looks among the root's descendants, not at the root itself, and returns
      // null when nothing there has the id.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.mClMerchantFeedback;
      ConstraintLayout mClMerchantFeedback = ViewBindings.findChildViewById(rootView, id);
      if (mClMerchantFeedback == null) {
        break missingId;
      }

      id = R.id.mClPlatformFeedback;
      LinearLayout mClPlatformFeedback = ViewBindings.findChildViewById(rootView, id);
      if (mClPlatformFeedback == null) {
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

      // If every lookup above succeeded but mLlAccountProblems is absent, id becomes
      // R.id.mLlAccountProblems, the break fires, and the fifteen lookups after it never run.
      id = R.id.mLlAccountProblems;
      LinearLayout mLlAccountProblems = ViewBindings.findChildViewById(rootView, id);
      if (mLlAccountProblems == null) {
        break missingId;
      }

      id = R.id.mLlAdSettings;
      LinearLayout mLlAdSettings = ViewBindings.findChildViewById(rootView, id);
      if (mLlAdSettings == null) {
        break missingId;
      }

      id = R.id.mLlHelp;
      LinearLayout mLlHelp = ViewBindings.findChildViewById(rootView, id);
      if (mLlHelp == null) {
        break missingId;
      }

      id = R.id.mLlMerchantFeedback;
      LinearLayout mLlMerchantFeedback = ViewBindings.findChildViewById(rootView, id);
      if (mLlMerchantFeedback == null) {
        break missingId;
      }

      id = R.id.mLlPlatformFeedback;
      LinearLayout mLlPlatformFeedback = ViewBindings.findChildViewById(rootView, id);
      if (mLlPlatformFeedback == null) {
        break missingId;
      }

      id = R.id.mLlProductSuggestion;
      LinearLayout mLlProductSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (mLlProductSuggestion == null) {
        break missingId;
      }

      id = R.id.mLlService;
      LinearLayout mLlService = ViewBindings.findChildViewById(rootView, id);
      if (mLlService == null) {
        break missingId;
      }

      id = R.id.mLlUseDeviceProblems;
      LinearLayout mLlUseDeviceProblems = ViewBindings.findChildViewById(rootView, id);
      if (mLlUseDeviceProblems == null) {
        break missingId;
      }

      id = R.id.mTvAccountProblems;
      TextView mTvAccountProblems = ViewBindings.findChildViewById(rootView, id);
      if (mTvAccountProblems == null) {
        break missingId;
      }

      id = R.id.mTvAdSettings;
      TextView mTvAdSettings = ViewBindings.findChildViewById(rootView, id);
      if (mTvAdSettings == null) {
        break missingId;
      }

      id = R.id.mTvFeedbackType;
      TextView mTvFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (mTvFeedbackType == null) {
        break missingId;
      }

      id = R.id.mTvHelp;
      TextView mTvHelp = ViewBindings.findChildViewById(rootView, id);
      if (mTvHelp == null) {
        break missingId;
      }

      id = R.id.mTvProductSuggestion;
      TextView mTvProductSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (mTvProductSuggestion == null) {
        break missingId;
      }

      id = R.id.mTvService;
      TextView mTvService = ViewBindings.findChildViewById(rootView, id);
      if (mTvService == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvUseDeviceProblems;
      TextView mTvUseDeviceProblems = ViewBindings.findChildViewById(rootView, id);
      if (mTvUseDeviceProblems == null) {
        break missingId;
      }

      // Reached only with all twenty-one children non-null. The root cast throws
      // ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ActivityCustomerBinding((CoordinatorLayout) rootView, appbarLayout,
          mClMerchantFeedback, mClPlatformFeedback, mCtlTitle, mIvBack, mLlAccountProblems,
          mLlAdSettings, mLlHelp, mLlMerchantFeedback, mLlPlatformFeedback, mLlProductSuggestion,
          mLlService, mLlUseDeviceProblems, mTvAccountProblems, mTvAdSettings, mTvFeedbackType,
          mTvHelp, mTvProductSuggestion, mTvService, mTvTitle, mTvUseDeviceProblems);
    }
    // getResourceName yields the package:type/entry form, so the message carries the id's name,
    // not just its number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that handles a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
