/*
 * Binds a FrameLayout root and its one required TextView, mTvAmount. With no inflate method, bind
 * on an existing view is the only way to build it.
 */
package com.obroto.module.car.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.car.R;

public final class IncResultFailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView mTvAmount;

  public IncResultFailBinding(@NonNull FrameLayout rootView, @NonNull TextView mTvAmount) {
    this.rootView = rootView;
    this.mTvAmount = mTvAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncResultFailBinding bind(@NonNull View rootView) {
    int id;
    // If mTvAmount is absent, the break skips the return and the code below throws with its
    // resource name.
    missingId: {
      id = R.id.mTvAmount;
      TextView mTvAmount = ViewBindings.findChildViewById(rootView, id);
      if (mTvAmount == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout, or this cast throws ClassCastException.
      return new IncResultFailBinding((FrameLayout) rootView, mTvAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
