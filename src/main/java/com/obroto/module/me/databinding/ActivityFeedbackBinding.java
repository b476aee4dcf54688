/*
 * Gives typed access to the views of the feedback layout: a CoordinatorLayout root and fourteen
 * required children, namely an AppBarLayout with a CollapsingToolbarLayout, the ImageView ivBack,
 * four EditTexts and seven TextViews. Either inflate method inflates activity_feedback and hands
 * the root to bind, which can also be called on a tree inflated elsewhere. bind checks each child
 * by ID and either builds the instance or throws. All fields are final, so one instance stays tied
 * to one view tree.
 */
package com.obroto.module.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Every field below is non-null once an instance exists through bind, because bind throws before
   * the constructor runs if any child is missing.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout ctlTitle;

  /**
   * The four input fields are typed as plain EditText, so any EditText subclass placed under their
   * IDs in the layout still passes bind's typed assignment.
   */
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etDescriptionFault;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDescriptionFault;

  @NonNull
  public final TextView tvDist;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the fifteen references as given, without checking them; only bind performs the
   * missing-view check.
   */
  public ActivityFeedbackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout ctlTitle,
      @NonNull EditText etAccount, @NonNull EditText etAddress,
      @NonNull EditText etDescriptionFault, @NonNull EditText etName, @NonNull ImageView ivBack,
      @NonNull TextView tvCount, @NonNull TextView tvDescriptionFault, @NonNull TextView tvDist,
      @NonNull TextView tvSubmit, @NonNull TextView tvTime, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ctlTitle = ctlTitle;
    this.etAccount = etAccount;
    this.etAddress = etAddress;
    this.etDescriptionFault = etDescriptionFault;
    this.etName = etName;
    this.ivBack = ivBack;
    this.tvCount = tvCount;
    this.tvDescriptionFault = tvDescriptionFault;
    this.tvDist = tvDist;
    this.tvSubmit = tvSubmit;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the returned root free for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToRoot false keeps the return value as the
    // layout root for bind, and the addView below needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // The fourteen lookups run in declaration order; if mEtAccount and mTvTime are both missing,
    // the block exits at mEtAccount and only that ID reaches the message.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.mCtlTitle;
      CollapsingToolbarLayout ctlTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctlTitle == null) {
        break missingId;
      }

      id = R.id.mEtAccount;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.mEtAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.mEtDescriptionFault;
      EditText etDescriptionFault = ViewBindings.findChildViewById(rootView, id);
      if (etDescriptionFault == null) {
        break missingId;
      }

      id = R.id.mEtName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mTvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.mTvDescriptionFault;
      TextView tvDescriptionFault = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionFault == null) {
        break missingId;
      }

      id = R.id.mTvDist;
      TextView tvDist = ViewBindings.findChildViewById(rootView, id);
      if (tvDist == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.mTvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.mTvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Needs a CoordinatorLayout at the layout root, or the cast throws a ClassCastException
      // after all children were found.
      return new ActivityFeedbackBinding((CoordinatorLayout) rootView, appBarLayout, ctlTitle,
          etAccount, etAddress, etDescriptionFault, etName, ivBack, tvCount, tvDescriptionFault,
          tvDist, tvSubmit, tvTime, tvTip, tvTitle);
    }
    // Converts the failed integer ID into its package:id/name form and reports it as a
    // NullPointerException, the same exception type the other bind methods here use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
