/*
 * Binds the sign-in dialog layout, with a FrameLayout root, to its close text and score count
 * text. inflate builds the layout and hands the root to bind. bind fetches both children in order
 * and returns a complete binding or throws a NullPointerException naming the missing id.
 */
package com.obroto.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.home.R;

public final class DlgSignInBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView scoreCountText;

  public DlgSignInBinding(@NonNull FrameLayout rootView, @NonNull TextView closeText,
      @NonNull TextView scoreCountText) {
    this.rootView = rootView;
    this.closeText = closeText;
    this.scoreCountText = scoreCountText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root; adding to parent afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dlg_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgSignInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // mTvClose is checked first, so when both views are missing the error names mTvClose.
      id = R.id.mTvClose;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.mTvScoreCount;
      TextView scoreCountText = ViewBindings.findChildViewById(rootView, id);
      if (scoreCountText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new DlgSignInBinding((FrameLayout) rootView, closeText, scoreCountText);
    }
    // Maps the numeric id of the missing view to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
