/*
 * Binds the score dialog layout, with a FrameLayout root, to its close area, submit text, count
 * text and tip count text. inflate creates the layout and delegates to bind, and bind can also
 * take an existing root. bind checks the four ids in order and throws a NullPointerException
 * naming the first missing one, so any binding it returns has all fields set.
 */
package com.obroto.module.home.databinding;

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

import com.obroto.module.home.R;

public final class DlgScoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView tipCountText;

  /**
   * The argument order is close, submit, count, then tip count, matching bind's lookup order; note
   * that submitText comes before countText here, unlike the field order.
   */
  public DlgScoreBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout closeLayout,
      @NonNull TextView submitText, @NonNull TextView countText,
      @NonNull TextView tipCountText) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.countText = countText;
    this.submitText = submitText;
    this.tipCountText = tipCountText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout root; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dlg_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgScoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.mLlClose;
      LinearLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      // The view found under mLlSubmit is assigned to a TextView, so the layout must declare it as
      // a TextView or a subclass; anything else fails with ClassCastException at this assignment.
      id = R.id.mLlSubmit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.mTvCount;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.mTvTipCount;
      TextView tipCountText = ViewBindings.findChildViewById(rootView, id);
      if (tipCountText == null) {
        break missingId;
      }

      // Runs only when all four lookups found a view; the root must be a FrameLayout for the cast
      // to pass.
      return new DlgScoreBinding((FrameLayout) rootView, closeLayout, submitText, countText,
          tipCountText);
    }
    // Resolves the id that triggered the break to its resource name, for example
    // package:id/mTvCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
