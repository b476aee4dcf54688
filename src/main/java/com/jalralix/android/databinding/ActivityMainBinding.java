package com.jalralix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.obroto.lib.common.view.widget.NoTouchViewPager;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalralix.android.R;

/**
 * Binds R.layout.activity_main: the views its callers use, under a ConstraintLayout root: the pager above a bar of four tabs.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvDrivingExam;

  @NonNull
  public final ImageView mIvHome;

  @NonNull
  public final ImageView mIvMe;

  @NonNull
  public final ImageView mIvScore;

  @NonNull
  public final LinearLayout mLlDrivingExam;

  @NonNull
  public final LinearLayout mLlHome;

  @NonNull
  public final LinearLayout mLlMe;

  @NonNull
  public final LinearLayout mLlScore;

  @NonNull
  public final TextView mTvDrivingExam;

  @NonNull
  public final TextView mTvHome;

  @NonNull
  public final TextView mTvMe;

  @NonNull
  public final TextView mTvScore;

  @NonNull
  public final NoTouchViewPager mViewPager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvDrivingExam,
      @NonNull ImageView mIvHome,
      @NonNull ImageView mIvMe,
      @NonNull ImageView mIvScore,
      @NonNull LinearLayout mLlDrivingExam,
      @NonNull LinearLayout mLlHome,
      @NonNull LinearLayout mLlMe,
      @NonNull LinearLayout mLlScore,
      @NonNull TextView mTvDrivingExam,
      @NonNull TextView mTvHome,
      @NonNull TextView mTvMe,
      @NonNull TextView mTvScore,
      @NonNull NoTouchViewPager mViewPager) {
    this.rootView = rootView;
    this.mIvDrivingExam = mIvDrivingExam;
    this.mIvHome = mIvHome;
    this.mIvMe = mIvMe;
    this.mIvScore = mIvScore;
    this.mLlDrivingExam = mLlDrivingExam;
    this.mLlHome = mLlHome;
    this.mLlMe = mLlMe;
    this.mLlScore = mLlScore;
    this.mTvDrivingExam = mTvDrivingExam;
    this.mTvHome = mTvHome;
    this.mTvMe = mTvMe;
    this.mTvScore = mTvScore;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mIvDrivingExam;
      ImageView mIvDrivingExam = ViewBindings.findChildViewById(rootView, id);
      if (mIvDrivingExam == null) {
        break missingId;
      }

      id = R.id.mIvHome;
      ImageView mIvHome = ViewBindings.findChildViewById(rootView, id);
      if (mIvHome == null) {
        break missingId;
      }

      id = R.id.mIvMe;
      ImageView mIvMe = ViewBindings.findChildViewById(rootView, id);
      if (mIvMe == null) {
        break missingId;
      }

      id = R.id.mIvScore;
      ImageView mIvScore = ViewBindings.findChildViewById(rootView, id);
      if (mIvScore == null) {
        break missingId;
      }

      id = R.id.mLlDrivingExam;
      LinearLayout mLlDrivingExam = ViewBindings.findChildViewById(rootView, id);
      if (mLlDrivingExam == null) {
        break missingId;
      }

      id = R.id.mLlHome;
      LinearLayout mLlHome = ViewBindings.findChildViewById(rootView, id);
      if (mLlHome == null) {
        break missingId;
      }

      id = R.id.mLlMe;
      LinearLayout mLlMe = ViewBindings.findChildViewById(rootView, id);
      if (mLlMe == null) {
        break missingId;
      }

      id = R.id.mLlScore;
      LinearLayout mLlScore = ViewBindings.findChildViewById(rootView, id);
      if (mLlScore == null) {
        break missingId;
      }

      id = R.id.mTvDrivingExam;
      TextView mTvDrivingExam = ViewBindings.findChildViewById(rootView, id);
      if (mTvDrivingExam == null) {
        break missingId;
      }

      id = R.id.mTvHome;
      TextView mTvHome = ViewBindings.findChildViewById(rootView, id);
      if (mTvHome == null) {
        break missingId;
      }

      id = R.id.mTvMe;
      TextView mTvMe = ViewBindings.findChildViewById(rootView, id);
      if (mTvMe == null) {
        break missingId;
      }

      id = R.id.mTvScore;
      TextView mTvScore = ViewBindings.findChildViewById(rootView, id);
      if (mTvScore == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      NoTouchViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, mIvDrivingExam, mIvHome, mIvMe, mIvScore, mLlDrivingExam, mLlHome, mLlMe, mLlScore, mTvDrivingExam, mTvHome, mTvMe, mTvScore, mViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
