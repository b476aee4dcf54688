/*
 * Binds the activity_suggestion_tickets layout: an EditText, two LMRecyclerView lists, count and
 * submit text views, and the collapsing title bar views. bind looks up nine required ids one by
 * one, here in alphabetical id order. It stops at the first id not found and throws a
 * NullPointerException carrying that id's resource name. If all are found, it passes them with the
 * CoordinatorLayout root to the constructor, and getRoot later returns that root.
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
import com.obroto.lib.common.view.widget.LMRecyclerView;
import com.obroto.module.me.R;

public final class ActivitySuggestionTicketsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  /**
   * The generic lookup result is assigned to an LMRecyclerView without an explicit cast. The view
   * under R.id.mRvImg must therefore be that class or a subclass, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final LMRecyclerView rvImg;

  /**
   * Same type rule as rvImg, for the view under R.id.mRvType.
   */
  @NonNull
  public final LMRecyclerView rvType;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the root and nine views with no lookup or null check; callers that bypass bind must
   * pass valid views themselves.
   */
  public ActivitySuggestionTicketsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull EditText etContent, @NonNull ImageView ivBack, @NonNull LMRecyclerView rvImg,
      @NonNull LMRecyclerView rvType, @NonNull TextView tvCount, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.rvImg = rvImg;
    this.rvType = rvType;
    this.tvCount = tvCount;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root's layout_ attributes are
   * not applied as params at inflation time.
   */
  @NonNull
  public static ActivitySuggestionTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the returned view is the layout root that bind expects.
   * The root is added to parent only when attachToParent is true, which requires a non-null
   * parent.
   */
  @NonNull
  public static ActivitySuggestionTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_suggestion_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported. For example, if both mEtContent and mTvCount
   * are absent, the third lookup breaks first and the message names mEtContent.
   */
  @NonNull
  public static ActivitySuggestionTicketsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.mCtlTitle;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.mEtContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mRvImg;
      LMRecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.mRvType;
      LMRecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.mTvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assumes the inflated root is a CoordinatorLayout; another root type fails here with
      // ClassCastException.
      return new ActivitySuggestionTicketsBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, etContent, ivBack, rvImg, rvType, tvCount, tvSubmit, tvTitle);
    }
    // id still holds the failed lookup's id, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
