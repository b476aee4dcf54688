/*
 * Wraps the rv_question_image_cell LinearLayout row in a holder for an ImageView and a nested
 * LinearLayout. inflate builds the view tree and calls bind, which finds both by id and throws if
 * either is missing.
 */
package com.obroto.module.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.me.R;

/**
 * Binds R.layout.rv_question_image_cell: the views its callers use, under a LinearLayout root.
 */
public final class RvQuestionImageCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.mIvImg, not from an id named c.
   */
  @NonNull
  public final ImageView c;

  /**
   * Filled from R.id.mLlDel.
   */
  @NonNull
  public final LinearLayout d;

  private RvQuestionImageCellBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView c,
      @NonNull LinearLayout d) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvQuestionImageCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvQuestionImageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation: the parent only provides layout params, and attaching depends on the
    // flag below.
    View root = inflater.inflate(R.layout.rv_question_image_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvQuestionImageCellBinding bind(@NonNull View rootView) {
    int id;
    // The field names differ from the layout ids, so a missing-view error names mIvImg or mLlDel
    // rather than c or d.
    missingId: {
      id = R.id.mIvImg;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.mLlDel;
      LinearLayout d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new RvQuestionImageCellBinding((LinearLayout) rootView, c, d);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
