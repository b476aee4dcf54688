/*
 * Gives typed access to the views of the dlg_exam_result layout under a FrameLayout root: close
 * and submit MaterialButtons plus tip and title TextViews. The inflate overloads build the tree
 * and hand it to bind. bind looks up the four ids in the order close, submit, tip, title, and
 * returns a complete binding or throws for the first absent id.
 */
package com.obroto.module.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obroto.module.car.R;

public final class DlgExamResultBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton mTvClose;

  /**
   * Shares the mTvSubmit id with the mock exam screen, but lookup happens only within this
   * dialog's own root.
   */
  @NonNull
  public final MaterialButton mTvSubmit;

  @NonNull
  public final TextView mTvTip;

  @NonNull
  public final TextView mTvTitle;

  public DlgExamResultBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton mTvClose,
      @NonNull MaterialButton mTvSubmit, @NonNull TextView mTvTip, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mTvClose = mTvClose;
    this.mTvSubmit = mTvSubmit;
    this.mTvTip = mTvTip;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation and only on request; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dlg_exam_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgExamResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.mTvClose;
      // findChildViewById casts to the declared type, so a non-button view under this id fails
      // here rather than later.
      MaterialButton mTvClose = ViewBindings.findChildViewById(rootView, id);
      if (mTvClose == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      MaterialButton mTvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubmit == null) {
        break missingId;
      }

      id = R.id.mTvTip;
      TextView mTvTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvTip == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The root cast assumes the dialog layout's root is a FrameLayout.
      return new DlgExamResultBinding((FrameLayout) rootView, mTvClose, mTvSubmit, mTvTip, mTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
