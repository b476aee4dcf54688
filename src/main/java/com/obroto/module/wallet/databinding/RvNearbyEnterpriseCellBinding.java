/*
 * Wraps the rv_nearby_enterprise_cell layout, a LinearLayout root with a name text view and a
 * plain View named mViewLine. inflate builds the row and passes the root to bind. bind resolves
 * both children by id, builds the binding only when both are found, and otherwise throws naming
 * the absent one.
 */
package com.obroto.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.wallet.R;

public final class RvNearbyEnterpriseCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final View mViewLine;

  /**
   * Stores both views and the root as given; existence is checked in bind.
   */
  public RvNearbyEnterpriseCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTvName, @NonNull View mViewLine) {
    this.rootView = rootView;
    this.mTvName = mTvName;
    this.mViewLine = mViewLine;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvNearbyEnterpriseCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is handled separately, so bind always sees
    // the row root.
    View root = inflater.inflate(R.layout.rv_nearby_enterprise_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvNearbyEnterpriseCellBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // With just two lookups, a failure reports mTvName if the name view is missing, or otherwise
    // mViewLine.
    missingId: {
      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mViewLine;
      // mViewLine is searched as a plain View, so any widget type carrying this id passes.
      View mViewLine = ViewBindings.findChildViewById(rootView, id);
      if (mViewLine == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for a root of any other type.
      return new RvNearbyEnterpriseCellBinding((LinearLayout) rootView, mTvName, mViewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
