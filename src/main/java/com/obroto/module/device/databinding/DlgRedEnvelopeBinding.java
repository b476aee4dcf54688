/*
 * Binds the dlg_red_envelope layout, whose ConstraintLayout root also serves as the mClContainer
 * field, plus a close image and an amount text. inflate hands the new tree to bind, which checks
 * the two looked-up children in order and throws NullPointerException naming the first one
 * missing.
 */
package com.obroto.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.device.R;

public final class DlgRedEnvelopeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClContainer;

  @NonNull
  public final ImageView mIvClose;

  @NonNull
  public final TextView mTvAmount;

  public DlgRedEnvelopeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClContainer, @NonNull ImageView mIvClose,
      @NonNull TextView mTvAmount) {
    this.rootView = rootView;
    this.mClContainer = mClContainer;
    this.mIvClose = mIvClose;
    this.mTvAmount = mTvAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so bind receives the layout root itself; parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static DlgRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_red_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgRedEnvelopeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    ConstraintLayout mClContainer = (ConstraintLayout) rootView;

    // mClContainer is the root cast, not a looked-up child, so it cannot be missing; only mIvClose
    // and mTvAmount are checked.
    int id;
    missingId: {
      id = R.id.mIvClose;
      ImageView mIvClose = ViewBindings.findChildViewById(rootView, id);
      if (mIvClose == null) {
        break missingId;
      }

      id = R.id.mTvAmount;
      TextView mTvAmount = ViewBindings.findChildViewById(rootView, id);
      if (mTvAmount == null) {
        break missingId;
      }

      // rootView and mClContainer receive the same object, so either field reaches the same view.
      return new DlgRedEnvelopeBinding((ConstraintLayout) rootView, mClContainer, mIvClose,
          mTvAmount);
    }
    // Example: with mIvClose found and mTvAmount absent, id equals R.id.mTvAmount here and the
    // message ends in its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
