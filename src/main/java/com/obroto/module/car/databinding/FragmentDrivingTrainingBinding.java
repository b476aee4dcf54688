/*
 * Holds typed references to the fragment_driving_training layout: a LinearLayout root and fifteen
 * required children, three of them CircularProgressIndicator views. Callers either inflate through
 * an overload or hand an existing view to bind. Both routes go through bind, which resolves all
 * fifteen ids under the root in a fixed order and builds the binding only when none is absent. The
 * fields are final, so an instance never switches to another view tree.
 */
package com.obroto.module.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.obroto.module.car.R;

public final class FragmentDrivingTrainingBinding implements ViewBinding {
  /**
   * The view given to bind after its cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as CircularProgressIndicator. bind's assignment casts to that class, so a view with this
   * id but another class throws ClassCastException rather than being reported missing.
   */
  @NonNull
  public final CircularProgressIndicator mExamProgress;

  @NonNull
  public final FrameLayout mFl1;

  @NonNull
  public final FrameLayout mFl2;

  @NonNull
  public final FrameLayout mFl3;

  @NonNull
  public final FrameLayout mFlAd;

  @NonNull
  public final LinearLayout mLl1;

  @NonNull
  public final LinearLayout mLl2;

  @NonNull
  public final LinearLayout mLl3;

  @NonNull
  public final LinearLayout mLlAd;

  @NonNull
  public final CircularProgressIndicator mOrderProgress;

  @NonNull
  public final CircularProgressIndicator mTopicProgress;

  @NonNull
  public final TextView mTvCompleted;

  @NonNull
  public final TextView mTvRate;

  @NonNull
  public final TextView mTvTime;

  @NonNull
  public final TextView mTvTotal;

  /**
   * Sixteen parameters of repeating types. Passing two same-typed views in swapped order compiles
   * but binds the wrong fields, and bind relies on its argument order matching this list.
   */
  public FragmentDrivingTrainingBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator mExamProgress, @NonNull FrameLayout mFl1,
      @NonNull FrameLayout mFl2, @NonNull FrameLayout mFl3, @NonNull FrameLayout mFlAd,
      @NonNull LinearLayout mLl1, @NonNull LinearLayout mLl2, @NonNull LinearLayout mLl3,
      @NonNull LinearLayout mLlAd, @NonNull CircularProgressIndicator mOrderProgress,
      @NonNull CircularProgressIndicator mTopicProgress, @NonNull TextView mTvCompleted,
      @NonNull TextView mTvRate, @NonNull TextView mTvTime, @NonNull TextView mTvTotal) {
    this.rootView = rootView;
    this.mExamProgress = mExamProgress;
    this.mFl1 = mFl1;
    this.mFl2 = mFl2;
    this.mFl3 = mFl3;
    this.mFlAd = mFlAd;
    this.mLl1 = mLl1;
    this.mLl2 = mLl2;
    this.mLl3 = mLl3;
    this.mLlAd = mLlAd;
    this.mOrderProgress = mOrderProgress;
    this.mTopicProgress = mTopicProgress;
    this.mTvCompleted = mTvCompleted;
    this.mTvRate = mTvRate;
    this.mTvTime = mTvTime;
    this.mTvTotal = mTvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrivingTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrivingTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here: parent only shapes the layout params, and the add below is
    // done by hand.
    View root = inflater.inflate(R.layout.fragment_driving_training, parent, false);
    // With attachToParent true, a null parent fails at addView, so that case needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrivingTrainingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out with id still set to that lookup's id. The return inside is
    // reached only after all fifteen lookups succeed.
    missingId: {
      id = R.id.mExamProgress;
      CircularProgressIndicator mExamProgress = ViewBindings.findChildViewById(rootView, id);
      if (mExamProgress == null) {
        break missingId;
      }

      id = R.id.mFl1;
      FrameLayout mFl1 = ViewBindings.findChildViewById(rootView, id);
      if (mFl1 == null) {
        break missingId;
      }

      // Order matters for the message: if mFl2 and mLl1 are both absent, the break happens here
      // and the exception names mFl2, never mLl1.
      id = R.id.mFl2;
      FrameLayout mFl2 = ViewBindings.findChildViewById(rootView, id);
      if (mFl2 == null) {
        break missingId;
      }

      id = R.id.mFl3;
      FrameLayout mFl3 = ViewBindings.findChildViewById(rootView, id);
      if (mFl3 == null) {
        break missingId;
      }

      id = R.id.mFlAd;
      FrameLayout mFlAd = ViewBindings.findChildViewById(rootView, id);
      if (mFlAd == null) {
        break missingId;
      }

      id = R.id.mLl1;
      LinearLayout mLl1 = ViewBindings.findChildViewById(rootView, id);
      if (mLl1 == null) {
        break missingId;
      }

      id = R.id.mLl2;
      LinearLayout mLl2 = ViewBindings.findChildViewById(rootView, id);
      if (mLl2 == null) {
        break missingId;
      }

      id = R.id.mLl3;
      LinearLayout mLl3 = ViewBindings.findChildViewById(rootView, id);
      if (mLl3 == null) {
        break missingId;
      }

      id = R.id.mLlAd;
      LinearLayout mLlAd = ViewBindings.findChildViewById(rootView, id);
      if (mLlAd == null) {
        break missingId;
      }

      id = R.id.mOrderProgress;
      CircularProgressIndicator mOrderProgress = ViewBindings.findChildViewById(rootView, id);
      if (mOrderProgress == null) {
        break missingId;
      }

      id = R.id.mTopicProgress;
      CircularProgressIndicator mTopicProgress = ViewBindings.findChildViewById(rootView, id);
      if (mTopicProgress == null) {
        break missingId;
      }

      id = R.id.mTvCompleted;
      TextView mTvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (mTvCompleted == null) {
        break missingId;
      }

      id = R.id.mTvRate;
      TextView mTvRate = ViewBindings.findChildViewById(rootView, id);
      if (mTvRate == null) {
        break missingId;
      }

      id = R.id.mTvTime;
      TextView mTvTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvTime == null) {
        break missingId;
      }

      id = R.id.mTvTotal;
      TextView mTvTotal = ViewBindings.findChildViewById(rootView, id);
      if (mTvTotal == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException even with
      // all children found.
      return new FragmentDrivingTrainingBinding((LinearLayout) rootView, mExamProgress, mFl1, mFl2,
          mFl3, mFlAd, mLl1, mLl2, mLl3, mLlAd, mOrderProgress, mTopicProgress, mTvCompleted,
          mTvRate, mTvTime, mTvTotal);
    }
    // Reached only through a break. getResourceName yields the package:type/name of the failed id
    // and throws Resources.NotFoundException if these resources lack it.
    String missingId = rootView.getResources().getResourceName(id);
    // Only this throw or the return leaves bind, so no binding ever carries a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
