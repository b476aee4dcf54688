/*
 * Binds R.layout.item_driving_exam, a LinearLayout row with two image views and three text views,
 * all of them required. bind() looks up the five ids in declaration order and either builds the
 * binding from them or throws naming the first absent id. Both inflate overloads inflate without
 * attaching and then call bind().
 */
package com.obroto.module.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.car.R;

/**
 * Binds R.layout.item_driving_exam: the views its callers use, under a LinearLayout root.
 */
public final class ItemDrivingExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvFail;

  @NonNull
  public final ImageView mIvSuccess;

  @NonNull
  public final TextView mTvOptionLabel;

  @NonNull
  public final TextView mTvUserOptionLabel;

  @NonNull
  public final TextView tvOptionText;

  private ItemDrivingExamBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mIvFail,
      @NonNull ImageView mIvSuccess,
      @NonNull TextView mTvOptionLabel,
      @NonNull TextView mTvUserOptionLabel,
      @NonNull TextView tvOptionText) {
    this.rootView = rootView;
    this.mIvFail = mIvFail;
    this.mIvSuccess = mIvSuccess;
    this.mTvOptionLabel = mTvOptionLabel;
    this.mTvUserOptionLabel = mTvUserOptionLabel;
    this.tvOptionText = tvOptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrivingExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrivingExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row root itself, which bind() needs. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_driving_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrivingExamBinding bind(@NonNull View rootView) {
    // Example: if mTvUserOptionLabel is absent, the first three lookups succeed and id is left at
    // R.id.mTvUserOptionLabel. The message then ends with id/mTvUserOptionLabel, and tvOptionText
    // is never looked up.
    int id;
    missingId: {
      id = R.id.mIvFail;
      ImageView mIvFail = ViewBindings.findChildViewById(rootView, id);
      if (mIvFail == null) {
        break missingId;
      }

      id = R.id.mIvSuccess;
      ImageView mIvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (mIvSuccess == null) {
        break missingId;
      }

      id = R.id.mTvOptionLabel;
      TextView mTvOptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvOptionLabel == null) {
        break missingId;
      }

      id = R.id.mTvUserOptionLabel;
      TextView mTvUserOptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvUserOptionLabel == null) {
        break missingId;
      }

      id = R.id.tvOptionText;
      // findChildViewById searches below rootView, not rootView itself, so the root view cannot
      // satisfy any of these ids.
      TextView tvOptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; anything else throws
      // ClassCastException.
      return new ItemDrivingExamBinding((LinearLayout) rootView, mIvFail, mIvSuccess, mTvOptionLabel, mTvUserOptionLabel, tvOptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
