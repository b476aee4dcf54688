/*
 * Gives typed access to the views of the activity_mock_exam layout: a FrameLayout root, an
 * included answer panel wrapped in IncAnswerBinding, a back ImageView, a ViewPager2, a countdown
 * TextView and a submit button. Both inflate overloads build the view tree and hand it to bind.
 * bind looks up each required id in a fixed order and either returns a complete instance or
 * throws.
 */
package com.obroto.module.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.obroto.module.car.R;

/**
 * 模拟考试
 */
public final class ActivityMockExamBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Wraps the included answer layout, so its children are reached through this nested binding
   * rather than a plain View.
   */
  @NonNull
  public final IncAnswerBinding mIncAnswer;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final ViewPager2 mPager;

  @NonNull
  public final TextView mTvCountDownTime;

  @NonNull
  public final MaterialButton mTvSubmit;

  public ActivityMockExamBinding(@NonNull FrameLayout rootView, @NonNull IncAnswerBinding mIncAnswer,
      @NonNull ImageView mIvBack, @NonNull ViewPager2 mPager, @NonNull TextView mTvCountDownTime,
      @NonNull MaterialButton mTvSubmit) {
    this.rootView = rootView;
    this.mIncAnswer = mIncAnswer;
    this.mIvBack = mIvBack;
    this.mPager = mPager;
    this.mTvCountDownTime = mTvCountDownTime;
    this.mTvSubmit = mTvSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMockExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMockExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced off lets the inflater take layout params from it without
    // adding the root. The add happens below only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mock_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMockExamBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.mIncAnswer;
      View mIncAnswer = ViewBindings.findChildViewById(rootView, id);
      if (mIncAnswer == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, before any of the later ids are
      // checked.
      IncAnswerBinding binding_mIncAnswer = IncAnswerBinding.bind(mIncAnswer);

      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mPager;
      ViewPager2 mPager = ViewBindings.findChildViewById(rootView, id);
      if (mPager == null) {
        break missingId;
      }

      id = R.id.mTvCountDownTime;
      TextView mTvCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvCountDownTime == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      MaterialButton mTvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubmit == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; this line runs only after every id
      // above was found.
      return new ActivityMockExamBinding((FrameLayout) rootView, binding_mIncAnswer, mIvBack, mPager,
          mTvCountDownTime, mTvSubmit);
    }
    // Reached only through a break. For example, if both mIvBack and mPager were absent, lookup
    // stops at mIvBack and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
