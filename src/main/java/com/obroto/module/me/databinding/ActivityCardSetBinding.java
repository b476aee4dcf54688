/*
 * Binds the views of the activity_card_set layout to typed, final fields so callers need no
 * lookups of their own. inflate builds the layout through a LayoutInflater and hands its root to
 * bind. bind looks up every required child by id in a fixed order and passes them all to the
 * constructor. If any lookup comes back null, bind stops at that view and throws a
 * NullPointerException naming its resource id, so a binding returned by bind holds every view. The
 * instance keeps no other state, and getRoot gives back the inflated root.
 */
package com.obroto.module.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityCardSetBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it was given to CoordinatorLayout, so the
   * layout's root element must be of that type.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Looked up by the id appbar_layout, whose spelling differs from this field's name.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout mCtlTitle;

  @NonNull
  public final EditText mEtId;

  @NonNull
  public final EditText mEtLmt;

  @NonNull
  public final EditText mEtName;

  @NonNull
  public final EditText mEtToken;

  @NonNull
  public final ImageView mIvAgree;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final ImageView mIvScan;

  @NonNull
  public final LinearLayout mLlAddCardTip;

  @NonNull
  public final LinearLayout mLlAgree;

  @NonNull
  public final LinearLayout mLlCardScan;

  @NonNull
  public final LinearLayout mLlCardSetTip;

  @NonNull
  public final LinearLayout mLlCardTip;

  @NonNull
  public final LinearLayout mLlCardWrite;

  @NonNull
  public final LinearLayout mLlLmt;

  @NonNull
  public final LinearLayout mLlOther;

  @NonNull
  public final LinearLayout mLlToken;

  @NonNull
  public final TextView mSwOther;

  @NonNull
  public final TextView mTvAddCardTip;

  @NonNull
  public final TextView mTvSetTip;

  @NonNull
  public final TextView mTvSubmit;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Only stores the references. The NonNull annotations are not enforced at run time, so a caller
   * that builds a binding directly, rather than through bind, must pass real views.
   */
  public ActivityCardSetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CollapsingToolbarLayout mCtlTitle,
      @NonNull EditText mEtId, @NonNull EditText mEtLmt, @NonNull EditText mEtName,
      @NonNull EditText mEtToken, @NonNull ImageView mIvAgree, @NonNull ImageView mIvBack,
      @NonNull ImageView mIvScan, @NonNull LinearLayout mLlAddCardTip,
      @NonNull LinearLayout mLlAgree, @NonNull LinearLayout mLlCardScan,
      @NonNull LinearLayout mLlCardSetTip, @NonNull LinearLayout mLlCardTip,
      @NonNull LinearLayout mLlCardWrite, @NonNull LinearLayout mLlLmt,
      @NonNull LinearLayout mLlOther, @NonNull LinearLayout mLlToken, @NonNull TextView mSwOther,
      @NonNull TextView mTvAddCardTip, @NonNull TextView mTvSetTip, @NonNull TextView mTvSubmit,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.mCtlTitle = mCtlTitle;
    this.mEtId = mEtId;
    this.mEtLmt = mEtLmt;
    this.mEtName = mEtName;
    this.mEtToken = mEtToken;
    this.mIvAgree = mIvAgree;
    this.mIvBack = mIvBack;
    this.mIvScan = mIvScan;
    this.mLlAddCardTip = mLlAddCardTip;
    this.mLlAgree = mLlAgree;
    this.mLlCardScan = mLlCardScan;
    this.mLlCardSetTip = mLlCardSetTip;
    this.mLlCardTip = mLlCardTip;
    this.mLlCardWrite = mLlCardWrite;
    this.mLlLmt = mLlLmt;
    this.mLlOther = mLlOther;
    this.mLlToken = mLlToken;
    this.mSwOther = mSwOther;
    this.mTvAddCardTip = mTvAddCardTip;
    this.mTvSetTip = mTvSetTip;
    this.mTvSubmit = mTvSubmit;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root the constructor received, which is how generic ViewBinding code reaches the
    // layout.
    return rootView;
  }

  @NonNull
  public static ActivityCardSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's own layout_ attributes
    // produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. With true, LayoutInflater would return the
    // parent instead of the new root, and bind would search the wrong view. The parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_card_set, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent throws a
    // NullPointerException here, so attachToParent requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw, so inflate either returns a complete binding or throws.
    return bind(root);
  }

  @NonNull
  public static ActivityCardSetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // A labelled block. Each failed lookup breaks out to the throw below with id still holding the
    // view that was not found, while full success returns from inside the block.
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none of them has the id.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If appbar_layout and mCtlTitle are found but mEtId is not,
      // id equals R.id.mEtId, only that view is named, and the later lookups never run.
      id = R.id.mCtlTitle;
      CollapsingToolbarLayout mCtlTitle = ViewBindings.findChildViewById(rootView, id);
      if (mCtlTitle == null) {
        break missingId;
      }

      id = R.id.mEtId;
      EditText mEtId = ViewBindings.findChildViewById(rootView, id);
      if (mEtId == null) {
        break missingId;
      }

      id = R.id.mEtLmt;
      EditText mEtLmt = ViewBindings.findChildViewById(rootView, id);
      if (mEtLmt == null) {
        break missingId;
      }

      id = R.id.mEtName;
      EditText mEtName = ViewBindings.findChildViewById(rootView, id);
      if (mEtName == null) {
        break missingId;
      }

      id = R.id.mEtToken;
      EditText mEtToken = ViewBindings.findChildViewById(rootView, id);
      if (mEtToken == null) {
        break missingId;
      }

      id = R.id.mIvAgree;
      ImageView mIvAgree = ViewBindings.findChildViewById(rootView, id);
      if (mIvAgree == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mIvScan;
      ImageView mIvScan = ViewBindings.findChildViewById(rootView, id);
      if (mIvScan == null) {
        break missingId;
      }

      id = R.id.mLlAddCardTip;
      LinearLayout mLlAddCardTip = ViewBindings.findChildViewById(rootView, id);
      if (mLlAddCardTip == null) {
        break missingId;
      }

      id = R.id.mLlAgree;
      LinearLayout mLlAgree = ViewBindings.findChildViewById(rootView, id);
      if (mLlAgree == null) {
        break missingId;
      }

      id = R.id.mLlCardScan;
      LinearLayout mLlCardScan = ViewBindings.findChildViewById(rootView, id);
      if (mLlCardScan == null) {
        break missingId;
      }

      id = R.id.mLlCardSetTip;
      LinearLayout mLlCardSetTip = ViewBindings.findChildViewById(rootView, id);
      if (mLlCardSetTip == null) {
        break missingId;
      }

      id = R.id.mLlCardTip;
      LinearLayout mLlCardTip = ViewBindings.findChildViewById(rootView, id);
      if (mLlCardTip == null) {
        break missingId;
      }

      id = R.id.mLlCardWrite;
      LinearLayout mLlCardWrite = ViewBindings.findChildViewById(rootView, id);
      if (mLlCardWrite == null) {
        break missingId;
      }

      id = R.id.mLlLmt;
      LinearLayout mLlLmt = ViewBindings.findChildViewById(rootView, id);
      if (mLlLmt == null) {
        break missingId;
      }

      id = R.id.mLlOther;
      LinearLayout mLlOther = ViewBindings.findChildViewById(rootView, id);
      if (mLlOther == null) {
        break missingId;
      }

      id = R.id.mLlToken;
      LinearLayout mLlToken = ViewBindings.findChildViewById(rootView, id);
      if (mLlToken == null) {
        break missingId;
      }

      id = R.id.mSwOther;
      TextView mSwOther = ViewBindings.findChildViewById(rootView, id);
      if (mSwOther == null) {
        break missingId;
      }

      id = R.id.mTvAddCardTip;
      TextView mTvAddCardTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvAddCardTip == null) {
        break missingId;
      }

      id = R.id.mTvSetTip;
      TextView mTvSetTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvSetTip == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      TextView mTvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubmit == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The cast comes only after every child is found. A root that is not a CoordinatorLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityCardSetBinding((CoordinatorLayout) rootView, appbarLayout, mCtlTitle,
          mEtId, mEtLmt, mEtName, mEtToken, mIvAgree, mIvBack, mIvScan, mLlAddCardTip, mLlAgree,
          mLlCardScan, mLlCardSetTip, mLlCardTip, mLlCardWrite, mLlLmt, mLlOther, mLlToken, mSwOther,
          mTvAddCardTip, mTvSetTip, mTvSubmit, mTvTitle);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message carries a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so code that wants to handle a missing view has
    // to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
