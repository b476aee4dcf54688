/*
 * Wraps the rv_subscribe_type_cell layout, whose root is a FrameLayout holding an inner
 * ConstraintLayout, two LinearLayouts and five text views for title, description, current price,
 * original price and discount. inflate builds the tree and delegates to bind. bind searches for
 * the eight children one at a time in a fixed order and returns a binding only when every one is
 * found; the first absent child ends the search and its resource name goes into the exception.
 * Callers reach every view through the public final fields.
 */
package com.obroto.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.wallet.R;

public final class RvSubscribeTypeCellBinding implements ViewBinding {
  /**
   * This is the FrameLayout root returned by getRoot, not the mLlRootView child below.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout mLlDiscount;

  @NonNull
  public final LinearLayout mLlName;

  /**
   * Despite its name, this is a ConstraintLayout child found by id inside the FrameLayout root, so
   * it is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout mLlRootView;

  @NonNull
  public final TextView mTvCurPrice;

  @NonNull
  public final TextView mTvDesc;

  @NonNull
  public final TextView mTvDiscount;

  @NonNull
  public final TextView mTvOgiPrice;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Stores all nine references as given; bind is what guarantees they came from one complete
   * layout.
   */
  public RvSubscribeTypeCellBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout mLlDiscount, @NonNull LinearLayout mLlName,
      @NonNull ConstraintLayout mLlRootView, @NonNull TextView mTvCurPrice,
      @NonNull TextView mTvDesc, @NonNull TextView mTvDiscount, @NonNull TextView mTvOgiPrice,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mLlDiscount = mLlDiscount;
    this.mLlName = mLlName;
    this.mLlRootView = mLlRootView;
    this.mTvCurPrice = mTvCurPrice;
    this.mTvDesc = mTvDesc;
    this.mTvDiscount = mTvDiscount;
    this.mTvOgiPrice = mTvOgiPrice;
    this.mTvTitle = mTvTitle;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSubscribeTypeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; because attaching is done separately, bind
    // receives the FrameLayout root rather than the parent.
    View root = inflater.inflate(R.layout.rv_subscribe_type_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSubscribeTypeCellBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // With eight sequential lookups, the reported id is always the earliest missing one in this
    // order; for example, if both mTvDesc and mTvTitle are absent, the message names mTvDesc
    // because its check comes fifth and mTvTitle's comes eighth.
    missingId: {
      id = R.id.mLlDiscount;
      LinearLayout mLlDiscount = ViewBindings.findChildViewById(rootView, id);
      if (mLlDiscount == null) {
        break missingId;
      }

      id = R.id.mLlName;
      LinearLayout mLlName = ViewBindings.findChildViewById(rootView, id);
      if (mLlName == null) {
        break missingId;
      }

      id = R.id.mLlRootView;
      // The found view must also be a ConstraintLayout; a child of another type with this id
      // throws ClassCastException on assignment.
      ConstraintLayout mLlRootView = ViewBindings.findChildViewById(rootView, id);
      if (mLlRootView == null) {
        break missingId;
      }

      id = R.id.mTvCurPrice;
      TextView mTvCurPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvCurPrice == null) {
        break missingId;
      }

      id = R.id.mTvDesc;
      TextView mTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (mTvDesc == null) {
        break missingId;
      }

      id = R.id.mTvDiscount;
      TextView mTvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (mTvDiscount == null) {
        break missingId;
      }

      id = R.id.mTvOgiPrice;
      TextView mTvOgiPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvOgiPrice == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a bind call on a view from another layout fails here
      // with ClassCastException after all lookups have passed.
      return new RvSubscribeTypeCellBinding((FrameLayout) rootView, mLlDiscount, mLlName,
          mLlRootView, mTvCurPrice, mTvDesc, mTvDiscount, mTvOgiPrice, mTvTitle);
    }
    // getResourceName gives the package:type/name form of the failed id, which makes the error
    // point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
