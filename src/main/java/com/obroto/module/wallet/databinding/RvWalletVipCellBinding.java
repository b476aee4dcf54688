/*
 * Wraps the rv_wallet_vip_cell layout, a LinearLayout root with two text views, mTvName and
 * mTvUsed. inflate builds the tree and passes the root to bind. bind finds both children by id and
 * returns a binding only when both exist, otherwise it throws with the missing view's resource
 * name.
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

public final class RvWalletVipCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvUsed;

  /**
   * Stores the given references; bind is the method that checks they exist.
   */
  public RvWalletVipCellBinding(@NonNull LinearLayout rootView, @NonNull TextView mTvName,
      @NonNull TextView mTvUsed) {
    this.rootView = rootView;
    this.mTvName = mTvName;
    this.mTvUsed = mTvUsed;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvWalletVipCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; the inflater does not attach, so bind gets the row
    // root itself.
    View root = inflater.inflate(R.layout.rv_wallet_vip_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvWalletVipCellBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Only two lookups run, so a failure names mTvName when it is missing, and otherwise mTvUsed.
    missingId: {
      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvUsed;
      TextView mTvUsed = ViewBindings.findChildViewById(rootView, id);
      if (mTvUsed == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root has any other type.
      return new RvWalletVipCellBinding((LinearLayout) rootView, mTvName, mTvUsed);
    }
    // id still holds the failed lookup's id here, and getResourceName turns it into a readable
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
