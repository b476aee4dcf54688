/*
 * Binds the rv_enterprise_cell layout: an icon image plus balance and name text views inside a
 * ConstraintLayout root. inflate creates the tree and delegates to bind, which finds the three
 * children in a fixed order. Any missing child stops the search, and the error names that child's
 * id, so a binding is built only from a complete layout.
 */
package com.obroto.module.wallet.databinding;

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

import com.obroto.module.wallet.R;

public final class RvEnterpriseCellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvIco;

  @NonNull
  public final TextView mTvBalance;

  @NonNull
  public final TextView mTvName;

  /**
   * Copies the references straight into the final fields; it performs no checks of its own.
   */
  public RvEnterpriseCellBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mIvIco,
      @NonNull TextView mTvBalance, @NonNull TextView mTvName) {
    this.rootView = rootView;
    this.mIvIco = mIvIco;
    this.mTvBalance = mTvBalance;
    this.mTvName = mTvName;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvEnterpriseCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches, so the inflated row root
    // is what goes to bind and, when requested, to addView.
    View root = inflater.inflate(R.layout.rv_enterprise_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvEnterpriseCellBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Because id is updated just before each search, the error path reports whichever view failed;
    // if mTvBalance is missing, mTvName is never searched.
    missingId: {
      id = R.id.mIvIco;
      ImageView mIvIco = ViewBindings.findChildViewById(rootView, id);
      if (mIvIco == null) {
        break missingId;
      }

      id = R.id.mTvBalance;
      TextView mTvBalance = ViewBindings.findChildViewById(rootView, id);
      if (mTvBalance == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new RvEnterpriseCellBinding((ConstraintLayout) rootView, mIvIco, mTvBalance, mTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
