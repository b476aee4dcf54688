/*
 * Turns the activity_my_nfc layout into a binding object with four required children and a
 * CoordinatorLayout root. inflate creates the view tree unattached, optionally adds it to a
 * parent, then calls bind. bind looks up appbar_layout, mCtlTitle, mIvBack and mTvTitle in that
 * order. It stops at the first absent one and reports it through a NullPointerException carrying
 * the id's resource name.
 */
package com.obroto.lib.common.databinding;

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
import com.obroto.lib.common.R;

/**
 * Views of R.layout.activity_my_nfc: the app bar, collapsing title, back icon and title text under
 * a CoordinatorLayout root.
 */
public final class ActivityMyNfcBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout mCtlTitle;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Stores the views as given with no checks; bind is the path that guarantees none is null.
   */
  public ActivityMyNfcBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout mCtlTitle,
      @NonNull ImageView mIvBack, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.mCtlTitle = mCtlTitle;
    this.mIvBack = mIvBack;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's top view; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_nfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyNfcBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      // The id appbar_layout maps to the field appBarLayout.
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CoordinatorLayout, or ClassCastException
      // is thrown.
      return new ActivityMyNfcBinding((CoordinatorLayout) rootView, appBarLayout, mCtlTitle, mIvBack,
          mTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
