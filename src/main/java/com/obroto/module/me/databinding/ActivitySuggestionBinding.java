/*
 * Gives typed access to the views of the activity_suggestion layout: three ConstraintLayout
 * containers, the collapsing title bar with its back image and title text, and two pay text views.
 * Inflation always ends in bind, which looks up nine required ids one after another. It builds the
 * binding only when all nine are found; otherwise it throws a NullPointerException naming the
 * first absent id. The fields are final and set once in the constructor, and getRoot returns the
 * CoordinatorLayout root.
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

public final class ActivitySuggestionBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clCustomer;

  @NonNull
  public final ConstraintLayout clSuggestion;

  @NonNull
  public final ConstraintLayout clSwipeFailed;

  /**
   * Bound from R.id.mCtlTitle rather than an id named after this field.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPayDescription;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the root and the nine views as given, with no checks. Only bind guarantees that each
   * one is present.
   */
  public ActivitySuggestionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clCustomer,
      @NonNull ConstraintLayout clSuggestion, @NonNull ConstraintLayout clSwipeFailed,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView ivBack,
      @NonNull TextView tvPayDescription, @NonNull TextView tvPayType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clCustomer = clCustomer;
    this.clSuggestion = clSuggestion;
    this.clSwipeFailed = clSwipeFailed;
    this.collapsingToolbar = collapsingToolbar;
    this.ivBack = ivBack;
    this.tvPayDescription = tvPayDescription;
    this.tvPayType = tvPayType;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root as its concrete CoordinatorLayout type instead of a plain View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root's layout_ attributes are not applied as layout
   * params at inflation time.
   */
  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so bind always receives the inflated root. The root is then added
   * to parent only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view matches only by exact id among rootView's descendants. For example, if the layout lacks
   * mClSwipeFailed, the first three lookups pass, the fourth breaks out, and the exception message
   * ends with that id's resource name.
   */
  @NonNull
  public static ActivitySuggestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.mClCustomer;
      ConstraintLayout clCustomer = ViewBindings.findChildViewById(rootView, id);
      if (clCustomer == null) {
        break missingId;
      }

      id = R.id.mClSuggestion;
      ConstraintLayout clSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (clSuggestion == null) {
        break missingId;
      }

      id = R.id.mClSwipeFailed;
      ConstraintLayout clSwipeFailed = ViewBindings.findChildViewById(rootView, id);
      if (clSwipeFailed == null) {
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

      id = R.id.mTvPayDescription;
      TextView tvPayDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDescription == null) {
        break missingId;
      }

      id = R.id.mTvPayType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assumes the layout root is a CoordinatorLayout; any other root type ends in a
      // ClassCastException here.
      return new ActivitySuggestionBinding((CoordinatorLayout) rootView, appBarLayout, clCustomer,
          clSuggestion, clSwipeFailed, collapsingToolbar, ivBack, tvPayDescription, tvPayType,
          tvTitle);
    }
    // Reached only through a break, so id holds the lookup that failed. Its resource name makes
    // the message readable instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
