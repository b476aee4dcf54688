/*
 * Wraps the inflated rv_feedback_cell view and its one TextView. Callers either inflate the layout
 * here or pass an inflated root to bind. bind checks that the TextView exists before returning a
 * binding whose field is never null.
 */
package com.obroto.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.community.R;

/**
 * Binds R.layout.rv_feedback_cell: the views its callers use, under a LinearLayout root.
 */
public final class RvFeedbackCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  private RvFeedbackCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvFeedbackCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so layout_ attributes on the root get no params and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvFeedbackCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_feedback_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvFeedbackCellBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id still
    // R.id.contentText.
    missingId: {
      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException.
      return new RvFeedbackCellBinding((LinearLayout) rootView, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
