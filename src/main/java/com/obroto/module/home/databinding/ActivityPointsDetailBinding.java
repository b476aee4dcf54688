/*
 * Binds the views of the points detail activity layout to typed final fields so callers reach them
 * without their own lookups. Callers either use inflate, which builds the layout and passes its
 * root to bind, or call bind on a root they have already inflated. bind looks up each required
 * child id in a fixed order. It then either builds the binding from all of them or throws a
 * NullPointerException naming the first id it could not find. getRoot returns the root that bind
 * cast to CoordinatorLayout.
 */
package com.obroto.module.home.databinding;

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

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.lib.common.view.widget.NoTouchViewPager;
import com.obroto.module.home.R;

/**
 * Instances are only as complete as bind makes them: every field is final and set once in the
 * constructor, so a binding never holds a partial view set.
 */
public final class ActivityPointsDetailBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout allLayout;

  @NonNull
  public final View allBackground;

  @NonNull
  public final TextView allText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout outLayout;

  @NonNull
  public final View outBackground;

  @NonNull
  public final TextView outText;

  /**
   * NoTouchViewPager comes from the common widget library; the binding only stores it and sets
   * none of its behaviour.
   */
  @NonNull
  public final NoTouchViewPager pointsPager;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final ConstraintLayout revenueLayout;

  @NonNull
  public final View revenueBackground;

  @NonNull
  public final TextView revenueText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * The parameter order follows bind's lookup order rather than the field order, so callers of
   * this constructor must pass views by that order, for example toolbarLayout second and
   * pointsPager last.
   */
  public ActivityPointsDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ImageView backButton,
      @NonNull ConstraintLayout allLayout, @NonNull ConstraintLayout outLayout,
      @NonNull ConstraintLayout revenueLayout, @NonNull TextView allText,
      @NonNull TextView outText, @NonNull TextView pointsText, @NonNull TextView revenueText,
      @NonNull TextView titleText, @NonNull View allBackground, @NonNull View outBackground,
      @NonNull View revenueBackground, @NonNull NoTouchViewPager pointsPager) {
    this.rootView = rootView;
    this.allLayout = allLayout;
    this.allBackground = allBackground;
    this.allText = allText;
    this.backButton = backButton;
    this.outLayout = outLayout;
    this.outBackground = outBackground;
    this.outText = outText;
    this.pointsPager = pointsPager;
    this.pointsText = pointsText;
    this.revenueLayout = revenueLayout;
    this.revenueBackground = revenueBackground;
    this.revenueText = revenueText;
    this.titleText = titleText;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the root gets no parent-derived layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root view, which bind
    // needs; passing parent still lets the inflater compute layout params from it.
    View root = inflater.inflate(R.layout.activity_points_detail, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView is called on
    // null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups run in this order, so the order decides which id is reported: if both mTvAll
      // and mTvOut are missing, the exception names mTvAll, because it is checked first.
      id = R.id.mCtlTitle;
      // findChildViewById searches the views below rootView and returns null on no match, which is
      // what the break tests for.
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.mLlAll;
      ConstraintLayout allLayout = ViewBindings.findChildViewById(rootView, id);
      if (allLayout == null) {
        break missingId;
      }

      id = R.id.mLlOut;
      ConstraintLayout outLayout = ViewBindings.findChildViewById(rootView, id);
      if (outLayout == null) {
        break missingId;
      }

      id = R.id.mLlRevenue;
      ConstraintLayout revenueLayout = ViewBindings.findChildViewById(rootView, id);
      if (revenueLayout == null) {
        break missingId;
      }

      id = R.id.mTvAll;
      TextView allText = ViewBindings.findChildViewById(rootView, id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.mTvOut;
      TextView outText = ViewBindings.findChildViewById(rootView, id);
      if (outText == null) {
        break missingId;
      }

      id = R.id.mTvPoints;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.mTvRevenue;
      TextView revenueText = ViewBindings.findChildViewById(rootView, id);
      if (revenueText == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.mViewAllBg;
      View allBackground = ViewBindings.findChildViewById(rootView, id);
      if (allBackground == null) {
        break missingId;
      }

      id = R.id.mViewOutBg;
      View outBackground = ViewBindings.findChildViewById(rootView, id);
      if (outBackground == null) {
        break missingId;
      }

      id = R.id.mViewRevenueBg;
      View revenueBackground = ViewBindings.findChildViewById(rootView, id);
      if (revenueBackground == null) {
        break missingId;
      }

      id = R.id.mVpPointsDetail;
      NoTouchViewPager pointsPager = ViewBindings.findChildViewById(rootView, id);
      if (pointsPager == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a CoordinatorLayout.
      return new ActivityPointsDetailBinding((CoordinatorLayout) rootView, toolbarLayout,
          backButton, allLayout, outLayout, revenueLayout, allText, outText, pointsText,
          revenueText, titleText, allBackground, outBackground, revenueBackground, pointsPager);
    }
    // Turns the numeric id left by the break into its full resource name, so the message reads
    // like package:id/mTvPoints instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
