/*
 * Gives typed access to the thirteen views of the activity_wrong_questions layout under a
 * FrameLayout root. These are three car images, two MaterialCardView blocks, a no-data
 * FrameLayout, a back button, a RoundedTextView title, an LMRecyclerView list and four TextViews,
 * including today and total counts. The inflate overloads build the tree and pass it to bind,
 * which checks each id in declaration order and returns an instance only when every one is found.
 * Field names do not always match ids: the three carImageView fields come from car_imageview,
 * car_imageview2 and car_imageview3.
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

import com.google.android.material.card.MaterialCardView;
import com.obroto.lib.common.view.widget.LMRecyclerView;
import com.obroto.lib.common.view.widget.RoundedTextView;
import com.obroto.module.car.R;

/**
 * 错题回顾
 */
public final class ActivityWrongQuestionsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound from R.id.car_imageview, which has no numeric suffix, unlike the next two.
   */
  @NonNull
  public final ImageView carImageView1;

  @NonNull
  public final ImageView carImageView2;

  @NonNull
  public final ImageView carImageView3;

  /**
   * Typed MaterialCardView, like mFlClear, regardless of the name prefix.
   */
  @NonNull
  public final MaterialCardView mClToday;

  @NonNull
  public final MaterialCardView mFlClear;

  /**
   * A plain FrameLayout container separate from rootView, which is also a FrameLayout.
   */
  @NonNull
  public final FrameLayout mFlNoData;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final RoundedTextView mRtvTitle;

  /**
   * Held as the common library's LMRecyclerView type rather than plain RecyclerView.
   */
  @NonNull
  public final LMRecyclerView mRvList;

  @NonNull
  public final TextView mTvList;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvTodayCount;

  @NonNull
  public final TextView mTvTotalCount;

  public ActivityWrongQuestionsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView carImageView1, @NonNull ImageView carImageView2,
      @NonNull ImageView carImageView3, @NonNull MaterialCardView mClToday,
      @NonNull MaterialCardView mFlClear, @NonNull FrameLayout mFlNoData,
      @NonNull ImageView mIvBack, @NonNull RoundedTextView mRtvTitle,
      @NonNull LMRecyclerView mRvList, @NonNull TextView mTvList, @NonNull TextView mTvTitle,
      @NonNull TextView mTvTodayCount, @NonNull TextView mTvTotalCount) {
    this.rootView = rootView;
    this.carImageView1 = carImageView1;
    this.carImageView2 = carImageView2;
    this.carImageView3 = carImageView3;
    this.mClToday = mClToday;
    this.mFlClear = mFlClear;
    this.mFlNoData = mFlNoData;
    this.mIvBack = mIvBack;
    this.mRtvTitle = mRtvTitle;
    this.mRvList = mRvList;
    this.mTvList = mTvList;
    this.mTvTitle = mTvTitle;
    this.mTvTodayCount = mTvTodayCount;
    this.mTvTotalCount = mTvTotalCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. The root is added by hand when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_wrong_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongQuestionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Lookups run in declaration order, so with thirteen ids a missing early one such as
      // car_imageview hides any later gaps from the message.
      id = R.id.car_imageview;
      ImageView carImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (carImageView1 == null) {
        break missingId;
      }

      id = R.id.car_imageview2;
      ImageView carImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (carImageView2 == null) {
        break missingId;
      }

      id = R.id.car_imageview3;
      ImageView carImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (carImageView3 == null) {
        break missingId;
      }

      id = R.id.mClToday;
      MaterialCardView mClToday = ViewBindings.findChildViewById(rootView, id);
      if (mClToday == null) {
        break missingId;
      }

      id = R.id.mFlClear;
      MaterialCardView mFlClear = ViewBindings.findChildViewById(rootView, id);
      if (mFlClear == null) {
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

      id = R.id.mRtvTitle;
      RoundedTextView mRtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mRtvTitle == null) {
        break missingId;
      }

      id = R.id.mRvList;
      // findChildViewById's generic return lets the result be assigned as LMRecyclerView, so a
      // view of another type under this id would fail the cast here.
      LMRecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvList;
      TextView mTvList = ViewBindings.findChildViewById(rootView, id);
      if (mTvList == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvTodayCount;
      TextView mTvTodayCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvTodayCount == null) {
        break missingId;
      }

      id = R.id.mTvTotalCount;
      TextView mTvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvTotalCount == null) {
        break missingId;
      }

      // Reached only with all thirteen views found; the root cast needs the layout root to be a
      // FrameLayout.
      return new ActivityWrongQuestionsBinding((FrameLayout) rootView, carImageView1, carImageView2,
          carImageView3, mClToday, mFlClear, mFlNoData, mIvBack, mRtvTitle, mRvList, mTvList,
          mTvTitle, mTvTodayCount, mTvTotalCount);
    }
    // For example, if mTvTodayCount and mTvTotalCount are both absent, id is R.id.mTvTodayCount
    // and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
