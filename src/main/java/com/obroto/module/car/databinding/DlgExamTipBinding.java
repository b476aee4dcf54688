/*
 * Gives typed access to the seven views of the dlg_exam_tip layout under a FrameLayout root. These
 * are a tip image, a content LinearLayout, continue and submit MaterialButtons, and
 * remaining-time, title and undone-count TextViews. The inflate overloads build the tree and pass
 * it to bind, which resolves the ids in declaration order. It returns an instance with every field
 * set, or throws naming the first id it could not find. Fields are final, so a binding keeps
 * pointing at the same views for its lifetime.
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

import com.google.android.material.button.MaterialButton;
import com.obroto.module.car.R;

public final class DlgExamTipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView mIvTip;

  /**
   * A LinearLayout distinct from the FrameLayout rootView; both are exposed.
   */
  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final MaterialButton mTvContinue;

  @NonNull
  public final TextView mTvRemainTime;

  @NonNull
  public final MaterialButton mTvSubmit;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvUnDoneCount;

  public DlgExamTipBinding(@NonNull FrameLayout rootView, @NonNull ImageView mIvTip,
      @NonNull LinearLayout mLlContent, @NonNull MaterialButton mTvContinue,
      @NonNull TextView mTvRemainTime, @NonNull MaterialButton mTvSubmit,
      @NonNull TextView mTvTitle, @NonNull TextView mTvUnDoneCount) {
    this.rootView = rootView;
    this.mIvTip = mIvTip;
    this.mLlContent = mLlContent;
    this.mTvContinue = mTvContinue;
    this.mTvRemainTime = mTvRemainTime;
    this.mTvSubmit = mTvSubmit;
    this.mTvTitle = mTvTitle;
    this.mTvUnDoneCount = mTvUnDoneCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgExamTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgExamTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. The add below runs just when attachToParent is true
    // and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dlg_exam_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgExamTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // The order here fixes which id the message names: if mIvTip and mTvTitle are both absent,
      // mIvTip is reported.
      id = R.id.mIvTip;
      ImageView mIvTip = ViewBindings.findChildViewById(rootView, id);
      if (mIvTip == null) {
        break missingId;
      }

      id = R.id.mLlContent;
      LinearLayout mLlContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlContent == null) {
        break missingId;
      }

      id = R.id.mTvContinue;
      MaterialButton mTvContinue = ViewBindings.findChildViewById(rootView, id);
      if (mTvContinue == null) {
        break missingId;
      }

      id = R.id.mTvRemainTime;
      TextView mTvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvRemainTime == null) {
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

      id = R.id.mTvUnDoneCount;
      TextView mTvUnDoneCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvUnDoneCount == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast needs the layout root to be a
      // FrameLayout.
      return new DlgExamTipBinding((FrameLayout) rootView, mIvTip, mLlContent, mTvContinue,
          mTvRemainTime, mTvSubmit, mTvTitle, mTvUnDoneCount);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
