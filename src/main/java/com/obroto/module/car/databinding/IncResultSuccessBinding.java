/*
 * Binds a FrameLayout root and its single required TextView, mTvAmount. It can be built only
 * through bind, since there is no inflate method.
 */
package com.obroto.module.car.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.car.R;

public final class IncResultSuccessBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView mTvAmount;

  public IncResultSuccessBinding(@NonNull FrameLayout rootView, @NonNull TextView mTvAmount) {
    this.rootView = rootView;
    this.mTvAmount = mTvAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncResultSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A missing mTvAmount breaks out before the return, which leads to the NullPointerException
    // naming that id below.
    missingId: {
      id = R.id.mTvAmount;
      TextView mTvAmount = ViewBindings.findChildViewById(rootView, id);
      if (mTvAmount == null) {
        break missingId;
      }

      // The cast requires the root view to be a FrameLayout; any other class throws
      // ClassCastException.
      return new IncResultSuccessBinding((FrameLayout) rootView, mTvAmount);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
