/*
 * Holds typed references to the seven required children of the select-car layout, whose root is a
 * FrameLayout. Both inflate methods lead to bind, which finds each child by id under the root. If
 * any child is missing, bind throws a NullPointerException naming the first one it cannot find.
 * Otherwise it passes all seven views to the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obroto.module.car.R;

public final class ActivityDrivingSelectCarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final ImageView mIvImg;

  @NonNull
  public final RecyclerView mRvContent;

  @NonNull
  public final TextView mTvModel;

  @NonNull
  public final MaterialButton mTvSubmit;

  @NonNull
  public final TextView mTvText;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Assigns the views without validation. Instances built by bind have already passed the lookups.
   */
  public ActivityDrivingSelectCarBinding(@NonNull FrameLayout rootView, @NonNull ImageView mIvBack,
      @NonNull ImageView mIvImg, @NonNull RecyclerView mRvContent, @NonNull TextView mTvModel,
      @NonNull MaterialButton mTvSubmit, @NonNull TextView mTvText, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mIvBack = mIvBack;
    this.mIvImg = mIvImg;
    this.mRvContent = mRvContent;
    this.mTvModel = mTvModel;
    this.mTvSubmit = mTvSubmit;
    this.mTvText = mTvText;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrivingSelectCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrivingSelectCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching happens below, so the new
    // root, not the parent, is what bind searches.
    View root = inflater.inflate(R.layout.activity_driving_select_car, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrivingSelectCarBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's resource name.
    int id;
    // Lookups run in the order shown, with id updated first each time. The exception therefore
    // reports the earliest missing view in this order, such as mIvBack when mIvBack and mTvText
    // are both absent.
    missingId: {
      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mIvImg;
      ImageView mIvImg = ViewBindings.findChildViewById(rootView, id);
      if (mIvImg == null) {
        break missingId;
      }

      id = R.id.mRvContent;
      RecyclerView mRvContent = ViewBindings.findChildViewById(rootView, id);
      if (mRvContent == null) {
        break missingId;
      }

      id = R.id.mTvModel;
      TextView mTvModel = ViewBindings.findChildViewById(rootView, id);
      if (mTvModel == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      MaterialButton mTvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubmit == null) {
        break missingId;
      }

      id = R.id.mTvText;
      TextView mTvText = ViewBindings.findChildViewById(rootView, id);
      if (mTvText == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the inflated or supplied root is not a
      // FrameLayout.
      return new ActivityDrivingSelectCarBinding((FrameLayout) rootView, mIvBack, mIvImg,
          mRvContent, mTvModel, mTvSubmit, mTvText, mTvTitle);
    }
    // Only a break reaches this line. The numeric id is converted to its resource name so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
