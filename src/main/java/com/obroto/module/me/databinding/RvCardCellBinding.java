/*
 * Wraps the rv_card_cell LinearLayout row in a holder for eleven child views: eight TextViews, two
 * nested LinearLayouts and one plain View. The inflate overloads produce the root and pass it to
 * bind. bind resolves all eleven ids in turn and builds the holder only if none is missing; the
 * first absent id becomes the exception message.
 */
package com.obroto.module.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.me.R;

/**
 * Binds R.layout.rv_card_cell: the views its callers use, under a LinearLayout root.
 */
public final class RvCardCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * mLlTip and mLl5 are bound as LinearLayout, so the layout must declare those ids on
   * LinearLayouts or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout mLlTip;

  @NonNull
  public final TextView mTvEnterprise;

  @NonNull
  public final TextView mTvId;

  @NonNull
  public final TextView mTvLimit;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvScope;

  @NonNull
  public final TextView mTvTime;

  @NonNull
  public final View mViewBg;

  @NonNull
  public final LinearLayout mLl5;

  @NonNull
  public final TextView mUseButton;

  @NonNull
  public final TextView mDetailButton;

  /**
   * bind passes all eleven views by position, and eight of them are TextViews, so a reordered call
   * compiles yet wires views to the wrong fields.
   */
  private RvCardCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mDetailButton,
      @NonNull TextView mUseButton,
      @NonNull LinearLayout mLl5,
      @NonNull View mViewBg,
      @NonNull LinearLayout mLlTip,
      @NonNull TextView mTvEnterprise,
      @NonNull TextView mTvId,
      @NonNull TextView mTvLimit,
      @NonNull TextView mTvName,
      @NonNull TextView mTvScope,
      @NonNull TextView mTvTime) {
    this.rootView = rootView;
    this.mDetailButton = mDetailButton;
    this.mUseButton = mUseButton;
    this.mLl5 = mLl5;
    this.mViewBg = mViewBg;
    this.mLlTip = mLlTip;
    this.mTvEnterprise = mTvEnterprise;
    this.mTvId = mTvId;
    this.mTvLimit = mTvLimit;
    this.mTvName = mTvName;
    this.mTvScope = mTvScope;
    this.mTvTime = mTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvCardCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvCardCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached even when a parent is given; the parent is used for layout
    // params, and the row is added to it only when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_card_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvCardCellBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in constructor order; the first null ends the block with id still set to
    // that view's id.
    missingId: {
      id = R.id.mDetailButton;
      TextView mDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (mDetailButton == null) {
        break missingId;
      }

      id = R.id.mUseButton;
      TextView mUseButton = ViewBindings.findChildViewById(rootView, id);
      if (mUseButton == null) {
        break missingId;
      }

      id = R.id.mLl5;
      // For the two LinearLayout lookups, the cast happens at the assignment, so another view
      // class under the id throws rather than breaking out.
      LinearLayout mLl5 = ViewBindings.findChildViewById(rootView, id);
      if (mLl5 == null) {
        break missingId;
      }

      id = R.id.mViewBg;
      View mViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      id = R.id.mLlTip;
      LinearLayout mLlTip = ViewBindings.findChildViewById(rootView, id);
      if (mLlTip == null) {
        break missingId;
      }

      id = R.id.mTvEnterprise;
      TextView mTvEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (mTvEnterprise == null) {
        break missingId;
      }

      id = R.id.mTvId;
      TextView mTvId = ViewBindings.findChildViewById(rootView, id);
      if (mTvId == null) {
        break missingId;
      }

      id = R.id.mTvLimit;
      TextView mTvLimit = ViewBindings.findChildViewById(rootView, id);
      if (mTvLimit == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvScope;
      TextView mTvScope = ViewBindings.findChildViewById(rootView, id);
      if (mTvScope == null) {
        break missingId;
      }

      id = R.id.mTvTime;
      TextView mTvTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast throws if the layout root is
      // not a LinearLayout.
      return new RvCardCellBinding((LinearLayout) rootView, mDetailButton, mUseButton, mLl5, mViewBg, mLlTip, mTvEnterprise, mTvId, mTvLimit, mTvName, mTvScope, mTvTime);
    }
    // getResourceName turns the int id into a readable name; for example, a missing mTvScope gives
    // a message ending in package:id/mTvScope.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
