/*
 * Wraps the sign-in day cell, all under a LinearLayout root: date and points texts, an image and a
 * tip, two content panels, a message and two background ConstraintLayouts. inflate builds the tree
 * and passes it to bind. bind resolves the nine children one by one and stops at the first missing
 * id with a NullPointerException naming it. Some fields keep the id's name (mClBg, mIvImg), while
 * others drop the m (tvDate from R.id.mTvDate, tvMsg from R.id.mTvMsg).
 */
package com.obroto.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.home.R;

/**
 * layout/rv_sign_in_cell.xml: the views its holder binds; bind fails if one is absent.
 */
public final class RvSignInCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ConstraintLayout mClBg;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final ImageView mIvImg;

  @NonNull
  public final TextView mTvTip;

  @NonNull
  public final LinearLayout mLlIsSignIn;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final ConstraintLayout mClReSignBg;

  /**
   * Takes the ten views as given; only bind checks that each one exists.
   */
  public RvSignInCellBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate, @NonNull ConstraintLayout mClBg, @NonNull TextView tvPoints, @NonNull ImageView mIvImg, @NonNull TextView mTvTip, @NonNull LinearLayout mLlIsSignIn, @NonNull LinearLayout mLlContent, @NonNull TextView tvMsg, @NonNull ConstraintLayout mClReSignBg) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.mClBg = mClBg;
    this.tvPoints = tvPoints;
    this.mIvImg = mIvImg;
    this.mTvTip = mTvTip;
    this.mLlIsSignIn = mLlIsSignIn;
    this.mLlContent = mLlContent;
    this.tvMsg = tvMsg;
    this.mClReSignBg = mClReSignBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSignInCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSignInCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the layout's top LinearLayout for bind; with attachToParent
    // true, parent must be non-null for the add below.
    View root = inflater.inflate(R.layout.rv_sign_in_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSignInCellBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is date, background, points, image, tip, sign-in panel, content panel, message,
    // re-sign background; when several are missing, the earliest in this order is the one
    // reported.
    missingId: {
      id = R.id.mTvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.mClBg;
      // The lookup result is assigned to the declared type, so a view with this id that is not a
      // ConstraintLayout fails with ClassCastException, not with the missing-view error.
      ConstraintLayout mClBg = ViewBindings.findChildViewById(rootView, id);
      if (mClBg == null) {
        break missingId;
      }

      id = R.id.mTvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.mIvImg;
      ImageView mIvImg = ViewBindings.findChildViewById(rootView, id);
      if (mIvImg == null) {
        break missingId;
      }

      id = R.id.mTvTip;
      TextView mTvTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvTip == null) {
        break missingId;
      }

      id = R.id.mLlIsSignIn;
      LinearLayout mLlIsSignIn = ViewBindings.findChildViewById(rootView, id);
      if (mLlIsSignIn == null) {
        break missingId;
      }

      id = R.id.mLlContent;
      LinearLayout mLlContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlContent == null) {
        break missingId;
      }

      id = R.id.mTvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.mClReSignBg;
      ConstraintLayout mClReSignBg = ViewBindings.findChildViewById(rootView, id);
      if (mClReSignBg == null) {
        break missingId;
      }

      // The root cast requires rootView to be a LinearLayout.
      return new RvSignInCellBinding((LinearLayout) rootView, tvDate, mClBg, tvPoints, mIvImg, mTvTip, mLlIsSignIn, mLlContent, tvMsg, mClReSignBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
