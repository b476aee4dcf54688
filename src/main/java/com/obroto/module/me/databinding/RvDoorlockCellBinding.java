/*
 * Wraps the rv_doorlock_cell LinearLayout row in a holder for two TextViews; the inflate overloads
 * inflate it and bind resolves both ids, throwing if either is absent.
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
 * Binds R.layout.rv_doorlock_cell: the views its callers use, under a LinearLayout root.
 */
public final class RvDoorlockCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvEnterprise;

  @NonNull
  public final TextView mTvName;

  private RvDoorlockCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTvEnterprise,
      @NonNull TextView mTvName) {
    this.rootView = rootView;
    this.mTvEnterprise = mTvEnterprise;
    this.mTvName = mTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvDoorlockCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvDoorlockCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only gives layout params; addView below
    // attaches the row when requested.
    View root = inflater.inflate(R.layout.rv_doorlock_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvDoorlockCellBinding bind(@NonNull View rootView) {
    int id;
    // mTvEnterprise is checked before mTvName; whichever null comes first leaves id pointing at it
    // when the block is left.
    missingId: {
      id = R.id.mTvEnterprise;
      TextView mTvEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (mTvEnterprise == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      return new RvDoorlockCellBinding((LinearLayout) rootView, mTvEnterprise, mTvName);
    }
    // For example, if mTvName is missing, id is R.id.mTvName and the message ends with its
    // resource name in package:id/mTvName form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
