/*
 * Wraps the rv_question_type_cell LinearLayout row in a holder for two plain Views and one
 * TextView, found by the ids c, d and e. The inflate overloads inflate the layout and route
 * through bind, which builds the holder only when all three ids resolve.
 */
package com.obroto.module.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.me.R;

/**
 * Binds R.layout.rv_question_type_cell: the views its callers use, under a LinearLayout root.
 */
public final class RvQuestionTypeCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id; d is typed the same
   * way.
   */
  @NonNull
  public final View c;

  @NonNull
  public final View d;

  @NonNull
  public final TextView e;

  private RvQuestionTypeCellBinding(@NonNull LinearLayout rootView,
      @NonNull View c,
      @NonNull View d,
      @NonNull TextView e) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.e = e;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvQuestionTypeCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvQuestionTypeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only yields layout params; attaching is the explicit
    // step below.
    View root = inflater.inflate(R.layout.rv_question_type_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvQuestionTypeCellBinding bind(@NonNull View rootView) {
    int id;
    // c, d and e are checked in that order; the first null leaves the block with id still holding
    // that id.
    missingId: {
      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      return new RvQuestionTypeCellBinding((LinearLayout) rootView, c, d, e);
    }
    // For example, with c and d present but e absent, id is R.id.e and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
