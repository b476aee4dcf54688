/*
 * Wraps the rv_bag_cell LinearLayout row in a holder exposing five TextViews and one plain View.
 * The inflate overloads inflate the layout and hand the root to bind. bind looks up the six views
 * by id and returns a holder only when every one exists, throwing otherwise.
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
 * Binds R.layout.rv_bag_cell: the views its callers use, under a LinearLayout root.
 */
public final class RvBagCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvBindTime;

  @NonNull
  public final TextView mTvId;

  @NonNull
  public final TextView mTvNickname;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View mViewBg;

  @NonNull
  public final TextView mUseButton;

  @NonNull
  public final TextView mDetailButton;

  /**
   * Parameters come in a different order from the field declarations, and bind passes its
   * arguments in this order. Since five of them are TextViews, a swapped pair would still compile
   * and bind the wrong views.
   */
  private RvBagCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mDetailButton,
      @NonNull TextView mUseButton,
      @NonNull View mViewBg,
      @NonNull TextView mTvBindTime,
      @NonNull TextView mTvId,
      @NonNull TextView mTvNickname) {
    this.rootView = rootView;
    this.mDetailButton = mDetailButton;
    this.mUseButton = mUseButton;
    this.mViewBg = mViewBg;
    this.mTvBindTime = mTvBindTime;
    this.mTvId = mTvId;
    this.mTvNickname = mTvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvBagCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvBagCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_bag_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvBagCellBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block, leaving id on the view that was
    // missing; the order runs from mDetailButton first to mTvNickname last.
    missingId: {
      id = R.id.mDetailButton;
      // The generic result is cast to TextView at this assignment, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      TextView mDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (mDetailButton == null) {
        break missingId;
      }

      id = R.id.mUseButton;
      TextView mUseButton = ViewBindings.findChildViewById(rootView, id);
      if (mUseButton == null) {
        break missingId;
      }

      id = R.id.mViewBg;
      View mViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      id = R.id.mTvBindTime;
      TextView mTvBindTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvBindTime == null) {
        break missingId;
      }

      id = R.id.mTvId;
      TextView mTvId = ViewBindings.findChildViewById(rootView, id);
      if (mTvId == null) {
        break missingId;
      }

      id = R.id.mTvNickname;
      TextView mTvNickname = ViewBindings.findChildViewById(rootView, id);
      if (mTvNickname == null) {
        break missingId;
      }

      return new RvBagCellBinding((LinearLayout) rootView, mDetailButton, mUseButton, mViewBg, mTvBindTime, mTvId, mTvNickname);
    }
    // Only the first missing id is reported. For example, without mUseButton, id is
    // R.id.mUseButton and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
