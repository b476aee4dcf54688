/*
 * Wraps the activity_gpush layout, whose top view must be a ConstraintLayout, and exposes its one
 * required child, the TextView mTvMsg. Both inflate overloads pass the new view tree to bind,
 * which throws NullPointerException naming the id when mTvMsg is absent.
 */
package com.obroto.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.lib.common.R;

public final class ActivityGpushBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvMsg;

  public ActivityGpushBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mTvMsg) {
    this.rootView = rootView;
    this.mTvMsg = mTvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGpushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout's own top view; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_gpush, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGpushBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mTvMsg;
      TextView mTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (mTvMsg == null) {
        break missingId;
      }

      return new ActivityGpushBinding((ConstraintLayout) rootView, mTvMsg);
    }
    // Only mTvMsg can fail, so id here is always R.id.mTvMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
