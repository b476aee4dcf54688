/*
 * Holds typed references to the views of the fragment_driving_exam layout: a LinearLayout root and
 * twelve required children. Both inflate overloads end in bind, and bind can also take a view the
 * caller inflated itself. bind finds every child under the root before calling the constructor, so
 * an instance exists only when all twelve were found. Its final fields stay tied to that one view
 * tree.
 */
package com.obroto.module.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obroto.lib.common.view.widget.ShapedImageView;
import com.obroto.module.car.R;

public final class FragmentDrivingExamBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapedImageView mIvImage;

  @NonNull
  public final LinearLayout mLlExplain;

  @NonNull
  public final LinearLayout mLlRealResult;

  @NonNull
  public final LinearLayout mLlResult;

  @NonNull
  public final LinearLayout mLlUserResult;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvAnswer;

  @NonNull
  public final TextView mTvExplain;

  @NonNull
  public final TextView mTvResult;

  /**
   * Typed as MaterialButton, not TextView, despite the mTv prefix. bind's lookup casts to that
   * class, so a view with this id but another class fails there.
   */
  @NonNull
  public final MaterialButton mTvSubmit;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvType;

  /**
   * Stores the references with no lookup or checks, so when this is called directly, only the
   * caller ties the views to rootView.
   */
  public FragmentDrivingExamBinding(@NonNull LinearLayout rootView, @NonNull ShapedImageView mIvImage,
      @NonNull LinearLayout mLlExplain, @NonNull LinearLayout mLlRealResult,
      @NonNull LinearLayout mLlResult, @NonNull LinearLayout mLlUserResult,
      @NonNull RecyclerView mRvList, @NonNull TextView mTvAnswer, @NonNull TextView mTvExplain,
      @NonNull TextView mTvResult, @NonNull MaterialButton mTvSubmit, @NonNull TextView mTvTitle,
      @NonNull TextView mTvType) {
    this.rootView = rootView;
    this.mIvImage = mIvImage;
    this.mLlExplain = mLlExplain;
    this.mLlRealResult = mLlRealResult;
    this.mLlResult = mLlResult;
    this.mLlUserResult = mLlUserResult;
    this.mRvList = mRvList;
    this.mTvAnswer = mTvAnswer;
    this.mTvExplain = mTvExplain;
    this.mTvResult = mTvResult;
    this.mTvSubmit = mTvSubmit;
    this.mTvTitle = mTvTitle;
    this.mTvType = mTvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrivingExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrivingExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching is done separately
    // below, never by the inflater.
    View root = inflater.inflate(R.layout.fragment_driving_exam, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrivingExamBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to that lookup's id. The
    // return inside is reached only when all twelve views are found.
    missingId: {
      id = R.id.mIvImage;
      // The result is cast to ShapedImageView on assignment, so a view with this id but another
      // class throws ClassCastException instead of counting as missing.
      ShapedImageView mIvImage = ViewBindings.findChildViewById(rootView, id);
      if (mIvImage == null) {
        break missingId;
      }

      id = R.id.mLlExplain;
      LinearLayout mLlExplain = ViewBindings.findChildViewById(rootView, id);
      if (mLlExplain == null) {
        break missingId;
      }

      id = R.id.mLlRealResult;
      LinearLayout mLlRealResult = ViewBindings.findChildViewById(rootView, id);
      if (mLlRealResult == null) {
        break missingId;
      }

      id = R.id.mLlResult;
      LinearLayout mLlResult = ViewBindings.findChildViewById(rootView, id);
      if (mLlResult == null) {
        break missingId;
      }

      id = R.id.mLlUserResult;
      LinearLayout mLlUserResult = ViewBindings.findChildViewById(rootView, id);
      if (mLlUserResult == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      // Check order decides the message: if both mTvAnswer and mTvType are absent, the lookup
      // stops here and the exception names mTvAnswer.
      id = R.id.mTvAnswer;
      TextView mTvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (mTvAnswer == null) {
        break missingId;
      }

      id = R.id.mTvExplain;
      TextView mTvExplain = ViewBindings.findChildViewById(rootView, id);
      if (mTvExplain == null) {
        break missingId;
      }

      id = R.id.mTvResult;
      TextView mTvResult = ViewBindings.findChildViewById(rootView, id);
      if (mTvResult == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      MaterialButton mTvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubmit == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvType;
      TextView mTvType = ViewBindings.findChildViewById(rootView, id);
      if (mTvType == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; a different root class throws
      // ClassCastException even after every child was found.
      return new FragmentDrivingExamBinding((LinearLayout) rootView, mIvImage, mLlExplain,
          mLlRealResult, mLlResult, mLlUserResult, mRvList, mTvAnswer, mTvExplain, mTvResult,
          mTvSubmit, mTvTitle, mTvType);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // form and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
