package com.obroto.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.home.R;

/**
 * Binds R.layout.rv_sign_in_cell: the views its callers use, under a LinearLayout root.
 */
public final class RvSignInCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout mClBg;

  @NonNull
  public final ConstraintLayout mClReSignBg;

  @NonNull
  public final ImageView mIvImg;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final LinearLayout mLlIsSignIn;

  @NonNull
  public final TextView mTvTip;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPoints;

  private RvSignInCellBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout mClBg,
      @NonNull ConstraintLayout mClReSignBg,
      @NonNull ImageView mIvImg,
      @NonNull LinearLayout mLlContent,
      @NonNull LinearLayout mLlIsSignIn,
      @NonNull TextView mTvTip,
      @NonNull TextView tvDate,
      @NonNull TextView tvMsg,
      @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.mClBg = mClBg;
    this.mClReSignBg = mClReSignBg;
    this.mIvImg = mIvImg;
    this.mLlContent = mLlContent;
    this.mLlIsSignIn = mLlIsSignIn;
    this.mTvTip = mTvTip;
    this.tvDate = tvDate;
    this.tvMsg = tvMsg;
    this.tvPoints = tvPoints;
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
    View root = inflater.inflate(R.layout.rv_sign_in_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSignInCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mClBg;
      ConstraintLayout mClBg = ViewBindings.findChildViewById(rootView, id);
      if (mClBg == null) {
        break missingId;
      }

      id = R.id.mClReSignBg;
      ConstraintLayout mClReSignBg = ViewBindings.findChildViewById(rootView, id);
      if (mClReSignBg == null) {
        break missingId;
      }

      id = R.id.mIvImg;
      ImageView mIvImg = ViewBindings.findChildViewById(rootView, id);
      if (mIvImg == null) {
        break missingId;
      }

      id = R.id.mLlContent;
      LinearLayout mLlContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlContent == null) {
        break missingId;
      }

      id = R.id.mLlIsSignIn;
      LinearLayout mLlIsSignIn = ViewBindings.findChildViewById(rootView, id);
      if (mLlIsSignIn == null) {
        break missingId;
      }

      id = R.id.mTvTip;
      TextView mTvTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvTip == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      return new RvSignInCellBinding((LinearLayout) rootView, mClBg, mClReSignBg, mIvImg, mLlContent, mLlIsSignIn, mTvTip, tvDate, tvMsg, tvPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
