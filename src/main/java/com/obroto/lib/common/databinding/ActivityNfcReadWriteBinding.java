/*
 * Builds a binding for the activity_nfc_read_write layout, holding nine required child views under
 * a CoordinatorLayout root. Both inflate overloads inflate unattached, optionally add the result
 * to a parent and pass it to bind. bind looks up each id in a fixed order, from appbar_layout
 * through rbSingleSelection, and constructs the object only after all nine are found. The first
 * missing one ends the search with a NullPointerException carrying that id's resource name.
 */
package com.obroto.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
 * Views of R.layout.activity_nfc_read_write, including a RadioGroup and two RadioButtons. All are
 * required, so no field is null after bind.
 */
public final class ActivityNfcReadWriteBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RadioGroup goodsSelection;

  @NonNull
  public final CollapsingToolbarLayout mCtlTitle;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final TextView mTvContent;

  @NonNull
  public final TextView mTvCopy;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final RadioButton rbMultiSelection;

  @NonNull
  public final RadioButton rbSingleSelection;

  /**
   * Assigns the views as passed; nothing here checks them, so only objects built by bind are sure
   * to have no null field.
   */
  public ActivityNfcReadWriteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RadioGroup goodsSelection,
      @NonNull CollapsingToolbarLayout mCtlTitle, @NonNull ImageView mIvBack,
      @NonNull TextView mTvContent, @NonNull TextView mTvCopy, @NonNull TextView mTvTitle,
      @NonNull RadioButton rbMultiSelection, @NonNull RadioButton rbSingleSelection) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.goodsSelection = goodsSelection;
    this.mCtlTitle = mCtlTitle;
    this.mIvBack = mIvBack;
    this.mTvContent = mTvContent;
    this.mTvCopy = mTvCopy;
    this.mTvTitle = mTvTitle;
    this.rbMultiSelection = rbMultiSelection;
    this.rbSingleSelection = rbSingleSelection;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcReadWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcReadWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's top view rather than parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_nfc_read_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcReadWriteBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw after it can report whichever id failed last.
    int id;
    missingId: {
      // appbar_layout is the XML id behind the field appBarLayout; each other id matches its field
      // name.
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.goodsSelection;
      RadioGroup goodsSelection = ViewBindings.findChildViewById(rootView, id);
      if (goodsSelection == null) {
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

      id = R.id.mTvContent;
      TextView mTvContent = ViewBindings.findChildViewById(rootView, id);
      if (mTvContent == null) {
        break missingId;
      }

      id = R.id.mTvCopy;
      TextView mTvCopy = ViewBindings.findChildViewById(rootView, id);
      if (mTvCopy == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // Both RadioButtons are found by id under rootView as a whole, so bind does not require them
      // to sit inside goodsSelection.
      id = R.id.rbMultiSelection;
      RadioButton rbMultiSelection = ViewBindings.findChildViewById(rootView, id);
      if (rbMultiSelection == null) {
        break missingId;
      }

      id = R.id.rbSingleSelection;
      RadioButton rbSingleSelection = ViewBindings.findChildViewById(rootView, id);
      if (rbSingleSelection == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the cast demands a CoordinatorLayout
      // top view.
      return new ActivityNfcReadWriteBinding((CoordinatorLayout) rootView, appBarLayout,
          goodsSelection, mCtlTitle, mIvBack, mTvContent, mTvCopy, mTvTitle, rbMultiSelection,
          rbSingleSelection);
    }
    // For example, a layout without rbSingleSelection fails here with its full resource name, of
    // the form package:id/rbSingleSelection.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
