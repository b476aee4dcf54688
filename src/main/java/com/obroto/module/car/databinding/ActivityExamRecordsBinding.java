/*
 * Holds typed references to the ten required children of the exam-records layout, whose root is a
 * FrameLayout. The children include LMRecyclerView, ShapedImageView and RoundedTextView widgets
 * from the common library. Callers inflate the layout through one of the inflate methods, or bind
 * an existing root. Either way, bind searches the root for each child in turn and throws a
 * NullPointerException with the resource name of the first one missing. When all are found, it
 * constructs the object from them.
 */
package com.obroto.module.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obroto.lib.common.view.widget.LMRecyclerView;
import com.obroto.lib.common.view.widget.RoundedTextView;
import com.obroto.lib.common.view.widget.ShapedImageView;
import com.obroto.module.car.R;

public final class ActivityExamRecordsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout carLinearlayout;

  @NonNull
  public final MaterialCardView mCbCheck;

  @NonNull
  public final FrameLayout mFlNoData;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final LMRecyclerView mRvList;

  @NonNull
  public final ShapedImageView mSivAvatar;

  @NonNull
  public final RoundedTextView mTvCount;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvScore;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Copies each view into a final field without checks. A complete set of views is guaranteed only
   * when the object comes from bind.
   */
  public ActivityExamRecordsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout carLinearlayout, @NonNull MaterialCardView mCbCheck,
      @NonNull FrameLayout mFlNoData, @NonNull ImageView mIvBack, @NonNull LMRecyclerView mRvList,
      @NonNull ShapedImageView mSivAvatar, @NonNull RoundedTextView mTvCount,
      @NonNull TextView mTvName, @NonNull TextView mTvScore, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.carLinearlayout = carLinearlayout;
    this.mCbCheck = mCbCheck;
    this.mFlNoData = mFlNoData;
    this.mIvBack = mIvBack;
    this.mRvList = mRvList;
    this.mSivAvatar = mSivAvatar;
    this.mTvCount = mTvCount;
    this.mTvName = mTvName;
    this.mTvScore = mTvScore;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root receives no layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true. This keeps the return value as the
    // layout root so bind can search it, and the root is added to parent in a separate step.
    View root = inflater.inflate(R.layout.activity_exam_records, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamRecordsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's resource name.
    int id;
    // Every lookup sets id before searching, so when the block is left early, id still names the
    // view that failed. For example, if mRvList is the first absent view, the checks for
    // car_linearlayout through mIvBack pass and the message names mRvList.
    missingId: {
      id = R.id.car_linearlayout;
      LinearLayout carLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (carLinearlayout == null) {
        break missingId;
      }

      id = R.id.mCbCheck;
      MaterialCardView mCbCheck = ViewBindings.findChildViewById(rootView, id);
      if (mCbCheck == null) {
        break missingId;
      }

      id = R.id.mFlNoData;
      FrameLayout mFlNoData = ViewBindings.findChildViewById(rootView, id);
      if (mFlNoData == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mRvList;
      // Declared with the library widget type, so the view found under this id is used as an
      // LMRecyclerView.
      LMRecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mSivAvatar;
      ShapedImageView mSivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mSivAvatar == null) {
        break missingId;
      }

      id = R.id.mTvCount;
      RoundedTextView mTvCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvCount == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvScore;
      TextView mTvScore = ViewBindings.findChildViewById(rootView, id);
      if (mTvScore == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new ActivityExamRecordsBinding((FrameLayout) rootView, carLinearlayout, mCbCheck,
          mFlNoData, mIvBack, mRvList, mSivAvatar, mTvCount, mTvName, mTvScore, mTvTitle);
    }
    // Runs only after a break. getResourceName gives the package:type/name form of the missing id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
